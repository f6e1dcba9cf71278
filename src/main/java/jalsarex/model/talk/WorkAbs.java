/*
 * Base of the work scripts: workStart tells the start and calls doQuAndAn when the work goes
 * ahead; atWorkEnd tells the end. Their text is markup whose arguments are the questioner, the
 * answerer, the player and then talk's own.
 */
package jalsarex.model.talk;

import jalsarex.factory.FactoryIf;
import jalsarex.model.chars.Actor;
import jalsarex.model.chars.Person;
import jalsarex.model.items.Money;
import jalsarex.model.msg.MsgIf;
import jalsarex.model.msg.MsgList;
import jalsarex.model.msg.MsgText;

import java.io.Serializable;

public abstract class WorkAbs implements Serializable {
    protected transient Actor questionerM;
    protected transient Actor answererM;
    protected transient int payM;
    protected transient MsgList msgsM;
    private transient boolean goAheadM;

    public abstract MsgIf workStart(Work work, Actor questioner, Actor answerer);

    public abstract void atWorkEnd(Work work, Actor questioner, Actor answerer, MsgList msgs);

    protected void context(final Work work, final Actor questioner, final Actor answerer) {
        questionerM = questioner;
        answererM = answerer;
        payM = work.getPay();
        goAheadM = false;
    }

    protected void beginCompoundMsg() {
        msgsM = new MsgList();
    }

    protected void talk(final String markup, final Object... args) {
        final Object[] all = new Object[args.length + 3];
        all[0] = questionerM;
        all[1] = answererM;
        all[2] = questionerM.getSpace().getPlayer();
        System.arraycopy(args, 0, all, 3, args.length);
        msgsM.add(new MsgText(markup, all));
    }

    protected MsgList endCompoundMsg() {
        return msgsM;
    }

    /**
     * Let the work go ahead.
     */
    protected void doQuAndAn() {
        goAheadM = true;
    }

    public boolean isGoingAhead() {
        return goAheadM;
    }

    protected boolean canPay() {
        final Money purse = answererM.getPurse();
        return purse != null && purse.getMoney() >= payM;
    }

    /**
     * Exercise: the questioner's strength rises and energy is used.
     *
     * @param msgs for output
     */
    protected void burnExercise(final MsgList msgs) {
        final Person person = questionerM.getPerson();
        if (person != null) {
            person.getStats().getStrength().add(10);
            person.getBody().getDigestion().burn(300);
        }
    }

    protected FactoryIf getFactory(final String name) {
        return questionerM.getSpace().getFactory(name);
    }

    protected void clear() {
        questionerM = null;
        answererM = null;
        payM = 0;
        msgsM = null;
    }
} // WorkAbs
