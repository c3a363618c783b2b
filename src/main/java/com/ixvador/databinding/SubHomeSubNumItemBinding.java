/*
 * Wraps the sub_home_sub_num_item layout: a LinearLayout root holding a CircleImageView iv_avatar
 * and two TextViews, tv_name and tv_sub_num. bind finds the three children in that order, stops at
 * the first missing one and throws with its resource name. llHomeSub is the root itself cast to
 * LinearLayout, so it and getRoot are one view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class SubHomeSubNumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with this id but of another class throws ClassCastException at the assignment in bind,
   * rather than being reported as missing.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Not a child: the same object as rootView.
   */
  @NonNull
  public final LinearLayout llHomeSub;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubNum;

  private SubHomeSubNumItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llHomeSub,
      @NonNull TextView tvName, @NonNull TextView tvSubNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llHomeSub = llHomeSub;
    this.tvName = tvName;
    this.tvSubNum = tvSubNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHomeSubNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubHomeSubNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only provides LayoutParams. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.sub_home_sub_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubHomeSubNumItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it adds no failure case.
      LinearLayout llHomeSub = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // For example, if tv_name and tv_sub_num are both absent, the break above fires first and
      // the message names tv_name.
      id = R.id.tv_sub_num;
      TextView tvSubNum = rootView.findViewById(id);
      if (tvSubNum == null) {
        break missingId;
      }

      return new SubHomeSubNumItemBinding((LinearLayout) rootView, ivAvatar, llHomeSub, tvName,
          tvSubNum);
    }
    // Builds the exception text from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
