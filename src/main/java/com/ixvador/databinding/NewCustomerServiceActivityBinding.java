/*
 * Maps the new_customer_service_activity layout onto a binding with a FrameLayout root and one
 * required FragmentContainerView. If the service_fragment child is missing, bind throws a
 * NullPointerException naming that ID.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class NewCustomerServiceActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only a reference to the container view. This binding places no fragment into it.
   */
  @NonNull
  public final FragmentContainerView serviceFragment;

  private NewCustomerServiceActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView serviceFragment) {
    this.rootView = rootView;
    this.serviceFragment = serviceFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return this layout's root, which bind requires; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.new_customer_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCustomerServiceActivityBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.service_fragment;
      FragmentContainerView serviceFragment = ViewBindings.findChildViewById(rootView, id);
      if (serviceFragment == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; otherwise a
      // ClassCastException is thrown here.
      return new NewCustomerServiceActivityBinding((FrameLayout) rootView, serviceFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
