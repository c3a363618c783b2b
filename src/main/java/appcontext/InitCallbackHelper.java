/*
 * Passes an error code and message to the callback's onInitError, and does nothing for a null
 * callback.
 */
package appcontext;

import app.jsbridge2.InitCallback;

public class InitCallbackHelper {

    public static void notifyError(InitCallback callback, String errorCode, String errorMessage) {
        if (callback != null) {
            callback.onInitError(errorCode, errorMessage);
        }
    }
}
