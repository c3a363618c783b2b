/*
 * Runs on the main thread after the first onLaunch, marking the shared amsStatus as loaded before
 * handing it to renderOnLaunch, so later submit or query results render at once.
 */
package app.checkout;

import app.log.Logger;

public class LaunchTask implements Runnable {
    public final LaunchEventHandler launchEventHandler;

    public LaunchTask(LaunchEventHandler launchEventHandler) {
        this.launchEventHandler = launchEventHandler;
    }

    @Override
    public void run() {
        Logger.warn(CheckoutBase.LOG_TAG, "onLaunch amsStatus.isRpcReceived=" + CheckoutBase.amsStatus.isReady);
        CheckoutBase.amsStatus.isLoaded = true;
        this.launchEventHandler.checkoutBase.renderOnLaunch(this.launchEventHandler.activity, CheckoutBase.amsStatus, this.launchEventHandler.sessionConfig);
    }
}
