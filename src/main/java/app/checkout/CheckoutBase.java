/*
 * Runs one embedded checkout web-app session. createComponent checks the session, tags logs and
 * analytics, registers bus subscribers, JS plugins and bridge handlers, and builds the checkout
 * URL. It then takes one of four paths: start a native payment, recover from or report a bad
 * response, render directly, or call createPayment. On the native-payment and createPayment paths
 * it opens the web app, either as a hidden pre-rendered popup or inside a drop-in container.
 * Events from the web app (onLaunch, showPopup, onRedirect, onDestroy, dismissLoading) then drive
 * loading, the timeout and teardown. The static amsStatus is shared with the launch and query
 * callbacks, and destroyInstance ends the session.
 */
package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alipay.plus.webview.base.jsapi.JSPlugin;
import com.alipay.plus.webview.card.view.H5TransparentBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import monitor.AnalyticsEvent;
import app.bridge.BridgeHandler;
import bus.BridgeContext;
import bus.BusManager;
import bus.BusMessage;
import app.cache.TokenStore;
import app.checkout2.AmsCheckout;
import app.checkout2.AmsMessageWrapper;
import app.checkout2.ComponentAppParams;
import app.checkout3.BeforeSubmitHandler;
import app.checkout3.DeclareEventCallbackHandler;
import app.checkout3.EventCallbackHandler;
import app.checkout3.PopupWindowHandler;
import app.checkout3.RedirectHandler;
import app.checkout3.SendMultiAppEventHandler;
import app.checkout3.WindowSizeHandler;
import app.container2.ContainerParams;
import app.util.DensityUtils;
import app.display.DisplayInfo;
import app.display.DisplayType;
import app.dialog.CloseDialogManager;
import dialog.ConfirmDialog;
import com.ixvador.library_common.widget.LoadingDialog;
import app.dialog2.ShadowLoadingDialog;
import app.handler.PaymentHandler;
import app.jsbridge.BridgeBus;
import app.jsbridge.BridgeBusAdapterUtils;
import app.jsbridge.GlobalDataJSPlugin;
import app.jsbridge.HttpRequestJSPlugin;
import app.jsbridge.SessionDataJSPlugin;
import app.jsbridge2.ContainerSdk;
import app.jsbridge2.JSBridgeManager;
import app.layout.LayoutHelper;
import app.log.Logger;
import monitor.LogLiteManager;
import monitor.SdkLogger;
import app.payment.PaymentFormAction;
import payment2.PaymentBaseConfiguration;
import app.payment3.PaymentErrorHelper;
import policy.CallbackPolicy;
import config.ConfigCenter;
import session.SessionTracker;
import popup.PopupConfig;
import popup.PopupOrientation;
import app.preload.WebPreloadService;
import app.result.ResultCallback;
import product.ProductKey;
import app.securityinit.SecurityInitConfig;
import app.security.ProductConfigLookup;
import app.security.SecurityService;
import app.security.SecurityServiceConfig;
import session.PaymentSessionConfig;
import session.PerformanceTracker;
import app.startup.StartupHelper;
import appcontext.AppContextProvider;
import app.util2.BrowserUtils;
import app.util2.CallbackUtils;
import app.util2.MainExecutor;
import app.util2.ViewportUtil;
import app.window.EventDispatcher;
import bridge.subscriber.AnalyticsSubscriber;
import bridge.subscriber.CommonDialogSubscriber;
import bridge.subscriber.LoadingSubscriber;
import bridge.subscriber.OptionSubscriber;
import bridge.subscriber.PermissionDialogSubscriber;
import bridge.subscriber.PreloadSubscriber;
import bridge.subscriber.RemoteTextSubscriber;
import bridge.subscriber.ResourceCacheSubscriber;
import bridge.subscriber.SubscriberLoader;
import card.CardComponent;
import net.rentarex.RequestManager;
import webview.PreRenderManager;

/**
 * Subclasses supply the popup tweak, the payment creation and the launch render hooks, and are
 * built through ComponentFactory.
 */
