/*
 * Shows an icon alert with a message, a cancel button and a confirm button, built from an inflated
 * binding in builder, which must run before the other methods. The cancel button dismisses by
 * itself. The confirm button only runs the listener given to setOnClickListener, so that listener
 * decides whether to call dismiss.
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
import com.ixvador.databinding.DialogAlertIconBinding;

/**
 * Description :带图标的提示弹框（如转存需要会员）：图标、说明、"取消"和确认按钮。
 * 确认按钮只回调，由调用方决定何时 dismiss。
 */
public class FileItemHelper {
    private final Context context;
    private final Display display;
    private Dialog dialog;
    private DialogAlertIconBinding binding;

    public FileItemHelper(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public FileItemHelper builder() {
        binding = DialogAlertIconBinding.inflate(LayoutInflater.from(context));
        // The title view is hidden, and no method here shows it again.
        binding.txtTitle.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        // Width is 80% of the display width.
        binding.llDialogBg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Cancel only closes the dialog; it has no callback.
        binding.btnNeg.setOnClickListener(v -> dismiss());
        return this;
    }

    /** 图标地址。 */
    public FileItemHelper setIconInfo(String url) {
        // A null or empty url keeps the layout's icon; otherwise Glide loads the image
        // asynchronously into it.
        if (!TextUtils.isEmpty(url)) Glide.with(context).load(url).into(binding.ivIcon);
        return this;
    }

    public FileItemHelper setMessage(String msg) {
        binding.txtMsg.setText(msg);
        return this;
    }

    public FileItemHelper setOnClickListener(View.OnClickListener listener) {
        // This replaces any earlier confirm handler; null leaves the button with no action on tap.
        binding.btnPos.setOnClickListener(listener);
        return this;
    }

    public void show() {
        try {
            // Catches BadTokenException from an invalid window, so the dialog is then not shown.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
