/*
 * Binds the dialog_sign01 layout: a root LinearLayout with six ImageViews, a ShadowLayout and five
 * TextViews, each stored in a final field. Either inflate overload ends in bind, which looks up
 * the twelve child ids in a fixed order and builds the binding only if all are found. The root is
 * stored twice, as rootView for getRoot and as llDialog, so both fields point to the same object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class DialogSign01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppSign;

  @NonNull
  public final ImageView ivClientSign;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivSuperSign;

  @NonNull
  public final ImageView ivWebSign;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSuperTip;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no argument arrives here as
   * null.
   */
  private DialogSign01Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppSign,
      @NonNull ImageView ivClientSign, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivPoint, @NonNull ImageView ivSuperSign, @NonNull ImageView ivWebSign,
      @NonNull LinearLayout llDialog, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvPoint, @NonNull TextView tvSuperTip) {
    this.rootView = rootView;
    this.ivAppSign = ivAppSign;
    this.ivClientSign = ivClientSign;
    this.ivDialogClose = ivDialogClose;
    this.ivPoint = ivPoint;
    this.ivSuperSign = ivSuperSign;
    this.ivWebSign = ivWebSign;
    this.llDialog = llDialog;
    this.shadowLayout = shadowLayout;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPoint = tvPoint;
    this.tvSuperTip = tvSuperTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSign01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSign01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View the layout's own root; with true
    // the inflater would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_sign01, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the one-argument inflate passes false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSign01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if iv_point is absent, the first three lookups succeed, id is set to R.id.iv_point,
    // its lookup returns null, and the break skips every later lookup and the return, landing at
    // the throw with that id.
    missingId: {
      id = R.id.iv_app_sign;
      ImageView ivAppSign = rootView.findViewById(id);
      if (ivAppSign == null) {
        break missingId;
      }

      id = R.id.iv_client_sign;
      ImageView ivClientSign = rootView.findViewById(id);
      if (ivClientSign == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_super_sign;
      ImageView ivSuperSign = rootView.findViewById(id);
      if (ivSuperSign == null) {
        break missingId;
      }

      id = R.id.iv_web_sign;
      ImageView ivWebSign = rootView.findViewById(id);
      if (ivWebSign == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast directly, and a root that is not a
      // LinearLayout throws ClassCastException before shadow_layout is checked.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_super_tip;
      TextView tvSuperTip = rootView.findViewById(id);
      if (tvSuperTip == null) {
        break missingId;
      }

      return new DialogSign01Binding((LinearLayout) rootView, ivAppSign, ivClientSign, ivDialogClose,
          ivPoint, ivSuperSign, ivWebSign, llDialog, shadowLayout, tvConfirm, tvContent,
          tvDialogTitle, tvPoint, tvSuperTip);
    }
    // Reached only by a break, so id is the id of the view just found null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
