/*
 * The verb drink.
 */
package jalsarex.parser.helper;

public class DrinkHelper implements VerbHelperIf {
    /**
     * One shared instance; the helper holds no state, so callers can reuse it.
     */
    public static final DrinkHelper instanceC = new DrinkHelper();

    @Override
    public String getVerb() {
        return "drink";
    }
} // DrinkHelper
