/*
 * Binds item_search_user, a LinearLayout root holding a CircleImageView and three TextViews found
 * by id, with the root also exposed as llUser. inflate creates the view tree and passes it to
 * bind, which returns a binding only when all four children exist and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubNum;

  private ItemSearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llUser,
      @NonNull TextView tvFocus, @NonNull TextView tvName, @NonNull TextView tvSubNum) {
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
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new view as the return value, with parent used only for layout params; when
    // attachToParent is true the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run as iv_avatar, tv_focus, tv_name, tv_sub_num; the first miss breaks here with id
    // left at that lookup, so if tv_name and tv_sub_num are both absent only tv_name is reported.
    missingId: {
      id = R.id.iv_avatar;
      // The view with this id must be a CircleImageView, otherwise the assignment throws
      // ClassCastException.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // llUser is the root itself, so it needs no lookup or null check; llUser and getRoot are the
      // same object, and a root of another type throws ClassCastException here.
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

      return new ItemSearchUserBinding((LinearLayout) rootView, ivAvatar, llUser, tvFocus, tvName,
          tvSubNum);
    }
    // The missing view is reported by its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
