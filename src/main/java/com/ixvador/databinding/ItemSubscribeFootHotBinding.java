/*
 * Wraps the item_subscribe_foot_hot layout, whose root is a ShadowLayout. The inflate methods
 * build the tree and bind resolves an avatar, an inner ShadowLayout and three text views by ID
 * into final fields. slParentFooter is the root itself rather than a looked-up child, so it and
 * getRoot return the same object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.lihang.ShadowLayout;

public final class ItemSubscribeFootHotBinding implements ViewBinding {
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    /**
     * Found by ID under the root, unlike slParentFooter, which is the root view cast directly.
     */
    @NonNull
    public final ShadowLayout slFooter;

    @NonNull
    public final ShadowLayout slParentFooter;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSubNum;

    private ItemSubscribeFootHotBinding(@NonNull ShadowLayout rootView,
            @NonNull CircleImageView ivAvatar, @NonNull ShadowLayout slFooter,
            @NonNull ShadowLayout slParentFooter, @NonNull TextView tvFocus,
            @NonNull TextView tvName, @NonNull TextView tvSubNum) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.slFooter = slFooter;
        this.slParentFooter = slParentFooter;
        this.tvFocus = tvFocus;
        this.tvName = tvName;
        this.tvSubNum = tvSubNum;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscribeFootHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscribeFootHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind always gets the layout root, then adds it by hand. A
        // true attachToParent needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_subscribe_foot_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscribeFootHotBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched, so the failure message names the first missing view.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.sl_footer;
            ShadowLayout slFooter = rootView.findViewById(id);
            if (slFooter == null) {
                break missingId;
            }
            // A root that is not a ShadowLayout throws ClassCastException here, and only once the
            // avatar and sl_footer lookups have both succeeded.
            ShadowLayout slParentFooter = (ShadowLayout) rootView;
            id = R.id.tv_focus;
            TextView tvFocus = rootView.findViewById(id);
            if (tvFocus == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_sub_num;
            TextView tvSubNum = rootView.findViewById(id);
            if (tvSubNum == null) {
                break missingId;
            }
            return new ItemSubscribeFootHotBinding((ShadowLayout) rootView, ivAvatar, slFooter,
                    slParentFooter, tvFocus, tvName, tvSubNum);
        }
        // The saved ID becomes a package:type/entry name; for example, a missing tv_name yields a
        // message ending in id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
