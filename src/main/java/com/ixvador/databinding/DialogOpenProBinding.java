/*
 * Binds the dialog_open_pro layout, a LinearLayout root holding a frame, two images and two text
 * views, to typed final fields. inflate builds the tree with the parent's layout parameters and
 * then calls bind. bind resolves each child by id and constructs the binding only when every
 * lookup succeeds. llDialog is the root itself, so it needs no lookup.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogOpenProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOpenpro;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogOpenProBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOpenpro,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull LinearLayout llDialog,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flOpenpro = flOpenpro;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llDialog = llDialog;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout parameters. With attachToParent
    // true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.dialog_open_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenProBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // Checks run in field order, fl_openpro first and tv_content last. The first one that returns
    // null decides the id named in the exception, so a layout missing both iv_icon and tv_content
    // reports iv_icon.
    missingId: {
      id = R.id.fl_openpro;
      FrameLayout flOpenpro = rootView.findViewById(id);
      if (flOpenpro == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root doubles as llDialog. This cast throws ClassCastException, rather than the
      // missing-view error, if the root is not a LinearLayout.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogOpenProBinding((LinearLayout) rootView, flOpenpro, ivClose, ivIcon, llDialog,
          tvConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
