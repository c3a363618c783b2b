/*
 * Binds R.layout.activity_create_new_w_p_s, a LinearLayout with a header toolbar include and a
 * BridgeWebView, to final fields. inflate creates the tree and bind checks both ids in order,
 * throwing NullPointerException with the resource name of the first missing one, so both fields
 * are non-null in any returned binding.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityCreateNewWPSBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Named includeTitle but typed as IncludeJmyHeaderToolbarBinding, the binding of the included
     * toolbar layout.
     */
    @NonNull
    public final IncludeJmyHeaderToolbarBinding includeTitle;

    @NonNull
    public final BridgeWebView webView;

    private ActivityCreateNewWPSBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeJmyHeaderToolbarBinding includeTitle, @NonNull BridgeWebView webView) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateNewWPSBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateNewWPSBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; with attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_create_new_w_p_s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateNewWPSBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

            id = R.id.webView;
            // The assignment casts the result, so a view with this id that is not a BridgeWebView
            // throws ClassCastException rather than reaching the missing-view path.
            BridgeWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityCreateNewWPSBinding((LinearLayout) rootView, binding_includeTitle,
                    webView);
        }
        // Only reached after a break, with id holding the first unresolved id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
