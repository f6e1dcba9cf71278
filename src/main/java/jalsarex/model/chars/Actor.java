/*
 * Something that acts: it finds objects by id through its space and makes ids under its own.
 */
package jalsarex.model.chars;

import jalsarex.model.GameBase;
import jalsarex.model.GameSpace;
import jalsarex.model.items.Container;

public class Actor extends Container {

    public Actor(final GameSpace space) {
        super(space);
    }

    /**
     * @param id object id
     * @return the object, null when absent
     */
    public GameBase lookup(final String id) {
        return getSpace().lookup(id);
    }

    public String createId(final String name) {
        return getId() + '.' + name;
    }

    /**
     * @return this as a Person, or null
     */
    public Person getPerson() {
        return this instanceof Person ? (Person) this : null;
    }
} // Actor
