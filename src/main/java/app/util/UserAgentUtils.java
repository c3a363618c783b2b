package app.util;

/**
 * The User-Agent the app's requests carry: the platform's own HTTP agent string.
 */
public class UserAgentUtils {

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        if (agent == null || agent.isEmpty()) {
            throw new IllegalStateException("no http.agent");
        }
        return agent;
    }
}
