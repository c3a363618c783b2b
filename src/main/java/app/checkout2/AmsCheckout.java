/*
 * Sets up one checkout instance. The constructor stores the version tag, sends a pre-init
 * analytics event, and then calls initStorage before initBridges, because initStorage creates the
 * instanceId that initBridges gives to the new BridgeBus. initStorage also configures the shared
 * LogLiteManager and ConfigCenter, and it starts the container SDK only while the static
 * initialized flag is false; only the success callback of initializeSdk sets that flag. The
 * plugins registered on JSBridgeManager stay registered until destroyInstance runs, either when
 * called directly or when the container's destroy event names this instance's web view.
 * setupPlugins prepares HttpAgent and RequestManager, and renderComponent sends events to the page
 * through the BridgeBus.
 */
package app.checkout2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.bridge.BridgeHandler;
import app.checkout3.HeartBeatHandler;
import app.checkout3.LogHandler;
import app.jsapi.PopupWindowJSPlugin;
import app.jsbridge.BridgeBus;
import app.jsbridge.BridgeBusAdapterUtils;
import app.jsbridge.CheckoutEventJSPlugin;
import app.jsbridge.EnvInfoJSPlugin;
import app.jsbridge.GlobalDataJSPlugin;
import app.jsbridge.HttpRequestJSPlugin;
import app.jsbridge.SessionDataJSPlugin;
import app.jsbridge2.ContainerSdk;
import app.jsbridge2.InitCallback;
import app.jsbridge2.JSBridgeManager;
import app.jsbridge2.SdkConfig;
import app.language.RemoteLanguageManager;
import app.module.CashierModule;
import app.network.HeaderInterceptor;
import app.network.MonitorInterceptor;
import app.util2.CallbackUtils;
import app.util2.VersionUtils;

import monitor.AnalyticsEvent;
import module.ContainerModule;
import containerext.AppExtensionModule;
import app.log.Logger;
import monitor.LogLiteManager;
import monitor.SdkLogger;
import policy.CallbackPolicy;
import config.ConfigCenter;
import config.RemoteConfigParams;
import net.rentarex.HttpAgent;
import net.rentarex.RequestManager;
import payment2.PaymentBaseConfiguration;
import session.PaymentSessionConfig;

