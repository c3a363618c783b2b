/*
 * Builds a VIP notice dialog from an inflated binding. builder must be called first because it
 * creates both the binding and the dialog that every other method uses. The dialog starts with the
 * icon, the edit field, the cancel button and the divider hidden; setIcon and setNegativeButton
 * bring back their views. Both buttons run the caller's listener before dismissing, and the
 * setters return this for chaining.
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

import androidx.core.content.ContextCompat;

import com.ixvador.R;
import com.ixvador.databinding.DialogVipDownBinding;

/**
 * Description :会员提示弹框：图标、标题、内容，取消和确认两个按钮（没设取消按钮时只显示确认）。
 * 点任一按钮都会先回调再关闭。
 */
public class DialogBuilder {
    private final Context context;
    private final Display display;
    private Dialog dialog;
    private DialogVipDownBinding binding;

    public DialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public DialogBuilder builder() {
        binding = DialogVipDownBinding.inflate(LayoutInflater.from(context));
        binding.ivIcon.setVisibility(View.GONE);
        binding.editMsg.setVisibility(View.GONE);
        // Hidden by default, so a dialog with only setPositiveButton shows one button and no
        // divider.
        binding.btnNeg.setVisibility(View.GONE);
        binding.imgLine.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        // Width is 80% of the display width.
        binding.llDialogBg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public DialogBuilder setTitle(String title) {
        binding.txtTitle.setText(title);
        return this;
    }

    public DialogBuilder setMsg(String msg) {
        binding.txtMsg.setText(msg);
        return this;
    }

    public DialogBuilder setMessage(String msg) {
        return setMsg(msg);
    }

    public DialogBuilder setIcon(int resId) {
        binding.ivIcon.setImageResource(resId);
        // The icon shows only after an image is set.
        binding.ivIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        // Needs builder first, since dialog is null before it; true lets the back key close the
        // dialog.
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        binding.btnNeg.setText(text);
        binding.btnNeg.setVisibility(View.VISIBLE);
        // Showing the cancel button also shows the divider line beside it.
        binding.imgLine.setVisibility(View.VISIBLE);
        binding.btnNeg.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public DialogBuilder setPositiveButton(String text, int colorRes, final View.OnClickListener listener) {
        binding.btnPos.setText(text);
        // colorRes must be a color resource id; ContextCompat resolves it against the context.
        binding.btnPos.setTextColor(ContextCompat.getColor(context, colorRes));
        binding.btnPos.setOnClickListener(v -> {
            // A null listener still dismisses on tap; otherwise the listener runs first, while the
            // dialog is showing.
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        try {
            // A BadTokenException from an invalid window token is caught, so the dialog is just
            // not shown.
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
