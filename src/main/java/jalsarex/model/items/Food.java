/*
 * Solid food.
 */
package jalsarex.model.items;

import jalsarex.model.GameSpace;

/**
 * Adds nothing to Consumable; the bar-work test finds pies by this type.
 */
public class Food extends Consumable {

    public Food(final GameSpace space) {
        super(space);
    }
} // Food
