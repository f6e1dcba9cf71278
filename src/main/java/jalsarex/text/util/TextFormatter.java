/*
 * Formats the game's markup, plain text mixed with tags such as {subj,1} or {verb,say}, onto a
 * TextBuilder. A tag's numbers index the arguments (also written $1); an unknown tag or a missing
 * argument writes an error text naming TextFormatter.
 */
package jalsarex.text.util;

import jalsarex.model.chars.Person;

import java.util.Objects;

public class TextFormatter {

    /**
     * Copies the plain text between tags with tb.add and hands each tag's comma-split fields to
     * tag. For example, "{subj,1} {verb,say}" first writes args[1] as the subject. The space
     * between the tags is trimmed to "" by add, so TextBuilder does the spacing. Then "say" is
     * written conjugated.
     */
    public static void format(final TextBuilder tb, final String markup, final Object... args) {
        int pos = 0;
        while (pos < markup.length()) {
            final int open = markup.indexOf('{', pos);
            // Searching from max(open, pos) keeps the search at pos when there is no '{', and
            // after the '{' otherwise.
            final int close = markup.indexOf('}', Math.max(open, pos));
            if (open < 0 || close < 0) {
                // With no '{' left, the rest is plain text. A '{' with no later '}' instead writes
                // error text holding the whole markup and drops the remainder.
                tb.add(open < 0 ? markup.substring(pos) : "[TextFormatter: no } in " + markup + "]");
                return;
            }
            tb.add(markup.substring(pos, open));
            tag(tb, markup.substring(open + 1, close).split(","), args);
            pos = close + 1;
        }
    }

    /**
     * Any RuntimeException here turns into error text and formatting carries on with the next
     * piece of markup. That covers an unknown name, a missing field, a bad number, an index out of
     * range, a null argument or a wrong cast.
     */
    private static void tag(final TextBuilder tb, final String[] tag, final Object[] args) {
        try {
            switch (tag[0]) {
                case "ss" -> tb.ss();
                case "se" -> tb.se();
                case "nl" -> tb.nl();
                case "talk" -> tb.talk((Person) arg(tag, 1, args), (Person) arg(tag, 2, args));
                case "narrate" -> tb.narrate((Person) arg(tag, 1, args));
                case "subj" -> tb.subj(arg(tag, 1, args));
                case "obj" -> tb.obj(arg(tag, 1, args));
                case "setsubj" -> tb.setSubj(arg(tag, 1, args));
                case "pronom" -> tb.proNom();
                case "reflexpro" -> tb.reflexPro();
                case "posadj" -> tb.posAdj();
                case "posadjobj" -> tb.posAdjObj();
                // Writes the tag's own field as the verb, not an argument.
                case "verb" -> tb.verb(tag[1]);
                case "money" -> tb.add(Text.money((Integer) arg(tag, 1, args)));
                // Only checks that argument 1 exists and is non-null, then writes the literal
                // third field.
                case "part" -> {
                    arg(tag, 1, args);
                    tb.add(tag[2]);
                }
                default -> throw new IllegalArgumentException(tag[0]);
            }
        } catch (final RuntimeException err) {
            tb.add("[TextFormatter: bad tag {" + String.join(",", tag) + "}: " + err + "]");
        }
    }

    private static Object arg(final String[] tag, final int index, final Object[] args) {
        // Dropping "$" makes "$1" and "1" both mean args[1]. requireNonNull sends a null argument
        // into tag's error text.
        return Objects.requireNonNull(args[Integer.parseInt(tag[index].replace("$", ""))]);
    }
} // TextFormatter
