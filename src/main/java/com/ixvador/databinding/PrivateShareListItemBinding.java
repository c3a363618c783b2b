/*
 * Wraps the private_share_list_item layout, whose root is a LinearLayout, in an object that
 * exposes two ImageViews and two TextViews as final fields. Both inflate overloads end in bind,
 * which looks up each child by id once. Callers then reach the views through the fields instead of
 * searching the tree again. A missing child stops binding at once and throws with that child's
 * resource name.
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

public final class PrivateShareListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSize;

  private PrivateShareListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivVideoStart, @NonNull TextView tvName, @NonNull TextView tvTimeSize) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivVideoStart = ivVideoStart;
    this.tvName = tvName;
    this.tvTimeSize = tvTimeSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateShareListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and has no LayoutParams from
    // a container until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateShareListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams for that
    // parent's type without adding the view. addView below runs only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.private_share_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateShareListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor, while id still
    // holds the id that was not found.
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

      return new PrivateShareListItemBinding((LinearLayout) rootView, ivImg, ivVideoStart, tvName,
          tvTimeSize);
    }
    // getResourceName turns the numeric id into a readable name, so a missing tv_name gives a
    // message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
