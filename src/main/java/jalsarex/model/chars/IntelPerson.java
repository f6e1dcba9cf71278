/*
 * A person with a mind.
 */
package jalsarex.model.chars;

import jalsarex.model.GameSpace;
import jalsarex.model.chars.mind.Mind;

public class IntelPerson extends Person {
    /**
     * Built on this person's own digestion, so hunger and drunkenness follow what they eat and
     * drink; the body already exists because super() has run.
     */
    private final Mind mindM = new Mind(getBody().getDigestion());

    public IntelPerson(final GameSpace space) {
        super(space);
    }

    public Mind getMind() {
        return mindM;
    }
} // IntelPerson
