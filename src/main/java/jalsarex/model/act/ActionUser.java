/*
 * An action offered to the user: its name, its button label, and the action with its verb.
 */
package jalsarex.model.act;

import jalsarex.model.msg.MsgList;
import jalsarex.parser.helper.VerbHelperIf;

public class ActionUser {
    private final ActionIf actionM;
    private final VerbHelperIf helperM;
    private String nameM;
    private String butNameM;

    public ActionUser(final ActionIf action, final VerbHelperIf helper) {
        actionM = action;
        helperM = helper;
    }

    public String getName() {
        return nameM;
    }

    public void setName(final String name) {
        nameM = name;
    }

    public String getButName() {
        return butNameM;
    }

    public void setButName(final String butName) {
        butNameM = butName;
    }

    public void perform(final MsgList msgs) {
        actionM.perform(helperM, msgs);
    }
} // ActionUser
