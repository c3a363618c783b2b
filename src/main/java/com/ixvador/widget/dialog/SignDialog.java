/*
 * Builder-style wrapper around a plain Dialog for the sign-in popup. The constructor caches the
 * default display; builder inflates dialog_sign01, sizes its card to three quarters of the display
 * width and makes the close icon dismiss. setAgreeClick, show and dismiss then act on that dialog,
 * so builder must run before setAgreeClick or show.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvador.R;

/**
 * Description :签到一级弹框
 */
public class SignDialog {
    private Context context;
    private Dialog dialog;
    private TextView dialog_agree;
    private ImageView ivClose;
    private ConstraintLayout mLayout;
    private Display display;

    public SignDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public SignDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign01, null);
        mLayout = view.findViewById(R.id.ll_dialog);
        dialog_agree = view.findViewById(R.id.tv_dialog_agree);
        ivClose = view.findViewById(R.id.ivClose);

        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // The width is truncated to int, so a 1080 px wide display gives an 810 px card; the
        // height wraps the content.
        mLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * The caller's listener runs first and the dialog is dismissed afterwards; returns this for
     * chaining.
     */
    public SignDialog setAgreeClick(final View.OnClickListener listener) {
        dialog_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dismiss();
            }
        });
        return this;
    }

    /**
     * The null check lets dismiss be called before builder without effect.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        dialog.show();
    }

    public SignDialog setDateText(String date) {
        return this;
    }
}
