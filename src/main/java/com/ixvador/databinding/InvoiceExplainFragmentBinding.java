/*
 * Binds the invoice_explain_fragment layout, a LinearLayout root whose only exposed child is the
 * included title bar. bind finds the include_title view by id and wraps it with
 * IncludeTitleBinding.bind, so callers reach the title's views through includeTitle. If the id is
 * absent, bind throws a NullPointerException naming it.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class InvoiceExplainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding that IncludeTitleBinding.bind builds over the included title's root view.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  private InvoiceExplainFragmentBinding(@NonNull LinearLayout rootView,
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
  public static InvoiceExplainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceExplainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind, and addView then attaches it. That
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_explain_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceExplainFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The view found under include_title is passed whole to the nested bind, which resolves the
      // title's own children instead of this method looking them up.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      return new InvoiceExplainFragmentBinding((LinearLayout) rootView, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
