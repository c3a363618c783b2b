/*
 * Stores per-scene security init parameters as JSON strings in preferences under
 * securityInit_<scene>. It also builds a product id from a scene and an optional category.
 */
package app.security;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.securityinit.SecurityInitConfig;
import config.PreferencesHelper;

/**
 * 各产品场景的安全组件初始化参数，保存在本地，按场景取用。
 */
public class SecurityServiceConfig {

    /** 场景加支付方式类别，如 EASY_PAY_WALLET；没有类别时只用场景。 */
    public static String resolveProductId(String productScene, String categoryType) {
        // For example, ("A", null) returns "A" and ("A", "B") returns "A_B".
        return TextUtils.isEmpty(categoryType) ? productScene : productScene + "_" + categoryType;
    }

    public static SecurityInitConfig getInitParam(Context context, String scene) {
        String saved = PreferencesHelper.getString(context, "securityInit_" + scene);
        if (TextUtils.isEmpty(saved)) {
            return null;
        }
        try {
            return new SecurityInitConfig(new JSONObject(saved));
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveInitParam(Context context, String scene, SecurityInitConfig config) {
        // The key must match the one getInitParam reads. config must be non-null, since toJson is
        // called on it.
        PreferencesHelper.putString(context, "securityInit_" + scene, config.toJson().toString());
    }
}
