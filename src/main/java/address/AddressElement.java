/*
 * Opens the address form as a full-screen web popup and links it to the host app through bridge
 * handlers and an event dispatcher. mount sets up logging and HTTP, registers the onAddressResult
 * and onLaunch handlers, stores the session and appearance, builds the page URL and hands a popup
 * config to ContainerSdk. When the page reports onLaunch, renderComponent sends it options from
 * the configuration, the session, the appearance and log parameters. Results come back through
 * onAddressResult to the configured AddressResultListener. Orientation and keyboard changes reach
 * the page until destroyInstance removes the listener.
 */
package address;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.plus.webview.card.view.H5TransparentBaseActivity;

import ams.result.EventResult;
import ams.result.PaymentAppearance;

import monitor.AnalyticsEvent;

import app.checkout2.AmsCheckout;
import app.checkout2.ComponentUrlParams;
import app.jsbridge.BridgeBus;
import app.jsbridge.BridgeBusAdapterUtils;
import app.jsbridge2.ContainerSdk;
import monitor.LogLiteManager;
import monitor.SdkLogger;
import app.network.HeaderInterceptor;
import app.network.MonitorInterceptor;
import app.util2.MainExecutor;
import app.window.EventDispatcher;

import app.log.Logger;

import net.rentarex.HttpAgent;
import net.rentarex.RequestManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment2.PaymentBaseConfiguration;

import policy.CallbackPolicy;

import popup.PopupConfig;

import app.util.DensityUtils;

public class AddressElement extends AmsCheckout {

    public static final String TAG = "AMSAddressElement";
    /**
     * Default page address, used by mount whenever CallbackPolicy.getElementUrl returns an empty
     * or null string.
     */
    public static final String ELEMENT_URL;
    /**
     * Set by mount and read later by renderComponent, which sends it to the page as
     * componentSession.
     */
    public String componentSession;
    /**
     * May be null, in which case renderComponent sends an empty appearance object.
     */
    public PaymentAppearance appearance;
    /**
     * Elapsed-realtime stamp taken at the start of mount; the onLaunch handler reports the time
     * since then as duration.
     */
    public long mountStartTime;

    static {
        ELEMENT_URL = String.format("https://checkout.example/element-address/%s/pages/address/index.html", "1.24.0");
    }

    /**
     * Forwards only onOrientationChanged and onKeyboardVisibleChanged to the page, passing the
     * event name and its data as a JSON string; any other event is ignored.
     */
    public EventDispatcher.EventListener messageListener = new EventDispatcher.EventListener() {
        @Override
        public void onEvent(String event, JSONObject data) {
            if (event.equals("onOrientationChanged")) {
                renderComponent("onOrientationChanged", data.toString());
            } else if (event.equals("onKeyboardVisibleChanged")) {
                renderComponent("onKeyboardVisibleChanged", data.toString());
            }
        }
    };

    public AddressElement(Activity activity, AddressElementConfig configuration) {
        super(activity, configuration);
        configuration.setPaymentType("ADDRESS_ELEMENT");
    }

    @Override
    public void destroyInstance(String instance) {
        // Removes the dispatcher listener that mount added, so events stop reaching this element
        // before the base class tears it down.
        if (messageListener != null) {
            EventDispatcher.getInstance().removeListener(messageListener);
        }
        super.destroyInstance(instance);
    }

    /**
     * Appends SDK, platform, locale, instance, display and storage parameters to baseUrl; refUrl
     * carries the host app's package name.
     */
    public final String buildElementUrl(Activity activity, String baseUrl) {
        ComponentUrlParams urlParams = new ComponentUrlParams(this.config, baseUrl);
        urlParams.putParam("sdkVersion", "1.24.0");
        urlParams.putParam("appType", "app");
        urlParams.putParam("osType", "ANDROID");
        urlParams.putParam("locale", this.config.getLocale().toString());
        urlParams.putParam("instanceId", this.getInstanceId());
        urlParams.putParam("displayType", "popup");
        urlParams.putParam("refUrl", activity.getPackageName());
        urlParams.putParam("securityMode", "sdk");
        urlParams.putParam("storageId", AmsCheckout.getStorageId());

        return urlParams.buildUrl();
    }

    /**
     * Both handlers are registered under ADDRESS_ELEMENT_NAME and return true to mark the event as
     * handled.
     */
    public final void registerEventHandlers() {
        BridgeBusAdapterUtils.registerHandler(renderer,
                new BridgeBus.EventHandler() {
                    @Override
                    public boolean handle(BridgeBus.BridgeEvent event) {
                        // The result is read from the event's context data; if value is absent or
                        // not an object, optJSONObject yields null and the listener receives null
                        // data.
                        AddressResultListener listener = ((AddressElementConfig) config).getResultListener();
                        String resultCode = event.getContextData().optString("resultCode");
                        String message = event.getContextData().optString("message");
                        JSONObject data = event.getContextData().optJSONObject("value");
                        listener.onResult(resultCode, new EventResult(message, data));
                        AnalyticsEvent.create("sdk_event_onAddressResult").put("resultCode", resultCode).put("message", message).send();
                        return true;
                    }

                    @Override
                    public String getEventName() {
                        return "onAddressResult";
                    }
                }, AddressElementTag.ADDRESS_ELEMENT_NAME);
        // 渲染组件
        BridgeBusAdapterUtils.registerHandler(renderer,
                new BridgeBus.EventHandler() {
                    @Override
                    public boolean handle(BridgeBus.BridgeEvent event) {
                        // The time since mountStartTime is logged, and sending the render data is
                        // posted to MainExecutor rather than run inside the handler.
                        AnalyticsEvent.create("sdk_event_webAppOnLaunch").put("duration", SystemClock.elapsedRealtime() - mountStartTime).send();
                        MainExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                renderComponent();
                            }
                        });
                        return true;
                    }

