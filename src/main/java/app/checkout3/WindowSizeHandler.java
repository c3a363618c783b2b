/*
 * Base for handlers of onDropInSizeChange that pass the page's content height to the subclass's
 * onHeightChanged. Any exception that method throws is caught and logged rather than propagated.
 */
package app.checkout3;

import org.json.JSONObject;

import app.jsbridge.BridgeBus;
import monitor.SdkLogger;
import app.log.Logger;

public abstract class WindowSizeHandler extends BridgeBus.EventHandler{
    @Override
    public boolean handle(BridgeBus.BridgeEvent event) {
        JSONObject contextData = event.getContextData();
        if (null != contextData) {
            // The height is cut to an int, so 320.7 gives 320 and 0.4 gives 0. Zero or a missing
            // height is ignored, and a negative one is logged as invalid.
            int contentHeight = (int) contextData.optDouble("height", 0);
            if (contentHeight > 0) {
                try {
                    onHeightChanged(contentHeight);
                } catch (Exception e) {
                    SdkLogger.logException("onSizeChange", e);
                }
            } else if (contentHeight < 0) {
                SdkLogger.logRuntimeError("onSizeChange", "invalid height");
            }
        }
        Logger.debug("CheckoutWindowSizeHandler", String.format("onSizeChange %s", getEventName()));
        return false;
    }

    public abstract boolean onHeightChanged(int height);

    @Override
    public String getEventName() {
        return "onDropInSizeChange";
    }
}
