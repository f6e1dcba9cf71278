/*
 * The "food" factory: makes food by name.
 */
package jalsarex.factory;

import jalsarex.model.GameSpace;
import jalsarex.model.items.Food;
import jalsarex.model.items.Item;

import java.io.Serializable;

/**
 * Builds food with whatever space was set, so setSpace must be called before create.
 */
public class FoodFactory implements FactoryIf, Serializable {
    private GameSpace spaceM;

    public void setSpace(final GameSpace space) {
        spaceM = space;
    }

    @Override
    public Item create(final String name) {
        // "pieBeef" is the only known name; any other name throws IllegalArgumentException.
        if (!name.equals("pieBeef"))
            throw new IllegalArgumentException("No food " + name);
        final Food pie = new Food(spaceM);
        pie.setName("beef pie");
        pie.addNoun("pie");
        pie.setDesc("A hearty beef pie in a golden crust.");
        // Once eaten, these 300cc and 800 kcals are added to the eater's digestion.
        pie.setVolCc(300);
        pie.setKcals(800);
        return pie;
    }
} // FoodFactory
