/*
 * Routes messages between WebView pages and native plugin methods. Text the page sends with a
 * marker prefix is parsed into a request by handleMessageFromJs. A reply to an earlier native call
 * is matched by callback id to a stored BridgeCallback. Any other request has its function name
 * checked against the permission policy and is dispatched by reflection to a method recorded by
 * registerPlugin. Replies and native-initiated calls go back through sendMessageToWeb, which
 * evaluates a script on the main thread. Managers are shared per bridge name through a static map,
 * and the bridge script must be injected first so the page-side bridge object exists.
 */
package app.jsbridge2;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.base.jsapi.JSPluginAction;
import com.alipay.plus.webview.framework.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import monitor.AnalyticsEvent;
import app.log.LogUtil2;
import resource.ResourceUtils;
import app.log.Logger;
import app.util2.MainExecutor;
import jsapi.JsApiEnv;
import permission.JsPermissionPolicy;
import service.ServiceManager;
import jsapi.JsApiContext;
import callback.BridgeCallback;
import message.BridgeRequest;
import message.BridgeResponse;

/**
 * <p>The bridge of inject js, register plugins, call js functions
 */
public class JSBridgeManager {
    /**
     * load the local resource to string
     */
    public static void loadResourceIfAbsent(Context context, int resId) {
        //read if absent
        String h5Bridge = rawResources.get(resId);
        // The cache is filled only when the entry is missing or empty; because the map is static,
        // a resource read once is reused by every manager.
        if (TextUtils.isEmpty(h5Bridge)) {
            h5Bridge = ResourceUtils.readRawResource(resId, context.getResources());
            rawResources.put(resId, h5Bridge);
        }
    }

    /**
     * Takes the script from the shared cache or reads the raw resource, then runs it in the page
     * by loading it as a javascript: URL. A null context or WebView returns silently. An empty
     * script after reading raises IOException, which injectJSBridge reports with error code 1002.
     */
    public void injectScript(int resId, Context context, WebView webView) throws IOException {
        if (context == null || webView == null) {
            return;
        }

        String h5Bridge;
        // global
        if (TextUtils.isEmpty(rawResources.get(resId))) {
            h5Bridge = ResourceUtils.readRawResource(resId, context.getResources());
            rawResources.put(resId, h5Bridge);
        } else {
            h5Bridge = rawResources.get(resId);
        }
        if (TextUtils.isEmpty(h5Bridge)) {
            throw new IOException("Read raw resource fail!");
        }
        webView.loadUrl("javascript:" + h5Bridge);
    }

    /**
     * listeners notified with each message from js
     */
    public List<UrlChecker> listeners;
    // action name -> plugin method
    public Map<String, Method> methods = new ConcurrentHashMap<>();


    /*
     * bridge name
     */
    public String bridgeName;
    /*
     * cache of the raw resources by resource id
     */
    public static Map<Integer, String> rawResources = new HashMap<>();
    /**
     * store the jsPlugins by action name
     */
    @VisibleForTesting
    public Map<String, JSPlugin> plugins = new ConcurrentHashMap<>();
    // webview hashCode(converted to String type) -> callbackId -> callback
    public Map<String, Map<String, BridgeCallback>> callbacks = new ConcurrentHashMap<>();

    /**
     * getInstance creates at most one manager per name while holding the class lock and hands back
     * the stored one on later calls.
     */
    public static Map<String, JSBridgeManager> instances = new HashMap<>();

    /**
     * the matched url JS API permission config
     */
    public Map<String, Set<String>> permissions;

    public JSBridgeManager(String bridgeName) {
        this.bridgeName = bridgeName;
    }

    /**
     * The default manager is the one registered under the empty name.
     */
    public static synchronized JSBridgeManager getDefault() {
        return getInstance("");
    }

    public static synchronized JSBridgeManager getInstance(String bridgeName) {
        JSBridgeManager bridge = instances.get(bridgeName);
        if (bridge == null) {
            bridge = new JSBridgeManager(bridgeName);
            instances.put(bridgeName, bridge);
        }
        return bridge;
    }

