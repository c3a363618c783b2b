/*
 * Shows a renewal prompt for a membership that lapsed long ago: a background image, a renew button
 * that runs the caller's listener and then closes, and a close icon. init() creates the binding
 * and the non-cancelable Dialog, so it must run first. builder() and setAgreeClick are aliases of
 * init() and setConfirmListener, which lets callers use either naming.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixvador.R;
import com.ixvador.databinding.DialogVipOverdueBinding;

/**
 * Description :会员过期很久未续费弹框：背景图和续费按钮。
 */
public class VipOverdueDialog {
    private final Context context;
    private final Display display;
    private Dialog dialog;
    private DialogVipOverdueBinding binding;

    public VipOverdueDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public VipOverdueDialog init() {
        binding = DialogVipOverdueBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        // Width is 80% of the display width.
        binding.llDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.ivClose.setOnClickListener(v -> dismiss());
        return this;
    }

    /** 先回调再关闭。 */
    public VipOverdueDialog setConfirmListener(final View.OnClickListener listener) {
        // A null listener turns the renew button into a plain close.
        binding.tvDialogAgree.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    /**
     * Each call to builder() or init() inflates a new binding and Dialog. The earlier ones are
     * replaced without being dismissed.
     */
    public VipOverdueDialog builder() {
        return init();
    }

    public VipOverdueDialog setAgreeClick(final View.OnClickListener listener) {
        return setConfirmListener(listener);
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
     * Does nothing if init() has not yet run.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
