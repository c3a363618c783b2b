/*
 * Watches container URL overrides and, when the loading URL matches the merchant return URL the
 * web app declared, opens it in an external browser and closes the web view.
 */
package app.checkout;

import android.text.TextUtils;

import org.json.JSONObject;

import app.bridge.BridgeHandler;
import app.jsbridge2.ContainerSdk;
import app.log.Logger;
import monitor.SdkLogger;
import app.util2.BrowserUtils;

public class ExternalBrowserListener implements BridgeHandler {
    public final String merchantReturnUrl;
    public final DeclareCheckoutInfoHandler declareCheckoutInfoHandler;

    public ExternalBrowserListener(DeclareCheckoutInfoHandler declareCheckoutInfoHandler, String merchantReturnUrl) {
        this.declareCheckoutInfoHandler = declareCheckoutInfoHandler;
        this.merchantReturnUrl = merchantReturnUrl;
    }

    @Override
    public boolean handle(String event, JSONObject params) {
        if (params != null) {
            String currentUrl = params.optString("url");
            SdkLogger.logImportantEvent(CheckoutBase.LOG_TAG, "startExternalBrowser", params.toString());
            Logger.debug(CheckoutBase.LOG_TAG, "currentUrl=" + currentUrl + " merchantReturnUrl=" + this.merchantReturnUrl);
            // A match is the same host and path or the declared URL appearing anywhere in the
            // current URL; an empty URL never matches. True is returned only after the browser
            // starts, and a mismatch logs and returns false.
            if (!TextUtils.isEmpty(currentUrl) && (BrowserUtils.isSameHostAndPath(this.merchantReturnUrl, currentUrl) || currentUrl.contains(this.merchantReturnUrl))) {
                Logger.debug(CheckoutBase.LOG_TAG, "startExternalBrowser begin");
                BrowserUtils.startExternalBrowser(this.declareCheckoutInfoHandler.context, currentUrl);
                ContainerSdk.closeWebView();
                return true;
            }
            SdkLogger.logRuntimeError("startExternalBrowser", "url not equal " + this.merchantReturnUrl);
        }
        return false;
    }
}
