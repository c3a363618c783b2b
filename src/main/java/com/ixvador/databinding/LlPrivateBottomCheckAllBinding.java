/*
 * Wraps an inflated bottom-bar layout in one object whose final fields point straight at its
 * views. The root is a LinearLayout holding two ImageViews, two TextViews and the llDel and llMove
 * containers. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. bind then either builds the binding or throws NullPointerException naming the first id it
 * could not find.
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

public final class LlPrivateBottomCheckAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomLeft;

  @NonNull
  public final ImageView ivBottomRight;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBottomRight;

  /**
   * Private, so bind is the only way in, and by then every argument has passed a null check.
   */
  private LlPrivateBottomCheckAllBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottomLeft, @NonNull ImageView ivBottomRight,
      @NonNull LinearLayout llDel, @NonNull LinearLayout llMove,
      @NonNull TextView tvBottomLeft, @NonNull TextView tvBottomRight) {
    this.rootView = rootView;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.llDel = llDel;
    this.llMove = llMove;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlPrivateBottomCheckAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no container to turn into layout
    // params, and the view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlPrivateBottomCheckAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because LayoutInflater would otherwise return the parent rather
    // than the inflated view, and bind would search the wrong root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.ll_private_bottom_check_all, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlPrivateBottomCheckAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Falling out of this labeled block means some lookup returned null; only a full run of all
    // six lookups reaches the return inside it.
    missingId: {
      id = R.id.iv_bottom_left;
      ImageView ivBottomLeft = rootView.findViewById(id);
      if (ivBottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right;
      ImageView ivBottomRight = rootView.findViewById(id);
      if (ivBottomRight == null) {
        break missingId;
      }

      id = R.id.llDel;
      LinearLayout llDel = rootView.findViewById(id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.llMove;
      LinearLayout llMove = rootView.findViewById(id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left;
      TextView tvBottomLeft = rootView.findViewById(id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = rootView.findViewById(id);
      if (tvBottomRight == null) {
        break missingId;
      }

      // The passed view must itself be a LinearLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new LlPrivateBottomCheckAllBinding((LinearLayout) rootView, ivBottomLeft,
          ivBottomRight, llDel, llMove, tvBottomLeft, tvBottomRight);
    }
    // Example: if iv_bottom_left is found but iv_bottom_right is not, id still holds
    // R.id.iv_bottom_right here, so the message names that entry and the later four ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
