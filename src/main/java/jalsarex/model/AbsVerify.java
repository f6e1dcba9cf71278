/*
 * Root of the game objects: each can verify itself and its children, reporting every error it
 * finds on standard error and returning how many there were.
 */
package jalsarex.model;

import java.util.List;

public abstract class AbsVerify {

    /**
     * Class and id, for messages.
     *
     * @return debug id
     */
    public abstract String debugId();

    /**
     * Verify this object.
     *
     * @param parent parent object, null for the root
     * @return number of errors
     */
    public abstract int verify(AbsVerify parent);

    protected void verifyError(final AbsVerify parent, final String text) {
        System.err.println("Verify error in " + debugId() + " of "
                + (parent == null ? "root" : parent.debugId()) + ": " + text);
    }

    protected int verifyEach(final AbsVerify parent, final List<? extends AbsVerify> list) {
        int errCount = 0;
        for (final AbsVerify each : list)
            errCount += each.verify(parent);
        return errCount;
    }
} // AbsVerify
