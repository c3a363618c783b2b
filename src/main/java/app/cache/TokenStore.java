/*
 * Records each token once, together with the timestamp of its first addition, in a map keyed by
 * token.
 */
package app.cache;

import java.util.HashMap;
import java.util.Map;

import app.util2.StringUtil;

public class TokenStore {

    public Map<String, String> tokens = new HashMap<>();

    public void clearTokens() {
        // The map field is public and can be set to null, so it is rebuilt before clearing.
        if (tokens == null) {
            tokens = new HashMap<>();
        }
        tokens.clear();
    }

    /**
     * Returns true only when the token is new. A repeat keeps the first timestamp and returns
     * false.
     */
    public boolean addToken(String token) {
        if (tokens == null) {
            clearTokens();
        }
        if (!tokens.containsKey(token)) {
            String timestamp = StringUtil.currentTimestamp();
            tokens.put(token, timestamp);
            return true;
        }
        return false;
    }

    public void reset(){
        if (tokens == null) {
            tokens = new HashMap<>();
        }
        tokens.clear();
    }

    public void removeToken(String token) {
        if (tokens == null || !tokens.containsKey(token)) {
            return;
        }
        tokens.remove(token);
    }
}
