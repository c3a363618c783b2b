/*
 * Handles the web app's declareCheckoutInfo event: a non-empty merchantReturnUrl adds an
 * ExternalBrowserListener on container URL overrides. closeDialogData replaces the stored
 * close-confirm data, and when it is absent the stored data is cleared, so an earlier declaration
 * does not stay.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.dialog.CloseDialogManager;
import app.jsbridge.BridgeBus;
import app.jsbridge2.ContainerSdk;
import monitor.SdkLogger;
import app.log.Logger;

public class DeclareCheckoutInfoHandler extends BridgeBus.EventHandler {
    /**
     * Kept for ExternalBrowserListener, which starts the external browser with it.
     */
    public final Context context;
    public DeclareCheckoutInfoHandler(CheckoutBase checkoutBase, Context context) {
        this.context = context;
    }
    @Override
    public String getEventName() {
        return "declareCheckoutInfo";
    }
    @Override
    public boolean handle(BridgeBus.BridgeEvent event) {
        JSONObject resData = event.getContextData();
        // Null data returns false and leaves both the URL listener and the close data unchanged.
        if (resData == null) {
            SdkLogger.logRuntimeError("declareCheckoutInfo", "data is null");
            return false;
        }
        Logger.debug(CheckoutBase.LOG_TAG, "declareCheckoutInfo resData=" + resData);
        String merchantReturnUrl = resData.optString("merchantReturnUrl");
        JSONObject closeDialogData = resData.optJSONObject("closeDialogData");
        if (!TextUtils.isEmpty(merchantReturnUrl)) {
            ContainerSdk.registerEventHandler("EVENT_SHOULD_OVERRIDE_URL", new ExternalBrowserListener(this, merchantReturnUrl));
        }
        if (closeDialogData != null) {
            CloseDialogManager.getInstance().setCloseData(closeDialogData);
            return true;
        }
        CloseDialogManager.getInstance().clearCloseData();
        return true;
    }
}
