/*
 * Holds the view tree of the item_sub_comment_child_new layout and keeps its child views in final
 * fields, so callers reach them without repeated lookups. Either inflate overload builds the tree
 * and passes it to bind. bind can also wrap a tree that already exists: it finds each required
 * child by ID and then calls the private constructor. If a child is missing, construction stops
 * with a NullPointerException that names the ID, so an instance never holds a null field.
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

public final class ItemSubCommentChildNewBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind passes the same object in as rlGroup, so both always point
   * to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llUser;

  /**
   * bind does not look this up by ID; it casts the root into this field.
   */
  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView tvAuther;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplys;

  @NonNull
  public final TextView tvRname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemSubCommentChildNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlGroup, @NonNull TextView tvAuther, @NonNull TextView tvContent,
      @NonNull TextView tvReply, @NonNull TextView tvReplys, @NonNull TextView tvRname,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llUser = llUser;
    this.rlGroup = rlGroup;
    this.tvAuther = tvAuther;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
    this.tvReplys = tvReplys;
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
  public static ItemSubCommentChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so the returned root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommentChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, a given parent only supplies layout parameters. The view is attached below, and
    // only on request. That step calls addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_comment_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommentChildNewBinding bind(@NonNull View rootView) {
    // Each lookup sets this just before it runs, so after a failed lookup it still holds the ID
    // that was not found, for the code after the block.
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

      // A root of another type fails this cast with ClassCastException.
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

      id = R.id.tv_reply;
      TextView tvReply = (TextView) rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_replys;
      TextView tvReplys = (TextView) rootView.findViewById(id);
      if (tvReplys == null) {
        break missingId;
      }

      id = R.id.tv_rname;
      TextView tvRname = (TextView) rootView.findViewById(id);
      if (tvRname == null) {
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

      return new ItemSubCommentChildNewBinding((RelativeLayout) rootView, ivHeader, llUser, rlGroup,
          tvAuther, tvContent, tvReply, tvReplys, tvRname, tvTime, tvUserName);
    }
    // Lookups run in a fixed order and stop at the first failure, so only one ID is named. If
    // tv_content and tv_time are both absent, the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
