/*
 * Answers a resizeWindow JavaScript action with SUCCESS at once, then hands the requested
 * windowHeight to a static IntPairChecker shared by all instances and installed through
 * setCardViewListener. While none is installed, only the reply happens.
 */
package app.jsapi;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import app.log.Logger;
import card.IntPairChecker;

import org.json.JSONObject;

public class WindowResizeJSPlugin implements JSPlugin {

    private static final String TAG = "WindowResizeJSPluginTag";

    public static void setCardViewListener(IntPairChecker cardViewListener) {
        WindowResizeJSPlugin.sCardViewListener = cardViewListener;
    }

    private static IntPairChecker sCardViewListener = null;

    @JSPluginAction
    public void resizeWindow(JSPluginContext jsPluginContext, String paras) throws Exception {
        Logger.log("WindowResizeJSPluginTag", "resizeWindow: paras " + paras);
        // Invalid JSON throws before any reply is sent; a missing windowHeight is passed on as -1.
        JSONObject jsonObject = new JSONObject(paras);
        int windowHeight = jsonObject.optInt("windowHeight", -1);

        // 返回成功消息
        jsPluginContext.sendTypedResponse(JSPluginContext.SUCCESS);

        if (sCardViewListener != null) {
            sCardViewListener.check(-1, windowHeight);
        }
    }
}
