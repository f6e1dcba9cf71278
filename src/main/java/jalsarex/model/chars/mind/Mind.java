/*
 * A person's mind: how hungry and how drunk it feels, read from the body's digestion.
 */
package jalsarex.model.chars.mind;

import jalsarex.model.chars.body.Digestion;

import java.io.Serializable;

public class Mind implements Serializable {
    private final Hunger hungerM;
    private final Drunk drunkM;

    public Mind(final Digestion digestion) {
        hungerM = new Hunger(digestion);
        drunkM = new Drunk(digestion);
    }

    public Hunger getHunger() {
        return hungerM;
    }

    public Drunk getDrunk() {
        return drunkM;
    }
} // Mind
