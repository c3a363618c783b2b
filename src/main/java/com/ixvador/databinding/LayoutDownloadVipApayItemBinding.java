/*
 * Binds the layout_download_vip_apay_item layout. inflate creates the view tree and bind checks
 * that the four child views exist. The root itself becomes llbg. A missing child stops binding
 * with an exception that names its id.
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

public final class LayoutDownloadVipApayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Not searched for: it is the root LinearLayout, the same instance that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private LayoutDownloadVipApayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivSelect, @NonNull LinearLayout llbg,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.llbg = llbg;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadVipApayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadVipApayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_download_vip_apay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadVipApayItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks here to the throw, with id naming the
    // view that was missing.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // A cast of the root, not a lookup. It throws ClassCastException if the layout's root is not
      // a LinearLayout.
      LinearLayout llbg = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new LayoutDownloadVipApayItemBinding((LinearLayout) rootView, ivAvatar, ivSelect, llbg,
          tvTitle, tvType);
    }
    // Example: a layout without tv_type passes the first three checks. It then throws "Missing
    // required view with ID: " followed by the package:id/tv_type name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
