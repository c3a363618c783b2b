/*
 * Reads error and redirect flags from the session JSON and opens the redirect URL in an external
 * browser. Every check goes through json(), so a null session or null JSON reads as having no
 * error and no redirect.
 */
package app.payment3;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

import app.util2.BrowserUtils;
import session.PaymentSessionConfig;

/**
 * 会话数据带错误或要求直接跳转时的处理：有跳转地址时交给外部浏览器打开。
 */
public class PaymentErrorHelper {

    /**
     * An empty object makes every optString give "" and every optBoolean give false.
     */
    private static JSONObject json(PaymentSessionConfig session) {
        return session == null || session.getSessionJson() == null ? new JSONObject() : session.getSessionJson();
    }

    /** 会话带错误码。 */
    public static boolean isInvalidResponse(PaymentSessionConfig session) {
        return !TextUtils.isEmpty(json(session).optString("errorCode"));
    }

    /** 出错但给了跳转地址，可以让用户继续。 */
    public static boolean canRecover(PaymentSessionConfig session) {
        return !TextUtils.isEmpty(json(session).optString("redirectUrl"));
    }

    /** 会话要求直接打开跳转地址，不渲染收银台。 */
    public static boolean needsDirectRender(PaymentSessionConfig session) {
        // Needs both directRender set to true and a non-empty redirectUrl.
        return json(session).optBoolean("directRender") && canRecover(session);
    }

    public static void handleError(Activity activity, PaymentSessionConfig session) {
        // With no URL nothing happens, and the activity is left as it is.
        String url = json(session).optString("redirectUrl");
        if (!TextUtils.isEmpty(url)) {
            BrowserUtils.startExternalBrowser(activity, url);
        }
    }
}
