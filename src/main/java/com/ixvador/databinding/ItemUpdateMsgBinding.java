/*
 * Wraps the item_update_msg layout, which is a single TextView. bind null-checks and casts the
 * root, then stores it twice, so tvUpdateMsg and getRoot return the same object.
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

public final class ItemUpdateMsgBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvUpdateMsg;

    private ItemUpdateMsgBinding(@NonNull TextView rootView, @NonNull TextView tvUpdateMsg) {
        this.rootView = rootView;
        this.tvUpdateMsg = tvUpdateMsg;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpdateMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpdateMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the TextView and not the parent.
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_update_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpdateMsgBinding bind(@NonNull View rootView) {
        // A null root fails here with NullPointerException carrying the message "rootView". No
        // child lookups follow, since the layout has none to find.
        Objects.requireNonNull(
                rootView,
                "rootView"
        );
        // ClassCastException if the layout root is anything other than a TextView.
        TextView textView = (TextView) rootView;

        return new ItemUpdateMsgBinding((TextView) rootView, textView);
    }
}
