/*
 * Lets web pages close their own container or open a new one. popWindow closes through the
 * JsApiContext when one is present. pushWindow builds default ContainerParams from a URL and
 * registers them with ServiceManager.
 */
package app.jsapi2;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import service.ServiceManager;
import app.container2.ContainerParams;
import jsapi.JsApiContext;
import appcontext.AppContextProvider;
import app.log.Logger;
import webview.PreRenderManager;
import webview.WebViewPool;

import org.json.JSONObject;

public class WindowJSPlugin implements JSPlugin {
    private static final String TAG = "WindowJSPlugin";

    @JSPluginAction
    public void popWindow(JSPluginContext jsContext, String intentString, JsApiContext jsApiContext) {
        Logger.debug(TAG, "popWindow... " + intentString);
        if (null != jsApiContext) {
            jsApiContext.closeContainer();
            jsContext.sendTypedResponse(JSPluginContext.SUCCESS);
        } else {
            if (null != jsContext.getWebView()) {
                PreRenderManager.getInstance().recycleWebView(jsContext.getWebView().getOriginalUrl());
                WebViewPool.getInstance().recycle(jsContext.getWebView());
            }
            jsContext.sendTypedResponse(JSPluginContext.UNKNOWN_ERROR);
        }
    }

    @JSPluginAction
    public void pushWindow(JSPluginContext jsContext, String intentString) throws Exception {
        Logger.debug(TAG, "pushWindow: paras " + intentString);
        JSONObject json = new JSONObject(intentString);
        String url = json.getString("url");

        // Only "url" is read; every other option keeps the constructor defaults (GET, STANDARD,
        // UNSPECIFIED orientation).
        ContainerParams params = new ContainerParams(url);
        ServiceManager.getInstance().register(AppContextProvider.getContext(), params);
        jsContext.sendTypedResponse(JSPluginContext.SUCCESS);
    }

}
