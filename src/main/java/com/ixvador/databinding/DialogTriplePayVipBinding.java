/*
 * Binds the triple-pay VIP dialog layout, dialog_triple_pay_vip, whose root is a FrameLayout, to
 * fields for a close icon, a payment row and label, a rule label and a ShadowLayout named pay. The
 * inflate overloads produce the root view and bind resolves its children by id in a fixed order.
 * Any absent child ends in a NullPointerException that names its resource.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class DialogTriplePayVipBinding implements ViewBinding {
    /**
     * Typed as FrameLayout here, so getRoot returns FrameLayout and not the LinearLayout used by
     * the other dialog bindings.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final FrameLayout llDialog;

    @NonNull
    public final LinearLayout llPayment;

    @NonNull
    public final ShadowLayout pay;

    @NonNull
    public final TextView tvPayment;

    @NonNull
    public final TextView tvRule;

    private DialogTriplePayVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
            @NonNull FrameLayout llDialog, @NonNull LinearLayout llPayment, @NonNull ShadowLayout pay,
            @NonNull TextView tvPayment, @NonNull TextView tvRule) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llDialog = llDialog;
        this.llPayment = llPayment;
        this.pay = pay;
        this.tvPayment = tvPayment;
        this.tvRule = tvRule;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTriplePayVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTriplePayVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root and bind can cast it.
        // The parent only shapes its layout params until the manual addView below.
        View root = inflater.inflate(R.layout.dialog_triple_pay_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTriplePayVipBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so id still identifies the failing view
        // after a break. Only the first missing view in field order is reported.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // The root is used directly as llDialog. If the layout's top element is not a
            // FrameLayout, this cast throws ClassCastException.
            FrameLayout llDialog = (FrameLayout) rootView;

            id = R.id.ll_payment;
            LinearLayout llPayment = rootView.findViewById(id);
            if (llPayment == null) {
                break missingId;
            }

            id = R.id.pay;
            // A view with id pay that is some other type fails with ClassCastException at this
            // assignment, because findViewById infers the target type.
            ShadowLayout pay = rootView.findViewById(id);
            if (pay == null) {
                break missingId;
            }

            id = R.id.tv_payment;
            TextView tvPayment = rootView.findViewById(id);
            if (tvPayment == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = rootView.findViewById(id);
            if (tvRule == null) {
                break missingId;
            }

            return new DialogTriplePayVipBinding((FrameLayout) rootView, ivClose, llDialog,
                    llPayment, pay, tvPayment, tvRule);
        }
        // The resource name, in the form com.ixvador:id/tv_rule, is appended to the message so
        // that the missing view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
