/*
 * Binds the activity_download_check layout, an image, an included title layout and four text views
 * under a LinearLayout root. The inflate methods inflate it, optionally add it to the given parent
 * and pass the root to bind. bind looks the six IDs up in a fixed order and wraps the included
 * title in its own binding. It either returns a filled binding or throws naming the first missing
 * ID.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

/**
 * Built only by bind through the private constructor, so each public field refers to a view that
 * was present when bind ran.
 */
public final class ActivityDownloadCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoad;

  /**
   * Binding of the included layout, not the included View itself.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPhone;

  private ActivityDownloadCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLoad,
      @NonNull IncludeTitleBinding includeTitle, @NonNull TextView tvCheck,
      @NonNull TextView tvContentTitle, @NonNull TextView tvLabel, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imgLoad = imgLoad;
    this.includeTitle = includeTitle;
    this.tvCheck = tvCheck;
    this.tvContentTitle = tvContentTitle;
    this.tvLabel = tvLabel;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the new root rather than the parent;
    // addView below attaches it when asked and needs parent to be non-null for that.
    View root = inflater.inflate(R.layout.activity_download_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadCheckBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    // IDs are checked in field order, so with both tv_label and tv_phone absent only tv_label is
    // reported.
    missingId: {
      id = R.id.img_load;
      ImageView imgLoad = rootView.findViewById(id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other view class makes this throw
      // ClassCastException.
      return new ActivityDownloadCheckBinding((LinearLayout) rootView, imgLoad,
          binding_includeTitle, tvCheck, tvContentTitle, tvLabel, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
