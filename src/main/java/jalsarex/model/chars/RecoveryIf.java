/*
 * Brings the player round after passing out.
 */
package jalsarex.model.chars;

import jalsarex.model.GameSpace;
import jalsarex.model.loc.Location;
import jalsarex.model.msg.MsgList;

public interface RecoveryIf {

    /**
     * @param space  space
     * @param oldLoc where the player fell
     * @param msgs   for output
     * @return true if recovered
     */
    boolean recover(GameSpace space, Location oldLoc, MsgList msgs);
} // RecoveryIf
