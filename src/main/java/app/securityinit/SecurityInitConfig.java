/*
 * Wraps a JSON object of security init settings, replacing a null object with an empty one so the
 * getters always have an object to read.
 */
package app.securityinit;

import org.json.JSONObject;

/**
 * 安全组件的初始化参数（按产品场景保存）：至少要有产品名才可用。
 */
public class SecurityInitConfig {

    private final JSONObject json;

    public SecurityInitConfig(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getProductName() {
        // The null fallback makes a missing productName return null, which isValid checks for.
        return json.optString("productName", null);
    }

    public boolean isValid() {
        String name = getProductName();
        return name != null && !name.isEmpty();
    }

    public JSONObject toJson() {
        return json;
    }
}
