/*
 * Holds the five required views of the activity_perfect layout: a ClearEditText, a FrameLayout, a
 * CircleImageView, a plain View and a TextView. bind checks them in declaration order and throws
 * NullPointerException naming the first one missing. On success every public field is non-null.
 * Both inflate overloads go through bind, so an instance is only ever created from a view tree
 * that contains all five views.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.ClearEditText;

public final class ActivityPerfectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etNickname;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Typed as plain View, so any view class carrying the status_bar_view ID satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvInto;

  private ActivityPerfectBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etNickname, @NonNull FrameLayout flAvatar,
      @NonNull CircleImageView ivAvatar, @NonNull View statusBarView, @NonNull TextView tvInto) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.statusBarView = statusBarView;
    this.tvInto = tvInto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the ID that just failed, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.et_nickname;
      ClearEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findViewById is generic, so the result is cast to CircleImageView on assignment; a
      // different view class under iv_avatar throws ClassCastException rather than
      // NullPointerException.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_into;
      TextView tvInto = rootView.findViewById(id);
      if (tvInto == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout.
      return new ActivityPerfectBinding((LinearLayout) rootView, etNickname, flAvatar, ivAvatar,
          statusBarView, tvInto);
    }
    // For example, if only iv_avatar is absent, et_nickname and fl_avatar pass, id holds
    // R.id.iv_avatar here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPerfectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets bind validate the tree before any caller receives it.
    View root = inflater.inflate(R.layout.activity_perfect, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
