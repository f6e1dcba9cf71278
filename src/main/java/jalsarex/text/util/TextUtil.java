/*
 * Random numbers for the game's scripts.
 */
package jalsarex.text.util;

import java.util.Random;

public class TextUtil {
    private static final Random randomC = new Random();

    /**
     * @param n count
     * @return 0 to n - 1
     */
    public static int random(final int n) {
        return randomC.nextInt(n);
    }
} // TextUtil
