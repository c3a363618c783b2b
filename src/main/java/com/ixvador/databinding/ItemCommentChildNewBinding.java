/*
 * Binds the twelve child views of the item_comment_child_new layout under a RelativeLayout root.
 * These are an avatar CircleImageView, a like icon with its count, a like container and a user
 * container, a nested rlGroup, and text views for content, time, user name, tvReply, tvRname and
 * tvIsAuther. inflate builds the tree and bind resolves every id in turn. A returned binding has
 * all fields set, while the first absent id ends the lookup with an exception naming it.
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

public final class ItemCommentChildNewBinding implements ViewBinding {
  /**
   * No field here aliases the root; even rlGroup comes from a lookup by id.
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
  public final TextView tvReply;

  @NonNull
  public final TextView tvRname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and called only from bind, once all twelve lookups have succeeded.
   */
  private ItemCommentChildNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull ImageView ivLike, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llUser, @NonNull RelativeLayout rlGroup, @NonNull TextView tvContent,
      @NonNull TextView tvIsAuther, @NonNull TextView tvLikeCount, @NonNull TextView tvReply,
      @NonNull TextView tvRname, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.llUser = llUser;
    this.rlGroup = rlGroup;
    this.tvContent = tvContent;
    this.tvIsAuther = tvIsAuther;
    this.tvLikeCount = tvLikeCount;
    this.tvReply = tvReply;
    this.tvRname = tvRname;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so the root, not the parent, is
    // returned. addView then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentChildNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Lookups follow field order, iv_header first and tv_user_name last. With both tvReply and
    // tv_time missing, the break happens at tvReply and the message names it.
    missingId: {
      id = R.id.iv_header;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException here rather than taking the missing-id path.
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

      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvRname;
      TextView tvRname = rootView.findViewById(id);
      if (tvRname == null) {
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

      // rootView is cast to RelativeLayout only here, after all lookups; a root of another type
      // fails with ClassCastException at this point.
      return new ItemCommentChildNewBinding((RelativeLayout) rootView, ivHeader, ivLike, llLike,
          llUser, rlGroup, tvContent, tvIsAuther, tvLikeCount, tvReply, tvRname, tvTime,
          tvUserName);
    }
    // id is the last value assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
