/*
 * The rules of items and containers: naming, money and the purse, uniqueness, what can be seen,
 * light, actors inside, respawning, food supplies and verify's error counts.
 */
package jalsarex.model.items;

import jalsarex.model.GameBase;
import jalsarex.model.GameSpace;
import jalsarex.model.act.ActionUser;
import jalsarex.model.chars.Actor;
import jalsarex.model.chars.Animal;
import jalsarex.model.chars.IntelPerson;
import jalsarex.model.loc.Location;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Tests check the rules of items and containers against small trees built in one GameSpace. The
 * helpers named, item and box name an object and return it with its own type, so containers,
 * locations and animals can be built inline with their contents. Each test then changes one
 * setting at a time, such as a measure, an open flag, a money amount or the clock, and asserts the
 * names, visibility, purse, respawn, supply or verify result that follows.
 */
class ItemsTest {
    private final GameSpace space = new GameSpace();

    private <T extends Item> T named(final T item, final String name) {
        item.setName(name);
        return item;
    }

    private Item item(final String name) {
        return named(new Item(space), name);
    }

    private Container box(final String name, final Item... items) {
        final Container box = named(new Container(space), name);
        for (final Item item : items)
            box.add(item);
        return box;
    }

    @Test
    void namesWithMeasuresArticlesAndNouns() {
        // Without a measure, the plural adds a plain "s".
        final Item tea = item("tea");
        assertEquals("teas", tea.getPluralName());
        tea.setMeasure("cup");
        // A measure moves the item name into an "of" phrase after the measure word.
        assertEquals("cup of tea", tea.getName());
        tea.setMeasureArt(true);
        // With measureArt an article goes before the item name, yet the plural below drops it and
        // pluralises only the measure.
        assertEquals("cup of a tea", tea.getName());
        assertEquals("cups of tea", tea.getPluralName());
        final Item apple = item("apple");
        apple.setMeasure("box");
        apple.setMeasureArt(true);
        // The article follows the item name's first letter, so "apple" takes "an", and "box"
        // pluralises with "es".
        assertEquals("box of an apple", apple.getName());
        assertEquals("boxes of apple", apple.getPluralName());
        apple.setPluralName("crates of apples");
        // An explicit plural name replaces the derived one.
        assertEquals("crates of apples", apple.getPluralName());
        // Nouns match regardless of case and include the measure word.
        assertTrue(tea.hasNoun("Tea") && tea.hasNoun("cup"));
        final Item keys = item("keys");
        keys.setMeasure("pair");
        keys.addNoun("key, bunch");
        // Once nouns are added as a comma list, the test expects neither the name nor the measure
        // to match any more, only the listed nouns.
        assertFalse(keys.hasNoun("keys") || keys.hasNoun("pair"));
        assertTrue(keys.hasNoun("key") && keys.hasNoun("bunch"));
    }

    @Test
    void moneyGoesIntoThePurseAndOut() {
        final Container chest = box("chest");
        final Money coins = new Money(space);
        // Adding Money that holds nothing gives the chest no purse.
        chest.add(coins);
        assertNull(chest.getPurse());
        coins.setMoney(7);
        // Adding 7 coins merges them into a new purse and leaves the added Money object at zero.
        chest.add(coins);
        assertEquals(7, chest.getPurse().getMoney());
        assertTrue(coins.isZero());
        final Money taken = new Money(space);
        taken.setMoney(3);
        // Removing a Money takes its amount out of the purse: 7 - 3 leaves 4, and taken keeps its
        // 3.
        chest.remove(taken);
        assertEquals(3, taken.getMoney());
        final Money purse = chest.getPurse();
        assertEquals(4, purse.getMoney());
        // Removing the purse itself takes it out whole, and the chest then has no purse.
        chest.remove(purse);
        assertEquals(4, purse.getMoney());
        assertNull(chest.getPurse());
        assertFalse(chest.has(purse));
        final IntelPerson player = new IntelPerson(space);
        space.setPlayer(player);
        player.setMoney(5);
        taken.setMoney(3);
        player.remove(taken);
        // The player's purse works the same way: 5 - 3 leaves 2.
        assertEquals(2, player.getPurse().getMoney());
        assertEquals(3, taken.getMoney());
        final Container sack = box("sack");
        sack.setMoney(1);
        sack.setId("sack");
        // The purse is found under the container's id plus ".purse", even though the id was set
        // after the money.
        assertSame(sack.getPurse(), space.lookup("sack.purse"));
    }

    @Test
    void uniquenessByName() {
        final Item apple = item("apple");
        final Item apple2 = item("apple");
        final Item key = item("key");
        final Container bag = box("bag", apple, apple2, key);
        // Two items with the same name in one container are both not unique; removing one makes
        // the other unique again.
        assertFalse(apple.isUnique());
        assertTrue(key.isUnique());
        bag.remove(apple2);
        assertTrue(apple.isUnique());
    }