    /**
     * register a JSPlugin
     * JSPlugin needs to declare methods with annotation
     * {@link JSPluginAction}
     */
    public void registerPlugin(JSPlugin jsPlugin) {
        // A null plugin registers nothing; it only sends an analytics event.
        if (jsPlugin == null) {
            AnalyticsEvent.create("container_error_registerJSAPIPlugin")
                    .addParam("errorMessage", "jsPlugin is null")
                    .send();
            return;
        }
        Class<?> targetClass = jsPlugin.getClass();
        Method[] methods = targetClass.getDeclaredMethods();

        for (Method method : methods) {
            JSPluginAction anno = method.getAnnotation(JSPluginAction.class);
            if (null == anno) {
                continue;
            }
            // Entries are keyed by the bare method name, so an overload or the same name in
            // another plugin overwrites the earlier entry and the last registration wins. Only
            // methods declared on the plugin's own class are scanned, not inherited ones.
            plugins.put(method.getName(), jsPlugin);
            this.methods.put(method.getName(), method);
        }

    }

    // for test case
    @VisibleForTesting
    public void dispatchJsApi(final BridgeRequest request, final WebView webView, final JsApiContext context) {
        // A request without a function name is dropped with no response to the page.
        if (null == request || TextUtils.isEmpty(request.func)) {
            return;
        }

        String url = null == webView ? "" : webView.getUrl();

        JSPlugin service = plugins.get(request.func);
        Method method = methods.get(request.func);

        Map<String, Object> response = new HashMap<String, Object>();

        // Both lookups must succeed. Otherwise the page gets success "false" with a message, and
        // the error is reported with code 1008.
        if (null == service || null == method) {
            // not found, notify the js
            response.put("success", "false");
            String errMsg = "No JSPlugin found for: " + request.func;
            response.put("msg", errMsg);
            sendResponse(request, webView, new JSONObject(response));

            reportJsApiError(url, request.func, 1008, errMsg);
            return;
        }

        // dispatch to the plugin
        try {

            // for the special handle, hold other parameters
            JsApiEnv callback = new JsApiEnv(bridgeName, webView, request);

            // Plugin methods receive the params as JSON text, and a missing param becomes "{}".
            // The parameter count picks the call form: two means (env, params), three adds the api
            // context, and any other count sends a failure response without a message.
            String paramVal = null == request.param ? "{}" : request.param.toString();
            if (method.getParameterTypes().length == 2) {
                // call it right now
                method.invoke(service, callback, paramVal);
            } else if (method.getParameterTypes().length == 3) {
                // the method also takes the api context
                method.invoke(service, callback, paramVal, context);
            } else {
                // no way, for jsApi is not correctly written
                LogUtil2.logError("AlipayJSBridge", "invalid para length: " + request);
                response.put("success", "false");
                sendResponse(request, webView, new JSONObject(response));
            }
        } catch (Exception e) {
            LogUtil2.logException("invoke jsapi error # -> ", e);
            response.put("success", "false");
            String errMsg = e.getMessage();
            // Reflection wraps exceptions thrown inside the plugin, so the page gets the inner
            // exception's message while the analytics report keeps the outer one.
            if (e instanceof InvocationTargetException) {
                if (((InvocationTargetException) e).getTargetException() != null) {
                    errMsg = ((InvocationTargetException) e).getTargetException().getMessage();
                }
            }
            response.put("msg", errMsg);
            sendResponse(request, webView, new JSONObject(response));

            reportJsApiError(url, request.func, 1012, e.getMessage());
        }
    }

    /**
     * Does nothing without a WebView or request; otherwise the payload rides on a response built
     * from the request and is delivered through sendMessageToWeb.
     */
    public void sendResponse(BridgeRequest request, WebView wv, JSONObject param) {
        if (wv == null || request == null) {
            return;
        }
        // for api called
        BridgeResponse response = new BridgeResponse(request);
        response.param = param;
        // send to the related webview
        sendMessageToWeb(response, wv);
    }

