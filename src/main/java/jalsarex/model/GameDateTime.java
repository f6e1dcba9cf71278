/*
 * The game clock, in minutes since the start of day 1; the game starts at 08:00.
 */
package jalsarex.model;

import java.io.Serializable;

public class GameDateTime implements Serializable {
    private long timeM = 8 * 60;

    public long getTime() {
        return timeM;
    }

    public int getDay() {
        return (int) (timeM / 1440) + 1;
    }

    public void addMins(final int mins) {
        timeM += mins;
    }

    public String getDateStr(final long time) {
        return String.format("day %d %02d:%02d", time / 1440 + 1, time / 60 % 24, time % 60);
    }
} // GameDateTime
