/*
 * Binds a user-message item layout to typed final fields, where llMsg is the LinearLayout root
 * itself rather than a child found by id. The other fields are a CircleImageView and three
 * TextViews, each looked up by id. inflate gives bind the root, and bind fills llMsg by casting
 * that root. bind searches iv_head, tv_msg, tv_name and tv_time in turn, throwing
 * NullPointerException for the first one absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class MsgUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private MsgUserItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout llMsg, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llMsg = llMsg;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value so bind receives the item root, not the
    // parent.
    View root = inflater.inflate(R.layout.msg_user_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgUserItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_head;
      // A view with this id that is not a CircleImageView fails the implied cast with
      // ClassCastException.
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // No lookup is needed because the root is the view, so this can never take the missing-id
      // path; llMsg and getRoot() return the same object.
      LinearLayout llMsg = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Both the first argument and llMsg are the same rootView cast twice, so it must be a
      // LinearLayout.
      return new MsgUserItemBinding((LinearLayout) rootView, ivHead, llMsg, tvMsg, tvName, tvTime);
    }
    // id still holds the last attempted lookup, so if tv_msg is missing the message names tv_msg
    // and tv_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
