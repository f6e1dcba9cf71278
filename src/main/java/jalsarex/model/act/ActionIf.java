/*
 * An action that can be carried out, told with the verb of its helper.
 */
package jalsarex.model.act;

import jalsarex.model.msg.MsgList;
import jalsarex.parser.helper.VerbHelperIf;

public interface ActionIf {
    void perform(VerbHelperIf helper, MsgList msgs);
} // ActionIf
