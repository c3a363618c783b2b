/*
 * Process-wide holder of the page's retention text, its allow flag and whether the confirm dialog
 * is showing. show builds an AlertDialog from that text, with fallbacks for missing fields, and
 * sends its two buttons to the caller's callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.json.JSONObject;

import dialog.ConfirmDialog;

/**
 * 弹窗收银台点关闭时的挽留确认：页面声明了挽留文案（closeDialogData）且允许挽留时，先弹确认框。
 */
public class CloseDialogManager {

    private static final CloseDialogManager instance = new CloseDialogManager();

    private JSONObject closeData;
    /**
     * Retention is allowed until a page says otherwise.
     */
    private boolean enabled = true;
    private boolean confirmShown;

    public static CloseDialogManager getInstance() {
        return instance;
    }

    public void setCloseData(JSONObject data) {
        closeData = data;
    }

    public void clearCloseData() {
        closeData = null;
    }

    public JSONObject getCloseData() {
        return closeData;
    }

    /** 页面的挽留开关，如 {"allowRetention":false}。 */
    public void setRetention(String json) {
        try {
            // A missing key, or text that does not parse, leaves retention allowed.
            enabled = new JSONObject(json).optBoolean("allowRetention", true);
        } catch (Exception e) {
            enabled = true;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isConfirmShown() {
        return confirmShown;
    }

    /** 用挽留文案弹出确认框：取消留在收银台，确认离开。 */
    public void show(Activity activity, final ConfirmDialog.ConfirmCallback callback) {
        // With no data, the title and message are empty and the buttons read Cancel and OK.
        JSONObject data = closeData == null ? new JSONObject() : closeData;
        // Set before the dialog appears and cleared only by its dismiss listener. AlertDialog
        // buttons dismiss the dialog, so pressing either button also clears this flag.
        confirmShown = true;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(data.optString("title"))
                .setMessage(data.optString("content"))
                .setNegativeButton(data.optString("cancelText", "Cancel"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // callback must be non-null by the time a button is pressed.
                        callback.onCancel();
                    }
                })
                .setPositiveButton(data.optString("confirmText", "OK"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onConfirm();
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                confirmShown = false;
            }
        });
        dialog.show();
    }
}
