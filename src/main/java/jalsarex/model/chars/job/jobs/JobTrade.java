/*
 * A trade job, found by its id, with the step time its work runs at.
 */
package jalsarex.model.chars.job.jobs;

import jalsarex.model.AbsVerify;
import jalsarex.model.GameBase;
import jalsarex.model.GameSpace;

public class JobTrade extends GameBase {
    private int stepTimeM = 30;

    public JobTrade(final GameSpace space) {
        setSpace(space);
    }

    public int getStepTime() {
        return stepTimeM;
    }

    public void setStepTime(final int stepTime) {
        stepTimeM = stepTime;
    }

    @Override
    public int verify(final AbsVerify parent) {
        return verifyGameBase(parent);
    }
} // JobTrade
