/*
 * Builds a centered alert dialog with an optional title, message, text field and up to two buttons
 * over an inflated layout. Call builder() right after the constructor, since every setter uses the
 * binding and dialog that builder() creates, then chain setters and finish with show(). Setters
 * only fill text and set boolean flags. setLayout(), run by show(), turns those flags into
 * visibility and picks button backgrounds, so the order of setter calls does not matter. Each
 * button click runs the caller's listener, if any, and then closes the dialog.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ixvador.R;
import com.ixvador.databinding.DialogIosBinding;

/**
 * Description :仿 iOS 的提示框：标题、内容、左右两个按钮
 */
public class IOSDialog {
    private final Context context;
    private final Display display;
    private Dialog dialog;
    private DialogIosBinding binding;
    /**
     * Setters set these flags, setGone() clears them, and only setLayout() reads them, so what is
     * visible is decided at show time.
     */
    private boolean showTitle, showMsg, showPosBtn, showNegBtn, showEdit;
    /** The input box, shown by setShowEdit(). */
    public EditText edit_msg;

    public IOSDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept only to size the dialog's width in builder().
        display = windowManager.getDefaultDisplay();
    }

    public IOSDialog builder() {
        // Calling builder() again inflates a new layout and dialog, which drops everything the
        // earlier setters did.
        binding = DialogIosBinding.inflate(LayoutInflater.from(context));
        edit_msg = binding.editMsg;
        dialog = new Dialog(context, R.style.IosDialogStyle);
        dialog.setContentView(binding.getRoot());
        // Width is 72% of the display width.
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starting from all hidden means a part appears only if its setter ran before show().
        setGone();
        return this;
    }

    /** Hides every part; each setter shows its own part again. */
    public IOSDialog setGone() {
        binding.txtTitle.setVisibility(View.GONE);
        binding.txtMsg.setVisibility(View.GONE);
        binding.editMsg.setVisibility(View.GONE);
        binding.btnNeg.setVisibility(View.GONE);
        binding.btnPos.setVisibility(View.GONE);
        binding.imgLine.setVisibility(View.GONE);
        showTitle = showMsg = showPosBtn = showNegBtn = showEdit = false;
        return this;
    }

    public IOSDialog setTitle(String title) {
        showTitle = true;
        // A null or empty title falls back to a fixed default label rather than an empty header.
        binding.txtTitle.setText(title == null || title.isEmpty() ? "提示" : title);
        return this;
    }

    public IOSDialog setTitleColor(String title, int color) {
        setTitle(title);
        // Takes a color int directly, unlike the button setters, which take a color resource id.
        binding.txtTitle.setTextColor(color);
        return this;
    }

    public IOSDialog setMsg(String msg) {
        showMsg = true;
        binding.txtMsg.setText(msg == null || msg.isEmpty() ? "内容" : msg);
        return this;
    }

    public IOSDialog setMsgColor(String msg, int color) {
        setMsg(msg);
        binding.txtMsg.setTextColor(color);
        return this;
    }

    public IOSDialog setShowEdit() {
        showEdit = true;
        return this;
    }

    public IOSDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public IOSDialog setPositiveButton(String text, View.OnClickListener listener) {
        // -1 is the sentinel for keeping the layout's text color; setButton() skips recoloring for
        // it.
        return setPositiveButton(text, -1, listener);
    }

    public IOSDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        showPosBtn = true;
        setButton(binding.btnPos, text, colorRes, listener);
        return this;
    }

    public IOSDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, -1, listener);
    }

    public IOSDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        showNegBtn = true;
        // An empty negative label becomes the Cancel string resource, so setButton()'s own default
        // label never reaches this button.
        setButton(binding.btnNeg, text == null || text.isEmpty() ? context.getString(R.string.Cancel) : text, colorRes, listener);
        return this;
    }

    private void setButton(Button button, String text, int colorRes, View.OnClickListener listener) {
        button.setText(text == null || text.isEmpty() ? "确定" : text);
        // colorRes is resolved as a color resource through ContextCompat, so passing a raw color
        // int here would fail or pick the wrong color.
        if (colorRes != -1) button.setTextColor(ContextCompat.getColor(context, colorRes));
        button.setOnClickListener(v -> {
            // The caller's listener runs first, then the dialog closes.
            if (listener != null) listener.onClick(v);
            dismiss();
        });
    }

    private void setLayout() {
        // With neither a title nor a message set, a default title is shown so the dialog never
        // opens with an empty top.
        if (!showTitle && !showMsg) {
            binding.txtTitle.setText("提示");
            binding.txtTitle.setVisibility(View.VISIBLE);
        }
        if (showTitle) binding.txtTitle.setVisibility(View.VISIBLE);
        if (showMsg) binding.txtMsg.setVisibility(View.VISIBLE);
        if (showEdit) binding.editMsg.setVisibility(View.VISIBLE);
        // When no button is set, a default positive button is shown. Its listener only closes the
        // dialog, and it takes the full-width background.
        if (!showPosBtn && !showNegBtn) {
            binding.btnPos.setText("确定");
            binding.btnPos.setVisibility(View.VISIBLE);
            binding.btnPos.setBackgroundResource(R.drawable.ios_alert_dialog_selector);
            binding.btnPos.setOnClickListener(v -> dismiss());
        }
        // With both buttons, the negative one gets the left background, the positive one the
        // right, and the divider imgLine appears between them.
        if (showPosBtn && showNegBtn) {
            binding.btnPos.setVisibility(View.VISIBLE);
            binding.btnPos.setBackgroundResource(R.drawable.ios_alert_dialog_right_selector);
            binding.btnNeg.setVisibility(View.VISIBLE);
            binding.btnNeg.setBackgroundResource(R.drawable.ios_alert_dialog_left_selector);
            binding.imgLine.setVisibility(View.VISIBLE);
        }
        // A single button, on either side, uses the full-width background.
        if (showPosBtn && !showNegBtn) {
            binding.btnPos.setVisibility(View.VISIBLE);
            binding.btnPos.setBackgroundResource(R.drawable.ios_alert_dialog_selector);
        }
        if (!showPosBtn && showNegBtn) {
            binding.btnNeg.setVisibility(View.VISIBLE);
            binding.btnNeg.setBackgroundResource(R.drawable.ios_alert_dialog_selector);
        }
    }

    public boolean isShowing() {
        // Returns false before builder() has run, because dialog is still null.
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        // The layout is reapplied on every show(), so setters called after an earlier show() take
        // effect the next time.
        setLayout();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        // The null check keeps this from failing before builder().
        if (dialog != null) dialog.dismiss();
    }
}
