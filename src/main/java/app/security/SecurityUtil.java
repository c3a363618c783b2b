/*
 * Turns a device token into the JSON string that is handed to SecurityInfoCallback.onToken.
 */
package app.security;

import org.json.JSONObject;

public class SecurityUtil {

    /** {"apdidToken": token}，令牌为空时给空串。 */
    public static String buildTokenJson(String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("apdidToken", token == null ? "" : token);
        } catch (Exception ignored) {
        }
        return json.toString();
    }
}
