/*
 * Shows a retention popup with a background image loaded by Glide and two buttons. builder() must
 * run first. It blocks the back key and outside taps and gives both buttons plain dismiss
 * listeners, so either button always closes the dialog. setBuyListener() and setCloseListener()
 * replace those defaults with wrappers that close the dialog first and then call the caller's
 * listener. The other setters are aliases that forward to these.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.databinding.DialogDetentionBinding;

/**
 * Description :会员页挽留弹框：运营图片，"立即购买"留在本页继续购买，"残忍离开"离开本页。
 * 两个按钮都先关闭弹框再回调；返回键和点外部不关闭。
 */
public class PopupHelper {
    private final Context context;
    private final Display display;
    private Dialog dialog;
    private DialogDetentionBinding binding;

    public PopupHelper(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public PopupHelper builder() {
        binding = DialogDetentionBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so the back key does not close it.
        dialog.setCancelable(false);
        // Outside taps do not close it either, which leaves the two buttons as the only way out.
        dialog.setCanceledOnTouchOutside(false);
        // Width is 75% of the display width.
        binding.flDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Default listeners, so each button closes the dialog even if no caller listener is ever
        // set.
        binding.tvDialogAgree.setOnClickListener(v -> dismiss());
        binding.tvDialogDisagree.setOnClickListener(v -> dismiss());
        return this;
    }

    public PopupHelper setImageUrl(String url) {
        if (!TextUtils.isEmpty(url)) Glide.with(context).load(url).into(binding.ivDetentionBg);
        return this;
    }

    public PopupHelper setBackground(String url) {
        return setImageUrl(url);
    }

    /** "残忍离开"。 */
    public PopupHelper setCloseListener(final View.OnClickListener listener) {
        // Replaces the default listener. Calling this again keeps only the last listener.
        binding.tvDialogDisagree.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
        return this;
    }

    public PopupHelper setOnLeaveListener(View.OnClickListener listener) {
        return setCloseListener(listener);
    }

    /** "立即购买"。 */
    public PopupHelper setBuyListener(final View.OnClickListener listener) {
        // Replaces the default listener in the same way; a null listener still closes the dialog.
        binding.tvDialogAgree.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
        return this;
    }

    public PopupHelper setOnContentClickListener(View.OnClickListener listener) {
        return setBuyListener(listener);
    }

    public void showPopup() {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // Only logged; the popup simply does not appear if the window token is no longer
            // valid.
            e.printStackTrace();
        }
    }

    public void dismiss() {
        // The null check keeps this from failing before builder().
        if (dialog != null) dialog.dismiss();
    }
}
