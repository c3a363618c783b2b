/*
 * Shows a red-packet image in a fixed-width dialog that the close icon closes. setType(...)
 * decides whether outside taps and the back key also close it, and it makes a tap on the image
 * close it. builder() creates the binding and Dialog, so it must come before setType and show().
 * builder() sets no action on the image itself.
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
 * Description :红包弹框：红包图片，点图片领取。
 */
public class RedPacketDialog {
    private final Context context;
    private Dialog dialog;
    private DialogNewVipBinding binding;

    public RedPacketDialog(Context context) {
        this.context = context;
    }

    public RedPacketDialog builder() {
        binding = DialogNewVipBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        // The dialog starts non-cancelable, so only the close icon closes it until setType(true)
        // is called. As an example of the width rule, a 720 px screen gives 576 px.
        dialog.setCancelable(false);
        // Width is 80% of the screen width.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        binding.llDialog.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.ivClose.setOnClickListener(v -> dismiss());
        return this;
    }

    /** true lets a tap outside the red packet close it; tapping the packet closes it too. */
    public RedPacketDialog setType(boolean closeOnTouchOutside) {
        // With true, cancelable is turned back on, so the back key and outside taps both close the
        // dialog. With false, the non-cancelable setting from builder() stays.
        dialog.setCanceledOnTouchOutside(closeOnTouchOutside);
        if (closeOnTouchOutside) dialog.setCancelable(true);
        binding.ivBg.setOnClickListener(v -> dismiss());
        return this;
    }

    /**
     * A BadTokenException from a window that can no longer host the dialog is printed instead of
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