    @Test
    void whatCanBeSeenAndPutIn() {
        final Item key = item("key");
        final Container box = box("box", key);
        final Location room = named(new Location(space), "room");
        room.add(box);
        box.setOpen(false);
        // A closed, opaque box is listed itself, while its contents are hidden and nothing can be
        // put in.
        assertEquals(List.of(box), room.itemsOfTypeVis(Item.class));
        assertFalse(room.hasVis(key) || box.canGetPutIn());
        box.setTransparent(true);
        // Transparency lists the contents after their box, but a closed box still takes nothing
        // in.
        assertEquals(List.of(box, key), room.itemsOfTypeVis(Item.class));
        assertTrue(room.hasVis(key));
        assertFalse(box.canGetPutIn());
        box.setTransparent(false);
        box.setSurface(true);
        // A surface shows its contents and takes items even while closed.
        assertTrue(room.hasVis(key) && box.canGetPutIn());
        box.setSuppress(true);
        // Suppress hides the box and everything in it, and blocks putting in.
        assertEquals(List.of(), room.itemsOfTypeVis(Item.class));
        assertFalse(room.hasVis(key) || box.canGetPutIn());

        final Item bone = item("bone");
        final Animal dog = named(new Animal(space), "dog");
        dog.add(bone);
        room.add(dog);
        assertEquals(List.of(dog), room.itemsOfTypeVis(Item.class));
        // What an animal carries is not visible from the room.
        assertFalse(room.hasVis(bone));

        final Item wheel = item("wheel");
        final Item nail = item("nail");
        final Composite cart = named(new Composite(space), "cart");
        cart.getParts().add(wheel);
        cart.getParts().add(box("hub", nail));
        cart.setOpen(false);
        room.add(cart);
        // Parts of a closed composite stay visible, and so do the contents of a part that is a
        // container.
        assertTrue(room.hasVis(wheel) && room.hasVis(nail));
        cart.setSuppress(true);
        assertFalse(room.hasVis(wheel));
    }

    @Test
    void lightAndActorsFromInside() {
        final Item lamp = item("lamp");
        lamp.setLightSource(true);
        final Container chest = box("chest", lamp);
        final Location room = named(new Location(space), "room");
        room.add(chest);
        chest.setOpen(false);
        // A lamp in a closed chest does not light the room; opening the chest does.
        assertFalse(room.hasLightSource());
        chest.setOpen(true);
        assertTrue(room.hasLightSource());

        final Actor mouse = named(new Actor(space), "mouse");
        final Actor flea = named(new Actor(space), "flea");
        mouse.add(flea);
        chest.add(mouse);
        final Animal cat = named(new Animal(space), "cat");
        room.add(cat);
        // The mouse inside the chest is found before the cat, but the flea held by the mouse is
        // not listed.
        assertEquals(List.of(mouse, cat), room.allActorsDeep(null));
    }

    @Test
    void respawnsAfterItsTimeUnlessRecovered() {
        final Item flower = item("flower");
        flower.setRespawn(true);
        final Location field = named(new Location(space), "field");
        field.add(flower);
        field.remove(flower);
        final long now = space.getDateTime().getTime();
        // After removal, 59 minutes are not enough for the flower to come back.
        field.elapse(59, now + 59, null);
        assertTrue(field.isEmpty());
        field.elapse(1, now + 60, null);
        // At 60 minutes a new item with the same name grows in place of the removed one.
        final Item grown = field.itemsOfType(Item.class).get(0);
        assertNotSame(flower, grown);
        assertEquals("flower", grown.getName());
        field.remove(grown);
        // Recovering the grown item stops another respawn, so the field stays empty 120 minutes
        // later.
        field.recover(grown);
        field.elapse(120, now + 180, null);
        assertTrue(field.isEmpty());
    }

    @Test
    void supplyAvailabilityRefillAndSuggestion() {
        final FoodSupply bowl = named(new FoodSupply(space), "bowl");
        bowl.setQtyMax(5);
        bowl.refill(3);
        // Refilling does not make a supply with no item available.
        assertFalse(bowl.isAvailable());
        final Food apple = named(new Food(space), "apple");
        bowl.setItem(apple);
        assertTrue(bowl.isAvailable());
        bowl.refill(4);
        // Refill is capped at qtyMax: 3 + 4 = 7, kept at 5.
        assertEquals(5, bowl.getQty());
        bowl.setQty(0);
        assertFalse(bowl.isAvailable());
        bowl.setInfinite(true);
        // Infinite makes the supply available even at quantity zero.
        assertTrue(bowl.isAvailable());
        bowl.setInfinite(false);
        bowl.refill();
        // Refill with no argument fills up to qtyMax.
        assertEquals(5, bowl.getQty());

        final List<ActionUser> list = new ArrayList<>();
        bowl.suggest(list, new ArrayList<GameBase>(List.of(item("ghost"))));
        // A plain item as target gets no suggestion, while a person gets the eat action named
        // after the supplied food.
        assertTrue(list.isEmpty());
        bowl.suggest(list, new ArrayList<GameBase>(List.of(new IntelPerson(space))));
        assertEquals("Eat apple", list.get(0).getButName());
    }

    @Test
    void verifyCountsEachError() {
        final Item bare = new Item();
        // An item made without a space or any settings counts 4 errors.
        assertEquals(4, bare.verify(null));
        final Item vase = item("vase");
        vase.setId("vase");
        vase.setDesc("A vase in {colour}.");
        // A placeholder in braces left in the description counts as one error.
        assertEquals(1, vase.verify(null));
        vase.setDesc("A vase.");
        assertEquals(0, vase.verify(null));
        final Container shelf = box("shelf", bare, vase);
        shelf.setId("shelf");
        shelf.setDesc("A shelf.");
        // The shelf itself is complete, so its 4 errors are the sum of its contents' errors: 4
        // from bare and 0 from vase.
        assertEquals(4, shelf.verify(null));
    }
} // ItemsTest
