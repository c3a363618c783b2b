/*
 * Exposes a native message bus to web pages through three actions: publish a message, subscribe
 * the page's WebView to a list of message names, and ask whether a name is subscribed. Each action
 * parses its parameter as JSON and answers INVALID_PARAM when the parameter is null or empty. A
 * missing required key makes getString or getJSONArray throw out of the action.
 */
package app.jsplugin;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import java.util.HashMap;
import java.util.Map;

import bus.BridgeContext;
import bus.BusManager;
import bus.BusMessage;
import bus.BusSubscriber;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusJsPlugin implements JSPlugin {

    private static final String TAG = "BusMessageJSPlugin";
    /**
     * JSON keys read from the page's parameter; ACTION_NAME is also echoed back in the
     * isBusSubscribed reply.
     */
    private static final String ACTION_NAME = "actionName";
    private static final String ACTION_NAMES = "actionNames";
    private static final String DATA = "data";
    private static final String INSTANCE_NAME = "instanceName";
    private static final String MODULE_NAME = "moduleName";

    @JSPluginAction()
    public void busPublish(final JSPluginContext context, String params) throws Exception {
        if (params == null || params.isEmpty()) {
            context.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject jsonObject = new JSONObject(params);
        String actionName = jsonObject.getString(ACTION_NAME);
        // data is optional and becomes an empty string when absent.
        String data = jsonObject.optString(DATA);
        Context appContext;
        // Prefers the activity, so the bus handler gets an Activity context when the page is shown
        // in one, and falls back to the application context otherwise.
        if (context.getActivity() != null) {
            appContext = context.getActivity();
        } else {
            appContext = context.getAppContext();
        }
        BridgeContext bridgeContext = new BridgeContext(appContext) {
            @Override
            public void onResponse(BusMessage busMessage) {
                // In busPublish, the reply to the page is sent only from here, when the bus
                // answers the message, and it carries the message's JSON form.
                super.onResponse(busMessage);
                context.sendJSONResponse(busMessage.toJsonObject().toString());
            }
        };
        BusMessage busMessage = new BusMessage(actionName, data);
        BusManager.publish(bridgeContext, busMessage);
    }

    @JSPluginAction()
    public void busSubscribe(final JSPluginContext context, String params) throws Exception {
        if (params == null || params.isEmpty()) {
            context.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject jsonObject = new JSONObject(params);
        JSONArray array = jsonObject.getJSONArray(ACTION_NAMES);
        final String instanceName = jsonObject.optString(INSTANCE_NAME, null);
        final String moduleName = jsonObject.optString(MODULE_NAME, null);
        // Copies the JSON array into a plain array once, so getMessageNames returns the same names
        // on every call.
        final String[] actionNames = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            String action = array.getString(i);
            actionNames[i] = action;
        }
        WebView webView = context.getWebView();
        BusSubscriber busSubscriber = new BusSubscriber(webView) {

            @Override
            public String[] getMessageNames() {
                return actionNames;
            }

            @Override
            public String getInstanceName() {
                // A missing or empty instanceName reports as Web; moduleName stays null when
                // absent.
                if (TextUtils.isEmpty(instanceName)) {
                    return "Web";
                } else {
                    return instanceName;
                }
            }

            @Override
            public String getModuleName() {
                return moduleName;
            }
        };
        BusManager.subscribe(busSubscriber, false);
    }

    @JSPluginAction()
    public void isBusSubscribed(JSPluginContext context, String params) throws Exception {
        if (params == null || params.isEmpty()) {
            context.sendTypedResponse(JSPluginContext.INVALID_PARAM);
            return;
        }
        JSONObject jsonObject = new JSONObject(params);
        String actionName = jsonObject.getString(ACTION_NAME);
        Map<String, Object> result = new HashMap<>();
        result.put(ACTION_NAME, actionName);
        // For example, {"actionName":"pay"} is answered with actionName pay and isSubscribed false
        // when nothing subscribes to pay.
        result.put("isSubscribed", BusManager.isSubscribed(actionName));
        JSONObject resultObject = new JSONObject(result);
        context.sendJSONResponse(resultObject.toString());
    }
}
