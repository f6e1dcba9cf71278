/*
 * A message of markup text and its arguments, formatted by TextFormatter.
 */
package jalsarex.model.msg;

import jalsarex.text.util.TextBuilder;
import jalsarex.text.util.TextFormatter;

public class MsgText implements MsgIf {
    private final String markupM;
    private final Object[] argsM;

    public MsgText(final String markup, final Object... args) {
        markupM = markup;
        argsM = args;
    }

    @Override
    public void format(final TextBuilder tb) {
        TextFormatter.format(tb, markupM, argsM);
    }
} // MsgText
