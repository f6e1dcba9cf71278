/*
 * A message for the player, written when it is formatted.
 */
package jalsarex.model.msg;

import jalsarex.text.util.TextBuilder;

public interface MsgIf {
    void format(TextBuilder tb);
} // MsgIf
