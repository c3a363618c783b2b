/*
 * Wraps the item_tik_tok layout, whose only bound view is its TikTokView root. bind checks for
 * null and casts the root, and both fields then hold that same view, so tiktokView and getRoot are
 * interchangeable.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.video.TikTokView;

import java.util.Objects;

public final class ItemTikTokBinding implements ViewBinding {
    @NonNull
    private final TikTokView rootView;

    @NonNull
    public final TikTokView tiktokView;

    private ItemTikTokBinding(@NonNull TikTokView rootView, @NonNull TikTokView tiktokView) {
        this.rootView = rootView;
        this.tiktokView = tiktokView;
    }

    @Override
    @NonNull
    public TikTokView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the TikTokView itself. A true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_tik_tok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTikTokBinding bind(@NonNull View rootView) {
        // No ID lookup is needed here, so the only failure modes are a null root, which throws
        // NullPointerException with message "rootView", and a wrong type.
        Objects.requireNonNull(
                rootView,
                "rootView"
        );
        // A root that is not a TikTokView throws ClassCastException here.
        TikTokView tikTokView = (TikTokView) rootView;

        return new ItemTikTokBinding((TikTokView) rootView, tikTokView);
    }
}
