/*
 * Binds the activity_invoice_order layout to typed references for a list screen. It covers a
 * checkbox, two nested bindings (include_empty and include_title), a bottom LinearLayout, a
 * RecyclerView inside a SmartRefreshLayout, and three TextViews. inflate builds the tree and hands
 * it to bind, which also works on an existing tree. bind finds the nine required children in a
 * fixed order and passes them to the private constructor. The first absent id stops binding with a
 * NullPointerException that names it, so a returned binding never holds a null field.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInvoiceOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbInvoice;

    /**
     * A nested binding built from the view at include_empty; its widgets are reached through this
     * object, not by searching this root.
     */
    @NonNull
    public final IncludeEmptyBinding includeEmpty;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Typed as the SmartRefreshLayout class from the scwang refresh library, so the layout must
     * declare that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final TextView tvTotalMoney;

    /**
     * Private so instances come only from bind, once all nine lookups have passed; the constructor
     * stores references unchecked.
     */
    private ActivityInvoiceOrderBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbInvoice, @NonNull IncludeEmptyBinding includeEmpty,
            @NonNull IncludeTitleBinding includeTitle, @NonNull LinearLayout llBottom,
            @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView,
            @NonNull TextView tvNext, @NonNull TextView tvOrderNum,
            @NonNull TextView tvTotalMoney) {
        this.rootView = rootView;
        this.cbInvoice = cbInvoice;
        this.includeEmpty = includeEmpty;
        this.includeTitle = includeTitle;
        this.llBottom = llBottom;
        this.recyclerview = recyclerview;
        this.refreshView = refreshView;
        this.tvNext = tvNext;
        this.tvOrderNum = tvOrderNum;
        this.tvTotalMoney = tvTotalMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the call returns the new root rather than the
        // parent; the parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_invoice_order, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvoiceOrderBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's resource id.
        int id;
        // Order matters only for the error. For example, if include_empty and tv_next are both
        // absent, the include_empty check breaks first and is the one reported.
        missingId: {
            id = R.id.cb_invoice;
            CheckBox cbInvoice = rootView.findViewById(id);
            if (cbInvoice == null) {
                break missingId;
            }

            // Each include is found by its id, then bound right away as its own unit;
            // include_empty is finished before include_title is looked up.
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

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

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

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_order_num;
            TextView tvOrderNum = rootView.findViewById(id);
            if (tvOrderNum == null) {
                break missingId;
            }

            id = R.id.tv_total_money;
            TextView tvTotalMoney = rootView.findViewById(id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            // Cast requires the passed root to be a LinearLayout, or it throws ClassCastException
            // after every lookup has succeeded.
            return new ActivityInvoiceOrderBinding((LinearLayout) rootView, cbInvoice,
                    binding_includeEmpty, binding_includeTitle, llBottom, recyclerview, refreshView,
                    tvNext, tvOrderNum, tvTotalMoney);
        }
        // getResourceName turns the id held at the break into a package:type/entry name, such as
        // one ending in id/refresh_view, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
