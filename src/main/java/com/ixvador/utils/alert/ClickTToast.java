/*
 * A toast-like bar with an optional action text, shown as a PopupWindow near the bottom of a page.
 * The layout is inflated once in the constructor. The setters fill it in, store the click callback
 * and return this for chaining, and the many alias methods lead to the same few setters. show()
 * attaches the popup and schedules its removal after SHOW_MILLIS. When no attached window is
 * available, only the message goes out, as a TToast.
 */
package com.ixvador.utils.alert;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvador.databinding.ToastClickViewBinding;

/**
 * 带一个操作文字的提示条（如“文件已开始上传 / 去查看”）：在页面底部浮出几秒，点操作文字执行回调。
 */
public class ClickTToast {
    /**
     * How long the bar stays before the scheduled dismiss, in milliseconds.
     */
    private static final long SHOW_MILLIS = 3000;
    private final Context context;
    private final View parent;
    private final ToastClickViewBinding binding;
    private View.OnClickListener actionListener;
    /**
     * Set by show(); dismiss() acts on the popup from the latest show.
     */
    private PopupWindow popup;

    public ClickTToast(Context context, View parent) {
        this.context = context;
        this.parent = parent;
        binding = ToastClickViewBinding.inflate(LayoutInflater.from(context));
        // The action text stays hidden until setActionText, so a bar without one shows only the
        // message.
        binding.tvLook.setVisibility(View.GONE);
    }

    /**
     * These four do nothing and return the same object, so any of them can start or end a chain.
     */
    public ClickTToast builder() { return this; }
    public ClickTToast build() { return this; }
    public ClickTToast init() { return this; }
    public ClickTToast create() { return this; }

    public ClickTToast setMessage(CharSequence msg) {
        binding.toastText.setText(msg);
        return this;
    }

    /**
     * Aliases of setMessage.
     */
    public ClickTToast setMsg(CharSequence msg) { return setMessage(msg); }
    public ClickTToast setText(CharSequence msg) { return setMessage(msg); }
    public ClickTToast setContent(CharSequence msg) { return setMessage(msg); }

    public ClickTToast setActionText(CharSequence text) {
        binding.tvLook.setText(text);
        binding.tvLook.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Aliases of setActionText; each also makes the action text visible.
     */
    public ClickTToast setButtonText(CharSequence text) { return setActionText(text); }
    public ClickTToast setLookText(CharSequence text) { return setActionText(text); }
    public ClickTToast setClickText(CharSequence text) { return setActionText(text); }

    public ClickTToast setOnActionClickListener(View.OnClickListener l) {
        actionListener = l;
        return this;
    }

    /**
     * Aliases of setOnActionClickListener; whichever listener is set last is the one used.
     */
    public ClickTToast setActionListener(View.OnClickListener l) { return setOnActionClickListener(l); }
    public ClickTToast setActionClickListener(View.OnClickListener l) { return setOnActionClickListener(l); }
    public ClickTToast setClickListener(View.OnClickListener l) { return setOnActionClickListener(l); }
    public ClickTToast setButtonClickListener(View.OnClickListener l) { return setOnActionClickListener(l); }
    public ClickTToast setOnButtonClickListener(View.OnClickListener l) { return setOnActionClickListener(l); }
    public ClickTToast setLookClick(View.OnClickListener l) { return setOnActionClickListener(l); }

    /** Shows the bar over the bottom of the page for a few seconds; without a page it is a plain toast. */
    public void show() {
        View anchor = parent;
        // Without a parent view, an Activity context lends its decor view as the anchor.
        if (anchor == null && context instanceof Activity) anchor = ((Activity) context).getWindow().getDecorView();
        // A view with no window token is not attached, and PopupWindow cannot show on it. The
        // message then goes out as a plain toast and the action is dropped.
        if (anchor == null || anchor.getWindowToken() == null) {
            TToast.show(binding.toastText.getText());
            return;
        }
        // The bar closes before the callback runs.
        binding.tvLook.setOnClickListener(v -> {
            dismiss();
            if (actionListener != null) actionListener.onClick(v);
        });
        popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 80 dp above the bottom edge, in pixels; for example, 80 × 3.0 = 240 px at density 3.
        int bottom = (int) (80 * context.getResources().getDisplayMetrics().density);
        popup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottom);
        // The main-thread timer calls dismiss even if the bar was closed earlier; dismiss checks
        // isShowing first.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, SHOW_MILLIS);
    }

    public void dismiss() {
        // A popup that was never shown (null) or is already closed is left alone.
        if (popup != null && popup.isShowing()) {
            try {
                popup.dismiss();
            } catch (Exception ignored) {
                // The page may have closed meanwhile.
            }
        }
    }
}
