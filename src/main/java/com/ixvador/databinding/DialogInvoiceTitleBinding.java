/*
 * Holds typed references to the invoice-title dialog: an included empty-state layout, a list and
 * an add-title text, under a LinearLayout root. inflate loads the layout and passes its root to
 * bind. bind looks up each id in order, wraps the included layout in its own IncludeEmptyBinding,
 * and throws naming the first id whose view is absent.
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

import com.ixvador.R;

public final class DialogInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field stores the included layout as its own binding object rather than as a bare View, so
   * its child views are reached through this object.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddtitle;

  private DialogInvoiceTitleBinding(@NonNull LinearLayout rootView,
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
  public static DialogInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The included root is wrapped as soon as it is found, before recyclerView and tv_addtitle
      // are looked up. Anything that IncludeEmptyBinding.bind throws therefore surfaces before
      // checks on the later ids.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_addtitle;
      TextView tvAddtitle = rootView.findViewById(id);
      if (tvAddtitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all three lookups pass.
      return new DialogInvoiceTitleBinding((LinearLayout) rootView, binding_includeEmpty,
          recyclerView, tvAddtitle);
    }
    // id still holds the failed lookup, for example R.id.recyclerView when the list is missing but
    // include_empty was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
