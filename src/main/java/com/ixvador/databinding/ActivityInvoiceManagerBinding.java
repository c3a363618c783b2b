/*
 * Binds the activity_invoice_manager layout: an include_title header, wrapped as a nested
 * IncludeTitleBinding, plus three TextViews at tv_invoice_order, tv_invoice_record and
 * tv_invoice_title. inflate builds the tree and hands it to bind, which the caller may also use on
 * its own tree. bind checks each id in turn and either returns a full binding or throws a
 * NullPointerException that names the first absent id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityInvoiceManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final TextView tvInvoiceOrder;

    @NonNull
    public final TextView tvInvoiceRecord;

    @NonNull
    public final TextView tvInvoiceTitle;

    /**
     * Private so only bind creates instances, after all four lookups have succeeded; the
     * constructor stores the references as given.
     */
    private ActivityInvoiceManagerBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleBinding includeTitle, @NonNull TextView tvInvoiceOrder,
            @NonNull TextView tvInvoiceRecord, @NonNull TextView tvInvoiceTitle) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.tvInvoiceOrder = tvInvoiceOrder;
        this.tvInvoiceRecord = tvInvoiceRecord;
        this.tvInvoiceTitle = tvInvoiceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvoiceManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvoiceManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so LayoutInflater returns the new root instead of the parent, then
        // adds it by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_invoice_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvoiceManagerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's resource id.
        int id;
        // Checks run in the order below. For example, with both tv_invoice_record and
        // tv_invoice_title missing, the break at tv_invoice_record fires first, so only that id is
        // reported.
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.tv_invoice_order;
            TextView tvInvoiceOrder = rootView.findViewById(id);
            if (tvInvoiceOrder == null) {
                break missingId;
            }

            id = R.id.tv_invoice_record;
            TextView tvInvoiceRecord = rootView.findViewById(id);
            if (tvInvoiceRecord == null) {
                break missingId;
            }

            id = R.id.tv_invoice_title;
            TextView tvInvoiceTitle = rootView.findViewById(id);
            if (tvInvoiceTitle == null) {
                break missingId;
            }

            // Cast requires the passed root to be a LinearLayout, or it throws ClassCastException.
            return new ActivityInvoiceManagerBinding((LinearLayout) rootView, binding_includeTitle,
                    tvInvoiceOrder, tvInvoiceRecord, tvInvoiceTitle);
        }
        // getResourceName gives the readable package:type/entry name of the id held at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
