/*
 * Binds item_main_ai_drawer_header, exposing its FrameLayout root and one TextView, tvDay. The
 * binding holds no state beyond these two references; inflate builds the tree and bind checks and
 * stores them.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemMainAiDrawerHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Required child: bind throws rather than ever leaving this field null.
     */
    @NonNull
    public final TextView tvDay;

    private ItemMainAiDrawerHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.tvDay = tvDay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainAiDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainAiDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the item view as the result;
        // attachToParent true then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_main_ai_drawer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainAiDrawerHeaderBinding bind(@NonNull View rootView) {
        // The required child must exist; otherwise its ID is reported.
        int id;
        missingId: {
            // With a single lookup, id is always R.id.tv_day when the break fires, so the error
            // can only name tv_day.
            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            // The FrameLayout cast is checked at runtime; if the layout's root is some other
            // class, this throws ClassCastException.
            return new ItemMainAiDrawerHeaderBinding((FrameLayout) rootView, tvDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
