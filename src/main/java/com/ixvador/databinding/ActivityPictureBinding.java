/*
 * Binds the activity_picture layout to a nested IncludeJmyHeaderToolbarBinding for include_title
 * and a PhotoView under ivPic. bind looks them up in that order and throws NullPointerException
 * naming the first ID it cannot find. Both inflate overloads inflate the layout unattached,
 * optionally add it to parent, and pass the root through bind.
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
import com.luck.picture.lib.photoview.PhotoView;

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  /**
   * Typed as the picture library's PhotoView, so the view under ivPic must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView ivPic;

  private ActivityPictureBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle, @NonNull PhotoView ivPic) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor and reaches the error path with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Whatever IncludeJmyHeaderToolbarBinding.bind checks runs before ivPic is looked up.
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.ivPic;
      PhotoView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout.
      return new ActivityPictureBinding((LinearLayout) rootView, binding_includeTitle, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ivPic is absent, the message ends with the resource name for R.id.ivPic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