    /**
     * Inject the js bridge to the specified WebView
     */
    public boolean injectJSBridge(Context context, WebView webView) {
        // load raw resource
        try {
            // An IOException (empty script) is reported as error 1002 and any other failure as
            // 1006; either way false tells the caller the bridge is not in the page.
            injectScript(R.raw.h5_bridge, context, webView);
        } catch (Exception e) {
            LogUtil2.logException("registerJSBridge error", e);
            Map<String, String> param = new HashMap<>();
            if (e instanceof IOException) {
                param.put("errorCode", "1002");
            } else {
                param.put("errorCode", "1006");
            }
            param.put("url", webView.getUrl());
            new AnalyticsEvent("container_error_error_insert_js", param).send();
            return false;
        }
        return true;
    }

    /**
     * Call the reverse JS, trigger H5 event
     *
     * @return true : send success. false: send failed
     */
    public boolean callWebFunction(WebView webView, String func, String param, BridgeCallback callback) {
        if (webView == null) {
            LogUtil2.logError("triggerToWeb", "webView is null");
            return false;
        }
        // The outgoing message has type "call". Param text that is not valid JSON is logged, and
        // the call is still sent without params.
        BridgeResponse jsBridgeMessage = new BridgeResponse();
        jsBridgeMessage.type = "call";
        jsBridgeMessage.func = func;
        try {
            if (!TextUtils.isEmpty(param)) {
                jsBridgeMessage.param = new JSONObject(param);
            }
        } catch (JSONException e) {
            LogUtil2.logError("triggerToWeb", " param exception " + param);
        }

        // generate callbackId
        jsBridgeMessage.callbackId = java.util.UUID.randomUUID().toString();

        // A random callback id is set on every call, but the callback is stored only when one is
        // given, keyed first by the WebView's hash code as text and then by that id.
        // handleMessageFromJs finds it when the page replies with the same id.
        if (null != callback) {

            Map<String, BridgeCallback> pageCallbacks = callbacks.get(webView.hashCode() + "");
            if (null == pageCallbacks) {
                pageCallbacks = new HashMap<>();
                callbacks.put(webView.hashCode() + "", pageCallbacks);
            }

            pageCallbacks.put(jsBridgeMessage.callbackId, callback);
        }

        // True means the script was queued on the main thread, not that the page has run it.
        return sendMessageToWeb(jsBridgeMessage, webView);
    }

    /**
     * process the h5Container.onMessage calls
     * <p/>
     * returns true if the message does format as expected, no matter sucess or not
     */
    public boolean handleMessageFromJs(String message, WebView webView, JsApiContext apiContext) {
        // Returning false tells the caller the text was not a bridge message, so it can handle the
        // text some other way.
        if (message == null || TextUtils.isEmpty(message) || !message.startsWith("h5container.message: ")) {
            // not a bridge message
            return false;
        }

        if (null == webView) {
            return false;
        }

        // Example: "h5container.message: {\"func\":\"x\"}" leaves {"func":"x"} for parsing.
        String jsonMessage = message.substring("h5container.message: ".length());
        String currentUrl = webView.getUrl();
        // for analytic
        BridgeRequest request = null;

        try {

            // Listeners see the raw JSON before it is parsed, and their results are ignored.
            checkJSPermissionListeners(jsonMessage);
            Logger.debug("AlipayJSBridge", "handleMsgFromJs message: " + jsonMessage + ", current url: " + currentUrl);
            try {
                // A message that fails to parse is reported with code 1009 and returns false.
                request = BridgeRequest.parse(jsonMessage);
            } catch (Exception e) {
                // in case of invalid message
                reportJsApiError(currentUrl, "Unknown", 1009, "message: " + jsonMessage);
                return false;
            }

            if (request == null) {
                LogUtil2.logError("AlipayJSBridge", "handleMsgFromJs error: jsBridgeMessage is null!");
                reportJsApiError(currentUrl, "Unknown", 1009, "jsBridgeMessage is null. message: " + jsonMessage);
                return false;
            }

            // firstly, if callback
            Map<String, BridgeCallback> cbs = callbacks.get(webView.hashCode() + "");
            BridgeCallback callback = null;
            // Replies are matched before the permission check, so a page reply carrying a stored
            // callback id goes straight to handleCallback without consulting the policy.
            if (null != cbs) {
                callback = cbs.get(request.callbackId);
            }
            if (null != callback) {
                handleCallback(callback, request, webView, apiContext);
                return true;
            }

            // check jsBridge permission
            if (!checkJSPermission(request.func, currentUrl)) {
                // A denied call still returns true because the message was well-formed; the page
                // receives a "Permission denied!" failure, and code 1011 is reported.
                String errMsg = "JS permission denied. JS function: " + request.func;
                LogUtil2.logError("AlipayJSBridge", errMsg);

                HashMap<String, Object> response = new HashMap<String, Object>();
                response.put("success", "false");
                response.put("msg", "Permission denied!");

                sendResponse(request, webView, new JSONObject(response));

                reportJsApiError(currentUrl, request.func, 1011, errMsg);
                return true;
            }

            // correct the param
            JSONObject root = new JSONObject(jsonMessage);

            // When the raw message holds a non-null "param" object, that object replaces the
            // request's param before dispatch. An absent or null param leaves whatever parse set.
            if (root.has("param") && !root.isNull("param")) {
                request.param = root.getJSONObject("param");
            }

            dispatchJsApi(request, webView, apiContext);
            return true;
        } catch (Exception e) {
            // Any other failure, such as a non-object "param", is reported with code 1012 together
            // with the raw message and returns false.
            LogUtil2.logError("handleMsgFromJs", e.getMessage());
            reportJsApiError(currentUrl, null == request ? "Unknown" : request.func, 1012, e.getMessage() + "\n " + jsonMessage);
            return false;
        }
    }

