/*
 * Binds the VIP-expiry dialog layout, dialog_vip_expire, whose root is a ConstraintLayout, to
 * fields for a background image, a close icon, content and date labels and an agree action. The
 * inflate overloads produce the root and bind resolves its children by id, throwing on the first
 * one that is missing. llDialog and rootView are the same ConstraintLayout instance.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

/**
 * 说明：会员到期的弹窗
 */
public final class DialogVipExpireBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout, so getRoot returns that type to callers.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ConstraintLayout llDialog;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDialogAgree;

    private DialogVipExpireBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivClose, @NonNull ConstraintLayout llDialog,
            @NonNull TextView tvContent, @NonNull TextView tvDate,
            @NonNull TextView tvDialogAgree) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.llDialog = llDialog;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvDialogAgree = tvDialogAgree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipExpireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipExpireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back for bind, with layout params taken
        // from the parent. The optional attach follows, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_vip_expire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipExpireBinding bind(@NonNull View rootView) {
        int id;
        // The ids mix styles (ivBg, ivClose, tvContent, tvDate and tv_dialog_agree), and each must
        // match the layout exactly. A lookup that fails leaves id set to the missing one for the
        // error path.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // The root is used as llDialog directly. A top element that is not a ConstraintLayout
            // throws ClassCastException.
            ConstraintLayout llDialog = (ConstraintLayout) rootView;

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_dialog_agree;
            TextView tvDialogAgree = rootView.findViewById(id);
            if (tvDialogAgree == null) {
                break missingId;
            }

            return new DialogVipExpireBinding((ConstraintLayout) rootView, ivBg, ivClose, llDialog,
                    tvContent, tvDate, tvDialogAgree);
        }
        // The name comes out in the form com.ixvador:id/tvDate and is appended to the message of
        // the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
