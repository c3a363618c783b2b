/*
 * Shows an operations image in a dialog with a close button, placed at the bottom unless the mode
 * is "A". init must run before the setters and show, because it creates the binding and the dialog
 * they use. The setters return this so calls can be chained.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.databinding.DialogSignGuideBinding;

/**
 * Description :签到引导弹框：运营图片，点图片去签到，右上角关闭。
 * mode "A" 居中显示，其余（"B"）贴底显示。
 */
public class BottomDialog {
    private final Context context;
    /**
     * Read once, in the constructor, and used only to size the content width in init.
     */
    private final Display display;
    private final String mode;
    private Dialog dialog;
    private DialogSignGuideBinding binding;
    private View.OnClickListener closeListener;

    public BottomDialog(Context context, String mode) {
        this.context = context;
        this.mode = mode;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public BottomDialog init() {
        binding = DialogSignGuideBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so the back key and outside taps do not close it; only the close button,
        // the image or an outside call to dismiss does.
        dialog.setCancelable(false);
        // Any mode other than "A", including null, moves the window to the bottom; "A" leaves the
        // gravity as the dialog style sets it.
        if (!"A".equals(mode) && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Width is 80% of the display width.
        binding.llDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The close listener is read at click time, so setCloseListener works before or after
        // init; it runs after dismiss.
        binding.ivDialogClose.setOnClickListener(v -> {
            dismiss();
            if (closeListener != null) closeListener.onClick(v);
        });
        return this;
    }

    public BottomDialog setImage(String url) {
        // A null or empty url leaves the image view as the layout has it; otherwise Glide loads it
        // asynchronously.
        if (!TextUtils.isEmpty(url)) Glide.with(context).load(url).into(binding.ivBg);
        return this;
    }

    public BottomDialog setCloseListener(View.OnClickListener listener) {
        closeListener = listener;
        return this;
    }

    /** 点图片：先关闭再回调。 */
    public BottomDialog setConfirmListener(final View.OnClickListener listener) {
        binding.ivBg.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
        return this;
    }

    public void show() {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        // dialog is null until init runs, so an earlier call does nothing.
        if (dialog != null) dialog.dismiss();
    }
}
