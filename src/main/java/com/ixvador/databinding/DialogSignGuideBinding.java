/*
 * Binds the dialog_sign_guide layout, storing the root LinearLayout, two ImageViews and a
 * ShadowLayout in final fields. bind, called directly or from either inflate overload, resolves
 * three child ids in turn and stops at the first that is not found. The root is also kept as
 * llDialog, so that field and getRoot return one object.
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
import com.lihang.ShadowLayout;

public final class DialogSignGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ShadowLayout shadowLayout;

  private DialogSignGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llDialog,
      @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDialogClose = ivDialogClose;
    this.llDialog = llDialog;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and passed
    // to bind; attaching, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // The root doubles as llDialog through a direct cast, so it needs no id and cannot trigger
      // the missing-view path.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      return new DialogSignGuideBinding((LinearLayout) rootView, ivBg, ivDialogClose, llDialog,
          shadowLayout);
    }
    // id holds whichever of ivBg, iv_dialog_close or shadow_layout was last tried, since each is
    // assigned just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
