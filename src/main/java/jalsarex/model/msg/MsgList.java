/*
 * Messages in the order they were added, each formatted on a line of its own.
 */
package jalsarex.model.msg;

import jalsarex.text.util.TextBuilder;

import java.util.ArrayList;
import java.util.List;

public class MsgList implements MsgIf {
    private final List<MsgIf> msgsM = new ArrayList<>();

    public void add(final MsgIf msg) {
        msgsM.add(msg);
    }

    @Override
    public void format(final TextBuilder tb) {
        for (final MsgIf msg : msgsM)
            msg.format(tb.nl());
    }
} // MsgList
