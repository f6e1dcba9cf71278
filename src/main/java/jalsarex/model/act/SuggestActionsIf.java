/*
 * Something that suggests actions to the actor first in the processed list.
 */
package jalsarex.model.act;

import jalsarex.model.GameBase;

import java.util.List;

public interface SuggestActionsIf {
    void suggest(List<ActionUser> list, List<GameBase> processed);
} // SuggestActionsIf
