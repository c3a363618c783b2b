/*
 * Holds typed references to the invite-friends dialog layout, which has a background image, a
 * close image and the root LinearLayout. inflate loads the layout and hands it to bind. bind
 * checks both image ids in order and reuses the root as llDialog. A missing image stops binding
 * with an exception that names its id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is not a child lookup: it is the root view, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llDialog;

  private DialogInviteFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent is used only for layout parameters. When
    // attachToParent is true, the addView call below requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both images were
      // found.
      LinearLayout llDialog = (LinearLayout) rootView;

      return new DialogInviteFriendsBinding((LinearLayout) rootView, ivBg, ivClose, llDialog);
    }
    // The message uses the resource name of the last id tried, for example ivClose if ivBg was
    // found but ivClose was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
