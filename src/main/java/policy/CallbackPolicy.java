/*
 * Turns the merchant's string options into typed settings through static helpers. Boolean switches
 * count only the exact text "true", ignoring case. Numbers fall back to defaults when they are
 * missing or cannot be parsed. markRendered writes a private start-time option that
 * getComponentStartTime later reads back.
 */
package policy;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.util2.StorageIdUtil;
import payment2.PaymentBaseConfiguration;

/**
 * 从商户配置选项读出收银台的行为开关、超时和地址。
 */
public class CallbackPolicy {

    /** 页面自己的超时比 SDK 的早这么多毫秒结束。 */
    public static final int componentTimeoutOffset = 5000;

    private static PaymentBaseConfiguration configuration;

    public static void setConfiguration(PaymentBaseConfiguration config) {
        configuration = config;
    }

    private static boolean isTrue(PaymentBaseConfiguration config, String option) {
        // A null config, a missing option or any other value, such as "1" or "yes", counts as
        // false.
        return config != null && "true".equalsIgnoreCase(config.getOption(option));
    }

    private static int intOption(PaymentBaseConfiguration config, String option, int fallback) {
        try {
            // Any exception, including a null config or a missing option, gives the fallback; for
            // example, requestTimeout "15s" yields 15000.
            return Integer.parseInt(config.getOption(option));
        } catch (Exception e) {
            return fallback;
        }
    }

    public static boolean isSandbox(PaymentBaseConfiguration config) {
        return isTrue(config, "sandbox");
    }

    public static boolean isDisableOkHttp(PaymentBaseConfiguration config) {
        return isTrue(config, "disableOkHttp");
    }

    public static boolean isAccelerateDisabled(PaymentBaseConfiguration config) {
        return isTrue(config, "disableAccelerate");
    }

    public static boolean isSecurityNotNeeded(PaymentBaseConfiguration config) {
        return isTrue(config, "disableSecurity");
    }

    /** 商户要 SDK 自己显示加载框时，不回调加载事件。 */
    public static boolean isCallbackBlocked(PaymentBaseConfiguration config) {
        return isTrue(config, "showLoading");
    }

    public static boolean shouldShowDropInLogo(PaymentBaseConfiguration config) {
        // Inverted switch: the logo shows by default, also for a null config, and is hidden only
        // when hideDropInLogo is true.
        return !isTrue(config, "hideDropInLogo");
    }

    /** 网关请求超时（毫秒）。 */
    public static int getRequestFlag(PaymentBaseConfiguration config) {
        return intOption(config, "requestTimeout", 15000);
    }

    /** 等页面加载的超时（毫秒）。 */
    public static int getTimeout(PaymentBaseConfiguration config) {
        return intOption(config, "componentTimeout", 60000);
    }

    public static void markRendered(PaymentBaseConfiguration config) {
        // Stores wall-clock milliseconds as a string option so that getComponentStartTime can read
        // it back as a long; config must not be null here.
        config.putOption("_componentStartTime", String.valueOf(System.currentTimeMillis()));
    }

    public static long getComponentStartTime(PaymentBaseConfiguration config) {
        try {
            // Returns 0 when markRendered has not run or the stored text is not a number.
            return Long.parseLong(config.getOption("_componentStartTime"));
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String getCustomizedComponentUrl(PaymentBaseConfiguration config) {
        // This getter and the other plain option getters below dereference config, so they need a
        // non-null configuration.
        return config.getOption("componentUrl");
    }

    public static String getElementUrl(PaymentBaseConfiguration config) {
        return config.getOption("elementUrl");
    }

    public static String getProductCode(PaymentBaseConfiguration config) {
        return config.getPaymentType();
    }

    public static String getLanguageKey(PaymentBaseConfiguration config) {
        return config.getPaymentType();
    }

    /** 网关环境：prod、pre、sit 或 dev，没给时为 null（按 prod）。 */
    public static String getH5Env(PaymentBaseConfiguration config) {
        return config.getOption("h5Env");
    }

    public static String createStorageId(Context context, PaymentBaseConfiguration config) {
        return StorageIdUtil.getStorageId(context);
    }

    /** 日志按正式环境上报（非沙箱）。 */
    public static boolean getLogTarget(PaymentBaseConfiguration config) {
        // Unless sandbox is true, logs go to the production target, so a null config also reports
        // to production.
        return !isSandbox(config);
    }

    /** 是否关闭崩溃采集。 */
    public static boolean getLogEnv(PaymentBaseConfiguration config) {
        return isTrue(config, "disableCrashTrack");
    }

    /** 选项 merchantAppointParam 里的 JSON 对象，没有或不是 JSON 时为 null。 */
    public static JSONObject getMerchantAppointParam(PaymentBaseConfiguration config) {
        if (config == null) {
            return null;
        }
        String value = config.getOption("merchantAppointParam");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Text that is not a JSON object, such as an array, throws inside the constructor and
            // yields null.
            return new JSONObject(value);
        } catch (Exception e) {
            return null;
        }
    }
}
