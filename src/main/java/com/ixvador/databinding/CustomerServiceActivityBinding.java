/*
 * Binds the customer_service_activity layout: a root LinearLayout, two child LinearLayouts, and a
 * nested IncludeTitleBinding built from the included view under include_title. Callers get an
 * instance from inflate or bind. bind resolves include_title, ll_email and ll_qq in that order and
 * throws with the resource name of the first one missing.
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

public final class CustomerServiceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llQq;

  /**
   * Private, so every instance has passed bind's lookups.
   */
  private CustomerServiceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llQq) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llEmail = llEmail;
    this.llQq = llQq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.customer_service_activity, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Stops at the first failed lookup, leaving id set to it; later ids are not checked.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The field stores this nested binding rather than the included view, so title children are
      // reached through includeTitle.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CustomerServiceActivityBinding((LinearLayout) rootView, binding_includeTitle,
          llEmail, llQq);
    }
    // For example, a missing ll_email yields a message ending in id/ll_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
