/*
 * Shows a prompt to open a membership card: a background image and an open button that runs the
 * caller's listener and then closes. builder() creates the binding and the non-cancelable Dialog,
 * so it must run before setAgreeClick or show(). The setters return this for chaining.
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
import com.ixvador.databinding.DialogVipOpenCardBinding;

/**
 * Description :开通会员卡的推荐弹框：背景图和开通按钮。
 */
public class VipOpenCardDialog {
    private final Context context;
    private Dialog dialog;
    private DialogVipOpenCardBinding binding;

    public VipOpenCardDialog(Context context) {
        this.context = context;
    }

    public VipOpenCardDialog builder() {
        binding = DialogVipOpenCardBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        // Width is 80% of the screen width.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        // For example, this is 864 px on a 1080 px wide screen; the height follows the content.
        binding.llDialog.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Apart from the open button, the close icon is the only way out, because back and outside
        // taps are disabled.
        binding.ivClose.setOnClickListener(v -> dismiss());
        return this;
    }

    /** The caller's listener runs, then the dialog closes. */
    public VipOpenCardDialog setAgreeClick(final View.OnClickListener listener) {
        binding.tvDialogAgree.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }
    /**
     * A BadTokenException from a window that can no longer host the dialog is printed rather than
     * thrown.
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
