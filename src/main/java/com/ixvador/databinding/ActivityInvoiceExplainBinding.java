/*
 * Binds the activity_invoice_explain layout, whose only required child is the include_title
 * header, which is wrapped as a nested IncludeTitleBinding. inflate builds the tree and hands it
 * to bind, which can also be called on a tree that is already inflated. The root must be a
 * LinearLayout, and if include_title is absent, bind throws a NullPointerException instead of
 * returning a binding.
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

public final class ActivityInvoiceExplainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    private ActivityInvoiceExplainBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleBinding includeTitle) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvoiceExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvoiceExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the call returns the new root rather than the parent, then
        // attaches it by hand when asked; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_invoice_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvoiceExplainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's resource id.
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            // Cast requires the passed root to be a LinearLayout, or it throws ClassCastException.
            return new ActivityInvoiceExplainBinding((LinearLayout) rootView, binding_includeTitle);
        }
        // getResourceName turns the int id into a readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
