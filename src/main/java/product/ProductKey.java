/*
 * Immutable trio of product scene, payment method category and scene version. It is read from and
 * written back to the session's JSON keys productScene, paymentMethodCategoryType and
 * productSceneVersion.
 */
package product;

import org.json.JSONObject;

/**
 * 一次支付的产品：产品场景（如 EASY_PAY）、支付方式类别（如 WALLET）和场景版本。
 */
public class ProductKey {

    private final String name;
    private final String categoryType;
    private final String version;

    public ProductKey(String name, String categoryType, String version) {
        this.name = name;
        this.categoryType = categoryType;
        this.version = version;
    }

    /** 会话里的 paymentSessionConfig 对象；没有时为 null。 */
    public static ProductKey fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A missing scene or category stays null, while a missing version becomes "1.0".
        return new ProductKey(json.optString("productScene", null), json.optString("paymentMethodCategoryType", null), json.optString("productSceneVersion", "1.0"));
    }

    public String getName() {
        return name;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getVersion() {
        return version;
    }

    /** 组件页面的路径段：产品名小写，下划线换成连字符（EASY_PAY 得 easy-pay）。 */
    public String getPath() {
        // A null name gives an empty path.
        return name == null ? "" : name.toLowerCase().replace('_', '-');
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes a key for a null value, so null fields are left out of the
            // output.
            json.put("productScene", name);
            json.put("paymentMethodCategoryType", categoryType);
            json.put("productSceneVersion", version);
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
