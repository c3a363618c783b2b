/*
 * Static entry point that wires up a web container. initSDK stores the application context,
 * applies logging, registers JS plugins, warms the WebView pool and initializes modules in that
 * order, then reports success and routes bridge errors to the caller's callback. Later calls read
 * the context stored by initSDK and reach services looked up in ServiceManager; each call does
 * nothing when its service is not registered. Pre-rendering, WebView creation, URL loading, event
 * bridging and resource interception all delegate to singletons, and releaseResources clears those
 * singletons' state.
 */
package app.jsbridge2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.render.R;

import java.util.ArrayList;
import java.util.List;

import service.ServiceManager;
import card.CardComponent;
import card.IntPairChecker;
import module.ContainerModule;
import popup.PopupConfig;
import monitor.AnalyticsEvent;
import app.log.LogUtil2;
import webview.PreRenderManager;
import webview.WebViewPool;
import component.ContainerComponent;
import appcontext.AppContextProvider;
import appcontext.InitCallbackHelper;
import resource.ResourceCallback;
import app.log.Logger;
import org.json.JSONObject;
import app.bridge.api.JsApiHandler;
import app.bridge.api.JsCallHandler;
import app.bridge.api.WebResourceInterceptor;
import app.bridge.BridgeHandler;
import app.bridge.BridgeRegistry;
import app.container2.ContainerParams;
import app.jsapi2.ContainerJSPlugin;
import app.jsapi2.DeviceInfoJSPlugin;
import app.jsapi2.KeyboardJSPlugin;
import app.jsapi2.WindowJSPlugin;
import callback.BridgeCallback;
import app.jsplugin.AnalyticsJsPlugin;
import app.jsplugin.BusJsPlugin;
import app.jsplugin.SdkInfoPlugin;
import app.jsplugin.StorageJsPlugin;
import jsbridge.SessionJsPlugin;

public class ContainerSdk {


    /**
     * Runs the setup steps in a fixed order. A null sdkConfig only skips logging setup, extension
     * modules and custom plugins. An exception from any step stops the remaining steps, skips
     * onInitSuccess and reports INIT_ERROR with the exception message instead.
     */
    public static void initSDK(Context context, SdkConfig sdkConfig, final InitCallback callback) {
        // An Activity is swapped for its Application so the stored context outlives the screen.
        // initPerformance later casts the stored context to Application, so any other
        // non-Application context makes initialization end in INIT_ERROR.
        if (context instanceof Activity) {
            context = ((Activity) context).getApplication();
        }
        AppContextProvider.setContext(context);
        if (sdkConfig != null) {
            initLogging(sdkConfig);
        }
        try {
            // 注册 JavaScript 插件
            registerJSAPIPlugins(sdkConfig);

            // 初始化性能监控
            initPerformance(sdkConfig);

            //初始化模块
            initModules(sdkConfig);

            if (callback != null) {
                callback.onInitSuccess();
            }

            // This handler is registered only after onInitSuccess. Bridge errors raised under
            // EVENT_ON_RECEIVED_ERROR are forwarded with the event name as the error code and the
            // JSON payload as text.
            JsApiHandler jsApiHandler = ServiceManager.getInstance().getService(JsApiHandler.class);
            if (jsApiHandler != null) {
                jsApiHandler.registerCallback("EVENT_ON_RECEIVED_ERROR", new BridgeHandler() {
                    @Override
                    public boolean handle(String name, JSONObject data) {
                        if (callback != null) {
                            callback.onReceivedError(name, data.toString());
                        }
                        return false;
                    }
                });
            }

        } catch (Exception e) {
            LogUtil2.logError("initSDK", e.getMessage());
            InitCallbackHelper.notifyError(callback, "INIT_ERROR", e.getMessage());
        }
    }


    /**
     * Requires initSDK to have stored an Application context, directly or through an Activity,
     * because the cast below fails for any other context type.
     */
    public static void initPerformance(SdkConfig sdkConfig) {
        Context c = AppContextProvider.getContext();
        WebViewPool.getInstance().initialize((Application) c, 0);
    }

