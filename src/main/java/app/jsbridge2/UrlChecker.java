/*
 * Single-method test that decides whether a given URL is allowed.
 */
package app.jsbridge2;

public interface UrlChecker {

    boolean isAllowed(String url);
}
