/*
 * Decides whether the popup should adapt to the system orientation, judged only from the session's
 * JSON.
 */
package app.layout;

import android.app.Activity;

import session.PaymentSessionConfig;

/**
 * 弹窗方向：会话要求跟随系统方向（orientation 为 AUTO）时自适应。
 */
public class LayoutHelper {

    public static boolean shouldAutoFit(Activity activity, PaymentSessionConfig session) {
        // optString gives "" for a missing key, and the match is case-sensitive, so only the exact
        // value "AUTO" returns true.
        return session != null && session.getSessionJson() != null && "AUTO".equals(session.getSessionJson().optString("orientation"));
    }
}
