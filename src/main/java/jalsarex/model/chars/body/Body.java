/*
 * A creature's body.
 */
package jalsarex.model.chars.body;

import java.io.Serializable;

public class Body implements Serializable {
    /**
     * Each body owns one digestion, which is shared with the mind of an IntelPerson.
     */
    private final Digestion digestionM = new Digestion();

    public Digestion getDigestion() {
        return digestionM;
    }
} // Body
