/*
 * Shows an item's description to a viewer; the description's markup gets the viewer and the item
 * as arguments 0 and 1.
 */
package jalsarex.model.msg;

import jalsarex.model.chars.Person;
import jalsarex.model.items.Item;
import jalsarex.text.util.TextBuilder;
import jalsarex.text.util.TextFormatter;

public class MsgLookItem implements MsgIf {
    private final Person viewerM;
    private final Item itemM;

    public MsgLookItem(final Person viewer, final Item item) {
        viewerM = viewer;
        itemM = item;
    }

    @Override
    public void format(final TextBuilder tb) {
        TextFormatter.format(tb.narrate(viewerM), itemM.getDesc(), viewerM, itemM);
    }
} // MsgLookItem
