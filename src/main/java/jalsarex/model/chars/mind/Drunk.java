/*
 * Drunkenness, a level for every 25cc of alcohol taken.
 */
package jalsarex.model.chars.mind;

import jalsarex.model.chars.body.Digestion;

import java.io.Serializable;

public class Drunk implements Serializable {
    private final Digestion digestionM;

    public Drunk(final Digestion digestion) {
        digestionM = digestion;
    }

    public DrunkEn getState() {
        return DrunkEn.values()[Math.min(digestionM.getAlcohol() / 25, DrunkEn.PARALYTIC.ordinal())];
    }
} // Drunk
