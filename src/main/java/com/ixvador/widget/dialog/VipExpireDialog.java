/*
 * Shows a renewal reminder for a membership close to expiry, with content text, the expiry date
 * and a renew button, in a non-cancelable dialog. builder() creates the binding and Dialog that
 * setContent, setDateText, setAgreeClick and show() rely on, so it must be called first. The
 * setters return this, so the whole dialog can be set up in one chain.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixvador.R;
import com.ixvador.databinding.DialogVipExpireBinding;

/**
 * Description :会员即将到期的续费提醒：说明文字、到期日和续费按钮。
 */
public class VipExpireDialog {
    private final Context context;
    private Dialog dialog;
    private DialogVipExpireBinding binding;

    public VipExpireDialog(Context context) {
        this.context = context;
    }

    public VipExpireDialog builder() {
        binding = DialogVipExpireBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        // Width is 80% of the screen width.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        // For example, a 720 px wide screen gives 576 px, and the height follows the content.
        binding.llDialog.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The close icon only dismisses the dialog and never calls the caller's listener.
        binding.ivClose.setOnClickListener(v -> dismiss());
        return this;
    }

    /** The caller's listener runs, then the dialog closes. */
    public VipExpireDialog setAgreeClick(final View.OnClickListener listener) {
        binding.tvDialogAgree.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }
    public VipExpireDialog setContent(String content) {
        // The content and the date are set as plain text, exactly as given.
        binding.tvContent.setText(content);
        return this;
    }

    public VipExpireDialog setDateText(String date) {
        binding.tvDate.setText(date);
        return this;
    }

    /**
     * A BadTokenException, thrown when the context's window can no longer host a dialog, is
     * printed instead of reaching the caller.
     */
    public void show() {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if builder() has not yet run.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
