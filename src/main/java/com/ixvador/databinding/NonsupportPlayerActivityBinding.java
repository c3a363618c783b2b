/*
 * Maps the nonsupport_player_activity layout onto typed fields under a LinearLayout root. bind
 * searches for six children by ID in the order the fields are declared and throws on the first one
 * it cannot find. The view under R.id.include_title is an include block. It is wrapped in
 * IncludeTitleLeftBinding, so its inner views are reached through that object.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class NonsupportPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named includeTitle but typed IncludeTitleLeftBinding, because bind wraps the view found under
   * R.id.include_title with that class.
   */
  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSubTitle;

  private NonsupportPlayerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout llDownload, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivFileIcon = ivFileIcon;
    this.llDownload = llDownload;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonsupportPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonsupportPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root rather than the parent.
    // Attaching is done separately so that bind gets the right view.
    View root = inflater.inflate(R.layout.nonsupport_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonsupportPlayerActivityBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wraps the included view so its children are reached through includeTitle instead of being
      // searched for in this method.
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new NonsupportPlayerActivityBinding((LinearLayout) rootView, binding_includeTitle,
          ivFileIcon, llDownload, tvName, tvSize, tvSubTitle);
    }
    // The id variable still holds the ID that failed. For example, if tv_size is absent, the
    // message names R.id.tv_size, and tv_sub_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
