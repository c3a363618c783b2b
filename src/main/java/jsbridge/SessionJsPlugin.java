/*
 * Exposes three bridge actions that let web code clear, read and write string values in a named
 * session store. Each action answers a null or empty params string with INVALID_PARAM. Otherwise
 * it parses the string as JSON, reads "sessionName" and gets or creates the store through
 * SessionStore.getOrCreate. A read replies with a JSON body, while a write or clear replies
 * SUCCESS.
 */
package jsbridge;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSBridge plugin for reading, writing and clearing session data
 */
public class SessionJsPlugin implements JSPlugin {

    @JSPluginAction
    public void clearSessionData(JSPluginContext context, String params) throws Exception {
        if (params == null || params.isEmpty()) {
            context.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject object = new JSONObject(params);
        // optString turns a missing name into an empty string, so all such calls share the store
        // registered under that name.
        String sessionName = object.optString("sessionName");
        SessionStore store = SessionStore.getOrCreate(sessionName);
        store.clear();
        context.sendTypedResponse(JSPluginContext.SUCCESS);
    }

    @JSPluginAction
    public void getSessionData(JSPluginContext context, String params) throws Exception {
        if (params == null || params.isEmpty()) {
            context.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject object = new JSONObject(params);
        String sessionName = object.optString("sessionName");
        // getJSONArray throws if "keys" is missing or is not an array, and that exception
        // propagates out of the action.
        JSONArray keys = object.getJSONArray("keys");
        SessionStore store = SessionStore.getOrCreate(sessionName);
        // filter returns one entry per requested key, or null if nothing was ever written to this
        // store.
        Map<String, String> data = store.filter(keys);

        JSONObject out = new JSONObject();
        out.put("data", data);

        context.sendJSONResponse(out.toString());
    }

    @JSPluginAction
    public void setSessionData(JSPluginContext context, String params) throws Exception {
        if (params == null || params.isEmpty()) {
            context.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject object = new JSONObject(params);
        String sessionName = object.optString("sessionName");
        // This is read before the store lookup, so a request without a "data" object throws and
        // creates no store.
        JSONObject data = object.getJSONObject("data");

        SessionStore store = SessionStore.getOrCreate(sessionName);
        store.putAll(data);

        context.sendTypedResponse(JSPluginContext.SUCCESS);
    }
}
