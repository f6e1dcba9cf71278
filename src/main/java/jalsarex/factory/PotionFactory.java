/*
 * Makes potions.
 */
package jalsarex.factory;

import jalsarex.model.GameSpace;
import jalsarex.model.items.Item;

public class PotionFactory {
    private GameSpace spaceM;

    public void setSpace(final GameSpace space) {
        spaceM = space;
    }

    /**
     * A plain Item rather than a Consumable, so it has no volume, energy or alcohol; it is built
     * in the space given to setSpace.
     */
    public Item healingPotion() {
        final Item potion = new Item(spaceM);
        potion.setName("healing potion");
        potion.addNoun("potion");
        potion.setDesc("A small bottle of red healing potion.");
        return potion;
    }
} // PotionFactory
