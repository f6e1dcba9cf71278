/*
 * The console: builds the village, verifies it and prints the error count, then carries out the
 * player's typed commands until quit or the end of input.
 */
package jalsarex;

import jalsarex.model.GameBase;
import jalsarex.model.GameSpace;
import jalsarex.model.act.ActionUser;
import jalsarex.model.chars.IntelPerson;
import jalsarex.model.chars.Person;
import jalsarex.model.items.Item;
import jalsarex.model.items.Money;
import jalsarex.model.items.clothes.Clothing;
import jalsarex.model.loc.Location;
import jalsarex.model.msg.MsgIf;
import jalsarex.model.msg.MsgList;
import jalsarex.model.msg.MsgLookItem;
import jalsarex.sponsor.SponsorMediator;
import jalsarex.text.util.Text;
import jalsarex.text.util.TextBuilder;
import jalsarex.z.val1.village.Village;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the space and its player; each call to command reads the player's current location afresh,
 * so no state is kept between commands.
 */
public class Main {
    private final GameSpace spaceM;
    /**
     * Fixed at construction from the space, so a later setPlayer on the space is not seen here.
     */
    private final IntelPerson playerM;

    public Main(final GameSpace space) {
        spaceM = space;
        playerM = space.getPlayer();
    }

    /**
     * Prints the verify count (the errors themselves go to standard error), then an opening look;
     * the loop ends at end of input or at "quit" in any case and spacing, which never reaches
     * command.
     */
    public static void main(final String[] args) throws IOException {
        final GameSpace space = Village.create();
        System.out.println("Verify errors: " + space.verify());
        final Main main = new Main(space);
        System.out.println(main.command("look"));
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.print("> ");
        for (String line = in.readLine(); line != null && !line.trim().equalsIgnoreCase("quit");
                line = in.readLine()) {
            System.out.println(main.command(line));
            System.out.print("> ");
        }
    }

