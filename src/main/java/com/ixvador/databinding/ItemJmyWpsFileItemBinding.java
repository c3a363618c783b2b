/*
 * Gives typed access to the views of the item_jmy_wps_file_item layout: four ImageViews, two
 * TextViews and a LinearLayout root. The inflate overloads build the tree and pass its root to
 * bind, which resolves each child id in a fixed order before building the holder. Unlike the
 * sibling item bindings, there is no field aliasing the root; it is reachable only through
 * getRoot. A missing id makes bind throw a NullPointerException naming it.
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

public final class ItemJmyWpsFileItemBinding implements ViewBinding {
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
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeSize;

  private ItemJmyWpsFileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbFile,
      @NonNull ImageView ivImg, @NonNull ImageView ivMore, @NonNull ImageView ivVideoStart,
      @NonNull TextView tvName, @NonNull TextView tvTimeSize) {
    this.rootView = rootView;
    this.cbFile = cbFile;
    this.ivImg = ivImg;
    this.ivMore = ivMore;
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
  public static ItemJmyWpsFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJmyWpsFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and addView attaches
    // afterwards so that bind gets the item root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_jmy_wps_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJmyWpsFileItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first view that was not found. For example, if iv_video_start is
    // missing, the exception names it even if tv_name is missing too.
    missingId: {
      id = R.id.cb_file;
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

      // The root is cast only here, after all lookups succeed. A root that is not a LinearLayout
      // therefore passes every check and then fails with ClassCastException instead of the
      // missing-view exception.
      return new ItemJmyWpsFileItemBinding((LinearLayout) rootView, cbFile, ivImg, ivMore,
          ivVideoStart, tvName, tvTimeSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names an id that was searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
