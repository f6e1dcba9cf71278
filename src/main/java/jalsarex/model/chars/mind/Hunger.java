/*
 * Hunger, read from how full the stomach is.
 */
package jalsarex.model.chars.mind;

import jalsarex.model.chars.body.Digestion;
import jalsarex.model.chars.body.HungerEnum;

import java.io.Serializable;

public class Hunger implements Serializable {
    private final Digestion digestionM;

    public Hunger(final Digestion digestion) {
        digestionM = digestion;
    }

    /**
     * @param level hunger level
     * @return cc still to eat to reach the level, 0 when reached
     */
    public int volCcTo(final HungerEnum level) {
        final int volCc = digestionM.getVolMax() * level.ordinal() / HungerEnum.STUFFED.ordinal();
        return Math.max(volCc - digestionM.getVolCc(), 0);
    }
} // Hunger
