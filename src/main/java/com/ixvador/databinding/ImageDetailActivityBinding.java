/*
 * Binds the image_detail_activity layout, rooted at a RelativeLayout, exposing a FixedViewPager, a
 * nested toolbar binding for include_title and two LinearLayouts. The inflate overloads inflate
 * the layout and defer to bind. bind checks the four ids in field order and throws a
 * NullPointerException naming the first missing one.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.FixedViewPager;

public final class ImageDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FixedViewPager imageViewpage;

  /**
   * A nested binding created from the view under include_title, not a view itself.
   */
  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final LinearLayout titleView;

  private ImageDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedViewPager imageViewpage, @NonNull IncludeJmyHeaderToolbarBinding includeTitle,
      @NonNull LinearLayout llbg, @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.imageViewpage = imageViewpage;
    this.includeTitle = includeTitle;
    this.llbg = llbg;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. Attaching, when requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.image_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_viewpage;
      FixedViewPager imageViewpage = rootView.findViewById(id);
      if (imageViewpage == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View. The typed wrapper is built from it only after this null check
      // passes.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The conversion runs between checks, so a failure inside
      // IncludeJmyHeaderToolbarBinding.bind surfaces before llbg and title_view are examined.
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.llbg;
      LinearLayout llbg = rootView.findViewById(id);
      if (llbg == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ImageDetailActivityBinding((RelativeLayout) rootView, imageViewpage,
          binding_includeTitle, llbg, titleView);
    }
    // With image_viewpage present and include_title absent, id still holds R.id.include_title
    // here, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