public abstract class CheckoutBase extends AmsCheckout {
    public static final String LOG_TAG = "AMSCheckout_";
    // Shared state between the web app launch and the payment data that arrives for it.
    public static AmsMessageWrapper amsStatus;
    /**
     * Recreated from config in each createComponent; fillCheckoutParams adds query parameters and
     * buildUrl yields the URL that is pre-rendered or loaded into the drop-in view.
     */
    public ComponentAppParams checkoutUrlBuilder;
    /**
     * Set in createComponent before fillCheckoutParams, which reads its payment info without a
     * null check; submitPayment and openPopupWebView read it later.
     */
    public PaymentSessionConfig sessionData;
    /**
     * Created fresh in createComponent; acceptsSession picks the native payment path and
     * acceptsFormAction decides whether a submit result is handled natively.
     */
    public PaymentHandler paymentHandler;
    /**
     * Copies the session JSON and the merchant options into the SessionDataJSPlugin held in
     * dispatcher, storing null for whichever source is missing.
     */
    public final void applySessionToConfig() {
        SessionDataJSPlugin sessionDataPlugin = dispatcher;
        PaymentSessionConfig paymentSessionConfig = sessionData;
        sessionDataPlugin.paymentSessionData = paymentSessionConfig == null ? null : paymentSessionConfig.getSessionJson();
        SessionDataJSPlugin dispatcherVar = dispatcher;
        PaymentBaseConfiguration paymentBaseConfiguration = config;
        dispatcherVar.merchantConfiguration = paymentBaseConfiguration != null ? paymentBaseConfiguration.optionsToJSONObject() : null;
    }
    /**
     * Stays null until createComponent; with null, isDropIn returns false and unmountComponent
     * only logs an error.
     */
    public DisplayInfo displayInfo = null;
    /**
     * Replaced by initAnalytics in each createComponent, so marks from an earlier session are not
     * carried over.
     */
    public PerformanceTracker analytics = new PerformanceTracker();
    /**
     * Token set that lets one-shot events (showLoading, hideLoading, onLaunch, showPopup,
     * close-button click) run once per session; createComponent resets it, and a false result from
     * addToken is treated as already consumed.
     */
    public TokenStore eventConsumer = new TokenStore();
    public boolean destroyed = false;
    /**
     * Set when createComponent runs; LaunchEventHandler subtracts it from the current time to
     * report how long the web app took to launch.
     */
    public long startTime = 0;
    /**
     * Popup page pre-rendered while hidden; showLoading and hideLoading attach and detach its web
     * view in the shadow dialog, and it is cleared once the popup opens or the instance is
     * destroyed.
     */
    public PreRenderManager.PreRenderTask preRenderItem;
    public WebPreloadService securityManager = new WebPreloadService();
    /**
     * Registered on the renderer in registerBaseHandlers; the popup-window event it holds is
     * forwarded by dispatchQueuedEvent when the popup is closed.
     */
    public DeclareEventCallbackHandler eventHub = new DeclareEventCallbackHandler();
    public LoadingDialog loadingDialog;
    /**
     * Null means no dialog of that kind is owned; showLoading creates each one and hideLoading
     * dismisses it and sets the field back to null.
     */
    public ShadowLoadingDialog shadowLoading;
    /**
     * Built lazily by startTimeoutTimer and then reused, so cancelTimeout can remove exactly the
     * callback that was posted.
     */
    public Runnable timeoutTask;
    /**
     * Added in renderComponent and removed in destroyInstance, so orientation and keyboard changes
     * reach the web app only while it holds render data.
     */
    public EventDispatcher.EventListener orientationListener = new EventDispatcher.EventListener() {
        @Override
        public void onEvent(String event, JSONObject data) {
            // Both events are forwarded under their own name with the event data as JSON text; any
            // other event name is ignored, and data must be non-null.
            if (event.equals("onOrientationChanged")) {
                CheckoutBase.this.renderComponent("onOrientationChanged", data.toString());
            } else if (event.equals("onKeyboardVisibleChanged")) {
                CheckoutBase.this.renderComponent("onKeyboardVisibleChanged", data.toString());
            }
        }
    };
    /**
     * Last adjustment of the popup container params, after orientation, gravity and background are
     * set and before the params are registered.
     */
    public abstract void applyPopupConfig(PaymentSessionConfig params, ContainerParams popupConfig);
    /**
     * Called by createComponent only on the default path, after paymentMethodCategoryType may have
     * been stripped from the session JSON.
     */
    public abstract void createPayment(Activity activity, PaymentSessionConfig sessionData, String paymentSessionData);
    /**
     * Called on the main thread by LaunchTask after the first onLaunch, with amsStatus already
     * marked as loaded.
     */
    public abstract void renderOnLaunch(Activity activity, AmsMessageWrapper amsStatus, PaymentSessionConfig sessionData);
    public CheckoutBase(Activity activity, PaymentBaseConfiguration requestData) {
        super(activity, requestData);
        // Clears the bus before anything registers, so subscribers left from an earlier instance
        // do not receive this session's messages.
        BusManager.clear();
        LogLiteManager.getInstance().addGlobalParam("sdkVersion", "1.24.0");
        LogLiteManager.getInstance().addGlobalParam("versionName", "1.24.0.20241112");
        this.eventConsumer = new TokenStore();
        // Preload and security-init failures are only logged, so construction always reaches the
        // SubscriberLoader registration.
        try {
            WebPreloadService.startPreload(requestData);
            StartupHelper.preInit(activity, requestData);
        } catch (Exception e) {
            SdkLogger.logException("checkPreLoadTask#exception", e);
        }
        try {
            initialize(activity, requestData);
        } catch (Exception e2) {
            SdkLogger.logException("init security SDK#exception", e2);
        }
        BusManager.register(new SubscriberLoader());
    }

    /**
     * Goes into the default JSBridgeManager instead of into this instance, so plugins are shared
     * by whatever uses that manager.
     */
    public final void registerPlugin(JSPlugin plugin) {
        JSBridgeManager.getDefault().registerPlugin(plugin);
    }

