/*
 * Removes a JVM system property, ignoring any error, and always returns an empty string.
 */
package storage;

public final class SystemProperties {

    public static String clearProperty(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable throwable) {
        }

        return "";
    }
}
