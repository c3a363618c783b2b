/*
 * Exposes a JS action that hides the soft keyboard for the activity hosting the web page, using
 * KeyboardUtils.
 */
package app.jsapi2;

import android.app.Activity;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import app.log.LogUtil2;
import app.util.KeyboardUtils;

public class KeyboardJSPlugin implements JSPlugin {

    private static final String TAG = "KeyboardJSPlugin";

    @JSPluginAction
    public void hideKeyboard(JSPluginContext jsContext, String params) throws Exception {
        Activity activity = jsContext.getActivity();
        // Without an activity there is no window to hide the keyboard from, so the failure is
        // logged and reported as UNKNOWN_ERROR.
        if (activity == null) {
            LogUtil2.error(TAG, "hideKeyboard: activity is null ");
            jsContext.sendTypedResponse(JSPluginContext.UNKNOWN_ERROR);
            return;
        }
        KeyboardUtils.hideKeyboard(activity);
        jsContext.sendTypedResponse(JSPluginContext.SUCCESS);
    }
}
