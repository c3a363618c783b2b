/*
 * Wraps the vip_activity layout, a FrameLayout root whose only exposed child is the include_title
 * subtree. bind finds that child and passes it to IncludeTitleBinding.bind, so the views inside it
 * are reached through a nested binding. inflate builds the tree and then defers to bind.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class VipActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the include_title subtree, built by IncludeTitleBinding.bind instead of
   * holding the bare view.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  private VipActivityBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeTitleBinding includeTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.vip_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // No exception is caught here, so any failure raised by IncludeTitleBinding.bind leaves this
      // method unchanged instead of reaching the error path below.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new VipActivityBinding((FrameLayout) rootView, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
