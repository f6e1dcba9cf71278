/*
 * Tells the player they have come round somewhere else.
 */
package jalsarex.model.msg;

import jalsarex.text.util.TextBuilder;

public class MsgSomewhere implements MsgIf {

    @Override
    public void format(final TextBuilder tb) {
        tb.add("Slowly you come round, somewhere else.");
    }
} // MsgSomewhere
