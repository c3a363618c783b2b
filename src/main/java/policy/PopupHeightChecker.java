/*
 * True only for a non-null session whose renderMode is exactly POPUP.
 */
package policy;

import android.app.Activity;

import session.PaymentSessionConfig;

/**
 * 半屏弹窗的会话按窗口可见高度给页面定高。
 */
public class PopupHeightChecker {

    public static boolean check(Activity activity, PaymentSessionConfig session) {
        return session != null && session.isPopupMode();
    }
}
