/*
 * Binds a small item layout, a LinearLayout root with one ImageView and one TextView, to typed
 * final fields. inflate inflates the layout and passes the root to bind. bind looks up iv_img and
 * then tv_name, throwing NullPointerException for whichever is absent first.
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

public final class MessageFiltrateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  private MessageFiltrateItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFiltrateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFiltrateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view rather than the parent, which is what bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.message_filtrate_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFiltrateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_img;
      // findViewById searches the root and its descendants; a match of another class fails the
      // implied cast to ImageView with ClassCastException, not the missing-view path.
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting needs the bound view to be a LinearLayout.
      return new MessageFiltrateItemBinding((LinearLayout) rootView, ivImg, tvName);
    }
    // id holds the lookup that failed: if iv_img is present but tv_name is not, the message names
    // tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
