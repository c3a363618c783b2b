/*
 * parseInt trims and parses decimal text, and returns 0 for null, non-numeric or out-of-range
 * input.
 */
package app.util2;

public class NumberUtils {

    /** 不是整数时为 0。 */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
