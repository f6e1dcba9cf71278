/*
 * Something that catches up on the time it was not active for.
 */
package jalsarex.model.time;

public interface TimeCatchIf extends TimeIf {
    void catchup(long from, long to);
} // TimeCatchIf
