/*
 * Something to eat or drink: its volume, energy and alcohol go into the digestion.
 */
package jalsarex.model.items;

import jalsarex.model.GameSpace;

public class Consumable extends Item {
    private boolean fluidM;
    private int volCcM;
    private int kcalsM;
    private int alcoholM;

    public Consumable(final GameSpace space) {
        super(space);
    }

    public boolean isFluid() {
        return fluidM;
    }

    public void setFluid(final boolean fluid) {
        fluidM = fluid;
    }

    public int getVolCc() {
        return volCcM;
    }

    public void setVolCc(final int volCc) {
        volCcM = volCc;
    }

    public int getKcals() {
        return kcalsM;
    }

    public void setKcals(final int kcals) {
        kcalsM = kcals;
    }

    /**
     * @return pure alcohol in cc
     */
    public int getAlcohol() {
        return alcoholM;
    }

    public void setAlcohol(final int alcohol) {
        alcoholM = alcohol;
    }
} // Consumable