                    @Override
                    public String getEventName() {
                        return "onLaunch";
                    }
                }, AddressElementTag.ADDRESS_ELEMENT_NAME);
    }

    public void mount(Activity activity, String componentSession, PaymentAppearance appearance) {
        // The steps run in this order so that logging and HTTP are ready and the bridge handlers
        // exist before the popup config is handed on. componentSession and appearance are also
        // assigned first, because renderComponent reads them after onLaunch.
        this.mountStartTime = SystemClock.elapsedRealtime();
        configureSdk();
        initServices();
        registerEventHandlers();
        this.appearance = appearance;
        this.componentSession = componentSession;
        String url = CallbackPolicy.getElementUrl(config);
        String elementAppUrl = buildElementUrl(activity, TextUtils.isEmpty(url) ? ELEMENT_URL : url);
        AnalyticsEvent.create("sdk_event_mount_element").put("elementAppUrl", elementAppUrl).send();
        PopupConfig popupConfig = new PopupConfig(activity, elementAppUrl);
        popupConfig.fullScreen = true;
        // The static pageHeightRatio is set to 80% of the screen height, so a screen height of
        // 2000 gives 1600.0.
        H5TransparentBaseActivity.pageHeightRatio = DensityUtils.getScreenHeight(activity) * 0.8f;
        ContainerSdk.registerListener(popupConfig);
        EventDispatcher.getInstance().addListener(messageListener);
    }

    public final void configureSdk() {
        // Requires config to be an AddressElementConfig for the cast.
        PaymentBaseConfiguration addressElementConfig = (AddressElementConfig) config;
        // The start mark and track id are set before the check, so they apply even when analytics
        // is disabled; the early return then skips the global parameters.
        LogLiteManager.getInstance().markStart();
        LogLiteManager.getInstance().setTrackId(getInstanceId());
        if (!addressElementConfig.isAnalyticsEnabled()) {
            LogLiteManager.getInstance().setEnable(false);
            return;
        }
        LogLiteManager.getInstance().setEnable(true);
        LogLiteManager.getInstance().addGlobalParam("productScene", "ADDRESS_ELEMENT");
        LogLiteManager.getInstance().addGlobalParam("addressAppId", addressElementConfig.getOption("appId"));
    }

    public final void initServices() {
        // Clearing first keeps repeated mounts from stacking interceptors; headers are added
        // before monitoring.
        HttpAgent.getDefault().init(CallbackPolicy.isDisableOkHttp(config));
        HttpAgent.getDefault().clearInterceptors();
        HttpAgent.getDefault().addInterceptor(new HeaderInterceptor());
        HttpAgent.getDefault().addInterceptor(new MonitorInterceptor());
        RequestManager.getInstance().init(config, "");
    }

    /**
     * Any exception while building or sending is caught and logged, including a hideFields string
     * that is not a JSON array. When that happens before sendEvent, no renderComponent event
     * reaches the page.
     */
    public final void renderComponent() {
        try {
            PaymentBaseConfiguration addressElementConfig = (AddressElementConfig) config;
            JSONObject data = new JSONObject();
            // org.json drops a key whose value is null, so an option returned as null is left out
            // of the data.
            data.put("appId", addressElementConfig.getOption("appId"));
            data.put("mode", addressElementConfig.getOption("mode"));
            data.put("instanceId", getInstanceId());
            JSONObject configParams = new JSONObject();
            String hideFields = addressElementConfig.getOption("hideFields");
            if (!TextUtils.isEmpty(hideFields)) {
                configParams.put("hideFields", new JSONArray(hideFields));
            }
            configParams.put("addressAutoSuggestDisabled", addressElementConfig.getOption("addressAutoSuggestDisabled"));
            data.put("componentSession", componentSession);
            data.put("configParams", configParams);
            if (appearance == null) {
                data.put("appearance", new JSONObject());
            } else {
                data.put("appearance", appearance.getJson());
            }
            // Unlike hideFields, a prefillValue that fails to parse is logged and replaced by an
            // empty array, so rendering still goes ahead.
            String prefillValue = addressElementConfig.getOption("prefillValue");
            if (TextUtils.isEmpty(prefillValue)) {
                data.put("prefillValue", new JSONArray());
            } else {
                try {
                    data.put("prefillValue", new JSONArray(prefillValue));
                } catch (JSONException e) {
                    SdkLogger.logRuntimeError(TAG, "prefillValue json parse error");
                    data.put("prefillValue", new JSONArray());
                }
            }
            // Sends a copy of the logging global parameters, such as productScene and addressAppId
            // when analytics is enabled.
            data.put("logMetaData", new JSONObject(LogLiteManager.getInstance().copyGlobalParams()));
            Logger.debug(TAG, data.toString());
            renderer.sendEvent("renderComponent", data.toString());
        } catch (Exception e) {
            SdkLogger.logException("AMSMessageWrapper.getRenderComponentData", e);
        }
    }

    /**
     * Address Factory Class
     * Class for creating address element objects.
     */
    public static class AddressElementFactory {

        public final AddressElementConfig configuration;
        public final Activity activity;

        public AddressElementFactory(Activity activity, AddressElementConfig configuration) {
            this.configuration = configuration;
            this.activity = activity;
        }

        /**
         * Returns null rather than throwing when configuration is null, so callers must check the
         * result; activity is passed through unchecked.
         */
        public AddressElement create() {
            if (configuration == null) {
                Log.e(TAG, "configuration is null ");
                return null;
            }
            return new AddressElement(activity, configuration);
        }
    }
}
