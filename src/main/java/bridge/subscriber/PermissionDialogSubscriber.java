/*
 * Handles "showPermissionDialog" bridge messages. A message without JSON data is dropped silently.
 * Any other message is posted back to the calling container as the very same object. onMessage
 * returns null on both paths, so the reply travels only through postMessage.
 */
package bridge.subscriber;

import bus.BridgeContext;
import bus.BusMessage;
import bus.BusSubscriber;

import org.json.JSONObject;

/**
 * Reads the dialog texts and echoes the message back to the container.
 */
public class PermissionDialogSubscriber extends BusSubscriber {

    @Override
    public String[] getMessageNames() {
        return new String[] {
                "showPermissionDialog"
        };
    }

    @Override
    public BusMessage onMessage(BridgeContext c, BusMessage msg) {
        if (!msg.hasJsonData()) {
            return null;
        }
        JSONObject jsonObject = msg.getJsonData();
        final String title = jsonObject.optString("title");
        final String dialogMsg = jsonObject.optString("message");
        final String cancelBtnText = jsonObject.optString("cancel");
        final String confirmBtnText = jsonObject.optString("confirm");
        c.postMessage(msg);
        return null;
    }

}
