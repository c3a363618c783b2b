/*
 * Handles "showCommonDialog". Title, message and button text come from the JSON payload, and a
 * missing field becomes an empty string through optString. The answer is posted to the container
 * later, from the dialog's close listener, so onMessage itself returns null on both paths.
 */
package bridge.subscriber;

import bus.BridgeContext;
import bus.BusMessage;
import bus.BusSubscriber;
import dialog.ConfirmDialog;

import org.json.JSONObject;

/**
 * Shows a confirm dialog and answers "true" once it is closed.
 */
public class CommonDialogSubscriber extends BusSubscriber {

    @Override
    public String[] getMessageNames() {
        return new String[]{
                "showCommonDialog"
        };
    }

    @Override
    public BusMessage onMessage(BridgeContext c, BusMessage msg) {
        if (!msg.hasJsonData()) {
            return null;
        }
        // The listener posts through this reference when the dialog closes, which can be long
        // after onMessage has returned.
        final BridgeContext container = c;

        JSONObject jsonObject = msg.getJsonData();
        String title = jsonObject.optString("title");
        String dialogMsg = jsonObject.optString("message");
        String btnText = jsonObject.optString("confirm");
        new ConfirmDialog(c.getContext(), title, dialogMsg, btnText, new ConfirmDialog.CloseListener() {
                    @Override
                    public void close() {
                        container.postMessage(new BusMessage("showCommonDialog", "true"));
                    }
                }
        ).show();
        return null;
    }

}
