/*
 * Connects a bridge event handler to the message bus. It subscribes under the handler's single
 * event name, parses each incoming payload into a bridge event and passes that event to the
 * handler.
 */
package eventbus;

import app.jsbridge.BridgeBus.BridgeEvent;
import app.jsbridge.BridgeBus.EventHandler;
import bus.BridgeContext;
import bus.BusMessage;
import bus.BusSubscriber;
import monitor.SdkLogger;

public class BusEventAdapter extends BusSubscriber {

    public final EventHandler listener;

    public BusEventAdapter(EventHandler listener) {
        this.listener = listener;
    }

    @Override
    public String[] getMessageNames() {
        return new String[] { listener.getEventName() };
    }

    @Override
    public BusMessage onMessage(BridgeContext bridgeContext, BusMessage event) {
        // An Exception from parsing or from the handler is logged here and does not reach the bus
        // caller.
        try {
            BridgeEvent bridgeEvent = BridgeEvent.parse(event.getPayload());
            listener.handle(bridgeEvent);
        } catch (Exception e) {
            SdkLogger.logRuntimeError("EventHandlerBusAdapter", e.getMessage());
        }
        return null;
    }
}
