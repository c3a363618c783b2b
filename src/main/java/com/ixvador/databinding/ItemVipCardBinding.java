/*
 * Wraps the item_vip_card layout, whose root is a RelativeLayout. The inflate methods build the
 * tree and bind resolves one image and three text views by ID into final fields. rlBg is the root
 * itself, so it and getRoot return the same object, while ivBg is a separate child found by
 * lookup.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemVipCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final TextView tvVipInfo;

    @NonNull
    public final TextView tvVipTag;

    @NonNull
    public final TextView tvVipType;

    private ItemVipCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
            @NonNull RelativeLayout rlBg, @NonNull TextView tvVipInfo, @NonNull TextView tvVipTag,
            @NonNull TextView tvVipType) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.rlBg = rlBg;
        this.tvVipInfo = tvVipInfo;
        this.tvVipTag = tvVipTag;
        this.tvVipType = tvVipType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always gets the layout root, then adds it to parent
        // only when asked; a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_vip_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipCardBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }
            // The cast follows only the ivBg lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any text view is checked.
            RelativeLayout rlBg = (RelativeLayout) rootView;
            id = R.id.tv_vip_info;
            TextView tvVipInfo = rootView.findViewById(id);
            if (tvVipInfo == null) {
                break missingId;
            }
            id = R.id.tv_vip_tag;
            TextView tvVipTag = rootView.findViewById(id);
            if (tvVipTag == null) {
                break missingId;
            }
            // Last lookup; only when it also succeeds is the binding built.
            id = R.id.tv_vip_type;
            TextView tvVipType = rootView.findViewById(id);
            if (tvVipType == null) {
                break missingId;
            }
            return new ItemVipCardBinding((RelativeLayout) rootView, ivBg, rlBg, tvVipInfo,
                    tvVipTag, tvVipType);
        }
        // For example, a missing tv_vip_tag stops the block with id still at R.id.tv_vip_tag, so
        // the message ends with id/tv_vip_tag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
