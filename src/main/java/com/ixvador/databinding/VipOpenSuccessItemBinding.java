/*
 * Gives typed access to the icon and description views of one vip_open_success_item layout, whose
 * root is a ConstraintLayout. inflate creates that root, optionally adds it to a parent and passes
 * it to bind, which finds the two children by id in order and throws naming the first one absent.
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

public final class VipOpenSuccessItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPrivilegeItemIcon;

    @NonNull
    public final TextView tvPrivilegeItemDesc;

    private VipOpenSuccessItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPrivilegeItemIcon, @NonNull TextView tvPrivilegeItemDesc) {
        this.rootView = rootView;
        this.ivPrivilegeItemIcon = ivPrivilegeItemIcon;
        this.tvPrivilegeItemDesc = tvPrivilegeItemDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipOpenSuccessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipOpenSuccessItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here because attachToRoot is false. The addView below
        // attaches, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.vip_open_success_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipOpenSuccessItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both children are missing, the icon id is the one reported, since it is looked up
            // first.
            id = R.id.iv_privilege_item_icon;
            ImageView ivPrivilegeItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivilegeItemIcon == null) {
                break missingId;
            }

            id = R.id.tv_privilege_item_desc;
            TextView tvPrivilegeItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilegeItemDesc == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root that is not a
            // ConstraintLayout but has both children throws ClassCastException rather than the
            // missing-view exception.
            return new VipOpenSuccessItemBinding((ConstraintLayout) rootView, ivPrivilegeItemIcon,
                    tvPrivilegeItemDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
