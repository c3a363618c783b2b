/*
 * Reads speed-up switches from a JSON object; a null object or a missing key makes every switch
 * false.
 */
package optimize;

import org.json.JSONObject;

/**
 * 会话里的提速开关。
 */
public class OptimizeConfig {

    private final JSONObject json;

    public OptimizeConfig(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public boolean isAccelerateEnabled() {
        return json.optBoolean("enableAccelerate");
    }

    public boolean isVaultingApiOptimizeEnabled() {
        return json.optBoolean("enableVaultingApiOptimize");
    }
}
