/*
 * Binds the coupon_fragment layout to a root LinearLayout, a RecyclerView and a nested
 * IncludeEmptyBinding. inflate creates the layout without attaching it and defers to bind. bind
 * resolves include_empty first and recyclerview second, and it throws naming the first id it
 * cannot find.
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

public final class CouponFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  private CouponFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.coupon_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id records the lookup in progress, so a break reports exactly the view that was missing.
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before recyclerview is looked up, so any
      // failure here ends bind before that lookup runs.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new CouponFragmentBinding((LinearLayout) rootView, binding_includeEmpty, recyclerview);
    }
    // For example, a missing recyclerview produces a message ending in id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
