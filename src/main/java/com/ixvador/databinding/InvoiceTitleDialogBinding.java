/*
 * Wraps invoice_title_dialog in a typed object holding a nested binding for the layout included
 * under include_empty, a RecyclerView and the tv_addtitle text view. Unlike the invoice fragment
 * bindings it has no included title bar. inflate passes the inflated view to bind, which checks
 * the three IDs in order and either builds the binding or throws NullPointerException naming the
 * first missing ID.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class InvoiceTitleDialogBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the dialog layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddtitle;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private InvoiceTitleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddtitle) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.recyclerView = recyclerView;
    this.tvAddtitle = tvAddtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters; with attachToParent
    // true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.invoice_title_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceTitleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Built before the RecyclerView and text view are checked, so it exists even when bind later
      // throws.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      // Uses R.id.recyclerView with a capital V, a different ID entry from the recyclerview used
      // by the other invoice bindings, so the dialog layout must declare this exact spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_addtitle;
      TextView tvAddtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddtitle == null) {
        break missingId;
      }

      return new InvoiceTitleDialogBinding((LinearLayout) rootView, binding_includeEmpty,
          recyclerView, tvAddtitle);
    }
    // id holds the first failed lookup, e.g. tv_addtitle when the list and the include are present
    // but the text view is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
