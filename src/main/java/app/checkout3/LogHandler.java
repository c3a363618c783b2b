/*
 * Relays the page's onLog messages to the native logger and picks the log level from the event:
 * ERROR and INFO map to their own levels, and every other level falls back to debug.
 */
package app.checkout3;

import app.jsbridge.BridgeBus;
import app.log.Logger;

public class LogHandler extends BridgeBus.EventHandler {
    @Override
    public boolean handle(BridgeBus.BridgeEvent event) {
        // For example, the payload {"msg":"x"} is logged as js_log_onLog:{"msg":"x"}.
        String log = String.format("js_log_%s:%s", getEventName(), event.getContextData());
        switch (event.level) {
            case ERROR:
                Logger.error("CheckoutErrorHandlerTag", log);
                break;

            case INFO:
                Logger.info("CheckoutErrorHandlerTag", log);
                break;

            default:
                Logger.debug("CheckoutErrorHandlerTag", log);
        }
        return true;
    }

    @Override
    public String getEventName() {
        return "onLog";
    }
}
