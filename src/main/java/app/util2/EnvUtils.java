/*
 * Builds the JSON object of terminal details sent with payment requests; appPackage and product
 * are added only when their sources are present.
 */
package app.util2;

import android.app.Activity;
import android.os.Build;

import java.util.Locale;

import org.json.JSONObject;

import session.PaymentSessionConfig;

/**
 * 随支付请求上送的终端环境：系统、机型、语言和应用包名。
 */
public class EnvUtils {

    /**
     * Read from the default locale when the class loads, e.g. zh_CN, and replaced for all later
     * calls by setLocale.
     */
    private static String locale = Locale.getDefault().toString();

    public static void setLocale(String value) {
        locale = value;
    }

    /** 取不到时为 null。 */
    public static JSONObject getEnvInfo(PaymentSessionConfig session, Activity activity) {
        try {
            JSONObject env = new JSONObject();
            env.put("terminalType", "APP");
            env.put("osType", "ANDROID");
            env.put("osVersion", Build.VERSION.RELEASE);
            env.put("deviceBrand", Build.BRAND);
            env.put("deviceModel", Build.MODEL);
            env.put("locale", locale);
            if (activity != null) {
                env.put("appPackage", activity.getPackageName());
            }
            if (session != null && session.getProduct() != null) {
                env.put("product", session.getProduct());
            }
            return env;
        } catch (Exception e) {
            // Any failure while filling the object returns null, not a partial object.
            return null;
        }
    }
}
