/*
 * A creature's hit points, arousal and strength.
 */
package jalsarex.model.chars;

import java.io.Serializable;

public class Stats implements Serializable {
    /**
     * Hit points start at this maximum of 25.
     */
    private final int hpMaxM = 25;
    private int hpM = hpMaxM;
    private int arousalM;
    /**
     * 2000 thousandths, a strength of 2.
     */
    private final Stat strengthM = new Stat(2000);

    public int getHp() {
        return hpM;
    }

    public int getHpMax() {
        return hpMaxM;
    }

    public void heal(final int hp) {
        // Capped at the maximum: 20 hp healed by 10 gives 25.
        hpM = Math.min(hpM + hp, hpMaxM);
    }

    public void damage(final int hp) {
        // Floored at 0, so hp never goes negative.
        hpM = Math.max(hpM - hp, 0);
    }

    public int getArousal() {
        return arousalM;
    }

    public void arouse(final int arousal) {
        // Arousal has no cap.
        arousalM += arousal;
    }

    public Stat getStrength() {
        return strengthM;
    }
} // Stats
