/*
 * Wraps the item_subscribe_user layout, whose root is a LinearLayout. The inflate methods build
 * the tree and bind finds the avatar and three text views by ID, keeping them in final fields.
 * llUserSub is not looked up but is the root itself, so it and getRoot return the same view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class ItemSubscribeUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final LinearLayout llUserSub;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSubNum;

    private ItemSubscribeUserBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llUserSub,
            @NonNull TextView tvFocus, @NonNull TextView tvName, @NonNull TextView tvSubNum) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llUserSub = llUserSub;
        this.tvFocus = tvFocus;
        this.tvName = tvName;
        this.tvSubNum = tvSubNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscribeUserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscribeUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater itself, so bind receives the layout root; a
        // true attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_subscribe_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscribeUserBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still identifies the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            // The cast runs after only the avatar lookup, so a root that is not a LinearLayout
            // throws ClassCastException before any text view is checked.
            LinearLayout llUserSub = (LinearLayout) rootView;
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
            return new ItemSubscribeUserBinding((LinearLayout) rootView, ivAvatar, llUserSub,
                    tvFocus, tvName, tvSubNum);
        }
        // For example, a missing tv_sub_num leaves id at R.id.tv_sub_num, and the message ends
        // with id/tv_sub_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
