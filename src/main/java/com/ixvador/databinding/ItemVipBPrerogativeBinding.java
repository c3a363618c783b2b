/*
 * Wraps the item_vip_b_prerogative layout, which is a single ImageView. bind null-checks and casts
 * the root and stores it in both fields, so ivPrerImg and getRoot refer to the same view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

import java.util.Objects;

public final class ItemVipBPrerogativeBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivPrerImg;

    private ItemVipBPrerogativeBinding(@NonNull ImageView rootView, @NonNull ImageView ivPrerImg) {
        this.rootView = rootView;
        this.ivPrerImg = ivPrerImg;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipBPrerogativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipBPrerogativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the ImageView rather than the parent. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_vip_b_prerogative, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipBPrerogativeBinding bind(@NonNull View rootView) {
        // Binding has no ID lookups, so a null root, reported as NullPointerException with message
        // "rootView", and a wrong root type are its only failures.
        Objects.requireNonNull(
                rootView,
                "rootView"
        );
        // ClassCastException if the layout's top element is not an ImageView.
        ImageView imageView = (ImageView) rootView;

        return new ItemVipBPrerogativeBinding((ImageView) rootView, imageView);
    }
}
