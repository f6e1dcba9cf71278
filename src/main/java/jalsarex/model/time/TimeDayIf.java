/*
 * Something told when a new day starts.
 */
package jalsarex.model.time;

public interface TimeDayIf {
    void newDay(int day);
} // TimeDayIf
