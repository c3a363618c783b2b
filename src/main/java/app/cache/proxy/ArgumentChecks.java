/*
 * Both methods throw without a message when a precondition fails; checkNotNull returns its
 * argument so it can be used inline in assignments.
 */
package app.cache.proxy;

public final class ArgumentChecks {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
