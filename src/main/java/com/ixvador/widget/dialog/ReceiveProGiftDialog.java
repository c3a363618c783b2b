/*
 * Builds an alert-style notice with a title, a message, an extra tappable orange line under the
 * message and one confirm button. builder() inflates the layout, creates the Dialog and inserts
 * the extra line into the message's parent, so it must run before any setter. A typical chain is
 * builder(), then setGone() to hide every part and reset the button, then setTitle, setMsg,
 * setSubTitle, setSubButton and setPositiveButton to show just the parts wanted, then show().
 * builder() leaves the Dialog cancelable, and show() lets a BadTokenException propagate.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvador.R;
import com.ixvador.databinding.DialogIosBinding;

/**
 * Description :获赠 Pro 会员的提示框：标题、说明、一行可点的“了解特权”文字和确认按钮。
 */
public class ReceiveProGiftDialog {
    private final Context context;
    private Dialog dialog;
    private DialogIosBinding binding;
    /**
     * This line is created in builder() rather than taken from the layout, and it stays hidden
     * until setSubTitle gives it text.
     */
    private TextView subTitle;

    public ReceiveProGiftDialog(Context context) {
        this.context = context;
    }

    public ReceiveProGiftDialog builder() {
        binding = DialogIosBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.IosDialogStyle);
        dialog.setContentView(binding.getRoot());
        // At 72% of the screen width, a 1080 px screen gives 777 px because the cast drops the .6.
        // The width is applied to the root view, and the height follows the content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.72);
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The sub line sits right under the message.
        subTitle = new TextView(context);
        subTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_orange));
        subTitle.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) binding.txtMsg.getParent();
        // Inserting at the message's index plus one puts the line directly after the message,
        // whatever other views the parent holds.
        parent.addView(subTitle, parent.indexOfChild(binding.txtMsg) + 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** Hides every part; each setter shows its own part again. */
    public ReceiveProGiftDialog setGone() {
        binding.txtTitle.setVisibility(View.GONE);
        binding.txtMsg.setVisibility(View.GONE);
        binding.editMsg.setVisibility(View.GONE);
        binding.btnNeg.setVisibility(View.GONE);
        binding.imgLine.setVisibility(View.GONE);
        subTitle.setVisibility(View.GONE);
        // setGone also turns the confirm button into a close-only button. A setPositiveButton call
        // therefore has to come after setGone, or setGone overwrites its text and listener.
        binding.btnPos.setText("我知道了");
        binding.btnPos.setOnClickListener(v -> dismiss());
        return this;
    }

    public ReceiveProGiftDialog setTitle(String title) {
        binding.txtTitle.setText(title);
        binding.txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ReceiveProGiftDialog setMsg(String msg) {
        binding.txtMsg.setText(msg);
        binding.txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    /** Gravity of the message text. */
    public ReceiveProGiftDialog setGravity(int gravity) {
        binding.txtMsg.setGravity(gravity);
        return this;
    }

    public ReceiveProGiftDialog setSubTitle(String text) {
        subTitle.setText(text);
        subTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /** What a tap on the sub line does; the dialog closes first. */
    public ReceiveProGiftDialog setSubButton(View.OnClickListener listener) {
        // The dialog closes before the listener runs. A null listener just closes it.
        subTitle.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
        return this;
    }

    public ReceiveProGiftDialog setPositiveButton(String text, View.OnClickListener listener) {
        binding.btnPos.setText(text);
        // This uses the same close-then-callback order as the sub line, and it replaces the
        // close-only listener that setGone sets.
        binding.btnPos.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
        return this;
    }

    public void show() {
        // The confirm button is made visible on every show, even if a caller hid it earlier.
        binding.btnPos.setVisibility(View.VISIBLE);
        dialog.show();
    }

    public void dismiss() {
        // The isShowing check makes this a no-op before builder() runs or after the dialog is
        // already closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
