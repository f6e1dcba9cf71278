/*
 * A named game object with the nouns the player can type to refer to it.
 */
package jalsarex.model;

import java.util.ArrayList;
import java.util.List;

public abstract class GameTopic extends GameBase {
    protected String nameM;
    private final List<String> nounsM = new ArrayList<>();

    public void setName(final String name) {
        nameM = name;
    }

    public String getName() {
        return nameM;
    }

    /**
     * Add nouns for this topic, split by splitCommas.
     *
     * @param text noun or nouns
     */
    public void addNoun(final String text) {
        for (final String noun : splitCommas(text))
            nounsM.add(noun.toLowerCase());
    }

    public boolean hasNoun(final String word) {
        return nounsM.contains(word.toLowerCase());
    }

    protected abstract String[] splitCommas(String text);

    protected int verifyConcept(final AbsVerify parent) {
        if (nameM != null && !nameM.isEmpty())
            return 0;
        verifyError(parent, "No name");
        return 1;
    }

    @Override
    public String toString() {
        return getName();
    }
} // GameTopic
