/*
 * Wraps the item_vip_prerogative layout so callers reach its image and text child views through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind, which finds both children and then constructs the binding. bind can also be called
 * directly on a view inflated elsewhere. A missing child makes bind throw rather than return a
 * partial binding.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemVipPrerogativeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPrerImg;

    @NonNull
    public final TextView tvPrerText;

    private ItemVipPrerogativeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPrerImg,
            @NonNull TextView tvPrerText) {
        this.rootView = rootView;
        this.ivPrerImg = ivPrerImg;
        this.tvPrerText = tvPrerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipPrerogativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipPrerogativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // The parent is passed only so the root gets layout params from it, and attaching happens
        // in the next step. Passing attachToRoot true with a null parent therefore fails at
        // addView.
        View root = inflater.inflate(R.layout.item_vip_prerogative, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipPrerogativeBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last resource id tried, so after a break the error names the first child
        // that was not found.
        missingId: {
            id = R.id.iv_prer_img;
            ImageView ivPrerImg = (ImageView) rootView.findViewById(id);
            if (ivPrerImg == null) {
                break missingId;
            }

            id = R.id.tv_prer_text;
            TextView tvPrerText = (TextView) rootView.findViewById(id);
            if (tvPrerText == null) {
                break missingId;
            }

            return new ItemVipPrerogativeBinding((LinearLayout) rootView, ivPrerImg, tvPrerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
