/*
 * Builds an AlertDialog in the constructor and reports every dismissal to CloseListener.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 只有一个确认按钮的提示框（标题、内容、按钮文字），关掉时回调 CloseListener。
 */
public class ConfirmDialog {

    /** 提示框关闭（点按钮或返回键）。 */
    public interface CloseListener {
        void close();
    }

    /** 二次确认框的两个按钮。 */
    public interface ConfirmCallback {
        void onCancel();

        void onConfirm();
    }

    private final AlertDialog dialog;

    public ConfirmDialog(Context context, String title, String message, String buttonText, final CloseListener listener) {
        // The button has a null click listener: pressing it still closes the AlertDialog, which
        // reaches the dismiss listener below.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, null)
                .create();
        // A dismiss listener rather than a button listener, so a button press and a back press
        // both notify; a null listener is skipped.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.close();
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
