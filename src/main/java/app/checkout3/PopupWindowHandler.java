/*
 * Opens a web popup when the page raises popupWindow and gives that popup its own BridgeBus. The
 * popup URL carries a fresh instanceId that also names the new bus, so the popup page and the
 * native side meet on the same bus. The new bus receives every onEventCallback handler of the bus
 * that raised the event, plus a SendMultiAppEventHandler, and is registered with
 * CheckoutEventJSPlugin. A destroy listener tears the bus down when its own web view is destroyed.
 */
package app.checkout3;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.plus.webview.card.view.H5TransparentBaseActivity;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import app.bridge.BridgeHandler;
import app.checkout2.ComponentUrlParams;
import app.jsbridge.BridgeBus;
import app.jsbridge.BridgeBusAdapterUtils;
import app.jsbridge.CheckoutEventJSPlugin;
import app.jsbridge2.ContainerSdk;
import monitor.SdkLogger;
import app.util2.ViewportUtil;
import popup.PopupConfig;
import app.util.DensityUtils;
import payment2.PaymentBaseConfiguration;

public class PopupWindowHandler extends BridgeBus.EventHandler {

    public Activity activity;
    public PaymentBaseConfiguration callback;

    public PopupWindowHandler(Activity context, PaymentBaseConfiguration callback) {
        this.activity = context;
        this.callback = callback;
    }

    @Override
    public boolean handle(BridgeBus.BridgeEvent event) {
        String url = event.getContextData().optString("url");
        // hideCloseButton defaults to true, so the close button stays hidden unless the page sends
        // false.
        boolean hideCloseButton = event.getContextData().optBoolean("hideCloseButton", true);
        if (TextUtils.isEmpty(url)) {
            SdkLogger.logRuntimeError("PopupWindowHandler","popupWindow url is null");
        } else {
            ComponentUrlParams urlParams = new ComponentUrlParams(callback, url);
            final String instanceId = UUID.randomUUID().toString();
            // Uses the safe-area height when the device reports one and the plain visible height
            // otherwise; the value is cut to an int before it goes into the URL.
            float safeVisibleHeight = ViewportUtil.isSafeAreaAvailable(activity)?ViewportUtil.getSafeVisibleHeight(activity):ViewportUtil.getVisibleHeight(activity);
            urlParams.putParam("instanceId",instanceId);
            urlParams.putParam("heightOfVisible",""+(int) safeVisibleHeight);
            String popupUrl = urlParams.buildUrl();
            PopupConfig popupConfig = new PopupConfig(activity, popupUrl);
            popupConfig.closeButtonHidden = hideCloseButton;
            // A static value shared by all transparent pages, set to 80% of the screen height; for
            // example, 2000 becomes 1600.0.
            H5TransparentBaseActivity.pageHeightRatio = DensityUtils.getScreenHeight(activity) * 0.8F;
            SdkLogger.logEvent("PopupWindowHandler","popupWindow url " + popupUrl);
            ContainerSdk.registerListener(popupConfig);
            final BridgeBus popupBus = new BridgeBus(instanceId);
            BridgeBus sourceBus = CheckoutEventJSPlugin.getBridgeBus(event.instanceId);
            if (sourceBus != null) {
                // Sharing the source bus's handler objects lets callbacks from the popup reach the
                // same listeners as the page that opened it.
                List<BridgeBus.EventHandler> handlers = sourceBus.getHandlers("onEventCallback");
                if (handlers!= null && handlers.size() > 0) {
                    for (BridgeBus.EventHandler handler : handlers) {
                        BridgeBusAdapterUtils.registerHandler(popupBus, handler, null);
                    }
                }
                else {
                    SdkLogger.logEvent("PopupWindowHandler","sourceBus EventHandler is null : onEventCallback");
                }
            }
            BridgeBusAdapterUtils.registerHandler(
                    popupBus,
                    new SendMultiAppEventHandler(),

                    null
            );
            CheckoutEventJSPlugin.registerBus(popupBus);
            ContainerSdk.registerEventHandler("EVENT_ON_ONDESTORY", new BridgeHandler() {
                @Override
                public boolean handle(String name, JSONObject data) {
                    SdkLogger.logEvent("PopupWindowHandler", "EVENT_ON_ONDESTORY: bridgeBus ");
                    // Only a destroy event whose webViewInstanceId equals the hash code of this
                    // popup's web view destroys this bus; destroy events from other pages leave it
                    // alone.
                    String webViewInstanceId = data.optString("webViewInstanceId", "");
                    if (popupBus != null && popupBus.getWebView() != null &&
                            TextUtils.equals(webViewInstanceId,
                                    String.valueOf(popupBus.getWebView().hashCode()))) {
                        popupBus.destroy();
                    }
                    return true;
                }
            });
        }
        return true;
    }

    @Override
    public String getEventName() {
        return "popupWindow";
    }
}
