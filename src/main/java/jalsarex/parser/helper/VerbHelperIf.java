/*
 * Helps the parser and the actions with one verb.
 */
package jalsarex.parser.helper;

public interface VerbHelperIf {
    String getVerb();
} // VerbHelperIf
