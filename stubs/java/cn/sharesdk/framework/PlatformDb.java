// Stand-in for ShareSDK (cn.sharesdk): PlatformDb, the account a platform is logged in with. The stand-in never logs in, so it holds nothing.
package cn.sharesdk.framework;

import org.json.JSONObject;

public class PlatformDb {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String exportData() {
        JSONObject data = new JSONObject();
        try {
            data.put("token", token);
            data.put("userID", userId);
        } catch (Exception ignored) {
        }
        return data.toString();
    }

    void clear() {
        token = null;
        userId = null;
    }
}
