/*
 * A game object with an id and the space it lives in. Once both are set it registers itself in
 * the space, so that lookup finds it by id.
 */
package jalsarex.model;

import jalsarex.model.act.ActionUser;

import java.io.Serializable;
import java.util.List;

public abstract class GameBase extends AbsVerify implements Serializable, Cloneable {
    private String idM;
    private GameSpace spaceM;

    @Override
    public String debugId() {
        return getClass().getSimpleName() + ':' + idM;
    }

    public String getId() {
        return idM;
    }

    public boolean hasId() {
        return idM != null;
    }

    public void setId(final String id) {
        idM = id;
        if (spaceM != null)
            initAfterSpaceId();
    }

    /**
     * Set the id as the parent's id, a dot and the name.
     *
     * @param parent parent with an id
     * @param name   own name
     */
    public void setId(final GameBase parent, final String name) {
        setId(parent.getId() + '.' + name);
    }

    public GameSpace getSpace() {
        return spaceM;
    }

    public void setSpace(final GameSpace space) {
        spaceM = space;
        if (idM != null)
            initAfterSpaceId();
    }

    /**
     * Called once both space and id are set: registers this object in its space.
     */
    public void initAfterSpaceId() {
        spaceM.register(this);
    }

    /**
     * Add the actions this object suggests; here it only marks itself processed.
     *
     * @param list      suggestions to extend
     * @param processed objects already asked, the actor first
     */
    public void suggest(final List<ActionUser> list, final List<GameBase> processed) {
        processed.add(this);
    }

    /**
     * A shallow copy: the same fields, sharing what they refer to.
     *
     * @return copy
     */
    public GameBase copy() {
        try {
            return (GameBase) clone();
        } catch (final CloneNotSupportedException err) {
            throw new IllegalStateException(err);
        }
    }

    protected int verifyGameBase(final AbsVerify parent) {
        int errCount = 0;
        if (idM == null) {
            ++errCount;
            verifyError(parent, "No id");
        }
        if (spaceM == null) {
            ++errCount;
            verifyError(parent, "No space");
        }
        return errCount;
    }
} // GameBase
