/*
 * Binds activity_video_preview: a LinearLayout root with an included toolbar layout, an ImageView
 * and a LinearLayout. Both inflate overloads hand the inflated root to bind, which looks up the
 * three ids in order and wraps the include in its own binding. It returns an instance only if all
 * three are found; the first missing id is reported in a NullPointerException.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as LinearLayout here, so bind casts the view under llbg accordingly and a different type
   * under that id raises ClassCastException.
   */
  @NonNull
  public final LinearLayout llbg;

  private ActivityVideoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle, @NonNull ImageView ivCover,
      @NonNull LinearLayout llbg) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivCover = ivCover;
    this.llbg = llbg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; the explicit addView below attaches when
    // requested and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built right after include_title is found, so a failure in the nested bind surfaces before
      // ivCover is checked.
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llbg;
      LinearLayout llbg = (LinearLayout) rootView.findViewById(id);
      if (llbg == null) {
        break missingId;
      }

      return new ActivityVideoPreviewBinding((LinearLayout) rootView, binding_includeTitle, ivCover,
          llbg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
