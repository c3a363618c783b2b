/*
 * Fixed flags: isRelease always returns false and isEnabled always returns true.
 */
package flags;

public class FeatureFlags {

    public static boolean isRelease() {
        return false;
    }

    public static boolean isEnabled() {
        return true;
    }
}
