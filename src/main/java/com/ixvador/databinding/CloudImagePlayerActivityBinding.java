/*
 * Holds typed references to the three parts of the cloud_image_player_activity layout, whose root
 * is a RelativeLayout: an included title bar wrapped in IncludeTitleLeftBinding, a TextView, and a
 * FixedViewPager. inflate creates the tree and passes it to bind. bind finds each child by ID and
 * builds the instance only when all three are present; otherwise it throws with the missing
 * child's resource name.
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

import com.ixvador.R;
import com.ixvador.widget.FixedViewPager;

public final class CloudImagePlayerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included title bar; its inner views are reached through it.
   */
  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final TextView tvOriginalImage;

  @NonNull
  public final FixedViewPager viewpager;

  private CloudImagePlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull TextView tvOriginalImage,
      @NonNull FixedViewPager viewpager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvOriginalImage = tvOriginalImage;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudImagePlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudImagePlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_image_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudImagePlayerActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A break from this block skips the constructor and leaves id naming the first view not found.
    missingId: {
      id = R.id.include_title;
      // For example, if include_title is missing, this first lookup fails, no other child is
      // searched, and the message names include_title.
      View include_title = ViewBindings.findChildViewById(rootView, id);
      if (include_title == null) {
        break missingId;
      }
      IncludeTitleLeftBinding includeTitle = IncludeTitleLeftBinding.bind(include_title);

      id = R.id.tv_original_image;
      TextView tvOriginalImage = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalImage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FixedViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view message.
      return new CloudImagePlayerActivityBinding((RelativeLayout) rootView, includeTitle,
          tvOriginalImage, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
