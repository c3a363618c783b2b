/*
 * Serves three JavaScript plugin actions for a popup page: hiding the close button, showing it,
 * and setting the popup height. Each action logs its raw parameter string and looks up the
 * ScanCallback carried by that call's JsApiContext. It forwards the request to that callback and
 * answers the page with SUCCESS, or with UNKNOWN_ERROR when no callback is present. The height
 * action first writes the parsed value into the static H5TransparentBaseActivity.pageHeightRatio,
 * so that shared value changes even when the reply is an error.
 */
package app.jsapi;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;
import com.alipay.plus.webview.card.view.H5TransparentBaseActivity;

import app.callback.ScanCallback;
import app.log.Logger;
import jsapi.JsApiContext;
import app.log.LogUtil2;

import org.json.JSONObject;

public class PopupWindowJSPlugin implements JSPlugin {

    private static final String TAG = "WindowResizeJSPluginTag";

    /**
     * Answers UNKNOWN_ERROR when the JsApiContext carries no ScanCallback; otherwise calls hideCloseButton
     * and then answers success.
     */
    @JSPluginAction
    public void hideCloseButton(JSPluginContext jsPluginContext, String paras, JsApiContext jsApiContext) throws Exception {
        Logger.log("WindowResizeJSPluginTag", "hideCloseButton: paras " + paras);

        ScanCallback callback = jsApiContext.get(ScanCallback.class);
        if (callback != null) {
            callback.hideCloseButton();
            jsPluginContext.sendTypedResponse(JSPluginContext.SUCCESS);
        } else {
            LogUtil2.log(TAG, "hideCloseButton: callback is null ");
            jsPluginContext.sendTypedResponse(JSPluginContext.UNKNOWN_ERROR);
        }
    }

    /**
     * Same rules as hideCloseButton, calling showCloseButton instead.
     */
    @JSPluginAction
    public void showCloseButton(JSPluginContext jsPluginContext, String paras, JsApiContext jsApiContext) throws Exception {
        Logger.log("WindowResizeJSPluginTag", "showCloseButton: paras " + paras);

        ScanCallback callback = jsApiContext.get(ScanCallback.class);
        if (callback != null) {
            callback.showCloseButton();
            jsPluginContext.sendTypedResponse(JSPluginContext.SUCCESS);
        } else {
            LogUtil2.log(TAG, "showCloseButton: callback is null ");
            jsPluginContext.sendTypedResponse(JSPluginContext.UNKNOWN_ERROR);
        }
    }

    @JSPluginAction
    public void setPopupViewHeight(JSPluginContext jsPluginContext, String paras, JsApiContext jsApiContext) throws Exception {
        Logger.log("WindowResizeJSPluginTag", "setPopupViewHeight: paras " + paras);
        // paras must be JSON object text; a parse failure throws out of the action before any
        // reply is sent. A missing height becomes -1, which is still stored in pageHeightRatio and
        // forwarded to the callback.
        JSONObject jsonObject = new JSONObject(paras);
        int height = jsonObject.optInt("height", -1);
        H5TransparentBaseActivity.pageHeightRatio = height;

        ScanCallback callback = jsApiContext.get(ScanCallback.class);
        if (callback != null) {
            // Unlike the two methods above, success is sent before the callback runs, so an
            // exception from onContentSizeChanged cannot change the reply.
            jsPluginContext.sendTypedResponse(JSPluginContext.SUCCESS);
            callback.onContentSizeChanged(-1, height);
        } else {
            LogUtil2.log(TAG, "setPopupViewHeight: callback is null ");
            jsPluginContext.sendTypedResponse(JSPluginContext.UNKNOWN_ERROR);
        }
    }
}
