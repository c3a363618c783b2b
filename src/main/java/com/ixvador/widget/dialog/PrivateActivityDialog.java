/*
 * Shows a fixed-width image dialog that closes only through its close icon or a tap on the image,
 * and the image tap runs the caller's listener first. builder() creates the binding and the Dialog
 * that every other method uses, so it must run before setAgreeClick or show(). The setters return
 * this, so a caller can chain builder(), setAgreeClick(...) and show().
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
import com.ixvador.databinding.DialogNewVipBinding;

/**
 * Description :私密空间活动弹框：点活动图进入活动。
 */
public class PrivateActivityDialog {
    private final Context context;
    private Dialog dialog;
    private DialogNewVipBinding binding;

    public PrivateActivityDialog(Context context) {
        this.context = context;
    }

    public PrivateActivityDialog builder() {
        binding = DialogNewVipBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        // Because the dialog is not cancelable, the back key and outside taps do nothing. The
        // width rule below gives 576 px on a 720 px wide screen, and the height follows the
        // content.
        dialog.setCancelable(false);
        // Width is 80% of the screen width.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        binding.llDialog.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.ivClose.setOnClickListener(v -> dismiss());
        return this;
    }

    /** A tap on the offer image runs the listener, then the dialog closes. */
    public PrivateActivityDialog setAgreeClick(final View.OnClickListener listener) {
        binding.ivBg.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }
    /**
     * A BadTokenException comes up when the context's window can no longer host a dialog. It is
     * printed rather than thrown, so the caller keeps running.
     */
    public void show() {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check makes this a no-op before builder() has created the dialog.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