    /**
     * Only a drop-in with a container has its views removed, and the event's success flag reports
     * whether that happened; with no displayInfo no event is sent and a null_ref error is logged.
     */
    public final void unmountComponent(String status) {
        boolean unmountDropIn = false;
        if (displayInfo != null) {
            if (isDropIn() && displayInfo.getContainer() != null) {
                displayInfo.getContainer().removeAllViews();
                unmountDropIn = true;
            }
            AnalyticsEvent.create("sdk_event_destroyComponent").addParam("reason", status).addParam("success", unmountDropIn).addParam("action", "unmountComponent").addParam("displayType", displayInfo.getDisplayType()).send();
            return;
        }
        SdkLogger.logRuntimeError("null_ref", "ComponentDisplayPayload is null");
    }
    /**
     * Does nothing but report when the policy says security is not needed, and does nothing when
     * the session has no product key. Otherwise a valid init config in the session wins over the
     * stored one and is saved for later reads, and init2 is called with false, while initialize
     * passes true.
     */
    public void startSecurityCheck(Activity activity, PaymentSessionConfig sessionConfig) {
        if (CallbackPolicy.isSecurityNotNeeded(this.config)) {
            AnalyticsEvent.create("sdk_event_security_unneeded_scenarios").send();
        }
        if (sessionConfig != null && sessionConfig.getProductKey() != null && !CallbackPolicy.isSecurityNotNeeded(this.config)) {
            String scene = sessionConfig.getProductKey().getName();
            String name = SecurityServiceConfig.resolveProductId(scene, sessionConfig.getProductKey().getCategoryType());
            SecurityInitConfig initParam = SecurityServiceConfig.getInitParam(activity, scene);
            if (sessionConfig.getSecurityInitConfig() != null && sessionConfig.getSecurityInitConfig().isValid()) {
                SecurityServiceConfig.saveInitParam(activity, scene, sessionConfig.getSecurityInitConfig());
                initParam = sessionConfig.getSecurityInitConfig();
            }
            SecurityService.getInstance(name).init2(false, activity.getApplicationContext(), initParam, this.config);
        }
    }
    /**
     * Tags the log stream with a request id from the session data; only when payment info exists
     * does it set the logging switch and add the product, payment-method and merchant tags.
     */
    public final void applySessionTags(PaymentSessionConfig sessionConfig) {
        LogLiteManager.getInstance().markStart();
        try {
            // Flag value 3 combines Base64.NO_PADDING and NO_WRAP, giving one line without padding
            // that serves as both requestSeq and track id; any failure, such as null session data,
            // is logged and tagging goes on.
            String requestId = Base64.encodeToString(sessionConfig.getSessionData().getBytes(), 3);
            LogLiteManager.getInstance().addGlobalParam("requestSeq", requestId);
            LogLiteManager.getInstance().setTrackId(requestId);
        } catch (Exception e) {
            SdkLogger.logException(LOG_TAG, e);
        }
        // Every later step reads payment info, so a session without it keeps only the request id
        // tags.
        if (sessionConfig.getPaymentInfo() == null) {
            return;
        }
        // Without a component config, logging is enabled; with one, isAllowCallAhead decides.
        if (sessionConfig.getComponentConfig() != null) {
            LogLiteManager.getInstance().setEnable(sessionConfig.getComponentConfig().isAllowCallAhead());
        } else {
            LogLiteManager.getInstance().setEnable(true);
        }
        if (sessionConfig.getProductKey() != null) {
            ProductKey productKey = sessionConfig.getProductKey();
            LogLiteManager.getInstance().addGlobalParam("productScene", productKey.getName());
            LogLiteManager.getInstance().addGlobalParam("paymentMethodCategoryType", productKey.getCategoryType());
            LogLiteManager.getInstance().addGlobalParam("productSceneVersion", productKey.getVersion());
        }
        if (sessionConfig.getPaymentInfo().getPaymentMethod() != null) {
            LogLiteManager.getInstance().addGlobalParam("paymentMethodType", sessionConfig.getPaymentInfo().getPaymentMethod().getType());
        }
        String merchantId = sessionConfig.getPaymentInfo().getMerchantId();
        if (!TextUtils.isEmpty(merchantId)) {
            LogLiteManager.getInstance().addGlobalParam("merchantId", merchantId);
        }
    }
    /**
     * Each anonymous subclass overrides getBusName to COMPONENT, and registerHandler with true
     * passes the same scope, so these registrations share the COMPONENT bus. This runs before the
     * web app launches; registerBridgeApis later unsubscribes the message names listed there.
     */
    public void registerComponents(final Activity activity) {
        BusManager.subscribe(new AnalyticsSubscriber());
        BusManager.subscribe(new RemoteTextSubscriber());
        BusManager.subscribe(new OptionSubscriber(this.config) {
            @Override
            public String getBusName() {
                return "COMPONENT";
            }
        });
        registerPlugin(new HttpRequestJSPlugin());
        registerPlugin(new GlobalDataJSPlugin());
        registerHandler(new PopupWindowHandler(activity, this.config), true);
        registerHandler(new RedirectHandler(activity, this.config) {
            @Override
            public boolean handle(BridgeBus.BridgeEvent event) {
                Logger.debug(CheckoutBase.LOG_TAG, "Event: onRedirect " + System.currentTimeMillis());
                boolean handled = super.handle(event);
                // isDestroy defaults to true when absent, so a redirect tears the instance down
                // unless the web app sends false, in which case only the timeout is stopped.
                if (event.getContextData().optBoolean("isDestroy", true)) {
                    CheckoutBase.this.handleRedirect();
                } else {
                    CheckoutBase.this.cancelTimeout();
                }
                return handled;
            }
        }, true);
        registerHandler(new SendMultiAppEventHandler(), true);
        registerHandler(new BridgeBus.EventHandler() {
            @Override
            public String getEventName() {
                return "onDestroy";
            }

            @Override
            public boolean handle(BridgeBus.BridgeEvent event) {
                CheckoutBase.this.destroyInstance("js:onDestroy");
                return true;
            }
        }, true);
        registerHandler(new EventCallbackHandler() {
            @Override
            public boolean onEventResult(String result, String resultMessage) {
                // Any event callback from the web app stops the launch timeout before it is
                // forwarded to the merchant with an empty second argument.
                CheckoutBase.this.cancelTimeout();
                CallbackUtils.notifyEventCallback(CheckoutBase.this.config, result, "", resultMessage);
                return false;
            }
        }, true);
        BusManager.subscribe(new LoadingSubscriber() {
            @Override
            public String[] getMessageNames() {
                return new String[]{"showLoading"};
            }

            @Override
            public String getBusName() {
                return "COMPONENT";
            }

            @Override
            public BusMessage onMessage(BridgeContext context, BusMessage message) {
                // Only showLoading is acted on; the subscriber sends back no reply message.
                if ("showLoading".equals(message.getName())) {
                    CheckoutBase.this.showLoading(context.getContext());
                }
                return null;
            }
        });
        BusManager.subscribe(new CommonDialogSubscriber() {
            @Override
            public String getBusName() {
                return "COMPONENT";
            }
        });
        BusManager.subscribe(new ResourceCacheSubscriber(activity, null, null) {
            @Override
            public String getBusName() {
                return "COMPONENT";
            }
        });
        BusManager.subscribe(new PreloadSubscriber(this.config) {
            @Override
            public String getBusName() {
                return "COMPONENT";
            }
        });
        BusManager.subscribe(new PermissionDialogSubscriber() {
            @Override
            public String getBusName() {
                return "COMPONENT";
            }
        });
        registerPlugin(new SessionDataJSPlugin());
    }
    /**
     * Registers a DeclareCheckoutInfoHandler bound to this context, which stores the close-dialog
     * data and the merchant return URL the web app declares.
     */
    public final void registerDeclareCheckoutInfo(Context context) {
        BridgeBusAdapterUtils.registerHandler(this.renderer, new DeclareCheckoutInfoHandler(this, context), "COMPONENT");
    }

