/*
 * Shows an image popup with a background picture loaded by Glide, a confirm button and a close
 * icon. builder() or its alias init() must run first, because every setter uses the binding it
 * creates. The dialog is not cancelable, so it closes only through the close icon or the click
 * wrappers, and each of those closes the dialog before running the caller's listener. setImage()
 * and setConfirmListener() just forward to setBgUrl() and setClickListener().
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
import com.ixvador.databinding.DialogVipOpenCardBinding;

/**
 * Description :运营图片弹框（开通会员卡等）：整张背景图，点图或按钮走确认，右上角关闭。
 * mode 是运营配置的样式名，这个弹框只有一种样式。
 */
public class PopupDialog {
    private final Context context;
    private final Display display;
    private Dialog dialog;
    private DialogVipOpenCardBinding binding;
    private View.OnClickListener closeListener;

    public PopupDialog(Context context, String mode) {
        // The mode argument is not used.
        this(context);
    }

    public PopupDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public PopupDialog builder() {
        binding = DialogVipOpenCardBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so neither the back key nor an outside tap closes it.
        dialog.setCancelable(false);
        // Width is 80% of the display width.
        binding.llDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // closeListener is read when the icon is clicked, so setCloseListener() can be called
        // before or after builder().
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
            if (closeListener != null) closeListener.onClick(v);
        });
        return this;
    }

    public PopupDialog init() {
        return builder();
    }

    public PopupDialog setBgUrl(String url) {
        // A null or empty url keeps the layout's own background.
        if (!TextUtils.isEmpty(url)) Glide.with(context).load(url).into(binding.ivBg);
        return this;
    }

    public PopupDialog setImage(String url) {
        return setBgUrl(url);
    }

    public PopupDialog setCloseListener(View.OnClickListener listener) {
        closeListener = listener;
        return this;
    }

    /** 点背景图或按钮：先关闭再回调。 */
    public PopupDialog setClickListener(final View.OnClickListener listener) {
        // One wrapper is shared by the image and the button. Until this setter runs, neither view
        // has a listener from this class.
        View.OnClickListener click = v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        };
        binding.ivBg.setOnClickListener(click);
        binding.tvDialogAgree.setOnClickListener(click);
        return this;
    }

    public PopupDialog setConfirmListener(View.OnClickListener listener) {
        return setClickListener(listener);
    }

    public boolean isDialogShowing() {
        // False before builder(), because dialog is still null.
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
