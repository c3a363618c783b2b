/*
 * Handles the web app's onLaunch event. It binds the bus to the renderer's web view and reports
 * the launch duration since createComponent. Only on the first launch does it remove the bridge
 * subscriptions, stop a drop-in timeout and post LaunchTask to the main thread.
 */
package app.checkout;

import android.app.Activity;

import monitor.AnalyticsEvent;
import bus.BusManager;
import app.jsbridge.BridgeBus;
import app.log.Logger;
import session.PaymentSessionConfig;
import app.util2.MainExecutor;

public class LaunchEventHandler extends BridgeBus.EventHandler {
    public final CheckoutBase checkoutBase;
    public final Activity activity;
    public final PaymentSessionConfig sessionConfig;

    public LaunchEventHandler(CheckoutBase checkoutBase, Activity activity, PaymentSessionConfig sessionConfig) {
        this.checkoutBase = checkoutBase;
        this.activity = activity;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public String getEventName() {
        return "onLaunch";
    }

    @Override
    public boolean handle(BridgeBus.BridgeEvent event) {
        // Binding and the duration event happen on every onLaunch, even a repeat that the token
        // then rejects with false.
        BusManager.bindWebView(this.checkoutBase.renderer.getWebView());
        AnalyticsEvent.create("sdk_event_webAppOnLaunch").addParam("duration", System.currentTimeMillis() - this.checkoutBase.startTime).send();
        if (this.checkoutBase.eventConsumer.addToken("onLaunch")) {
            this.checkoutBase.analytics.mark("sdk_onLaunch");
            Logger.debug(CheckoutBase.LOG_TAG, "Event: onLaunch");
            this.checkoutBase.registerBridgeApis();
            if (this.checkoutBase.isDropIn()) {
                this.checkoutBase.cancelTimeout();
            }
            MainExecutor.runOnMain(new LaunchTask(this));
            return true;
        }
        Logger.error(CheckoutBase.LOG_TAG, "Event: onLaunch already consumed");
        return false;
    }
}
