/*
 * Creates objects by class name; errThrowC throws a RuntimeException when that fails.
 */
package jalsarex.util;

public class ReflectUtil {
    public static final ReflectUtil errThrowC = new ReflectUtil();

    /**
     * Create an instance by its no-argument constructor.
     *
     * @param className full class name
     * @return new instance
     * @throws RuntimeException when the class is missing or can't be created
     */
    public Object instance(final String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (final ReflectiveOperationException err) {
            throw new RuntimeException("Can't create " + className, err);
        }
    }
} // ReflectUtil