import com.alipay.plus.webview.base.jsapi.JSPlugin;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class AmsCheckout {

    /**
     * Holds the configuration passed to the constructor; loadPage, setupPlugins and the language
     * refresh listener read it later.
     */
    public PaymentBaseConfiguration config;

    /**
     * Created for each instance in initBridges. renderComponent sends through it, and the destroy
     * handler compares the hash code of its web view.
     */
    public BridgeBus renderer;

    /**
     * Tied to renderer. destroyInstance unregisters it, destroys it and sets it to null, so a
     * later destroy call skips it.
     */
    public CheckoutEventJSPlugin messenger;
    /**
     * destroyInstance unregisters this plugin but keeps the reference.
     */
    public SessionDataJSPlugin dispatcher;

    /**
     * Static, so it is shared by every instance in the process; once it is true, later instances
     * skip initializeSdk. Only onInitSuccess sets it, so an instance created while an init is
     * pending or after a failed init starts the SDK again.
     */
    public static boolean initialized;

    /**
     * Static: each construction overwrites it with a new id from CallbackPolicy.createStorageId,
     * so getStorageId returns the value from the most recent instance.
     */
    public static String storageId;

    /**
     * A random UUID set in initStorage; it serves as the BridgeBus id, the log track id and a
     * global log parameter.
     */
    public String instanceId;

    public AmsCheckout(Activity activity, PaymentBaseConfiguration config) {
        // Set first so that the analytics event and BaseComponentParams read the tag through
        // VersionUtils.sdkVersion.
        VersionUtils.sdkVersion = getVersionTag();

        this.config = config;

        // Any failure while building or sending the pre-init event is swallowed, so construction
        // continues.
        try {
            AnalyticsEvent.create("sdk_event_pre_init")
                    .put("product", config.getPaymentType())
                    .put("disableAccelerate", config.getOption("disableAccelerate"))
                    .send();
        } catch (Exception e) {
        }

        // Must run before initBridges, because it assigns the instanceId that the BridgeBus is
        // built with.
        initStorage(activity.getApplicationContext(), config);

        initBridges();
    }

    /**
     * The base class returns an empty string; a subclass can override it to supply the value
     * written into VersionUtils.sdkVersion.
     */
    public String getVersionTag(){
        return "";
    }

    /**
     * This host is passed to both handler registrations in initBridges; the base class returns
     * null.
     */
    public String getDefaultHost(){
        return null;
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setInitialized(boolean initialized) {
        AmsCheckout.initialized = initialized;
        return initialized;
    }

    public static String getStorageId() {
        return storageId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    /**
     * Registers with the shared JSBridgeManager on every construction. destroyInstance unregisters
     * messenger and dispatcher.
     */
    public final void initBridges() {
        // instanceId must already be set by initStorage at this point.
        renderer = new BridgeBus(instanceId);

        messenger = new CheckoutEventJSPlugin(renderer);
        dispatcher = new SessionDataJSPlugin();
        // Registers on the process-wide default manager, so each construction adds another pair
        // until destroyInstance removes them.
        JSBridgeManager.getDefault().registerPlugin(messenger);
        JSBridgeManager.getDefault().registerPlugin(dispatcher);

        // LogHandler and HeartBeatHandler attach only to this instance's bus.
        BridgeBusAdapterUtils.registerHandler(renderer, new LogHandler(), getDefaultHost());
        BridgeBusAdapterUtils.registerHandler(renderer, new HeartBeatHandler(), getDefaultHost());

        // 监听容器销毁事件
        ContainerSdk.registerEventHandler("EVENT_ON_ONDESTORY", new BridgeHandler() {
            @Override
            public boolean handle(String event, JSONObject params) {
                // A missing id becomes "", which never equals the decimal text of a hash code.
                // Destroy events for other containers therefore fall through; for example, a web
                // view with hash 12345 matches only "12345".
                String webViewInstanceId = params.optString("webViewInstanceId", "");
                if (renderer != null && renderer.getWebView() != null && TextUtils.equals(webViewInstanceId, String.valueOf(renderer.getWebView().hashCode()))) {
                    destroyInstance("EVENT_ON_ONDESTORY");
                }
                // Reports the event as handled whether or not it matched this instance.
                return true;
            }
        });
    }

    /**
     * Builds the container config from four JS plugins and two core modules. The log level is
     * VERBOSE when debug logging is on and INFO otherwise, and the SDK's own debug flag stays
     * false. On success the static flag is set; each error callback logs and sends
     * SDK_INTERNAL_ERROR with "code, message" to the merchant callback, leaving the flag false.
     */
    public final void initializeSdk(Context applicationContext, PaymentBaseConfiguration config) {
        Logger.info("AMSCheckout_", "initialize start");
        List<JSPlugin> plugins = new ArrayList<>();
        plugins.add(new PopupWindowJSPlugin());
        plugins.add(new EnvInfoJSPlugin());
        plugins.add(new HttpRequestJSPlugin());
        plugins.add(new GlobalDataJSPlugin());

        boolean isDebug = config.isShowDebugLog();
        List<ContainerModule> containSDKCoreModules = new ArrayList<>();

        containSDKCoreModules.add(new CashierModule());
        containSDKCoreModules.add(new AppExtensionModule());

        SdkConfig sdkConfig = new SdkConfig().setDebug(false).setLogLevel(isDebug ? Logger.LogLevel.VERBOSE : Logger.LogLevel.INFO).setPlugins(plugins).setModules(containSDKCoreModules);
        ContainerSdk.initSDK(applicationContext, sdkConfig, new InitCallback() {
            @Override
            public void onInitSuccess() {
                Logger.info("AMSCheckout_", "initialize#onInitializedSuccess");
                setInitialized(true);
            }

            @Override
            public void onReceivedError(String errorCode, String errorMessage) {
                SdkLogger.logRuntimeError("AMSCheckout_", String.format("initialize#onError:errorCode=%s,errorMessage=%s", errorCode, errorMessage));
                CallbackUtils.notifyEventCallback(config, "SDK_INTERNAL_ERROR", errorCode + ", " + errorMessage, null);
            }

            @Override
            public void onInitError(String errorCode, String errorMessage) {
                SdkLogger.logRuntimeError("AMSCheckout_", String.format("initialize#onInitializeFailed:errorCode=%s,errorMessage=%s", errorCode, errorMessage));
                CallbackUtils.notifyEventCallback(config, "SDK_INTERNAL_ERROR", errorCode + ", " + errorMessage, null);
            }
        });
    }

    public void loadPage(String currentPage) {
        // The file name is the payment type and the page name joined by a hyphen; for example,
        // type "A" and page "b" give ".../A-b.html".
        ContainerSdk.preLoadUrl("https://cdn." + "resources.example" + "/page/channel-res/" + this.getConfig().getPaymentType() + "-" + currentPage + ".html");
    }

    public final void initStorage(Context applicationContext, PaymentBaseConfiguration config) {
        // A fresh UUID is generated on every call, so each instance gets its own id in its logs.
        instanceId = UUID.randomUUID().toString();
        storageId = CallbackPolicy.createStorageId(applicationContext, config);

        LogLiteManager.getInstance().init3(applicationContext, config.isAnalyticsEnabled(), CallbackPolicy.getLogTarget(config), CallbackPolicy.getLogEnv(config));

        LogLiteManager.getInstance().addGlobalParam("storageId", storageId);
        LogLiteManager.getInstance().addGlobalParam("instanceId", instanceId);
        // Records the epoch time in milliseconds at which this instance set up logging.
        LogLiteManager.getInstance().addGlobalParam("firstLogTime", Long.toString(new Date().getTime()));
        LogLiteManager.getInstance().addGlobalParam("product", config.getPaymentType());
        LogLiteManager.getInstance().addGlobalParam("locale", config.getLocale().toString());
        LogLiteManager.getInstance().setTrackId(instanceId);
        LogLiteManager.getInstance().markStart();

        // 拉取远程配置
        ConfigCenter.getInstance().init(applicationContext, CallbackPolicy.isSandbox(config), RemoteConfigParams.forConfigCenter(config));
        // The language refresh waits until remote config has loaded, and then uses this instance's
        // key, locale and sandbox setting.
        ConfigCenter.getInstance().addLoadedListener(new ConfigCenter.LoadedListener() {
            @Override
            public void onLoaded() {
                RemoteLanguageManager.getInstance().refreshRemoteConfig(applicationContext, CallbackPolicy.getLanguageKey(AmsCheckout.this.config), AmsCheckout.this.config.getLocale().toString(), CallbackPolicy.isSandbox(config), RemoteConfigParams.forLanguage(config));
            }
        });

        // 远程日志 开关监听
        ConfigCenter.getInstance().addUpdateListener(() -> {
            // Runs on every config update. If "common" or "log" is missing, the resulting
            // exception is swallowed and the previous log setting stays.
            try {
                JSONObject configJson = ConfigCenter.getInstance().getConfig();
                boolean disableLogToAll = configJson.optJSONObject("common").optJSONObject("log").optBoolean("disable_log_to_all");
                LogLiteManager.getInstance().setAntEventDisabled(disableLogToAll);
            } catch (Exception e) {
            }
        });
        // Checked after the logging and remote config setup, so that setup runs for every instance
        // while the SDK start does not.
        if (!initialized) { //每个app生命周期，AmsCheckout只初始化一次
            initializeSdk(applicationContext, config);
        }
    }

    /**
     * Sends a destroy event, removes the plugins, clears GlobalDataJSPlugin data and container
     * resources, then flushes logs tagged "destroyInstance" and stops crash tracking.
     */
    public void destroyInstance(String reason) {
        AnalyticsEvent.create("sdk_event_destroyComponent")
                .put("reason", reason)
                .put("action", "destroyInstance")
                .send();

        // This is null after an earlier destroy, so a repeat call skips unregistering and
        // destroying it.
        if (messenger != null) {
            JSBridgeManager.getDefault().unregisterPlugin(messenger);
            messenger.destroy();
            messenger = null;
        }

        if (dispatcher != null) {
            JSBridgeManager.getDefault().unregisterPlugin(dispatcher);
        }

        // Both calls are static and are not scoped to this instance.
        GlobalDataJSPlugin.clearData();
        ContainerSdk.releaseResources();

        LogLiteManager.getInstance().flush("destroyInstance");
        LogLiteManager.getInstance().disableCrashTrack();
    }

    public PaymentBaseConfiguration getConfig() {
        return config;
    }

    public void setupPlugins(PaymentBaseConfiguration baseConfig, PaymentSessionConfig sessionConfig) {
        // A null environment counts as not sandbox. HttpAgent runs in sandbox mode if either the
        // session environment or the base config says so.
        boolean isSandbox = sessionConfig.getEnvironment() != null ? sessionConfig.getEnvironment().isSandbox() : false;

        HttpAgent.getDefault().init(CallbackPolicy.isSandbox(baseConfig) || isSandbox);
        // Clearing first stops interceptors from piling up when setupPlugins runs more than once;
        // the header interceptor is added before the monitor.
        HttpAgent.getDefault().clearInterceptors();
        HttpAgent.getDefault().addInterceptor(new HeaderInterceptor());
        HttpAgent.getDefault().addInterceptor(new MonitorInterceptor());
        // RequestManager receives this instance's config field together with the session's request
        // params.
        RequestManager.getInstance().init(config, sessionConfig.getRequestParams());
    }

    /**
     * Returns false without sending when renderer is null; otherwise returns what sendEvent
     * reports.
     */
    public boolean renderComponent(String event, String data) {
        boolean eventSent = false;
        if (renderer != null) {
            eventSent = renderer.sendEvent(event, data);
        }
        Logger.debug("AMSCheckout_", "renderComponent: " + " send " + eventSent);

        return eventSent;
    }
}
