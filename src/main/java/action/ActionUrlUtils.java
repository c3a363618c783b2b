/*
 * Reads two boolean flags from a payment session's JSON, and builds the result-page callback URL
 * from a merchant option or the component base URL, with the given properties appended as
 * parameters.
 */
package action;

import java.util.Map;

import app.checkout2.ComponentUrls;
import app.util2.UrlUtils;
import payment2.PaymentBaseConfiguration;
import session.PaymentSessionConfig;

/**
 * 支付结果页的回调地址。
 */
public class ActionUrlUtils {

    /**
     * False when the session, its JSON or the needCallbackUrl flag is missing.
     */
    public static boolean needsCallbackUrl(PaymentSessionConfig session) {
        return session != null && session.getSessionJson() != null && session.getSessionJson().optBoolean("needCallbackUrl");
    }

    public static boolean isForcedFullScreen(PaymentSessionConfig session) {
        return session != null && session.getSessionJson() != null && session.getSessionJson().optBoolean("forceFullScreen");
    }

    /** 商户选项 callbackBaseUrl 给的地址，没有时用组件页的结果页，加上 properties 作参数。 */
    public static String buildCallbackUrl(PaymentBaseConfiguration config, Map<String, String> properties) {
        // config must not be null; an empty option counts as unset.
        String base = config.getOption("callbackBaseUrl");
        if (base == null || base.isEmpty()) {
            base = ComponentUrls.componentBaseUrl + "result-page";
        }
        return UrlUtils.appendParameters(base, properties);
    }
}
