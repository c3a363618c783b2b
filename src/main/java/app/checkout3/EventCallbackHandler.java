/*
 * Base for handlers of the page's onEventCallback event. It pulls the code field (empty when
 * absent) and the whole payload as JSON text, then passes both to the subclass's onEventResult.
 * The boolean that onEventResult returns is not used, and handle itself returns false.
 */
package app.checkout3;

import android.text.TextUtils;

import org.json.JSONObject;

import app.jsbridge.BridgeBus;
import app.log.Logger;

public abstract class EventCallbackHandler extends BridgeBus.EventHandler{
    @Override
    public boolean handle(BridgeBus.BridgeEvent event) {
        JSONObject contextData = event.getContextData();
        Logger.debug("CheckoutEventCallbackHandler", "onBridgeEvent:onEventCallback:" + contextData.toString());
        String eventCode = contextData.optString("code", "");
        String eventInfo = contextData.toString();
        if (!(TextUtils.isEmpty(eventCode) && TextUtils.isEmpty(eventInfo))) {
            onEventResult(eventCode, eventInfo);
            Logger.debug("CheckoutEventCallbackHandler", String.format("onEventCallback eventCode= %s , result= %s ", eventCode, eventInfo));
        }
        return false;
    }

    public abstract boolean onEventResult(String eventCode, String eventInfo);

    @Override
    public String getEventName() {
        return "onEventCallback";
    }
}
