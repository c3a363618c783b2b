/*
 * Binds one vip_over_item layout, a ConstraintLayout root with an icon and two text views, to
 * final fields. inflate creates the root, optionally adds it to a parent, and calls bind. bind
 * finds the icon, description and title by id in that order and throws naming the first missing
 * one, so a returned binding always has all three set.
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

public final class VipOverItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivVipOverPrivilegeIcon;

    @NonNull
    public final TextView tvVipOverPrivilegeDesc;

    @NonNull
    public final TextView tvVipOverPrivilegeTitle;

    private VipOverItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivVipOverPrivilegeIcon, @NonNull TextView tvVipOverPrivilegeDesc,
            @NonNull TextView tvVipOverPrivilegeTitle) {
        this.rootView = rootView;
        this.ivVipOverPrivilegeIcon = ivVipOverPrivilegeIcon;
        this.tvVipOverPrivilegeDesc = tvVipOverPrivilegeDesc;
        this.tvVipOverPrivilegeTitle = tvVipOverPrivilegeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipOverItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipOverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only provides LayoutParams because attachToRoot is false. The addView below does
        // the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.vip_over_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipOverItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters for the error: if the icon and the title were both missing, the
            // message would name iv_vip_over_privilege_icon.
            id = R.id.iv_vip_over_privilege_icon;
            ImageView ivVipOverPrivilegeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVipOverPrivilegeIcon == null) {
                break missingId;
            }

            id = R.id.tv_vip_over_privilege_desc;
            TextView tvVipOverPrivilegeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipOverPrivilegeDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_over_privilege_title;
            TextView tvVipOverPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipOverPrivilegeTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all three children are found, so a
            // wrong root type surfaces here as a ClassCastException.
            return new VipOverItemBinding((ConstraintLayout) rootView, ivVipOverPrivilegeIcon, tvVipOverPrivilegeDesc,
                    tvVipOverPrivilegeTitle);
        }
        // Only reachable through a break. The name of the failed id becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
