/*
 * A living actor with a body and stats.
 */
package jalsarex.model.chars;

import jalsarex.model.GameSpace;
import jalsarex.model.chars.body.Body;

public class Animal extends Actor {
    private final Body bodyM = new Body();
    private final Stats statsM = new Stats();

    public Animal(final GameSpace space) {
        super(space);
    }

    public Body getBody() {
        return bodyM;
    }

    public Stats getStats() {
        return statsM;
    }
} // Animal
