/*
 * Wraps the rv_item_banner_benefits layout in typed references. inflate creates the tree and
 * passes the root to bind. bind confirms that two image views and three text views exist beneath
 * that root and then calls the private constructor. The root itself, a ConstraintLayout, is
 * exposed both by getRoot and as rlHomeBenefits. Binding fails at the first absent id, with no
 * partial instance.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class RvItemBannerBenefitsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBenefit;

    @NonNull
    public final ImageView ivGold;

    /**
     * The same object as the root that getRoot returns, not a separate child, so changes through
     * either reference affect one view.
     */
    @NonNull
    public final ConstraintLayout rlHomeBenefits;

    @NonNull
    public final TextView tvBen;

    @NonNull
    public final TextView tvBenDiv;

    @NonNull
    public final TextView tvVideoLock;

    private RvItemBannerBenefitsBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivBenefit, @NonNull ImageView ivGold,
        @NonNull ConstraintLayout rlHomeBenefits, @NonNull TextView tvBen,
        @NonNull TextView tvBenDiv, @NonNull TextView tvVideoLock) {
        this.rootView = rootView;
        this.ivBenefit = ivBenefit;
        this.ivGold = ivGold;
        this.rlHomeBenefits = rlHomeBenefits;
        this.tvBen = tvBen;
        this.tvBenDiv = tvBenDiv;
        this.tvVideoLock = tvVideoLock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemBannerBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemBannerBenefitsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView, not by the inflater, and needs a non-null parent
        // when true.
        View root = inflater.inflate(R.layout.rv_item_banner_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemBannerBenefitsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Checks run in field order. If iv_benefit and iv_gold exist but tv_ben_div does not, id
        // is left at R.id.tv_ben_div; tv_video_lock is never searched and the message names
        // tv_ben_div.
        missingId: {
            id = R.id.iv_benefit;
            ImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
            if (ivBenefit == null) {
                break missingId;
            }

            id = R.id.iv_gold;
            ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
            if (ivGold == null) {
                break missingId;
            }

            // Taken from the root, not searched for, so it can never be the missing view and does
            // not set id. It throws a ClassCastException when the root is not a ConstraintLayout,
            // before any text view is looked up.
            ConstraintLayout rlHomeBenefits = (ConstraintLayout) rootView;

            id = R.id.tv_ben;
            TextView tvBen = ViewBindings.findChildViewById(rootView, id);
            if (tvBen == null) {
                break missingId;
            }

            id = R.id.tv_ben_div;
            TextView tvBenDiv = ViewBindings.findChildViewById(rootView, id);
            if (tvBenDiv == null) {
                break missingId;
            }

            id = R.id.tv_video_lock;
            TextView tvVideoLock = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLock == null) {
                break missingId;
            }

            return new RvItemBannerBenefitsBinding((ConstraintLayout) rootView, ivBenefit, ivGold,
                    rlHomeBenefits, tvBen, tvBenDiv, tvVideoLock);
        }
        // id still holds the failed lookup here, because every successful path returns inside the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
