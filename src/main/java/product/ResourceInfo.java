/*
 * Wraps component settings; a null object acts as empty, in which case upgradeConfig is null and
 * call-ahead defaults to allowed.
 */
package product;

import org.json.JSONObject;

/**
 * 会话里给组件页面的配置：网页版本升级配置和是否允许提前提交支付。
 */
public class ResourceInfo {

    private final JSONObject json;

    public ResourceInfo(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject getUpgradeConfig() {
        return json.optJSONObject("upgradeConfig");
    }

    public boolean isAllowCallAhead() {
        return json.optBoolean("allowCallAhead", true);
    }
}