    /**
     * sent back the JS Bridge message to the specified webview.
     */
    @VisibleForTesting
    public boolean sendMessageToWeb(BridgeResponse jsBridgeMessage, final WebView webView) {
        if (jsBridgeMessage == null || webView == null) {
            LogUtil2.logError("AlipayJSBridge", "sendMsgToWeb error: jsBridgeMessageToWeb or webView is null!");
            return false;
        }

        try {
            // The message JSON is turned into a quoted string literal so quotes or newlines in it
            // cannot end the script early. The wrapper calls the page function only when the
            // bridge object exists, so a page without the injected script ignores the message.
            final String json = "AlipayJSBridge._invokeJS(" + JSONObject.quote(jsBridgeMessage.toJson().toString()) + ")";
            final String execute = "javascript:(function(){" + "if(typeof AlipayJSBridge === 'object'){" + json + "}" + "})();";

            // evaluateJavascript has to run on the main thread, so the call is posted there and
            // this method returns before it executes. A per-send random id ties the log of the
            // evaluation result back to its send.
            MainExecutor.runOnMain(new Runnable() {
                @Override
                public void run() {

                    final String msgId = UUID.randomUUID().toString();

                    Logger.info("AlipayJSBridge", "sendBack javascript: " + json);
                    Logger.info("AlipayJSBridge", "sendBack id : " + msgId);

                    webView.evaluateJavascript(execute, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            Logger.info("AlipayJSBridge", "sendBack # evaluateJavascript: " + s + "  , msgID " + msgId);
                        }
                    });
                }
            });