    /**
     * Carry out a typed command.
     *
     * @param line command
     * @return what the player is told
     */
    public String command(final String line) {
        // Splits at the first run of whitespace into at most two parts, so "Take  Beef Pie" gives
        // the verb "take" and the rest "beef pie", which must match one whole noun.
        final String[] words = line.trim().toLowerCase().split("\\s+", 2);
        final String rest = words.length > 1 ? words[1] : "";
        final Location loc = playerM.getLocation();
        final List<Item> here = loc.itemsOfType(Item.class);
        final List<Item> carried = playerM.itemsOfType(Item.class);
        // seen is the visible items here plus everything carried; look searches it, while take
        // uses only here.
        final List<Item> seen = loc.itemsOfTypeVis(Item.class);
        seen.addAll(carried);
        final MsgList msgs = new MsgList();
        // A blank line goes to the default case, where the whole trimmed line is matched against
        // action names.
        switch (line.trim().isEmpty() ? "" : words[0]) {
            case "look" -> look(rest.isEmpty() ? loc : find(rest, seen), seen, msgs);
            case "go" -> {
                // Any location registered in the space can be reached by one of its nouns.
                final Location place = find(rest, spaceM.getLocations());
                if (place == null)
                    msgs.add(text("You can't go there."));
                else {
                    // setLocation removes the player from the old location and catches up the new
                    // one, but the caller must still add them there. The recursive look returns
                    // its text directly, so msgs is never formatted.
                    playerM.setLocation(place);
                    place.add(playerM);
                    return command("look");
                }
            }
            case "take" -> {
                final Item item = find(rest, here);
                // Only things lying here can be taken; people and static items are refused.
                if (item == null || item instanceof Person || item.isStatic())
                    msgs.add(text("You can't take that."));
                else {
                    loc.remove(item);
                    playerM.add(item);
                    msgs.add(tb -> tb.narrate(playerM).subj(playerM).verb("take").obj(item).stop());
                }
            }
            case "wear" -> {
                // A garment may be found at the location or in the inventory; location items come
                // first when both match. The pattern test also rejects null.
                here.addAll(carried);
                if (!(find(rest, here) instanceof Clothing clothing))
                    msgs.add(text("You can't wear that."));
                else {
                    if (!playerM.has(clothing)) {
                        loc.remove(clothing);
                        playerM.add(clothing);
                    }
                    playerM.getClothing().wear(clothing);
                    msgs.add(tb -> tb.narrate(playerM).subj(playerM).verb("put").add("on").obj(clothing).stop());
                }
            }
            case "inventory" -> {
                // Money is left out of the list because coins are reported from the purse; with no
                // purse the sum is 0.
                carried.removeIf(Money.class::isInstance);
                final int coins = playerM.getPurse() == null ? 0 : playerM.getPurse().getMoney();
                msgs.add(text("You carry " + names(carried) + ". You have " + Text.money(coins) + "."));
            }
            case "work" -> {
                // The first person here who offers work, in the location's order, is the one
                // asked.
                final Person boss = (Person) here.stream()
                        .filter(item -> item instanceof Person && ((Person) item).getWork() != null)
                        .findFirst().orElse(null);
                if (boss == null)
                    msgs.add(text("There is no work here."));
                else
                    boss.getWork().ask(playerM, boss, msgs);
            }
            case "actions" -> {
                final List<String> labels = suggestions().stream().map(ActionUser::getButName).toList();
                msgs.add(text(labels.isEmpty() ? "There is nothing to do here."
                        : "You can: " + String.join(", ", labels) + "."));
            }
            case "wait" -> {
                // Moves the clock on and lets the location elapse; crossing midnight also gives
                // every location newDay. From the 08:00 start (480 minutes), one wait shows "day 1
                // 09:00".
                spaceM.useMins(playerM, 60, msgs);
                msgs.add(text("You wait an hour. It is now "
                        + spaceM.getDateTime().getDateStr(spaceM.getDateTime().getTime()) + "."));
            }
            case "credits" -> msgs.add(text(SponsorMediator.instanceC.getCredits()));
            default -> {
                // Matches the original trimmed line against action names ignoring case, so "eat
                // PIE" finds an action named "Eat pie".
                final ActionUser action = suggestions().stream()
                        .filter(each -> each.getName().equalsIgnoreCase(line.trim()))
                        .findFirst().orElse(null);
                if (action == null)
                    msgs.add(text("I don't understand. Try look, go, take, wear, inventory, work, "
                            + "actions, wait, credits or quit."));
                else
                    action.perform(msgs);
            }
        }
        // All messages from this command are formatted into one builder and the result is trimmed.
        final TextBuilder tb = new TextBuilder();
        msgs.format(tb);
        return tb.toString().trim();
    }

    private void look(final Item item, final List<Item> seen, final MsgList msgs) {
        if (item == null) {
            msgs.add(text("You see no such thing here."));
            return;
        }
        msgs.add(new MsgLookItem(playerM, item));
        // Only looking at the location itself goes on to list the people and things there.
        if (item != playerM.getLocation())
            return;
        final List<Item> people = new ArrayList<>();
        final List<Item> things = new ArrayList<>();
        for (final Item each : seen)
            if (each instanceof Person)
                people.add(each);
            else if (!playerM.has(each))
                things.add(each);
        // The player is dropped so they are not told they are here themselves.
        people.remove(playerM);
        if (!things.isEmpty())
            msgs.add(text("You can see " + names(things) + "."));
        if (!people.isEmpty())
            msgs.add(text(Text.listNouns(people) + (people.size() == 1 ? " is" : " are") + " here."));
    }

    private List<ActionUser> suggestions() {
        final List<ActionUser> list = new ArrayList<>();
        // The player is put first in processed, as the actor that suggesters expect, so they offer
        // nothing for themselves.
        final List<GameBase> processed = new ArrayList<>(List.of(playerM));
        playerM.getLocation().suggest(list, processed);
        return list;
    }

    private static <T extends Item> T find(final String noun, final List<T> items) {
        // Returns the first item with the noun, or null when none has it.
        return items.stream().filter(item -> item.hasNoun(noun)).findFirst().orElse(null);
    }

    private static String names(final List<Item> items) {
        // An empty list reads as "nothing".
        return items.isEmpty() ? "nothing" : Text.listNouns(items.stream().map(Text::name).toList());
    }

    private static MsgIf text(final String text) {
        return tb -> tb.add(text);
    }
} // Main
