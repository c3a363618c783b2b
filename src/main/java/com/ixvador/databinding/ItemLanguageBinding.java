/*
 * Binds item_language without exposing any child view. The binding carries only the root
 * ConstraintLayout, for callers that need the inflated item as a whole.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemLanguageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; with attachToParent true it must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No children are resolved, so changes inside the layout never fail here. Only a root that
        // is not a ConstraintLayout throws, with ClassCastException.
        return new ItemLanguageBinding((ConstraintLayout) rootView);
    }
}
