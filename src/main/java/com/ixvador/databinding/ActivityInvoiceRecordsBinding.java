/*
 * Binds the activity_invoice_records layout, which has two nested bindings (include_empty and
 * include_title) and a RecyclerView inside a SmartRefreshLayout. inflate builds the tree and hands
 * it to bind, which also accepts an existing tree. bind either returns a binding with all four
 * fields set or throws a NullPointerException that names the first id it could not find. The root
 * must be a LinearLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInvoiceRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding built from the view at include_empty; its inner widgets are reached through
     * it, not through this root.
     */
    @NonNull
    public final IncludeEmptyBinding includeEmpty;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout refreshView;

    private ActivityInvoiceRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeEmptyBinding includeEmpty, @NonNull IncludeTitleBinding includeTitle,
            @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView) {
        this.rootView = rootView;
        this.includeEmpty = includeEmpty;
        this.includeTitle = includeTitle;
        this.recyclerview = recyclerview;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvoiceRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvoiceRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so LayoutInflater returns the new root, not the parent;
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_invoice_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvoiceRecordsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's resource id.
        int id;
        // Lookups run in the order below, and only the first absent id is reported. For example,
        // if include_title and recyclerview are both missing, the message names include_title.
        missingId: {
            id = R.id.include_empty;
            View includeEmpty = rootView.findViewById(id);
            if (includeEmpty == null) {
                break missingId;
            }
            IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            SmartRefreshLayout refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            // Cast requires the passed root to be a LinearLayout, or it throws ClassCastException
            // here.
            return new ActivityInvoiceRecordsBinding((LinearLayout) rootView, binding_includeEmpty,
                    binding_includeTitle, recyclerview, refreshView);
        }
        // Reached only by a break; getResourceName gives the readable package:type/entry name of
        // the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
