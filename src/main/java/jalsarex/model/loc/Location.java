/*
 * A place. It remembers when the player left, to catch up from then on their return.
 */
package jalsarex.model.loc;

import jalsarex.model.GameSpace;
import jalsarex.model.items.Container;

public class Location extends Container {
    private long leftM;

    public Location(final GameSpace space) {
        super(space);
    }

    @Override
    public void deactivate() {
        super.deactivate();
        leftM = getSpace().getDateTime().getTime();
    }

    /**
     * Catch up from the time this place was left until now.
     */
    public void catchup() {
        catchup(leftM, getSpace().getDateTime().getTime());
    }
} // Location
