/*
 * Gives typed access to the layout_vip_always_item tree: a RelativeLayout root holding two
 * ImageViews and a plain View. inflate builds the tree and defers to bind, which resolves the
 * three children by id in turn and throws, naming the first absent one. A constructed binding
 * therefore never holds a missing view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class LayoutVipAlwaysItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTest;

  /**
   * Typed as View, so any widget class under view_white satisfies the lookup.
   */
  @NonNull
  public final View viewWhite;

  private LayoutVipAlwaysItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivTest, @NonNull View viewWhite) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivTest = ivTest;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipAlwaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static LayoutVipAlwaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_always_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipAlwaysItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = rootView.findViewById(id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.view_white;
      View viewWhite = rootView.findViewById(id);
      if (viewWhite == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws if the layout's top
      // view is not a RelativeLayout.
      return new LayoutVipAlwaysItemBinding((RelativeLayout) rootView, ivImg, ivTest, viewWhite);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