    /**
     * The built-in ContainerComponent is always initialized first, and its exceptions propagate to
     * initSDK. Extension modules then initialize in list order, each inside its own try, so a
     * failing module is logged and the rest still run.
     */
    public static void initModules(SdkConfig sdkConfig) {
        {
            // 内置模块
            ContainerComponent containerComponent = new ContainerComponent();
            Logger.debug("WebSDK", "initializeInternal: ContainerComponent ");
            containerComponent.init(AppContextProvider.getContext(), sdkConfig);
        }
        if (sdkConfig != null) {
            //扩展模块
            List<ContainerModule> extensions = sdkConfig.getModules();
            if (extensions != null) {
                for (ContainerModule extension : extensions) {
                    Logger.debug("WebSDK", "initExtendModules: module " + extension);
                    try {
                        extension.init(AppContextProvider.getContext(), sdkConfig);
                    } catch (Exception e) {
                        LogUtil2.logError("initExtendModules", e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Loads the bridge script resource before any plugin is registered. Each built-in plugin is
     * then created reflectively through its public no-argument constructor; one that fails is
     * reported as an analytics event and skipped. Caller-supplied plugin instances are registered
     * after the built-ins without a guard, so their exceptions reach initSDK.
     */
    public static void registerJSAPIPlugins(SdkConfig sdkConfig) {
        // 注册内置插件
        //加载必要的h5 bridge 代码
        JSBridgeManager.loadResourceIfAbsent(AppContextProvider.getContext(), R.raw.h5_bridge);
        List<Class<? extends JSPlugin>> jsPlugins = new ArrayList<Class<? extends JSPlugin>>();
        jsPlugins.add(WindowJSPlugin.class);
        jsPlugins.add(ContainerJSPlugin.class);
        jsPlugins.add(DeviceInfoJSPlugin.class);
        jsPlugins.add(SdkInfoPlugin.class);
        jsPlugins.add(StorageJsPlugin.class);
        jsPlugins.add(KeyboardJSPlugin.class);
        jsPlugins.add(SessionJsPlugin.class);

        jsPlugins.add(AnalyticsJsPlugin.class);
        jsPlugins.add(BusJsPlugin.class);

        for (Class<? extends JSPlugin> cls : jsPlugins) {
            try {
                JSPlugin jsPlugin = cls.newInstance();
                JSBridgeManager.getDefault().registerPlugin(jsPlugin);
            } catch (Exception e) {
                AnalyticsEvent.create("container_error_registerJSAPIPlugin").put("errorMessage", e.getMessage()).send();
                LogUtil2.logException("initJSPlugins", e);
            }
        }

        if (sdkConfig != null && sdkConfig.getPlugins() != null) {
            for (JSPlugin jsPlugin : sdkConfig.getPlugins()) {
                JSBridgeManager.getDefault().registerPlugin(jsPlugin);
            }
        }
    }

    /**
     * Needs a non-null config. Log settings are replaced only when the config carries some, so
     * earlier settings survive otherwise.
     */
    public static void initLogging(SdkConfig sdkConfig) {
        Logger.setLogLevel(sdkConfig.getLogLevel());
        if (sdkConfig.getLogSettings() != null) {
            Logger.setLogSettings(sdkConfig.getLogSettings());
        }
    }

    /**
     * Both pre-load and pre-render send an analytics event with the URL before handing it to
     * PreRenderManager: preLoadUrl calls prepare and preRenderUrl calls commitTask. The returned
     * task comes straight from the manager.
     */
    public static PreRenderManager.PreRenderTask preLoadUrl(String url) {
        AnalyticsEvent.create("container_event_startPreLoadUrl").put("url", url).send();
        return PreRenderManager.getInstance().prepare(AppContextProvider.getContext(), url);
    }

    public static PreRenderManager.PreRenderTask preRenderUrl(String url) {
        AnalyticsEvent.create("container_event_startPreRenderUrl").put("url", url).send();
        return PreRenderManager.getInstance().commitTask(AppContextProvider.getContext(), url);
    }

    public static WebView createWebView(CardComponent cardComponent, IntPairChecker checker) {
        return ServiceManager.getInstance().createWebView(AppContextProvider.getContext(), cardComponent, checker);
    }

    /**
     * Returns whatever callWebFunction reports, passing params through unchanged.
     */
    public static boolean loadUrl(WebView webView, String url, String params, BridgeCallback cb) {
        return JSBridgeManager.getDefault().callWebFunction(webView, url, params, cb);
    }

    /**
     * Sends the close event with no payload; nothing happens if no JsApiHandler service is
     * registered.
     */
    public static void closeWebView() {
        JsApiHandler jsApiHandler = ServiceManager.getInstance().getService(JsApiHandler.class);
        if (jsApiHandler != null) {
            jsApiHandler.handleMessageWithData("EVENT_CLOSE_WEB_VIEW", null);
        }
    }

    /**
     * Clears in a fixed order: bridge handlers first, then pre-render tasks, then pooled WebViews.
     */
    public static void releaseResources() {
        // 清理所有已注册的处理器
        BridgeRegistry.getInstance().clearHandlers();
        //清理模块资源
        PreRenderManager.getInstance().clear();
        WebViewPool.getInstance().clear();
    }

    /**
     * TargetApi only tells lint that the method targets API 21 and adds no runtime check. The
     * request goes to the WebResourceInterceptor service, keyed by container id, and the callback
     * receives the result; without that service nothing happens.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void sendMessage(String containerId, String url, ResourceCallback message) {
        WebResourceInterceptor interceptor = ServiceManager.getInstance().getService(WebResourceInterceptor.class);
        if (interceptor != null) {
            interceptor.loadResource(containerId, url, message);
        }
    }

    /**
     * Handlers are keyed by container id in the same JsApiHandler registry where initSDK stores
     * its error handler.
     */
    public static void registerEventHandler(String containerId, BridgeHandler bridgeHandler) {
        JsApiHandler jsApiHandler = ServiceManager.getInstance().getService(JsApiHandler.class);
        if (jsApiHandler != null) {
            jsApiHandler.registerCallback(containerId, bridgeHandler);
        }
    }

    /**
     * Passes the raw params string to the JsCallHandler service without parsing it.
     */
    public static void triggerEvent(String params) {
        JsCallHandler handler = ServiceManager.getInstance().getService(JsCallHandler.class);
        if (handler != null) {
            handler.handleCall(params);
        }
    }

    /**
     * Both registration methods pass the stored context and their config to the matching
     * ServiceManager.register overload, so initSDK must have stored a context first.
     */
    public static void registerListener(PopupConfig config) {
        ServiceManager.getInstance().register(AppContextProvider.getContext(), config);
    }

    public static void registerHook(ContainerParams config) {
        ServiceManager.getInstance().register(AppContextProvider.getContext(), config);
    }
}
