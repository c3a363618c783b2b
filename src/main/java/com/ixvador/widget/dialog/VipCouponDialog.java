/*
 * Shows a coupon reminder in a non-cancelable dialog 80% of the screen wide. It holds the coupon's
 * validity text, a claim button that runs the caller's listener and then closes, and a close icon.
 * builder() creates the binding and Dialog, so it must run before setDateText, setAgreeClick or
 * show(). The setters return this for chaining.
 */
package com.ixvador.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixvador.R;
import com.ixvador.databinding.DialogVipExpireBinding;

/**
 * Description :会员优惠券提醒：券的有效期和领取按钮。
 */
public class VipCouponDialog {
    private final Context context;
    private Dialog dialog;
    private DialogVipExpireBinding binding;

    public VipCouponDialog(Context context) {
        this.context = context;
    }

    public VipCouponDialog builder() {
        binding = DialogVipExpireBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialogvip);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        // Width is 80% of the screen width.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        // For example, a 1080 px screen gives an 864 px wide card.
        binding.llDialog.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The close icon only dismisses the dialog; the caller's listener runs only from the claim
        // button.
        binding.ivClose.setOnClickListener(v -> dismiss());
        return this;
    }

    /** The caller's listener runs, then the dialog closes. */
    public VipCouponDialog setAgreeClick(final View.OnClickListener listener) {
        binding.tvDialogAgree.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }
    /** The coupon's validity, e.g. how many days are left. */
    public VipCouponDialog setDateText(String date) {
        // The text is shown exactly as passed in, with no formatting here.
        binding.tvDate.setText(date);
        return this;
    }

    /**
     * A BadTokenException, raised when the context's window cannot host the dialog, is printed
     * instead of thrown.
     */
    public void show() {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if builder() has not yet run.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
