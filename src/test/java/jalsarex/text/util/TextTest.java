/*
 * English from the TextBuilder and the markup: spacing, capitals, persons, pronouns, verb forms,
 * money, plurals and the error text of a bad tag.
 */
package jalsarex.text.util;

import jalsarex.model.GameSpace;
import jalsarex.model.chars.Person;
import jalsarex.model.loc.Location;
import jalsarex.parser.dict.Noun;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Tests check the English that TextBuilder and TextFormatter produce for three persons and a
 * location. TextBuilder is driven by chained calls, while format runs markup through TextFormatter
 * into a fresh builder with the given arguments. The expected sentences show which person is "I",
 * "you" or a third person, how pronouns follow gender, how verbs are conjugated, and that a bad
 * tag produces error text rather than an exception.
 */
class TextTest {
    private final GameSpace space = new GameSpace();
    /**
     * Kerry is the only female, so she gets "she" and "herself", and the two males get "he" and
     * "his".
     */
    private final Person you = person("Sam", false);
    private final Person arthur = person("Arthur", false);
    private final Person kerry = person("Kerry", true);

    private Person person(final String name, final boolean female) {
        final Person person = new Person(space);
        person.setName(name);
        person.setFemale(female);
        return person;
    }

    private String format(final String markup, final Object... args) {
        final TextBuilder tb = new TextBuilder();
        TextFormatter.format(tb, markup, args);
        return tb.toString();
    }

    @Test
    void builderSpacesCapitalisesAndConjugates() {
        // With Arthur narrating to Sam, Arthur is "I", Sam "You" and Kerry third person; repeated
        // stops give one period, the spaces around " out " collapse, and text after a stop or
        // newline starts with a capital.
        assertEquals("I am here. Kerry is out!\nYou are in.", new TextBuilder().ctx(arthur, you)
                .subj(arthur).toBe().add("here").stop().stop().subj(kerry).toBe().add(" out ").exclaim()
                .nl().subj(you).toBe().add("in").stop().toString());
    }

    @Test
    void markupNamesEachPersonAndThing() {
        final Location pub = new Location(space);
        pub.setName("pub");
        // Sam is made the listener, Kerry is conjugated as "washes herself", the pub takes "the",
        // and after setsubj the pronoun tag turns Arthur into "he".
        assertEquals("Kerry washes herself in the pub, and he carries his tray.",
                format("{narrate,0}{subj,2}{verb,wash}{reflexpro} in{obj,3}, and{setsubj,1}{pronom}"
                        + "{verb,carry}{posadj}tray.", you, arthur, kerry, pub));
        // Inside the quotes Arthur speaks to Sam, so he is "I" and Sam "you", and an amount of 1
        // gives the singular "coin"; after the quotes Arthur is "me" to the subject Kerry.
        assertEquals("\"I pay you 1 coin for my own sake.\" she thanks me for my part.",
                format("{ss}{talk,$1,$0}{subj,1}{verb,pay}{obj,0}{money,3}for{posadj}own sake.{se}"
                        + "{talk,1,0}{setsubj,2}{pronom}{verb,thank}{obj,1}for{posadjobj}{part,2,part,x}.",
                        you, arthur, kerry, 1));
    }

    @Test
    void badMarkupWritesTextFormatterError() {
        // An unknown tag, an argument index past the end, money given a person and an unclosed
        // brace each put text naming TextFormatter into the output.
        assertTrue(format("{bogus}").contains("TextFormatter"));
        assertTrue(format("{subj,1}", you).contains("TextFormatter"));
        assertTrue(format("{money,0}", you).contains("TextFormatter"));
        assertTrue(format("{subj,0", you).contains("TextFormatter"));
        assertEquals("Plain text.", format("Plain text."));
    }

    @Test
    void nounPlurals() {
        // The default adds "s", "x" and "sh" take "es", a consonant before "y" gives "ies", and a
        // vowel before "y" keeps the plain "s".
        assertEquals("cups", Noun.plural("cup"));
        assertEquals("boxes", Noun.plural("box"));
        assertEquals("dishes", Noun.plural("dish"));
        assertEquals("berries", Noun.plural("berry"));
        assertEquals("days", Noun.plural("day"));
    }
} // TextTest
