/*
 * Gives typed access to the views of the item_jmy_home_file layout: two ImageViews, four TextViews
 * and a LinearLayout root. The inflate overloads create the tree and call bind, which looks up
 * each child id in sequence and builds the holder only if every lookup succeeds. llItem is the
 * root itself, so llItem and getRoot are the same view. On the first absent id, bind throws a
 * NullPointerException naming it, and nothing is returned.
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

public final class ItemJmyHomeFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  private ItemJmyHomeFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivVideoStart, @NonNull LinearLayout llItem, @NonNull TextView tvLook,
      @NonNull TextView tvName, @NonNull TextView tvSize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivVideoStart = ivVideoStart;
    this.llItem = llItem;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJmyHomeFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJmyHomeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using parent only to shape its layout params, then added by
    // hand when requested. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_jmy_home_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJmyHomeFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and a break leaves id on the failing one. If tv_name and
    // tv_time are both missing, only tv_name is reported, because it is checked first.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = rootView.findViewById(id);
      if (ivVideoStart == null) {
        break missingId;
      }

      // The root is the item container, not a child, so no id check applies. A non-LinearLayout
      // root throws ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Every lookup returned non-null by this point, so all fields of the holder are set.
      return new ItemJmyHomeFileBinding((LinearLayout) rootView, ivImg, ivVideoStart, llItem,
          tvLook, tvName, tvSize, tvTime);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
