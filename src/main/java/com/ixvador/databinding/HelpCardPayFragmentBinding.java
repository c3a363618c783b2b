/*
 * Binds the help_card_pay_fragment layout, a LinearLayout holding an included title bar and one
 * RecyclerView. inflate creates the views, and bind resolves the two children in order, title
 * first. It then builds the binding, or throws for the first missing ID.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.databinding.IncludeTitleBgWhiteBinding;

public final class HelpCardPayFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This type is IncludeTitleBgWhiteBinding from the library_base package, so its fields follow
   * that module's title layout, not the title bindings in this package.
   */
  @NonNull
  public final IncludeTitleBgWhiteBinding includeTitle;

  @NonNull
  public final RecyclerView rv;

  private HelpCardPayFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBgWhiteBinding includeTitle, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCardPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCardPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper LayoutParams; if attaching
    // is requested, addView does it next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.help_card_pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCardPayFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind can throw if the included title layout lacks one of its own views.
      IncludeTitleBgWhiteBinding binding_includeTitle = IncludeTitleBgWhiteBinding.bind(includeTitle);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new HelpCardPayFragmentBinding((LinearLayout) rootView, binding_includeTitle, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
