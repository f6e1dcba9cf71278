/*
 * A boss's offer of work: its pay, its length in minutes and the script that tells it.
 */
package jalsarex.model.talk;

import jalsarex.Debug;
import jalsarex.model.chars.Actor;
import jalsarex.model.items.Money;
import jalsarex.model.msg.MsgList;

import java.io.Serializable;

public class Work implements Serializable {
    private final int payM;
    private final int minsM;
    private final WorkAbs scriptM;

    public Work(final int pay, final int mins, final WorkAbs script) {
        payM = pay;
        minsM = mins;
        scriptM = script;
    }

    public int getPay() {
        return payM;
    }

    /**
     * Move the pay from the answerer's purse to the questioner.
     *
     * @param questioner worker
     * @param answerer   boss
     */
    public void earn(final Actor questioner, final Actor answerer) {
        final Money pay = new Money(questioner.getSpace());
        answerer.createGetPurse().spend(payM, pay);
        questioner.add(pay);
    }

    /**
     * Ask for the work: the script starts it and, when it goes ahead, the time is spent and
     * the script ends it.
     *
     * @param questioner worker
     * @param answerer   boss
     * @param msgs       for output
     */
    public void ask(final Actor questioner, final Actor answerer, final MsgList msgs) {
        if (Debug.isOnFor(this))
            Debug.debug(this, "ask(" + questioner.getId() + ", " + answerer.getId() + ")");
        msgs.add(scriptM.workStart(this, questioner, answerer));
        if (scriptM.isGoingAhead()) {
            questioner.getSpace().useMins(questioner.getPerson(), minsM, msgs);
            scriptM.atWorkEnd(this, questioner, answerer, msgs);
        }
    }
} // Work
