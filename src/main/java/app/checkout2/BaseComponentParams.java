/*
 * Base class for component URL builders. The constructor fills params with the common query values
 * that every component URL carries; subclasses add their own values before appending params to a
 * URL.
 */
package app.checkout2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.util2.VersionUtils;
import payment2.PaymentBaseConfiguration;

public abstract class BaseComponentParams {
    /**
     * url 请求参数：params 的值会通过 url 的 query append 到 url 上
     */
    public Map<String, Object> params = new HashMap<>();

    public PaymentBaseConfiguration config;

    public BaseComponentParams(PaymentBaseConfiguration config){
        this.config = config;

        params.put("appType", "app");
        params.put("osType", "ANDROID");

        // Read at construction time, so VersionUtils.sdkVersion must already be set, as
        // AmsCheckout's constructor does.
        params.put("sdkVersion", VersionUtils.sdkVersion);
        params.put("analyticsEnabled", config.isAnalyticsEnabled() ? "true" : "false");
        // A null locale is left out instead of being sent as empty.
        if(this.config.getLocale() != null){
            params.put("locale", config.getLocale().toString());
        }

        // Only the exact string "true" adds shadow=true.
        if (TextUtils.equals("true", this.config.getOption("sandbox"))) {
            params.put("shadow", "true");
        }
    }

    /**
     * Replaces any existing value for the key, including the defaults set above.
     */
    public void putParam(String key, String value) {
        params.put(key, value);
    }

}
