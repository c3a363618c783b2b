/*
 * Asks the user to accept an agreement before registering. The dialog shows the agreement text
 * with tappable links, an agree button that runs the caller's listener and then closes, and a
 * disagree button that only closes. builder() must run first because it creates the binding and
 * Dialog that the setters and show() rely on. The setters return this for chaining, and back or
 * outside taps never close the dialog.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixvador.R;
import com.ixvador.databinding.DialogProtocolBinding;

/**
 * Description :注册前确认用户协议：协议文字（可点链接）、同意与不同意。
 */
public class ProtocolDialog {
    private final Context context;
    private Dialog dialog;
    private DialogProtocolBinding binding;

    public ProtocolDialog(Context context) {
        this.context = context;
    }

    public ProtocolDialog builder() {
        binding = DialogProtocolBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        // This is 80% of the screen width, e.g. 864 px on a 1080 px screen; the height follows the
        // text.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        binding.llDialog.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Disagree only dismisses the dialog; the caller is not told about it.
        binding.tvDialogDisagree.setOnClickListener(v -> dismiss());
        return this;
    }

    /** The agreement text with its clickable links. */
    public ProtocolDialog setProtocolText(SpannableString text) {
        binding.tvDialogProtocol.setText(text);
        // Without LinkMovementMethod the spans in the text would still be drawn, but taps on them
        // would not reach their click handlers.
        binding.tvDialogProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /** "同意": the listener runs, then the dialog closes. */
    public ProtocolDialog setAgreeClick(final View.OnClickListener listener) {
        binding.tvDialogAgree.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    /**
     * A BadTokenException, thrown when the context's window can no longer host a dialog, is
     * printed rather than passed to the caller.
     */
    public void show() {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if builder() has not yet created the dialog.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
