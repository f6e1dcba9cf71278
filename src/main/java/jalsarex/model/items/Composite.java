/*
 * A container made of parts, such as a cart and its wheels; the parts can be seen unless it is
 * suppressed.
 */
package jalsarex.model.items;

import jalsarex.model.GameSpace;
import jalsarex.model.GameTopic;

import java.util.ArrayList;
import java.util.List;

public class Composite extends Container {
    private final List<GameTopic> partsM = new ArrayList<>();

    public Composite(final GameSpace space) {
        super(space);
    }

    public List<GameTopic> getParts() {
        return partsM;
    }

    public boolean canSeeParts() {
        return !isSuppress();
    }
} // Composite
