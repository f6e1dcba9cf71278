/*
 * Small English text helpers: lists, names with their article, and amounts of money.
 */
package jalsarex.text.util;

import jalsarex.model.items.Item;

import java.util.List;

public class Text {

    /**
     * List the items as "a", "a and b" or "a, b and c".
     *
     * @param list items, written by toString
     * @return text
     */
    public static String listNouns(final List<?> list) {
        final StringBuilder sb = new StringBuilder();
        for (int index = 0; index < list.size(); index++) {
            if (index > 0)
                sb.append(index == list.size() - 1 ? " and " : ", ");
            sb.append(list.get(index));
        }
        return sb.toString();
    }

    /**
     * Name an object: an item without the no-article flag gets "the" ("the pub").
     *
     * @param obj object
     * @return name
     */
    public static String name(final Object obj) {
        if (obj instanceof Item && !((Item) obj).isNoArt())
            return "the " + obj;
        return String.valueOf(obj);
    }

    public static String money(final int coins) {
        return coins + (coins == 1 ? " coin" : " coins");
    }
} // Text
