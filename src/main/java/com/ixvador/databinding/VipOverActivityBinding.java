/*
 * Binds the vip_over_activity layout to final fields: a LinearLayout root plus the content,
 * statusBarView, tvClose and tvTitleLeft children. The inflate overloads create the root,
 * optionally add it to a parent, and call bind. bind looks up the four children by id in that
 * order and throws naming the first one missing, so a returned binding never has an empty field.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class VipOverActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under com.ixvador.R.id.content, the app's own id, not the platform
     * android.R.id.content container.
     */
    @NonNull
    public final FrameLayout content;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvTitleLeft;

    private VipOverActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
            @NonNull View statusBarView, @NonNull TextView tvClose, @NonNull TextView tvTitleLeft) {
        this.rootView = rootView;
        this.content = content;
        this.statusBarView = statusBarView;
        this.tvClose = tvClose;
        this.tvTitleLeft = tvTitleLeft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipOverActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipOverActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because attaching happens through addView
        // below rather than through the inflater.
        View root = inflater.inflate(R.layout.vip_over_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipOverActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_title_left;
            TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLeft == null) {
                break missingId;
            }

            // The cast to LinearLayout comes last, so it only runs once all four children were
            // found.
            return new VipOverActivityBinding((LinearLayout) rootView, content, statusBarView, tvClose, tvTitleLeft);
        }
        // getResourceName gives the id's package:type/name text, so a missing content view, for
        // example, is reported by name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
