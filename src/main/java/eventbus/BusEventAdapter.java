package eventbus;

import app.jsbridge.BridgeBus.BridgeEvent;
import app.jsbridge.BridgeBus.EventHandler;
import messagebus.BridgeContext;
import messagebus.BridgeHandler;
import messagebus.BusMessage;
import monitor.SdkLogger;

public class BusEventAdapter extends BridgeHandler {

    public final EventHandler listener;

    public BusEventAdapter(EventHandler listener) {
        this.listener = listener;
    }

    @Override
    public String[] getEventNames() {
        return new String[] { listener.getEventName() };
    }

    @Override
    public BusMessage handle(BridgeContext bridgeContext, BusMessage event) {
        try {
            BridgeEvent bridgeEvent = BridgeEvent.parse(event.getPayload());
            listener.handle(bridgeEvent);
        } catch (Exception e) {
            SdkLogger.logRuntimeError("EventHandlerBusAdapter", e.getMessage());
        }
        return null;
    }
}
