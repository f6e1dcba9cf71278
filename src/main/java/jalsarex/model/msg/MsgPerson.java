/*
 * A message of a type about a person.
 */
package jalsarex.model.msg;

import jalsarex.model.chars.Person;

public abstract class MsgPerson implements MsgIf {
    private final MsgType typeM;
    private final Person personM;

    public MsgPerson(final MsgType type, final Person person) {
        typeM = type;
        personM = person;
    }

    public Person getPerson() {
        return personM;
    }
} // MsgPerson
