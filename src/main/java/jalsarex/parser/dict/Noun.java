/*
 * English noun forms.
 */
package jalsarex.parser.dict;

public class Noun {

    /**
     * Plural of a noun: cup - cups, box - boxes, berry - berries.
     *
     * @param noun singular
     * @return plural
     */
    public static String plural(final String noun) {
        if (noun.matches(".*[^aeiou]y"))
            return noun.substring(0, noun.length() - 1) + "ies";
        if (noun.matches(".*(s|sh|ch|x|z)"))
            return noun + "es";
        return noun + "s";
    }
} // Noun
