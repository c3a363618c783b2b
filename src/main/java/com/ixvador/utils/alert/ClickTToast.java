package com.ixvador.utils.alert;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * 带一个操作按钮的提示条（如“文件已开始上传 / 去查看”），挂在页面根布局上。
 */
public class ClickTToast {
    private final Context context;
    private final View parent;
    private CharSequence message = "";
    private CharSequence actionText;
    private View.OnClickListener actionListener;

    public ClickTToast(Context context, View parent) {
        this.context = context;
        this.parent = parent;
    }

    public ClickTToast builder() { return this; }
    public ClickTToast build() { return this; }
    public ClickTToast init() { return this; }
    public ClickTToast create() { return this; }

    public ClickTToast setMessage(CharSequence msg) { message = msg == null ? "" : msg; return this; }
    public ClickTToast setMsg(CharSequence msg) { return setMessage(msg); }
    public ClickTToast setText(CharSequence msg) { return setMessage(msg); }
    public ClickTToast setContent(CharSequence msg) { return setMessage(msg); }

    public ClickTToast setActionText(CharSequence text) { actionText = text; return this; }
    public ClickTToast setButtonText(CharSequence text) { return setActionText(text); }
    public ClickTToast setLookText(CharSequence text) { return setActionText(text); }
    public ClickTToast setClickText(CharSequence text) { return setActionText(text); }

    public ClickTToast setOnActionClickListener(View.OnClickListener l) { actionListener = l; return this; }
    public ClickTToast setActionListener(View.OnClickListener l) { return setOnActionClickListener(l); }
    public ClickTToast setActionClickListener(View.OnClickListener l) { return setOnActionClickListener(l); }
    public ClickTToast setClickListener(View.OnClickListener l) { return setOnActionClickListener(l); }
    public ClickTToast setButtonClickListener(View.OnClickListener l) { return setOnActionClickListener(l); }
    public ClickTToast setOnButtonClickListener(View.OnClickListener l) { return setOnActionClickListener(l); }
    public ClickTToast setLookClick(View.OnClickListener l) { return setOnActionClickListener(l); }

    public void show() {
        View anchor = parent;
        if (anchor == null && context instanceof Activity) anchor = ((Activity) context).findViewById(android.R.id.content);
        if (anchor == null) {
            TToast.show(message);
            return;
        }
        Snackbar bar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
        if (actionText != null) {
            bar.setAction(actionText, v -> {
                if (actionListener != null) actionListener.onClick(v);
            });
        }
        bar.show();
    }
}
