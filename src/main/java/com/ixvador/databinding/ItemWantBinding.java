/*
 * Gives typed access to the item_want layout, whose root is itself the only TextView, so the
 * binding holds the same view twice, as root and as tvWant. inflate builds the view and passes it
 * to bind, which only checks for null and casts.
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

import java.util.Objects;

public final class ItemWantBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvWant;

    private ItemWantBinding(@NonNull TextView rootView, @NonNull TextView tvWant) {
        this.rootView = rootView;
        this.tvWant = tvWant;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_want, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWantBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // No child lookup happens here, because the root is cast to TextView. bind therefore
        // throws ClassCastException on any other view type.
        TextView tvWant = (TextView) rootView;

        return new ItemWantBinding((TextView) rootView, tvWant);
    }
}
