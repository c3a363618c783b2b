/*
 * Wraps the dialog_layout_loading layout, whose RelativeLayout root is exposed twice: privately as
 * rootView and publicly as rvLayout, both pointing at the same view. bind does no id lookups, so
 * it cannot fail for a missing child. It fails only on a null root or on a root that is not a
 * RelativeLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogLayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rvLayout;

    private DialogLayoutLoadingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rvLayout) {
        this.rootView = rootView;
        this.rvLayout = rvLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutLoadingBinding bind(@NonNull View rootView) {
        // With no lookups to fail, this explicit null check and the casts below are the only
        // failure paths.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rvLayout is the root itself, so changes made through either field affect one and the
        // same view.
        RelativeLayout rvLayout = (RelativeLayout) rootView;

        return new DialogLayoutLoadingBinding((RelativeLayout) rootView, rvLayout);
    }
}
