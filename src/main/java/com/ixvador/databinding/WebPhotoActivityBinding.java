/*
 * Wraps the photo page layout: a LinearLayout root with an included title bar and a
 * FixedViewPager. bind finds the include by id and wraps it through IncludeTitleBinding.bind
 * before it looks for the pager, then builds the binding. The first id it cannot find is named in
 * a NullPointerException.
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
import com.ixvador.widget.FixedViewPager;

public final class WebPhotoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included title bar, not the bare view, so callers reach its
   * contents through that binding.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final FixedViewPager viewpager;

  private WebPhotoActivityBinding(@NonNull LinearLayout rootView,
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
  public static WebPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPhotoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // Fetched as a plain View because the nested binding, not this class, types the included
      // layout's root.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged, before the pager is checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.viewpager;
      FixedViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new WebPhotoActivityBinding((LinearLayout) rootView, binding_includeTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
