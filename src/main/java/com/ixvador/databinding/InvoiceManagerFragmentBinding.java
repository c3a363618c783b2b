/*
 * Wraps invoice_manager_fragment in a typed object holding the included title bar and three text
 * views. inflate inflates the layout and passes it to bind, which checks include_title,
 * tv_invoice_order, tv_invoice_record and tv_invoice_title in that order. It builds the binding
 * only when all four are present and otherwise throws NullPointerException naming the first one
 * missing.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class InvoiceManagerFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind needs the layout's top view to be one; any other type fails at
   * the cast.
   */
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
   * Private; bind is the only caller and passes only lookups that came back non-null.
   */
  private InvoiceManagerFragmentBinding(@NonNull LinearLayout rootView,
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
  public static InvoiceManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters; when attachToParent
    // is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.invoice_manager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceManagerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested title binding is built before the three text views are checked, so it is
      // created even when bind later throws.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.tv_invoice_order;
      TextView tvInvoiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceOrder == null) {
        break missingId;
      }

      id = R.id.tv_invoice_record;
      TextView tvInvoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceRecord == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      // The three text views share a type, so swapping two arguments here would still compile but
      // wire the fields to the wrong views.
      return new InvoiceManagerFragmentBinding((LinearLayout) rootView, binding_includeTitle,
          tvInvoiceOrder, tvInvoiceRecord, tvInvoiceTitle);
    }
    // Reached only by a break, so id names the first missing view, e.g. tv_invoice_record when
    // tv_invoice_order exists but the record view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
