/*
 * Holds the views of the gallery_activity layout. inflate loads the layout and passes the root to
 * bind. bind uses the root itself as flParent, then looks up three child views by ID, throwing
 * with the resource name of the first one that is absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;

public final class GalleryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout flParent;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final ViewPager viewpager;

  private GalleryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flParent, @NonNull View statusBarView, @NonNull TextView tvPass,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.statusBarView = statusBarView;
    this.tvPass = tvPass;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the layout's root. addView attaches
    // it only when asked, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The root is used directly instead of being looked up, so no ID check applies to it. A root
      // that is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout flParent = (RelativeLayout) rootView;

      // id is set before each lookup, so a break leaves the failing ID in it.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, R.id.status_bar_view);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, R.id.tv_pass);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      return new GalleryActivityBinding((RelativeLayout) rootView, flParent, statusBarView, tvPass,
          viewpager);
    }
    // Reached only through a break; id then names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