            return true;
        } catch (Throwable e) {
            LogUtil2.logException("sendMsgToWeb error!", e);
            reportJsApiError(webView.getUrl(), jsBridgeMessage.func, 1010, e.getMessage());
            return false;
        }
    }

    /**
     * The stored entry is removed before the callback runs, so a second reply with the same id
     * finds nothing in handleMessageFromJs and goes through permission and dispatch like an
     * ordinary call.
     */
    public final boolean handleCallback(BridgeCallback callback, BridgeRequest request, WebView webView, JsApiContext apiContext) {
        String currentUrl = null == webView ? "" : webView.getUrl();
        if (null != webView) {
            Map<String, BridgeCallback> pageCallback = callbacks.get(webView.hashCode() + "");
            if (null != pageCallback) {
                pageCallback.remove(request.callbackId);
            }
        }

        JSONObject param = request.param;
        if (null == param) {
            param = new JSONObject();
        }
        if (null != callback) {
            try {
                // The prevent flag is true only when "prevent" is present and reads as true. A
                // value such as "maybe" makes getBoolean throw; that is reported with code 1019
                // and returns false.
                callback.onResult(param.has("prevent") && param.getBoolean("prevent"), param);
                return true;
            } catch (JSONException e1) {
                // in case of json format error
                reportJsApiError(currentUrl, request.func, 1019, e1.getMessage());
                return false;
            }
        }
        return false;
    }

    /**
     * unregister the plugin
     */
    public void unregisterPlugin(JSPlugin jsPlugin) {
        if (null == jsPlugin) {
            return;
        }
        // remove the plugins
        Class<?> targetClass = jsPlugin.getClass();
        for (Method m : targetClass.getDeclaredMethods()) {
            JSPluginAction anno = m.getAnnotation(JSPluginAction.class);
            if (null == anno) {
                continue;
            }

            String member = m.getName();
            // Only entries still owned by this plugin, compared by equals, are removed, so a name
            // since taken by another plugin stays registered.
            if (null != plugins.get(member) && jsPlugin.equals(plugins.get(member))) {
                plugins.remove(member);
                methods.remove(member);
            }
        }

    }

    /**
     * clear jsCallback and permissions
     */
    public void clearForUrl(String currentUrl) {
        if (null != callbacks) {
            callbacks.remove(currentUrl);
        }
        if (null != permissions) {
            permissions.remove(currentUrl);
        }
    }

    /**
     * has the specific plugin registered
     * @param actionName name of the plugin action
     */
    public boolean hasPlugin(String actionName) {
        if (null == plugins) {
            return false;
        }
        return plugins.containsKey(actionName);
    }

    /**
     * has the specific permission
     */
    public boolean hasPermission(String currentUrl, String permission) {
        if (null == permissions) {
            return false;
        }
        Set<String> set = permissions.get(currentUrl);
        if (null == set) {
            return false;
        }
        return set.contains(permission);
    }

    /**
     * add new permission
     */
    public void grantPermission(String currentUrl, String permission) {
        // The permission map is created on first grant, with one set of permission strings per
        // URL.
        if (null == permissions) {
            permissions = new HashMap<String, Set<String>>();
        }
        Set<String> set = permissions.get(currentUrl);
        if (null == set) {
            set = new HashSet<String>();
            permissions.put(currentUrl, set);
        }
        set.add(permission);
    }

    /**
     * revoke the specific permission
     */
    public void revokePermission(String currentUrl, String permission) {
        if (null == permissions) {
            return;
        }
        Set<String> set = permissions.get(currentUrl);
        if (null == set) {
            return;
        }
        set.remove(permission);
    }

    /**
     * report the error jsapi
     */
    public final void reportJsApiError(String currentUrl, String jsApiName, int errorCode, String errorMessage) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("url", currentUrl);
        param.put("func", jsApiName);
        param.put("status", "F");
        param.put("errorCode", errorCode + "");
        param.put("errorMessage", errorMessage);
        new AnalyticsEvent("container_error_error_jsapi_call", param).send();
    }

    /**
     * add js api listener
     */
    public void addListener(UrlChecker checker) {
        if (null == listeners) {
            listeners = new LinkedList<UrlChecker>();
        }
        listeners.add(checker);
    }

    /**
     * notify the listeners of the message from js
     */
    public final void checkJSPermissionListeners(String jsMessage) {
        // Does nothing when no listener was ever added through addListener.
        if (TextUtils.isEmpty(jsMessage) || null == listeners || listeners.isEmpty()) {
            return;
        }

        for (UrlChecker checker : listeners) {
            checker.isAllowed(jsMessage);
        }
    }

    /**
     * check js permission
     *
     * @param funcName the func name of JavaScript
     * @param currentUrl the jsapi caller url
     */
    @VisibleForTesting
    public boolean checkJSPermission(String funcName, String currentUrl) {
        // The policy is looked up under this bridge's name. A failed lookup or no registered
        // policy allows the call; a policy that throws while deciding denies it.
        JsPermissionPolicy policy;
        try {
            policy = ServiceManager.forKey(bridgeName).getService(JsPermissionPolicy.class);
        } catch (Exception e) {
            LogUtil2.logError("hasJSPermission", e.getMessage());
            return true;
        }
        if (policy == null) {
            return true;
        }
        try {
            return policy.allows(funcName, currentUrl);
        } catch (Exception e) {
            LogUtil2.logError("hasJSPermission", e.getMessage());
            return false;
        }
    }


}
