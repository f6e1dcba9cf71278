/*
 * Debug output, switched on per class by the system property jalsarex.debug (simple class names,
 * comma separated, or "all") and printed to standard error with the class's simple name.
 */
package jalsarex;

public class Debug {
    private static final String onC = "," + System.getProperty("jalsarex.debug", "") + ",";

    public static boolean isOnFor(final Object obj) {
        return onC.contains(",all,") || onC.contains("," + obj.getClass().getSimpleName() + ",");
    }

    public static void debug(final Object obj, final String text) {
        System.err.println(obj.getClass().getSimpleName() + ": " + text);
    }
} // Debug
