/*
 * Forwards a page's message to another bus: the payload names the target by instanceId, and the
 * message goes out there as receiveMuitiAppFromSdk. The data field is sent when it is non-empty;
 * otherwise the whole payload is sent as JSON text. With no matching bus, the message is only
 * logged, and handle returns true in every case.
 */
package app.checkout3;

import android.text.TextUtils;

import app.jsbridge.BridgeBus;
import app.jsbridge.CheckoutEventJSPlugin;
import monitor.SdkLogger;

public class SendMultiAppEventHandler extends BridgeBus.EventHandler {

    @Override
    public boolean handle(BridgeBus.BridgeEvent event) {
        String instanceId = event.getContextData().optString("instanceId");
        BridgeBus bridgeBus = CheckoutEventJSPlugin.getBridgeBus(TextUtils.isEmpty(instanceId) ? "" : instanceId);
        if(bridgeBus == null){
            SdkLogger.logEvent("sendMuitiAppEventToSdk", "bridgeBus is null");
            return true;
        }
        String data = event.getContextData().optString("data");
        bridgeBus.sendEvent("receiveMuitiAppFromSdk",TextUtils.isEmpty(data) ? event.getContextData().toString() : data);
        return true;
    }

    @Override
    public String getEventName() {
        return "sendMuitiAppEventToSdk";
    }

}
