/*
 * Binds the item_comment_new row layout to typed references for its ten child views, so callers
 * reach them through fields instead of repeated lookups. The two inflate methods build the view
 * tree and pass it to bind. bind can also be called on its own with a view inflated elsewhere. It
 * looks up each required id under the root, stops at the first one not found, and otherwise builds
 * the binding. The root must be a RelativeLayout, and every reference is fixed once the binding is
 * constructed.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class ItemCommentNewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsAuther;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found in the layout.
   */
  private ItemCommentNewBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivHeader,
      @NonNull ImageView ivLike, @NonNull LinearLayout llLike, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlGroup, @NonNull TextView tvContent, @NonNull TextView tvIsAuther,
      @NonNull TextView tvLikeCount, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.llUser = llUser;
    this.rlGroup = rlGroup;
    this.tvContent = tvContent;
    this.tvIsAuther = tvIsAuther;
    this.tvLikeCount = tvLikeCount;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so the XML layout
    // attributes on the root have no container to resolve against; inside a list, use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies the root's LayoutParams, and
    // any attaching is done by hand below, so the returned view is the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_comment_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentNewBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the exception below.
    int id;
    // Lookups run in a fixed order, and findViewById also matches the root itself. The first null
    // leaves the labeled block, so later ids are never searched and only that first missing id is
    // reported.
    missingId: {
      id = R.id.iv_header;
      CircleImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = rootView.findViewById(id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIsAuther;
      TextView tvIsAuther = rootView.findViewById(id);
      if (tvIsAuther == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even when every id was found.
      return new ItemCommentNewBinding((RelativeLayout) rootView, ivHeader, ivLike, llLike, llUser,
          rlGroup, tvContent, tvIsAuther, tvLikeCount, tvTime, tvUserName);
    }
    // Example: if iv_header and iv_like are found but ll_like is not, id still holds R.id.ll_like,
    // and getResourceName turns it into the full package:id/ll_like name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
