/*
 * Gives typed access to the views of the search header layout: an avatar, three text views and the
 * root LinearLayout. Both inflate overloads end in bind, which looks up four child views by id and
 * throws with the first missing one. llUser needs no lookup: it is the root itself, so the root
 * must be a LinearLayout.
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

public final class SubSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The same object as rootView, so changes through either reference affect the whole header.
   */
  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubNum;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private SubSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llUser, @NonNull TextView tvFocus, @NonNull TextView tvName,
      @NonNull TextView tvSubNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llUser = llUser;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.tvSubNum = tvSubNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind expects. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sub_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubSearchHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Taken from the root by cast and not by id, so it can never cause the missing-id path. A
      // root of another type throws ClassCastException here, before the later lookups run.
      LinearLayout llUser = (LinearLayout) rootView;

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_num;
      TextView tvSubNum = rootView.findViewById(id);
      if (tvSubNum == null) {
        break missingId;
      }

      // Reached only when the avatar and all three text views exist.
      return new SubSearchHeaderBinding((LinearLayout) rootView, ivAvatar, llUser, tvFocus, tvName,
          tvSubNum);
    }
    // id is the value of the failed lookup, for example tv_focus when the avatar was found but
    // tv_focus was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
