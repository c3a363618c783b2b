/*
 * Registers one handler in two places: on the given BridgeBus, so page events reach it, and on
 * BusManager through a BusEventAdapter that reports the supplied bridge name as its bus name.
 */
package app.jsbridge;

import eventbus.BusEventAdapter;
import monitor.AnalyticsEvent;
import bus.BusManager;

/**
 * 注册事件桥
 */
public class BridgeBusAdapterUtils {

    /**
     * 添加事件桥
     */
    public static void registerHandler(BridgeBus eventBus, BridgeBus.EventHandler eventHandler, final String eventBridgeName) {
        if (eventBus == null) {
            AnalyticsEvent.create("bridgeBusAdapterUtils_registerEventHandlerToBus_error")
                          .put("errorMessage", "BridgeBus cannot be null!");
            return;
        }

        eventBus.register(eventHandler);

        BusManager.register(new BusEventAdapter(eventHandler) {
            @Override
            public String getBusName() {
                return eventBridgeName;
            }
        });
    }


}
