/*
 * A person eats or drinks one item of a supply: its volume, energy and alcohol go into their
 * digestion. A player left paralytic passes out and the space's recovery takes over.
 */
package jalsarex.model.act;

import jalsarex.model.GameSpace;
import jalsarex.model.chars.ActStateEn;
import jalsarex.model.chars.IntelPerson;
import jalsarex.model.chars.Person;
import jalsarex.model.chars.body.Digestion;
import jalsarex.model.chars.mind.DrunkEn;
import jalsarex.model.items.Consumable;
import jalsarex.model.items.FoodSupply;
import jalsarex.model.items.ItemSupply;
import jalsarex.model.msg.MsgList;
import jalsarex.parser.helper.VerbHelperIf;

/**
 * The eater and the supply are fixed at construction; the food supply serves only to reach the
 * space.
 */
public class ActionConsumeSupply implements ActionIf {
    private final Person personM;
    private final FoodSupply foodM;
    private final ItemSupply supplyM;

    public ActionConsumeSupply(final Person person, final FoodSupply food, final ItemSupply supply) {
        personM = person;
        foodM = food;
        supplyM = supply;
    }

    @Override
    public void perform(final VerbHelperIf helper, final MsgList msgs) {
        final GameSpace space = foodM.getSpace();
        final IntelPerson player = space.getPlayer();
        // Takes one item out of the supply; its values are added with no check against the room
        // left in the stomach.
        final Consumable item = supplyM.take();
        final Digestion digestion = personM.getBody().getDigestion();
        digestion.digest(item.getVolCc(), item.getKcals());
        digestion.addAlcohol(item.getAlcohol());
        // Told from the player's point of view, with the eater as subject and the helper's verb.
        msgs.add(tb -> tb.narrate(player).subj(personM).verb(helper.getVerb()).obj(item).stop());
        // Only the player can pass out. Each 25cc of alcohol is one level, so 80cc gives 80/25 =
        // 3, which is PARALYTIC; anything above that stays at PARALYTIC.
        if (personM == player && player.getMind().getDrunk().getState() == DrunkEn.PARALYTIC) {
            msgs.add(tb -> tb.narrate(player).subj(player).verb("pass").add("out").stop());
            personM.setState(ActStateEn.UNCONSCIOUS);
            // The player is marked unconscious before recovery runs, and recovery is given the
            // location where they fell.
            space.getRecovery().recover(space, personM.getLocation(), msgs);
        }
    }
} // ActionConsumeSupply
