/*
 * Preload settings for one product, read from the keys pro and data on top of the WebPreloadConfig
 * fields.
 */
package app.preload;

import org.json.JSONObject;

public final class ProductPreloadConfig extends WebPreloadConfig {

    // 产品名称
    public String product;

    // 预下载配置
    public String data;

    public ProductPreloadConfig(JSONObject preLoad) {
        super(preLoad);
        product = preLoad.optString("pro", "");
        data = preLoad.optString("data", "");
    }

    /**
     * Null unless data starts with http, so the preloaders fall back to a built URL.
     */
    public String getDataUrl() {
        return data.startsWith("http") ? data : null;
    }

    public String getProduct() {
        return product;
    }

}
