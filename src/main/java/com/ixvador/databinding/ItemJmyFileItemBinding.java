/*
 * Gives typed access to the views of the item_jmy_file_item layout: four ImageViews, two TextViews
 * and a LinearLayout root. Both inflate overloads build the tree and pass the root to bind, which
 * resolves each child id in order and returns a holder only when all of them are present.
 * llJmyItem is the root cast to LinearLayout, so it and getRoot are one object. A missing id stops
 * bind with a NullPointerException that names it.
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

public final class ItemJmyFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbFile;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout llJmyItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSize;

  private ItemJmyFileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbFile,
      @NonNull ImageView ivImg, @NonNull ImageView ivMore, @NonNull ImageView ivVideoStart,
      @NonNull LinearLayout llJmyItem, @NonNull TextView tvName, @NonNull TextView tvTimeSize) {
    this.rootView = rootView;
    this.cbFile = cbFile;
    this.ivImg = ivImg;
    this.ivMore = ivMore;
    this.ivVideoStart = ivVideoStart;
    this.llJmyItem = llJmyItem;
    this.tvName = tvName;
    this.tvTimeSize = tvTimeSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJmyFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJmyFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root rather than the parent,
    // and the manual addView that follows does the attaching. For that step, parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_jmy_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJmyFileItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the view that was not found.
    // Example: if iv_more is absent, cb_file and iv_img resolve, and the exception names iv_more.
    missingId: {
      id = R.id.cb_file;
      // The declared type is enforced on assignment: a view with this id that is not an ImageView
      // throws ClassCastException, not the missing-view exception.
      ImageView cbFile = rootView.findViewById(id);
      if (cbFile == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = rootView.findViewById(id);
      if (ivVideoStart == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root that is not a LinearLayout fails this cast.
      LinearLayout llJmyItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_size;
      TextView tvTimeSize = rootView.findViewById(id);
      if (tvTimeSize == null) {
        break missingId;
      }

      return new ItemJmyFileItemBinding((LinearLayout) rootView, cbFile, ivImg, ivMore, ivVideoStart,
          llJmyItem, tvName, tvTimeSize);
    }
    // Runs only after a break, with id set to the first unresolved view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
