/*
 * Holds the view tree of the item_sub_comment_new layout, whose root is a RelativeLayout, and
 * keeps its children in final fields. The inflate overloads create the tree, and bind wraps either
 * a fresh or an existing tree. bind runs seven ID lookups in order and reaches the private
 * constructor only if every one succeeds. Compared with the child-comment binding, it has no
 * tvReply or tvRname lookup.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class ItemSubCommentNewBinding implements ViewBinding {
  /**
   * rlGroup receives this same root object in bind, so either reference reaches the outer layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView tvAuther;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReplys;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemSubCommentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlGroup, @NonNull TextView tvAuther, @NonNull TextView tvContent,
      @NonNull TextView tvReplys, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llUser = llUser;
    this.rlGroup = rlGroup;
    this.tvAuther = tvAuther;
    this.tvContent = tvContent;
    this.tvReplys = tvReplys;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView by hand means attaching happens only when
    // requested; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_comment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommentNewBinding bind(@NonNull View rootView) {
    // This is updated before each findViewById, so it names the failed view when the labeled block
    // is exited early.
    int id;
    missingId: {
      id = R.id.iv_header;
      CircleImageView ivHeader = (CircleImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = (LinearLayout) rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      // The root fills this field directly; a root that is not a RelativeLayout fails with
      // ClassCastException.
      RelativeLayout rlGroup = (RelativeLayout) rootView;

      id = R.id.tv_auther;
      TextView tvAuther = (TextView) rootView.findViewById(id);
      if (tvAuther == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_replys;
      TextView tvReplys = (TextView) rootView.findViewById(id);
      if (tvReplys == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemSubCommentNewBinding((RelativeLayout) rootView, ivHeader, llUser, rlGroup,
          tvAuther, tvContent, tvReplys, tvTime, tvUserName);
    }
    // Only the first absent ID in lookup order is reported. If iv_header is missing, the message
    // names it even when other views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
