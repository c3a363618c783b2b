/*
 * Binds the activity_photo layout to a nested IncludeTitleBinding for include_title and a
 * FixedViewPager. bind looks them up in that order and throws NullPointerException naming the
 * first ID it cannot find. The inflate overloads inflate the layout unattached, optionally add it
 * to parent, and return bind's result.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.FixedViewPager;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title layout, built by IncludeTitleBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final FixedViewPager viewpager;

  private ActivityPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull FixedViewPager viewpager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id carries the last ID tried out of the block, so the thrown message names the view that was
    // absent.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Whatever IncludeTitleBinding.bind checks runs before viewpager is looked up.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.viewpager;
      FixedViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ActivityPhotoBinding((LinearLayout) rootView, binding_includeTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if viewpager is missing, the message ends with the resource name for
    // R.id.viewpager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
