/*
 * Wraps the cloud_main_fragment layout, whose root must be a FrameLayout holding one
 * FragmentContainerView with id cloud_host_fragment. Both inflate overloads end in bind, which
 * looks the container up and fails with a NullPointerException naming the id if it is missing.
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

/**
 * @describe 网盘模块容器
 */
public final class CloudMainFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View object that bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /** 内部Fragment */
  @NonNull
  public final FragmentContainerView cloudHostFragment;

  private CloudMainFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView cloudHostFragment) {
    this.rootView = rootView;
    this.cloudHostFragment = cloudHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudMainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cloud_host_fragment;
      FragmentContainerView cloudHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (cloudHostFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new CloudMainFragmentBinding((FrameLayout) rootView, cloudHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
