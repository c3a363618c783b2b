/*
 * Builds a membership prompt with an icon loaded by Glide, a combined text block, an open button
 * that takes the caller's listener, and a close icon. Call builder() first, because every setter
 * writes into the binding it creates. Content and offer text are kept in fields, and each of their
 * setters redraws the combined text, so they can be set in either order.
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
import com.ixvador.databinding.DialogOpenProBinding;

/**
 * Description :开通 PRO 会员的引导弹框：图标、说明文字和开通按钮。
 */
public class OpenProDialog {
    private final Context context;
    private final Display display;
    private Dialog dialog;
    private DialogOpenProBinding binding;
    /**
     * Both text parts start empty, so showText() never joins in a null.
     */
    private String content = "";
    private String buyOneFree = "";

    public OpenProDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public OpenProDialog builder() {
        binding = DialogOpenProBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        // Tapping outside the card closes the dialog.
        dialog.setCanceledOnTouchOutside(true);
        // Width is 80% of the display width.
        binding.llDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.ivClose.setOnClickListener(v -> dismiss());
        return this;
    }

    /** The feature's icon, a url. */
    public OpenProDialog setIcon(String url) {
        // A null or empty url leaves the layout's own icon in place.
        if (!TextUtils.isEmpty(url)) Glide.with(context).load(url).into(binding.ivIcon);
        return this;
    }

    /** What the feature needs; shown above the offer line. */
    public OpenProDialog setContent(String content) {
        this.content = content == null ? "" : content;
        showText();
        return this;
    }

    /** The offer line under the content. */
    public OpenProDialog setBuyOneFree(String buyOneFree) {
        this.buyOneFree = buyOneFree == null ? "" : buyOneFree;
        showText();
        return this;
    }

    private void showText() {
        // For example, content "A" and offer "B" give "A\nB". An empty offer gives just "A", with
        // no trailing line break.
        binding.tvContent.setText(TextUtils.isEmpty(buyOneFree) ? content : content + "\n" + buyOneFree);
    }

    /** The text of the open button. */
    public OpenProDialog setBtName(String name) {
        // A null or empty name falls back to a fixed default label.
        binding.tvConfirm.setText(TextUtils.isEmpty(name) ? "开通PRO会员" : name);
        return this;
    }

    public OpenProDialog setOpenPro(View.OnClickListener listener) {
        // The listener is set directly, so clicking does not close the dialog; the caller has to
        // call dismiss().
        binding.tvConfirm.setOnClickListener(listener);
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
        if (dialog != null) dialog.dismiss();
    }
}
