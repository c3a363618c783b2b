/*
 * Binds the item_comment_new_more layout, a LinearLayout holding an icon and a label, to typed
 * fields. inflate builds the tree and hands it to bind. bind looks up the two child ids and wraps
 * the root. llGroup is not looked up at all: it is the root view itself.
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

public final class ItemCommentNewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvMore;

  /**
   * Private constructor, so bind is the only place that supplies these references, after each
   * lookup has succeeded.
   */
  private ItemCommentNewMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout llGroup, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llGroup = llGroup;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentNewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentNewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sizes the root through LayoutParams; attaching happens by hand
    // below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_comment_new_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentNewMoreBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // llGroup is the root cast to LinearLayout, so it and getRoot() are the same object and it
      // can never be reported missing; a root of another type throws ClassCastException here,
      // before tv_more is searched.
      LinearLayout llGroup = (LinearLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when both iv_more and tv_more were found under the root.
      return new ItemCommentNewMoreBinding((LinearLayout) rootView, ivMore, llGroup, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
