/*
 * Looks up one product's security settings in the remote config's common.security array.
 * findProductConfig scans the entries whose product field equals the id and wraps each one in
 * ProductConfig. It returns the first entry whose versions field matches the SDK version through
 * VersionUtils. If none matches, it falls back to the first entry for that product, or to null.
 */
package app.security;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.VersionUtils;
import config.ConfigCenter;

/**
 * 远程配置里各产品的安全组件配置（common.security 数组），按产品和 SDK 版本查找。
 */
public class ProductConfigLookup {

    public static class ProductConfig {
        private final JSONObject json;

        ProductConfig(JSONObject json) {
            this.json = json;
        }

        /** versions 为空表示所有版本。 */
        public boolean isAvailableFor(String sdkVersion) {
            return VersionUtils.isVersionMatched(sdkVersion, json.optString("versions"));
        }
    }

    public static ProductConfig findProductConfig(String productId, String sdkVersion) {
        JSONObject common = ConfigCenter.getInstance().getConfig().optJSONObject("common");
        JSONArray array = common == null ? null : common.optJSONArray("security");
        if (array == null) {
            return null;
        }
        // Fallback for the case where no entry matches the version. For example, two entries for
        // the product that both fail the version check yield the earlier one.
        ProductConfig first = null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // A null productId matches no entry, so the method then returns null. A missing common
            // object or security array also returns null, earlier.
            if (item != null && productId != null && productId.equals(item.optString("product"))) {
                ProductConfig config = new ProductConfig(item);
                if (config.isAvailableFor(sdkVersion)) {
                    return config;
                }
                if (first == null) {
                    first = config;
                }
            }
        }
        return first;
    }
}
