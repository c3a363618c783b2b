package card;

/**
 * Checks a pair of int values.
 */
public interface IntPairChecker {
    /**
     * Returns the result of checking first against second; each implementation defines the rule.
     */
    boolean check(int first, int second);
}
