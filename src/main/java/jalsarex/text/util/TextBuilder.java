/*
 * Builds English for the player. In a context the listener (or viewer) is "you" and the speaker
 * "I"; anyone else is named or given he, she or it. Words are spaced, sentences capitalised and
 * speech quoted for the caller.
 */
package jalsarex.text.util;

import jalsarex.model.chars.Person;
import jalsarex.parser.dict.Noun;

public class TextBuilder {
    /**
     * Pronouns by row (speaker, listener, male, female, thing) and form (subject, object,
     * possessive, reflexive).
     */
    private static final String[][] pronounsC = {
        {"I", "me", "my", "myself"},
        {"you", "you", "your", "yourself"},
        {"he", "him", "his", "himself"},
        {"she", "her", "her", "herself"},
        {"it", "it", "its", "itself"}};

    private final StringBuilder bufM = new StringBuilder();
    private Person speakerM;
    private Person listenerM;
    private Object subjM;
    private Object objM;
    private boolean speechM;
    private boolean capM = true;

    /**
     * Write text, spaced from what is before it and capitalised at a sentence start.
     *
     * @param text text (may be empty)
     * @return this
     */
    private TextBuilder write(final String text) {
        if (text.isEmpty())
            return this;
        final char last = bufM.length() == 0 ? '\n' : bufM.charAt(bufM.length() - 1);
        if (last != '\n' && last != ' ' && !(last == '"' && speechM)
                && ",.!?;:'".indexOf(text.charAt(0)) < 0)
            bufM.append(' ');
        bufM.append(capM ? Character.toUpperCase(text.charAt(0)) + text.substring(1) : text);
        capM = ".!?".indexOf(text.charAt(text.length() - 1)) >= 0;
        return this;
    }

    private int row(final Object obj) {
        if (obj != null && obj == speakerM)
            return 0;
        if (obj != null && obj == listenerM)
            return 1;
        if (obj instanceof Person)
            return ((Person) obj).isFemale() ? 3 : 2;
        return 4;
    }

    private String refer(final Object obj, final int form) {
        return row(obj) <= 1 ? pronounsC[row(obj)][form] : Text.name(obj);
    }

    public TextBuilder add(final String text) {
        return write(text.trim());
    }

    /**
     * Open speech with a quote.
     *
     * @return this
     */
    public TextBuilder ss() {
        if (!speechM) {
            if (bufM.length() > 0 && " \n".indexOf(bufM.charAt(bufM.length() - 1)) < 0)
                bufM.append(' ');
            bufM.append('"');
            speechM = true;
        }
        return this;
    }

    /**
     * Close speech if it is open.
     *
     * @return this
     */
    public TextBuilder se() {
        if (speechM) {
            bufM.append('"');
            speechM = false;
            capM = false;
        }
        return this;
    }

    /**
     * Resume speech after narration: a comma and a quote.
     *
     * @return this
     */
    public TextBuilder sr() {
        return write(",").ss();
    }

    public TextBuilder ctx(final Person speaker, final Person listener) {
        speakerM = speaker;
        listenerM = listener;
        return this;
    }

    public TextBuilder talk(final Person speaker, final Person listener) {
        return ctx(speaker, listener);
    }

    public TextBuilder narrate(final Person viewer) {
        return ctx(null, viewer);
    }

    public TextBuilder setSubj(final Object subj) {
        subjM = subj;
        return this;
    }

    public TextBuilder setObj(final Object obj) {
        objM = obj;
        return this;
    }

    public TextBuilder subj(final Object subj) {
        return setSubj(subj).subj();
    }

    public TextBuilder subj() {
        return write(refer(subjM, 0));
    }

    public TextBuilder obj(final Object obj) {
        return setObj(obj).write(refer(obj, 1));
    }

    public TextBuilder proNom() {
        return write(pronounsC[row(subjM)][0]);
    }

    public TextBuilder proObj() {
        return write(pronounsC[row(objM)][1]);
    }

    public TextBuilder posAdj() {
        return write(pronounsC[row(subjM)][2]);
    }

    public TextBuilder posAdjObj() {
        return write(pronounsC[row(objM)][2]);
    }

    public TextBuilder reflexPro() {
        return write(pronounsC[row(subjM)][3]);
    }

    /**
     * Write a verb conjugated for the subject: "you look", "she looks".
     *
     * @param verb verb's base form
     * @return this
     */
    public TextBuilder verb(final String verb) {
        return write(row(subjM) <= 1 ? verb : Noun.plural(verb));
    }

    public TextBuilder toBe() {
        return write(new String[] {"am", "are", "is"}[Math.min(row(subjM), 2)]);
    }

    public TextBuilder comma() {
        return write(",");
    }

    /**
     * Write a full stop unless the text already ends a sentence.
     *
     * @return this
     */
    public TextBuilder stop() {
        if (bufM.length() > 0 && ".!?".indexOf(bufM.charAt(bufM.length() - 1)) >= 0)
            return this;
        return write(".");
    }

    public TextBuilder exclaim() {
        return write("!");
    }

    /**
     * Start a new line, unless at the start of one.
     *
     * @return this
     */
    public TextBuilder nl() {
        if (bufM.length() > 0 && bufM.charAt(bufM.length() - 1) != '\n')
            bufM.append('\n');
        capM = true;
        return this;
    }

    @Override
    public String toString() {
        return bufM.toString();
    }
} // TextBuilder
