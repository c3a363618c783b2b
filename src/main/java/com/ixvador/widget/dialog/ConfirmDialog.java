/*
 * Builds a confirm dialog with a title, a message and three clickable views (confirm, cancel,
 * close) from an inflated binding. builder, or its alias createDialog, must run first because
 * every setter writes to that binding. All three clickable views go through bind, which runs the
 * caller's listener, if any, and then dismisses, so a view without a listener just closes the
 * dialog. Setters return this so calls can be chained and finished with show.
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
import com.ixvador.databinding.DialogClipboardSettingBinding;

/**
 * Description :确认弹框（如关闭剪贴板访问）：标题、说明，确认、取消两个按钮和右上角关闭。
 * 每个按钮都先回调再关闭；返回键和点外部不关闭。
 */
public class ConfirmDialog {
    private final Context context;
    private final Display display;
    private Dialog dialog;
    private DialogClipboardSettingBinding binding;

    public ConfirmDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ConfirmDialog builder() {
        binding = DialogClipboardSettingBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so neither the back key nor outside taps close it.
        dialog.setCancelable(false);
        // Width is 80% of the display width.
        binding.llDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Default handlers with no listener, so all three views close the dialog even if the
        // caller sets nothing; the setters below replace them.
        bind(binding.ivClose, null);
        bind(binding.tvAgree, null);
        bind(binding.tvUnagree, null);
        return this;
    }

    public ConfirmDialog createDialog() {
        return builder();
    }

    /**
     * Replaces the view's click handler, so calling it again for the same view keeps only the
     * latest listener.
     */
    private void bind(View view, final View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            // dismiss comes after the callback, so the listener runs while the dialog's views are
            // still showing.
            dismiss();
        });
    }

    public ConfirmDialog setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        binding.tvContent.setText(message);
        return this;
    }

    public ConfirmDialog setContentText(String message) {
        return setMessage(message);
    }

    public ConfirmDialog setConfirmListener(View.OnClickListener listener) {
        bind(binding.tvAgree, listener);
        return this;
    }

    public ConfirmDialog setCancelListener(View.OnClickListener listener) {
        bind(binding.tvUnagree, listener);
        return this;
    }

    public ConfirmDialog setCloseListener(View.OnClickListener listener) {
        bind(binding.ivClose, listener);
        return this;
    }

    public ConfirmDialog setCloseClick(View.OnClickListener listener) {
        return setCloseListener(listener);
    }

    /** 确认按钮（左）的文字和回调。 */
    public ConfirmDialog setLeftButton(String text, View.OnClickListener listener) {
        // Only the text is set directly; the click still goes through bind and dismisses after the
        // callback.
        binding.tvAgree.setText(text);
        return setConfirmListener(listener);
    }

    /** 取消按钮（右）的文字和回调。 */
    public ConfirmDialog setRightButton(String text, View.OnClickListener listener) {
        // Same as the left button: the text is set here, and the click runs the listener and then
        // dismisses.
        binding.tvUnagree.setText(text);
        return setCancelListener(listener);
    }

    public void show() {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        // dialog is null until builder runs, so an earlier call does nothing.
        if (dialog != null) dialog.dismiss();
    }
}
