/*
 * The verb eat.
 */
package jalsarex.parser.helper;

public class EatHelper implements VerbHelperIf {
    /**
     * One shared instance; the helper holds no state, so callers can reuse it.
     */
    public static final EatHelper instanceC = new EatHelper();

    @Override
    public String getVerb() {
        return "eat";
    }
} // EatHelper
