/*
 * Binds the vip_over_fragment layout, a LinearLayout root, to eleven final child-view fields:
 * three image views, a LinearLayout, a RecyclerView, a ShadowLayout and five TextViews. The
 * inflate overloads create the root unattached, optionally add it to a parent and pass it to bind.
 * bind looks up each child by id in declaration order, breaking out of a labelled block on the
 * first null so that the thrown message names that id. Only when all eleven are found does it cast
 * the root and build the binding.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.lihang.ShadowLayout;

/**
 * {@link com.ixvador.R.layout#vip_over_fragment} 的 view binding。
 */
public final class VipOverFragmentBinding implements ViewBinding {
    /**
     * Root LinearLayout returned by getRoot. It is set by the cast in bind, so bind fails with
     * ClassCastException for any other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivHeadBg;

    @NonNull
    public final LinearLayout llPage;

    @NonNull
    public final RecyclerView rvVipPrivilegeList;

    /**
     * The type comes from the com.lihang library, and the view found under shadow_layout is cast
     * to it when assigned in bind.
     */
    @NonNull
    public final ShadowLayout shadowLayout;

    /**
     * All text fields use the fully qualified android.widget.TextView, as TextView is not imported
     * in this file.
     */
    @NonNull
    public final android.widget.TextView text4;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvOverSubTitle;

    @NonNull
    public final android.widget.TextView tvOverTitle;

    private VipOverFragmentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivBanner, @NonNull ImageView ivHeadBg, @NonNull LinearLayout llPage,
            @NonNull RecyclerView rvVipPrivilegeList, @NonNull ShadowLayout shadowLayout,
            @NonNull android.widget.TextView text4, @NonNull android.widget.TextView tvConfirm,
            @NonNull android.widget.TextView tvContent, @NonNull android.widget.TextView tvOverSubTitle,
            @NonNull android.widget.TextView tvOverTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBanner = ivBanner;
        this.ivHeadBg = ivHeadBg;
        this.llPage = llPage;
        this.rvVipPrivilegeList = rvVipPrivilegeList;
        this.shadowLayout = shadowLayout;
        this.text4 = text4;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvOverSubTitle = tvOverSubTitle;
        this.tvOverTitle = tvOverTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipOverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipOverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends LayoutParams only. Attaching is done by addView below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.vip_over_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the inflated root, not parent, keeps lookups inside this layout even when the
        // root was just added to a container.
        return bind(root);
    }

    @NonNull
    public static VipOverFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. With iv_avatar and tv_over_title both absent, id is
            // still iv_avatar at the break, so only iv_avatar is reported.
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_banner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.iv_head_bg;
            ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadBg == null) {
                break missingId;
            }

            id = R.id.ll_page;
            LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
            if (llPage == null) {
                break missingId;
            }

            // The resource id is rv_vip_privilege_List with a capital L and has to match the
            // layout exactly. The field keeps the name rvVipPrivilegeList.
            id = R.id.rv_vip_privilege_List;
            RecyclerView rvVipPrivilegeList = ViewBindings.findChildViewById(rootView, id);
            if (rvVipPrivilegeList == null) {
                break missingId;
            }

            id = R.id.shadow_layout;
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.text4;
            android.widget.TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            android.widget.TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_over_sub_title;
            android.widget.TextView tvOverSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOverSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_over_title;
            android.widget.TextView tvOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOverTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root is cast to LinearLayout
            // here, as the last step.
            return new VipOverFragmentBinding((LinearLayout) rootView, ivAvatar, ivBanner, ivHeadBg, llPage,
                    rvVipPrivilegeList, shadowLayout, text4, tvConfirm, tvContent, tvOverSubTitle, tvOverTitle);
        }
        // id still holds the failing lookup, so getResourceName gives its package:type/name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
