/*
 * Binds the vip_tab_placeholder_fragment layout, whose root is a FrameLayout, to a holder that
 * exposes only that root, because bind looks up no children.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class VipTabPlaceholderFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VipTabPlaceholderFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipTabPlaceholderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTabPlaceholderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_tab_placeholder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTabPlaceholderFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test and the cast below. The null test
    // throws a NullPointerException with the message rootView, and the cast fails for any root
    // that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VipTabPlaceholderFragmentBinding((FrameLayout) rootView);
  }
}
