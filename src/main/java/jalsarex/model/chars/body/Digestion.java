/*
 * The stomach: what is in it by volume, the energy taken in and the alcohol in the blood.
 */
package jalsarex.model.chars.body;

import java.io.Serializable;

public class Digestion implements Serializable {
    private final int volMaxM = 3000;
    private int volCcM;
    private int kcalsM;
    private int alcoholM;

    public void digest(final int volCc, final int kcals) {
        volCcM += volCc;
        kcalsM += kcals;
    }

    public void addAlcohol(final int alcohol) {
        alcoholM += alcohol;
    }

    public void burn(final int kcals) {
        kcalsM = Math.max(kcalsM - kcals, 0);
    }

    public int getVolCc() {
        return volCcM;
    }

    public int getVolMax() {
        return volMaxM;
    }

    /**
     * @return room left in the stomach, in cc
     */
    public int getVolMaxInc() {
        return volMaxM - volCcM;
    }

    public int getKcals() {
        return kcalsM;
    }

    /**
     * @return pure alcohol in cc
     */
    public int getAlcohol() {
        return alcoholM;
    }

    public void empty() {
        volCcM = 0;
    }

    public void clearAlcohol() {
        alcoholM = 0;
    }
} // Digestion
