/*
 * Exposes only how many delimiter characters the run holds.
 */
package delimiter;

/**
 * 一串连续的定界符（如 ~~）。
 */
public interface DelimiterRun {

    int length();
}
