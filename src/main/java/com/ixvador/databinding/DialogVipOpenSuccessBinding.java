/*
 * Binds the dialog_vip_open_success layout, whose root is a FrameLayout, to typed fields. The
 * inflate overloads inflate the layout detached, optionally add it to the supplied parent, and
 * then delegate to bind. bind casts the root once and looks up six children in a fixed order,
 * stopping at the first absent one. Only when every lookup succeeds is the holder built, so a
 * returned binding never carries a null field.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class DialogVipOpenSuccessBinding implements ViewBinding {
  /**
   * This is the same FrameLayout object that bind also stores as flDialog.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivTq;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  private DialogVipOpenSuccessBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDialog,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivHeadBg, @NonNull ImageView ivTq,
      @NonNull TextView tvDesc, @NonNull TextView tvFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flDialog = flDialog;
    this.ivAvatar = ivAvatar;
    this.ivHeadBg = ivHeadBg;
    this.ivTq = ivTq;
    this.tvDesc = tvDesc;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOpenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container; the caller must
    // supply them if it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOpenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_open_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOpenSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // The lookups stop at the first failure, so only one id is ever reported. For example, if
    // iv_avatar and tv_title are both absent, the error names iv_avatar, because it is checked
    // first.
    missingId: {
      // The root is cast rather than looked up. If the layout root were not a FrameLayout, this
      // would throw ClassCastException before any id check runs.
      FrameLayout flDialog = (FrameLayout) rootView;

      id = R.id.iv_avatar;
      // The CircleImageView cast requires the layout to declare that exact widget class (or a
      // subclass) for iv_avatar.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = (ImageView) rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_tq;
      ImageView ivTq = (ImageView) rootView.findViewById(id);
      if (ivTq == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVipOpenSuccessBinding((FrameLayout) rootView, flDialog, ivAvatar, ivHeadBg,
          ivTq, tvDesc, tvFinish, tvTitle);
    }
    // Reached only by a break. Here id is still the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
