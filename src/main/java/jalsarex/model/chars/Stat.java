/*
 * A stat kept in thousandths, so 2000 is 2.
 */
package jalsarex.model.chars;

import java.io.Serializable;

public class Stat implements Serializable {
    private int thouM;

    public Stat(final int thou) {
        thouM = thou;
    }

    public int thou() {
        return thouM;
    }

    public void add(final int thou) {
        thouM += thou;
    }
} // Stat
