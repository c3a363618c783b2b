/*
 * Writes bus subscription failures, send failures and unsubscribed messages to the log, all under
 * the "BusManager" tag.
 */
package bus;

import app.log.LogUtil2;

public class BusLogger {

    public static void logSubscribeError(String target, Throwable error) {
        // The error goes through String.format's %s, so its toString is logged, not its stack
        // trace.
        LogUtil2.logError("BusManager", String.format("subscribeError: actionName = %s, error = %s ", target, error));
    }

    public static void logNotSubscribed(BusMessage msg) {
        LogUtil2.logInfo("BusManager", "notSubscribeMessage: " + msg);
    }

    public static void logSendError(BusMessage msg, Throwable error) {
        LogUtil2.logError("BusManager", String.format("sendMessageError: message = %s, error = %s ", msg, error));
    }

}
