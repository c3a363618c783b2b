/*
 * Binds the vip_open_success_dialog layout, whose root is a FrameLayout, to final view fields.
 * Both inflate overloads inflate without attaching, optionally add the root to a parent, and hand
 * the root to bind. bind casts the root, looks up the other seven views by id in a fixed order and
 * throws naming the first one it cannot find. The root is exposed twice, through getRoot and as
 * flDialog, and both hold the same object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class VipOpenSuccessDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView. bind takes it from the root instead of searching for it.
     */
    @NonNull
    public final FrameLayout flDialog;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivHeadBg;

    @NonNull
    public final ImageView ivTq;

    @NonNull
    public final RecyclerView rvTq;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvTitle;

    private VipOpenSuccessDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDialog,
            @NonNull CircleImageView ivAvatar, @NonNull ImageView ivHeadBg, @NonNull ImageView ivTq,
            @NonNull RecyclerView rvTq, @NonNull TextView tvDesc, @NonNull TextView tvFinish,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flDialog = flDialog;
        this.ivAvatar = ivAvatar;
        this.ivHeadBg = ivHeadBg;
        this.ivTq = ivTq;
        this.rvTq = rvTq;
        this.tvDesc = tvDesc;
        this.tvFinish = tvFinish;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipOpenSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root, so its layout_
        // attributes are dropped until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipOpenSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets LayoutParams built from it. attachToRoot is false
        // and the addView below does the attaching, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.vip_open_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipOpenSuccessDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is the dialog frame, so it is cast rather than searched for. A root
            // that is not a FrameLayout throws ClassCastException before any id is checked.
            FrameLayout flDialog = (FrameLayout) rootView;

            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_head_bg;
            ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadBg == null) {
                break missingId;
            }

            id = R.id.iv_tq;
            ImageView ivTq = ViewBindings.findChildViewById(rootView, id);
            if (ivTq == null) {
                break missingId;
            }

            id = R.id.rv_tq;
            RecyclerView rvTq = ViewBindings.findChildViewById(rootView, id);
            if (rvTq == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new VipOpenSuccessDialogBinding((FrameLayout) rootView, flDialog, ivAvatar, ivHeadBg, ivTq,
                    rvTq, tvDesc, tvFinish, tvTitle);
        }
        // Reached only through a break, after id was set to the view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
