/*
 * Keeps a two-way heartbeat with the page: each appHeartBeat resets a four-second watchdog and
 * schedules an sdkHeartBeat reply one second later on the main executor. If no beat arrives within
 * 4000 ms of the last one, the watchdog sends an sdk_error_appHeartBeatTimeout analytics event.
 * Both runnables are created once and reused, so onDetach can cancel the same instances.
 */
package app.checkout3;

import app.jsbridge.BridgeBus;
import app.util2.MainExecutor;
import monitor.AnalyticsEvent;
import app.log.Logger;

public class HeartBeatHandler extends BridgeBus.EventHandler {

    public Runnable heartBeatTimeoutTask = null;
    public Runnable sdkHeartBeatTask =  null;

    @Override
    public boolean handle(BridgeBus.BridgeEvent event) {
        Logger.debug("CheckoutHeartBeatHandler", "appHeartBeat received");

        if (heartBeatTimeoutTask == null) {
            heartBeatTimeoutTask = new Runnable() {
                @Override
                public void run() {
                    //告警
                    AnalyticsEvent.create("sdk_error_appHeartBeatTimeout")
                            .send();

                }
            };
        }
        //先取消上次的超时报警
        MainExecutor.removeCallbacks(heartBeatTimeoutTask);
        //startTimingAlert
        MainExecutor.postDelayed(heartBeatTimeoutTask, 4000);

        if (sdkHeartBeatTask == null) {
            sdkHeartBeatTask = new Runnable() {
                @Override
                public void run() {
                    Logger.debug("CheckoutHeartBeatHandler", "send sdkHeartBeat");
                    getBus().sendEvent("sdkHeartBeat", null, BridgeBus.Level.DEBUG);
                }
            };
        }
        // The reply goes out 1000 ms after this beat, at DEBUG level, through the bus this handler
        // is attached to.
        MainExecutor.postDelayed(sdkHeartBeatTask, 1000);
        return true;
    }


    @Override
    public String getEventName() {
        return "appHeartBeat";
    }


    @Override
    public void onDetach()
    {
        super.onDetach();
        //destory
        Logger.debug("CheckoutHeartBeatHandler", "destroy");

        // Cancels both pending tasks so that neither the timeout alert nor a reply fires after the
        // handler is detached.
        if(heartBeatTimeoutTask != null) {
            MainExecutor.removeCallbacks(heartBeatTimeoutTask);
        }

        if(sdkHeartBeatTask != null) {
            MainExecutor.removeCallbacks(sdkHeartBeatTask);
        }
    }
}
