/*
 * Lets the page probe the native side: canIUse reports whether a named plugin is registered,
 * getSDKVersion returns a fixed version string, and on and off grant or revoke the page's
 * permission for an event. The permission key is the WebView's hash code as a string, so each
 * WebView holds its own grants. off undoes only what on granted for that same WebView.
 */
package app.jsplugin;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import app.jsbridge2.JSBridgeManager;

import org.json.JSONObject;

public class SdkInfoPlugin implements JSPlugin {

    @JSPluginAction()
    public void canIUse(JSPluginContext pluginContext, String param) throws Exception {
        if (param == null || param.isEmpty()) {
            pluginContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }

        JSONObject jsonObject = new JSONObject(param);
        String func = jsonObject.getString("func");
        // The reply is {"exist":true} or {"exist":false}; a missing func throws before any reply
        // is sent.
        boolean canUse = JSBridgeManager.getDefault().hasPlugin(func);

        JSONObject resultJSONObject = new JSONObject();
        resultJSONObject.put("exist", canUse);
        pluginContext.sendJSONResponse(resultJSONObject.toString());
    }

    @JSPluginAction()
    public void getSDKVersion(JSPluginContext pluginContext, String param) throws Exception {
        // The parameter is ignored and no INVALID_PARAM check is made, so even an empty call gets
        // the version.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("version", "1.20.1.20240919.1");
        pluginContext.sendJSONResponse(jsonObject.toString());
    }

    @JSPluginAction()
    public void off(JSPluginContext pluginContext, String param) throws Exception {
        if (param == null || param.isEmpty()) {
            pluginContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }

        JSONObject jsonObject = new JSONObject(param);
        String event = jsonObject.getString("event");
        // Uses the same key form as on, so a revoke matches an earlier grant.
        JSBridgeManager.getDefault().revokePermission(
                "" + pluginContext.getWebView().hashCode(),
                event);
        pluginContext.sendTypedResponse(JSPluginContext.SUCCESS);
    }

    @JSPluginAction()
    public void on(JSPluginContext pluginContext, String param) throws Exception {
        if (param == null || param.isEmpty()) {
            pluginContext.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }

        JSONObject jsonObject = new JSONObject(param);
        String event = jsonObject.getString("event");

        JSBridgeManager.getDefault().grantPermission(
                "" + pluginContext.getWebView().hashCode(),
                event);
        pluginContext.sendTypedResponse(JSPluginContext.SUCCESS);
    }

}
