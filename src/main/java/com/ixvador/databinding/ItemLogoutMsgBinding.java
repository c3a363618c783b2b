/*
 * Binds item_logout_msg, resolving an ImageView and a TextView under a RelativeLayout root.
 * inflate produces the view tree and passes it to bind, which checks that both children exist
 * before building the object. A caller that already holds the view can call bind directly and skip
 * inflation.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemLogoutMsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Exposed only as an ImageView, so this field offers no checked-state API despite its name.
     */
    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final TextView tvTips;

    private ItemLogoutMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkbox,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLogoutMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent, so the root gets no parent-derived layout
        // params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogoutMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_logout_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogoutMsgBinding bind(@NonNull View rootView) {
        // Every required child must exist; otherwise the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after both children are found. A wrong root
            // class therefore surfaces as ClassCastException only for an otherwise complete
            // layout.
            return new ItemLogoutMsgBinding((RelativeLayout) rootView, checkbox, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