    /**
     * Runs at most once per session because of the hideLoading token. Drop-in removes the logo and
     * reports the end of loading without touching any dialog. Popup detaches the pre-rendered web
     * view from the shadow dialog, closes that dialog and then handles the built-in spinner.
     */
    public final void hideLoading(String reason) {
        SdkLogger.logEvent(LOG_TAG, "hideLoading: " + reason);
        if (isEventBlocked("hideLoading")) {
            return;
        }
        if (isDropIn()) {
            Logger.warn(LOG_TAG, "hideLoading#Drop-In");
            // The parent check removes the logo only while it still sits in this container, so a
            // cleared or reused container is left alone.
            if (this.dropInLogo != null && this.displayInfo != null && this.dropInLogo.getParent() == this.displayInfo.getContainer()) {
                this.displayInfo.getContainer().removeView(this.dropInLogo);
                this.dropInLogo = null;
            }
            CallbackUtils.callEventCallbackIfAllowed(this.config, "SDK_END_OF_LOADING", "dismiss loading");
            return;
        }
        if (this.shadowLoading != null) {
            PreRenderManager.PreRenderTask preRenderTask = this.preRenderItem;
            if (preRenderTask != null) {
                this.shadowLoading.removeShadowView(preRenderTask.webView);
            } else {
                SdkLogger.logRuntimeError("hideLoading", "hideLoading removeShadowView failed");
            }
            if (this.shadowLoading.isShowing()) {
                this.shadowLoading.dismiss();
            }
            this.shadowLoading = null;
        } else {
            SdkLogger.logEvent(LOG_TAG, "hideLoading# ShadowLoading  null");
        }
        // The built-in spinner is dismissed and released only when callEventCallbackIfAllowed
        // returns false, which matches the rule showLoading uses to create it.
        if (!CallbackUtils.callEventCallbackIfAllowed(this.config, "SDK_END_OF_LOADING", "dismiss loading") && this.loadingDialog != null) {
            if (this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
            Logger.debug(LOG_TAG, "hideLoading " + reason + " " + System.currentTimeMillis());
            this.loadingDialog = null;
        }
    }
    /**
     * Sends the popup-window event declared through eventHub to the merchant callback; if none was
     * declared, nothing happens.
     */
    public final void dispatchQueuedEvent() {
        DeclareEventCallbackHandler.PopWindowEventConfig config = this.eventHub.getPopWindowEventConfig();
        if (config != null) {
            CallbackUtils.notifyEventCallback(this.config, config.getEventName(), "", config.getEventInfo());
        }
    }
    /**
     * The first call for a token records it and returns false; later calls return true until
     * eventConsumer is reset. A null eventConsumer never blocks.
     */
    public final boolean isEventBlocked(String token) {
        return this.eventConsumer != null && !this.eventConsumer.addToken(token);
    }
    /**
     * destroyInstance does not clear displayInfo, so the drop-in unmount afterwards still finds
     * its container.
     */
    public final void handleRedirect() {
        hideLoading("redirect");
        destroyInstance("onRedirect");
        cancelTimeout();
        if (isDropIn()) {
            unmountComponent("redirect");
        }
    }

    @Override
    public void destroyInstance(String reason) {
        // The destroyed flag makes repeat calls from JS onDestroy, redirects, the timeout or the
        // close confirm do nothing; createComponent clears it again.
        if (isDestroyed()) {
            return;
        }
        this.destroyed = true;
        BusManager.clear();
        hideLoading("destroyInstance: " + reason);
        cancelTimeout();
        // Only the drop-in path destroys the renderer and its web view here; the popup path ends
        // through ContainerSdk.closeWebView elsewhere.
        if (isDropIn()) {
            BridgeBus bridgeBus = this.renderer;
            if (bridgeBus != null) {
                if (bridgeBus.getWebView() != null) {
                    this.renderer.getWebView().destroy();
                }
                this.renderer.destroy();
            }
        }
        this.preRenderItem = null;
        // Stops orientation and keyboard events from reaching a web view that is being torn down.
        if (this.orientationListener != null) {
            EventDispatcher.getInstance().removeListener(this.orientationListener);
        }
        super.destroyInstance(reason);
    }
    /**
     * Both start marks are taken at the same moment, right after the tracker starts.
     */
    public final void initAnalytics() {
        this.analytics = new PerformanceTracker();
        this.analytics.start();
        this.analytics.addTag("sdk_version", "1.24.0");
        this.analytics.mark("sdk_init");
        this.analytics.mark("sdk_create_component");
    }
    public final Boolean isDebugMode() {
        // The run mode is read, but loading of the web app is never skipped.
        "debug".equals(this.config.getOption("runMode"));
        return Boolean.FALSE;
    }
    public final boolean isDestroyed() {
        return this.destroyed;
    }
    /**
     * True only when a display payload exists and its type is DROP_IN, so anything without one is
     * treated as popup.
     */
    public final boolean isDropIn() {
        return displayInfo != null && DisplayType.DROP_IN == displayInfo.getType();
    }
    @Override
    public String getVersionTag() {
        return "1.24.0";
    }
    /**
     * Called by LaunchEventHandler after the first onLaunch; it removes the bus subscriptions for
     * each listed message name.
     */
    public final void registerBridgeApis() {
        BusManager.unsubscribe(new String[]{"reportAnalytics"});
        BusManager.unsubscribe(new String[]{"getRemoteText"});
        BusManager.unsubscribe(new String[]{"getOption"});
        BusManager.unsubscribe(new String[]{"httpRequest"});
        BusManager.unsubscribe(new String[]{"setGlobalData", "getGlobalData", "clearGlobalData"});
        BusManager.unsubscribe(new String[]{"popupWindow"});
        BusManager.unsubscribe(new String[]{"onRedirect"});
        BusManager.unsubscribe(new String[]{"sendMuitiAppEventToSdk"});
        BusManager.unsubscribe(new String[]{"onDestroy"});
        BusManager.unsubscribe(new String[]{"onEventCallback"});
        BusManager.unsubscribe(new String[]{"showLoading", "dismissLoading"});
        BusManager.unsubscribe(new String[]{"showCommonDialog"});
        BusManager.unsubscribe(new String[]{"saveStringResourceCache", "getStringResourceCache", "removeStringResourceCache"});
        BusManager.unsubscribe(new String[]{"preloadApp", "manifestOfflineApp"});
        BusManager.unsubscribe(new String[]{"showPermissionDialog"});
        BusManager.unsubscribe(new String[]{"getRemoteConfig", "getPaymentSessionData", "getMerchantConfiguration"});
    }
    public void apiDestroy() {
        AnalyticsEvent.create("sdk_event_apiOnDestroy").send();
        destroyInstance("onDestroy");
    }
    /**
     * A null or invalid session stops at a parameter-error callback before any field changes.
     * After that the order matters: sessionData, checkoutUrlBuilder and displayInfo must be set
     * before fillCheckoutParams, and all params must be in place before buildUrl.
     */
    public void createComponent(Activity activity, DisplayInfo displayInfo, PaymentSessionConfig sessionConfig) {
        if (sessionConfig == null || !sessionConfig.isValid()) {
            CallbackUtils.notifyEventCallback(this.config, "SDK_CREATEPAYMENT_PARAMETER_ERROR", "sessionData is invalid", null);
            return;
        }
        // displayInfo is used without a null check here and below, so callers must pass one.
        LogLiteManager.getInstance().addGlobalParam("renderDisplayType", displayInfo.getDisplayType());
        this.sessionData = sessionConfig;
        CallbackPolicy.markRendered(this.config);
        SessionTracker.record(this.sessionData);
        setupPlugins(this.config, sessionConfig);
        // Cleared so an instance destroyed earlier can run a new session; the token reset below
        // lets one-shot events fire again.
        this.destroyed = false;
        this.startTime = System.currentTimeMillis();
        this.checkoutUrlBuilder = new ComponentAppParams(this.config);
        this.checkoutUrlBuilder.setComponent(sessionConfig.getProductKey(), sessionConfig.getComponentConfig());
        this.eventConsumer.reset();
        this.displayInfo = displayInfo;
        applySessionTags(sessionConfig);
        initAnalytics();
        registerComponents(activity);
        registerBaseHandlers(activity);
        fillCheckoutParams(activity, displayInfo);
        applySessionToConfig();
        String checkoutUrl = this.checkoutUrlBuilder.buildUrl();
        // A fresh wrapper per session carries the session data, appearance, visible height and
        // screen density that buildRenderData later turns into render data.
        amsStatus = new AmsMessageWrapper();
        String sessionData = sessionConfig.getSessionData();
        amsStatus.paymentSessionData = sessionData;
        amsStatus.session = sessionConfig;
        amsStatus.appearance = displayInfo.getAppearance();
        amsStatus.updateHeightOfVisible(activity);
        amsStatus.updateScreenDensity(activity);
        this.analytics.setProductKey(sessionConfig.getProductKey());
        StartupHelper.applyParams(activity, sessionConfig.getCustomParams());
        // The event records the full checkout URL and session data, plus the merchant options when
        // a config exists.
        AnalyticsEvent checkoutUrlEvent = AnalyticsEvent.create("sdk_event_createComponent").addParam("checkoutUrl", checkoutUrl).addParam("sessionData", sessionConfig.getSessionData()).addParam("displayType", displayInfo.getDisplayType()).addParam("fromFastSdk", sessionConfig.isFromFastSdk()).addParam("metaData", sessionConfig.getPaymentInfo().getMetaData());
        if (this.config != null) {
            checkoutUrlEvent.addParam("options", this.config.optionsToJSONObject());
        }
        checkoutUrlEvent.send();
        SdkLogger.logEvent("createComponentInfo#Configuration", "" + this.config);
        SdkLogger.logEvent("createComponentInfo#sessionConfig", "" + sessionConfig.getProductKey());
        this.paymentHandler = new PaymentHandler();
        // Four outcomes: a non-direct-pay session the handler accepts goes native; an invalid
        // response is either recovered through handleError or reported as a parameter error;
        // needsDirectRender goes to handleError; anything else calls createPayment. Only the
        // native and createPayment paths go on to open the web app.
        if (this.paymentHandler.acceptsSession(sessionConfig) && !sessionConfig.isDirectPay()) {
            handleSdkPayment(activity, sessionConfig);
        } else if (PaymentErrorHelper.isInvalidResponse(sessionConfig)) {
            if (PaymentErrorHelper.canRecover(sessionConfig)) {
                PaymentErrorHelper.handleError(activity, sessionConfig);
                return;
            } else {
                CallbackUtils.notifyEventCallback(this.config, "SDK_CREATEPAYMENT_PARAMETER_ERROR", "Abnormal response data, interface failure, or unsupported payment method.", null);
                return;
            }
        } else if (PaymentErrorHelper.needsDirectRender(sessionConfig)) {
            PaymentErrorHelper.handleError(activity, sessionConfig);
            return;
        } else {
            try {
                // With isRemoveCategoryType the category type is dropped from the nested
                // paymentSessionConfig; if that object is missing, getJSONObject throws a
                // JSONException, which is logged and createPayment still runs.
                if (sessionConfig.getSessionJson() != null && sessionConfig.getSessionJson().getJSONObject("paymentSessionConfig") != null && sessionConfig.isRemoveCategoryType()) {
                    sessionConfig.getSessionJson().getJSONObject("paymentSessionConfig").remove("paymentMethodCategoryType");
                }
            } catch (JSONException e) {
                Logger.error(LOG_TAG, e.getMessage());
            }
            createPayment(activity, sessionConfig, sessionData);
        }
        // Handlers are registered before the web view is created, so the web app's onLaunch and
        // showPopup find them.
        registerPopupHandlers(activity, sessionConfig, checkoutUrl);
        AnalyticsEvent.create("sdk_event_webAppStartLoad").send();
        if (isDebugMode().booleanValue()) {
            return;
        }
        // A popup first pre-renders hidden and waits for showPopup, while a drop-in is attached to
        // its container at once.
        if (!isDropIn()) {
            openPopupWebView(activity, checkoutUrl, false, "normal");
        } else {
            openDropInWebView(activity, checkoutUrl, displayInfo);
        }
        // Comes after the view is opened, because showLoading attaches the pre-rendered web view
        // that openPopupWebView just stored; in drop-in mode it only starts the timeout.
        showLoading(activity);
        this.securityManager.startKycPreload(sessionConfig, this.config);
    }
    /**
     * true puts the handler in the COMPONENT scope, false passes null instead.
     */
    public void registerHandler(BridgeBus.EventHandler handler, Boolean needCheckDuplicate) {
        BridgeBusAdapterUtils.registerHandler(this.renderer, handler, needCheckDuplicate.booleanValue() ? "COMPONENT" : null);
    }
    /**
     * Cancelling before posting leaves at most one pending timeout, so a second call restarts the
     * countdown with the value from CallbackPolicy.getTimeout. When it fires, the merchant gets
     * SDK_INTERNAL_ERROR, and only a popup instance is destroyed; a drop-in stays mounted.
     */
    public final void startTimeoutTimer(int timeout) {
        if (this.timeoutTask == null) {
            this.timeoutTask = new Runnable() {
                @Override
                public void run() {
                    AnalyticsEvent.create("sdk_event_web_app_timeout").send();
                    CallbackUtils.notifyEventCallback(CheckoutBase.this.config, "SDK_INTERNAL_ERROR", "Web App Timeout", null);
                    if (!CheckoutBase.this.isDropIn()) {
                        CheckoutBase.this.destroyInstance("timeout");
                    }
                }
            };
        }
        cancelTimeout();
        MainExecutor.postDelayed(this.timeoutTask, timeout);
    }
    /**
     * Does nothing before the first timer start, when timeoutTask is still null.
     */
    public void cancelTimeout() {
        if (this.timeoutTask != null) {
            MainExecutor.removeCallbacks(this.timeoutTask);
        }
    }
    public final void registerBaseHandlers(Activity activity) {
        registerDeclareCheckoutInfo(activity);
        registerRetentionHandler();
        BridgeBusAdapterUtils.registerHandler(this.renderer, this.eventHub, "COMPONENT");
    }
    /**
     * Stores the event data as JSON text in CloseDialogManager; missing data logs an error and
     * returns false.
     */
    public final void registerRetentionHandler() {
        BridgeBusAdapterUtils.registerHandler(this.renderer, new BridgeBus.EventHandler() {
            @Override
            public String getEventName() {
                return "setAllowRetention";
            }

            @Override
            public boolean handle(BridgeBus.BridgeEvent event) {
                Logger.debug(CheckoutBase.LOG_TAG, "Event: setAllowRetention ");
                if (event.getContextData() != null) {
                    CloseDialogManager.getInstance().setRetention(event.getContextData().toString());
                    return true;
                }
                SdkLogger.logRuntimeError("setAllowRetention", "data is null");
                return false;
            }
        }, "COMPONENT");
    }

    /**
     * The query result goes through QueryCallback, which stores it in amsStatus and renders once
     * the web app has launched.
     */
    public void queryAction(Activity activity, PaymentSessionConfig sessionConfig, String action) {
        queryRenderData(activity, sessionConfig, action, new QueryCallback(this, activity, sessionConfig));
    }
    /**
     * refUrl carries the host app's package name, and merchantId is added only when non-empty;
     * sessionData must already hold payment info.
     */
    public final void fillCheckoutParams(Activity activity, DisplayInfo displayInfo) {
        this.checkoutUrlBuilder.putParam("displayType", displayInfo.getDisplayType());
        this.checkoutUrlBuilder.putParam("instanceId", getInstanceId());
        this.checkoutUrlBuilder.putParam("refUrl", activity.getPackageName());
        this.checkoutUrlBuilder.putParam("storageId", AmsCheckout.getStorageId());
        String merchantId = this.sessionData.getPaymentInfo().getMerchantId();
        if (!TextUtils.isEmpty(merchantId)) {
            this.checkoutUrlBuilder.putParam("merchantId", merchantId);
        }
    }

    /**
     * Marks the shared amsStatus ready with the submit result, which is null for a null action. It
     * renders at once only if the web app already launched; otherwise the data stays in amsStatus
     * for the launch path.
     */
    public final void submitPayment(Activity activity, PaymentFormAction formAction) {
        amsStatus.isReady = true;
        amsStatus.submitResult = formAction != null ? formAction.getResult() : null;
        if (amsStatus.isLoaded) {
            renderComponent(activity, this.sessionData, "submitPay");
        } else {
            Logger.warn(LOG_TAG, "cache data wait launch to send");
        }
    }

    /**
     * Sends the render data and then the performance report, then adds the orientation listener; a
     * destroyed instance sends nothing.
     */
    public void renderComponent(Activity activity, PaymentSessionConfig sessionData, String status) {
        if (isDestroyed()) {
            return;
        }
        this.analytics.mark("sdk_render_component");
        String renderComponentData = amsStatus.buildRenderData(activity, sessionData, this.config);
        Logger.debug(LOG_TAG, status + " => renderData=" + renderComponentData);
        renderComponent("renderComponent", renderComponentData);
        renderComponent("android-sdk-performance", this.analytics.getReport());
        AnalyticsEvent.create("sdk_event_renderComponent").addParam("tag", status).send();
        EventDispatcher.getInstance().addListener(this.orientationListener);
    }
    public ImageView dropInLogo = null;
    /**
     * With no container it logs and returns, leaving nothing rendered. Otherwise it clears the
     * container, adds the web view, optionally adds a logo that hideLoading removes later, and
     * hands the web view to the renderer.
     */
    public final void openDropInWebView(final Activity activity, String checkoutUrl, DisplayInfo displayInfo) {
        SdkLogger.logEvent(LOG_TAG, "openDropInWebView");
        final ViewGroup container = displayInfo.getContainer();
        if (container == null) {
            SdkLogger.logRuntimeError("null_ref", "openDropInWebView parentView is null");
            return;
        }
        final WebView contentView = ContainerSdk.createWebView(new CardComponent(activity, checkoutUrl), null);
        // Clearing first keeps a reused container from holding an older web view or logo.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (contentView.getParent() == null) {
            // The height starts at 1 px and is set later by onHeightChanged
            // when the web app reports its size.
            container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (CallbackPolicy.shouldShowDropInLogo(this.config)) {
            ImageView dropInImage = new ImageView(activity);
            dropInImage.setAdjustViewBounds(true);
            dropInImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            dropInImage.setImageResource(com.alipay.ams.component.R.drawable.alipay_bg_dropin);
            container.addView(dropInImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.dropInLogo = dropInImage;
        }
        // Bridge handlers registered on the renderer, including the size handler below, work
        // against this web view.
        this.renderer.setWebView(contentView);
        BridgeBusAdapterUtils.registerHandler(this.renderer, new WindowSizeHandler() {
            @Override
            public boolean onHeightChanged(int height) {
                SdkLogger.logEvent(CheckoutBase.LOG_TAG, "onSizeChange");
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                // The web app reports a height that dpToPx converts for the activity before the
                // container relayouts the view.
                params.height = DensityUtils.dpToPx(activity, height);
                container.updateViewLayout(contentView, params);
                return false;
            }
        }, "COMPONENT");
    }
    public void onApiClose() {
        unmountComponent("api");
    }
    /**
     * showWebApp picks the phase: false pre-renders the URL and keeps the task, and true, from
     * showPopup, opens the popup on that page. Opening is refused, with a logged error, when no
     * pre-render exists or it is already attached. preRenderItem is cleared after opening, so a
     * second open only logs the null case.
     */
    public final void openPopupWebView(Activity activity, String checkoutUrl, boolean showWebApp, String windowType) {
        SdkLogger.logImportantEvent(LOG_TAG, "openPopupWebView", "showWebApp: " + showWebApp);
        if (!showWebApp) {
            this.analytics.mark("sdk_popup_start");
            this.analytics.mark("sdk_load_url_start");
            this.preRenderItem = ContainerSdk.preRenderUrl(checkoutUrl);
            Logger.debug(LOG_TAG, "openPopupWebView mWebPreRenderItem " + this.preRenderItem.hashCode());
        } else if (this.preRenderItem == null) {
            SdkLogger.logRuntimeError(LOG_TAG, "openPopupWebView WebPreRenderItem is null");
        } else if (this.preRenderItem.isAttached()) {
            SdkLogger.logRuntimeError(LOG_TAG, "openPopupWebView WebView has Attached");
        } else {
            PopupConfig containerParams = new PopupConfig(activity, checkoutUrl);
            // Popup mode picks gravity and a half landscape or portrait window; otherwise auto-fit
            // wins, then a landscape activity gets PORTRAIT_FULL and a portrait one gets PORTRAIT.
            if (this.sessionData.isPopupMode()) {
                if (this.config != null) {
                    // The option LANDSCAPE_CENTER gives gravity 1 and any other value gives 2;
                    // with no config the gravity is left at its default.
                    if ("LANDSCAPE_CENTER".equals(this.config.getOption("windowGravity"))) {
                        containerParams.windowGravity = 1;
                    } else {
                        containerParams.windowGravity = 2;
                    }
                }
                if (ViewportUtil.isLandscape(activity)) {
                    containerParams.orientation = PopupOrientation.LANDSCAPE_HALF;
                } else {
                    containerParams.orientation = PopupOrientation.PORTRAIT;
                }
            } else if (LayoutHelper.shouldAutoFit(activity, this.sessionData)) {
                containerParams.orientation = PopupOrientation.AUTO_FIT_SYSTEM;
            } else if (ViewportUtil.isLandscape(activity)) {
                containerParams.orientation = PopupOrientation.PORTRAIT_FULL;
            } else {
                containerParams.orientation = PopupOrientation.PORTRAIT;
            }
            // fullscreen_transparent uses a fully transparent ARGB background, a full screen with
            // no close button, and sets the static page height ratio on H5TransparentBaseActivity,
            // which lasts beyond this popup.
            if (windowType.equals("fullscreen_transparent")) {
                containerParams.backgroundColor = "#00000000";
                H5TransparentBaseActivity.pageHeightRatio = -1.0f;
                containerParams.fullScreen = true;
                containerParams.disableTransparentOpening = true;
                containerParams.closeButtonHidden = true;
            } else {
                containerParams.backgroundColor = "#FFFFFF";
            }
            applyPopupConfig(this.sessionData, containerParams);
            ContainerSdk.registerListener(containerParams);
            this.preRenderItem = null;
        }
    }
    /**
     * signAgreement is sent only for sessions that are not direct-pay; if reading it fails, for
     * example with no sign info, the error is logged and the request goes out without it.
     */
    public final void handleSdkPayment(final Activity activity, PaymentSessionConfig config) {
        JSONObject sessionConfig = new JSONObject();
        try {
            if (!config.isDirectPay()) {
                sessionConfig.put("signAgreement", config.getPaymentInfo().getSignInfo().getSignAgreement());
            }
        } catch (Exception e) {
            SdkLogger.logException(LOG_TAG, e);
        }
        RequestManager.getInstance().submitPay(activity, config, CallbackPolicy.getRequestFlag(this.config), sessionConfig, new JSONObject(), new ResultCallback<PaymentFormAction>() {
            @Override
            public void onResult(PaymentFormAction resultMessage) {
                // A result the handler accepts is paid natively after loading and the timeout are
                // stopped; any other result, null included, goes to submitPayment for the web app.
                if (CheckoutBase.this.paymentHandler != null && CheckoutBase.this.paymentHandler.acceptsFormAction(resultMessage)) {
                    AnalyticsEvent.create("sdk_event_handleSDKPaymentStart").send();
                    CheckoutBase.this.hideLoading("SubmitPay");
                    CheckoutBase.this.cancelTimeout();
                    CheckoutBase.this.paymentHandler.handle(activity, resultMessage, new PaymentHandler.ResultListener() {
                        @Override
                        public void onFailed(String resultCode, String message) {
                            SdkLogger.logRuntimeError("AMSCheckout_#handlePayment#CN ", message);
                            AnalyticsEvent.create("sdk_event_handleSDKPaymentFail").addParam("resultMessage", message).send();
                            CallbackUtils.notifyEventCallback(CheckoutBase.this.config, resultCode, message, null);
                        }

                        @Override
                        public void onSuccess(String resultCode, String message) {
                            // Success reports the code and then tears down through handleRedirect;
                            // failure only reports, so the instance stays alive.
                            AnalyticsEvent.create("sdk_event_handleSDKPaymentResult").addParam("resultCode", resultCode).send();
                            CallbackUtils.notifyEventCallback(CheckoutBase.this.config, resultCode, message, null);
                            CheckoutBase.this.handleRedirect();
                        }
                    });
                    return;
                }
                CheckoutBase.this.submitPayment(activity, resultMessage);
            }
        });
    }
    public final void registerPopupHandlers(final Activity activity, final PaymentSessionConfig sessionData, final String checkoutUrl) {
        BridgeBusAdapterUtils.registerHandler(this.renderer, new LaunchEventHandler(this, activity, sessionData), "COMPONENT");
        BridgeBusAdapterUtils.registerHandler(this.renderer, new BridgeBus.EventHandler() {
            @Override
            public String getEventName() {
                return "showPopup";
            }

            @Override
            public boolean handle(BridgeBus.BridgeEvent event) {
                SdkLogger.logEvent(CheckoutBase.LOG_TAG, "showPopup");
                // The token allows one showPopup per session; it is taken even when the drop-in
                // check below then returns false.
                if (!CheckoutBase.this.eventConsumer.addToken("showPopup")) {
                    Logger.error(CheckoutBase.LOG_TAG, "Event: showPopup already consumed");
                    return false;
                }
                String windowType;
                if (CheckoutBase.this.isDropIn()) {
                    return false;
                }
                CheckoutBase.this.cancelTimeout();
                CheckoutBase.this.hideLoading("showPopup");
                JSONObject windowConfig = event.getContextData();
                // A missing mode falls back to normal after the exception is logged.
                try {
                    windowType = windowConfig.getString("mode");
                } catch (JSONException e) {
                    SdkLogger.logException(CheckoutBase.LOG_TAG, e);
                    windowType = "normal";
                }
                CheckoutBase.this.openPopupWebView(activity, checkoutUrl, true, windowType);
                // Registered only after the popup opens, so close clicks are handled just for a
                // shown popup.
                ContainerSdk.registerEventHandler("EVENT_POPUP_CLOSE_BUTTON_CLICK", new BridgeHandler() {
                    @Override
                    public boolean handle(String event, JSONObject params) {
                        AnalyticsEvent.create("sdk_event_popupWindowCloseButtonClick").send();
                        Activity mActivity = null;
                        if (CheckoutBase.this.renderer.getWebView().getContext() != null) {
                            mActivity = AppContextProvider.getActivity(CheckoutBase.this.renderer.getWebView().getContext());
                        }
                        // The confirm dialog is shown only when close data exists, the manager is
                        // enabled, no confirm is already showing and an Activity can be found from
                        // the web view context; otherwise the queued event is sent and false is
                        // returned.
                        if (CloseDialogManager.getInstance().getCloseData() != null && CloseDialogManager.getInstance().isEnabled() && !CloseDialogManager.getInstance().isConfirmShown() && mActivity != null) {
                            try {
                                // The token stops double clicks from opening two dialogs; cancel
                                // removes it so the button works again, and confirm sends the
                                // queued event, closes the web view and destroys the instance.
                                if (!CheckoutBase.this.eventConsumer.addToken("EVENT_POPUP_CLOSE_BUTTON_CLICK")) {
                                    SdkLogger.logRuntimeError("EVENT_POPUP_CLOSE_BUTTON_CLICK", "already consumed");
                                    return true;
                                }
                                CloseDialogManager.getInstance().show(mActivity, new ConfirmDialog.ConfirmCallback() {
                                    @Override
                                    public void onCancel() {
                                        AnalyticsEvent.create("sdk_event_dismissWindowCloseCancel").send();
                                        CheckoutBase.this.eventConsumer.removeToken("EVENT_POPUP_CLOSE_BUTTON_CLICK");
                                    }

                                    @Override
                                    public void onConfirm() {
                                        CheckoutBase.this.dispatchQueuedEvent();
                                        AnalyticsEvent.create("sdk_event_dismissWindowCloseConfirm").send();
                                        CheckoutBase.this.eventConsumer.removeToken("EVENT_POPUP_CLOSE_BUTTON_CLICK");
                                        ContainerSdk.closeWebView();
                                        CheckoutBase.this.destroyInstance(" close-but-click");
                                    }
                                });
                                return true;
                            } catch (Exception e) {
                                Logger.warn(CheckoutBase.LOG_TAG, "AMSCheckoutBase.getRenderComponentData error: " + e.getMessage());
                                SdkLogger.logException("getRenderComponentData", e);
                                return false;
                            }
                        }
                        CheckoutBase.this.dispatchQueuedEvent();
                        return false;
                    }
                });
                return true;
            }
        }, "COMPONENT");
        BridgeBusAdapterUtils.registerHandler(this.renderer, new BridgeBus.EventHandler() {
            @Override
            public String getEventName() {
                return "dismissLoading";
            }

            @Override
            public boolean handle(BridgeBus.BridgeEvent event) {
                Logger.debug(CheckoutBase.LOG_TAG, "Event: dismissLoading");
                CheckoutBase.this.hideLoading("dismiss-event");
                return true;
            }
        }, "COMPONENT");
        BridgeBusAdapterUtils.registerHandler(this.renderer, new BridgeBus.EventHandler() {
            @Override
            public String getEventName() {
                return "openSecurityBrowser";
            }

            @Override
            public boolean handle(BridgeBus.BridgeEvent event) {
                // The redirect URL opens through openSafeBrowser; on the next resume
                // pageRedirectUrl opens through startPaymentApp and the web view closes. If the
                // browser cannot open, an integration error names the missing androidx browser
                // package. The handler always returns false.
                if (event.getContextData() != null) {
                    JSONObject data = event.getContextData();
                    SdkLogger.logImportantEvent(CheckoutBase.LOG_TAG, "openSecurityBrowser", data.toString());
                    String redirectUrl = data.optString("redirectUrl");
                    final String pageRedirectUrl = data.optString("pageRedirectUrl");
                    if (BrowserUtils.openSafeBrowser(activity, redirectUrl)) {
                        ContainerSdk.registerEventHandler("EVENT_ON_ONRESUME", new BridgeHandler() {
                            @Override
                            public boolean handle(String event, JSONObject params) {
                                ContainerSdk.triggerEvent("EVENT_ON_ONRESUME");
                                SdkLogger.logImportantEvent(CheckoutBase.LOG_TAG, "openPaymentMethod", pageRedirectUrl);
                                BrowserUtils.startPaymentApp(activity, "", pageRedirectUrl, false);
                                ContainerSdk.closeWebView();
                                LogLiteManager.getInstance().flush("EVENT_ON_ONRESUME");
                                return true;
                            }
                        });
                    } else {
                        CallbackUtils.notifyEventCallback(CheckoutBase.this.config, "SDK_INTEGRATION_ERROR", "miss safe browser dependent packages: androidx.browser:browser", null);
                    }
                }
                return false;
            }
        }, "COMPONENT");
        BridgeBusAdapterUtils.registerHandler(this.renderer, new BeforeSubmitHandler(this), "COMPONENT");
        // Flushes pending logs on every container pause and resume.
        BridgeHandler handler = new BridgeHandler() {
            @Override
            public boolean handle(String event, JSONObject params) {
                LogLiteManager.getInstance().flush(event);
                return true;
            }
        };
        ContainerSdk.registerEventHandler("EVENT_ON_ONPAUSE", handler);
        ContainerSdk.registerEventHandler("EVENT_ON_ONRESUME", handler);
    }
    /**
     * The query goes through MainExecutor.execute and the result is handed back through runOnMain;
     * with a null callback the result is dropped.
     */
    public final void queryRenderData(final Activity activity, final PaymentSessionConfig sessionData, final String action, final ResultCallback<String> callback) {
        this.analytics.mark("sdk_action_query_start");
        MainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String resultMessage = RequestManager.getInstance().queryPaymentSession(activity, sessionData, action, CallbackPolicy.getRequestFlag(CheckoutBase.this.config));
                CheckoutBase.this.analytics.mark("sdk_action_query_end");
                MainExecutor.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(resultMessage);
                        }
                    }
                });
            }
        });
    }

    /**
     * Waits until ConfigCenter reports loaded. Security init is skipped when a product config
     * exists and is not available for this SDK version; otherwise the stored init param for the
     * payment type is used with flag true, but only if it names a product.
     */
    public final void initialize(final Activity activity, final PaymentBaseConfiguration config) {
        final String productId = config.getPaymentType();
        ConfigCenter.getInstance().addLoadedListener(new ConfigCenter.LoadedListener() {
            @Override
            public void onLoaded() {
                ProductConfigLookup.ProductConfig productConfig = ProductConfigLookup.findProductConfig(productId, "1.24.0");
                if (productConfig != null && !productConfig.isAvailableFor("1.24.0")) {
                    Logger.debug(CheckoutBase.LOG_TAG, "ignore security init");
                    return;
                }
                SecurityInitConfig initParam = SecurityServiceConfig.getInitParam(activity, productId);
                if (initParam != null && !TextUtils.isEmpty(initParam.getProductName())) {
                    SecurityService.getInstance(initParam.getProductName()).init2(true, activity, initParam, config);
                }
            }
        });
    }
    /**
     * At most once per session because of the showLoading token. Drop-in only reports the start
     * and starts the timeout. Popup creates the shadow dialog once, moves the pre-rendered web
     * view into it, then may show the built-in spinner.
     */
    public final void showLoading(Context context) {
        SdkLogger.logEvent(LOG_TAG, "showLoading");
        if (isEventBlocked("showLoading")) {
            return;
        }
        if (isDropIn()) {
            Logger.warn(LOG_TAG, "showLoading#Drop-In");
            CallbackUtils.callEventCallbackIfAllowed(this.config, "SDK_START_OF_LOADING", "show loading");
            startTimeoutTimer(CallbackPolicy.getTimeout(this.config));
            return;
        }
        if (this.shadowLoading == null) {
            this.shadowLoading = new ShadowLoadingDialog(context);
            this.shadowLoading.show();
            PreRenderManager.PreRenderTask preRenderTask = this.preRenderItem;
            if (preRenderTask != null) {
                this.shadowLoading.addShadowView(preRenderTask.webView);
            } else {
                SdkLogger.logRuntimeError("showLoading", "showLoading addShadowView failed");
            }
        } else {
            SdkLogger.logEvent(LOG_TAG, "showLoading# ShadowLoading not null");
        }
        // The built-in spinner is used only when callEventCallbackIfAllowed returns false; if one
        // is already showing the method returns early and no timeout is started.
        if (!CallbackUtils.callEventCallbackIfAllowed(this.config, "SDK_START_OF_LOADING", "show loading")) {
            Logger.debug(LOG_TAG, "showLoading ");
            if (this.loadingDialog != null) {
                if (this.loadingDialog.isShowing()) {
                    return;
                }
                this.loadingDialog = null;
            }
            LoadingDialog ld = new LoadingDialog(context);
            ld.show();
            this.loadingDialog = ld;
        }
        startTimeoutTimer(CallbackPolicy.getTimeout(this.config));
    }
    /**
     * Holds the activity and the typed configuration that create uses to build a concrete
     * checkout.
     */
    public abstract static class ComponentFactory<T extends PaymentBaseConfiguration, R extends CheckoutBase> {
        public T config;
        public Activity activity;
        public ComponentFactory(Activity activity, T config) {
            this.config = config;
            this.activity = activity;
        }
        public abstract R create();
    }
}
