/*
 * Something that time passes for.
 */
package jalsarex.model.time;

import jalsarex.model.msg.MsgList;

public interface TimeIf {
    void elapse(int mins, long time, MsgList msgs);
} // TimeIf
