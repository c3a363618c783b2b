/*
 * Wraps the cloud_share_qrcode_dialog layout, whose root is a ConstraintLayout, as an object
 * exposing twelve child views as typed fields. Both inflate overloads funnel into bind, which
 * resolves all twelve children by id in a fixed order before calling the private constructor, so
 * no partly filled instance is ever returned. The first id that is not found ends the call with a
 * NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class CloudShareQrcodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flQrcode;

  /**
   * Held as a plain LinearLayout, not a nested binding, so the views inside include_info are
   * reachable only through this container.
   */
  @NonNull
  public final LinearLayout includeInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout llContent;

  /**
   * In bind, the lookup result is cast to this type on assignment, so a view of another class
   * under shape_bg throws ClassCastException.
   */
  @NonNull
  public final ShapeFrameLayout shapeBg;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileInfoNickName;

  @NonNull
  public final TextView tvFileName;

  private CloudShareQrcodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flQrcode, @NonNull LinearLayout includeInfo, @NonNull ImageView ivClose,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivVideoStart, @NonNull LinearLayout llContent,
      @NonNull ShapeFrameLayout shapeBg, @NonNull TextView tvDownload, @NonNull TextView tvFileInfo,
      @NonNull TextView tvFileInfoNickName, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.flQrcode = flQrcode;
    this.includeInfo = includeInfo;
    this.ivClose = ivClose;
    this.ivFileIcon = ivFileIcon;
    this.ivQrcode = ivQrcode;
    this.ivVideoStart = ivVideoStart;
    this.llContent = llContent;
    this.shapeBg = shapeBg;
    this.tvDownload = tvDownload;
    this.tvFileInfo = tvFileInfo;
    this.tvFileInfoNickName = tvFileInfoNickName;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudShareQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudShareQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, LayoutInflater would
    // return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.cloud_share_qrcode_dialog, parent, false);
    // A true attachToParent requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all twelve ids resolve. The order of the checks decides which id appears in
   * the error when several are missing.
   */
  @NonNull
  public static CloudShareQrcodeDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup jumps past the return to the throw; completing all checks is the only
    // path to a constructed binding.
    missingId: {
      id = R.id.fl_qrcode;
      FrameLayout flQrcode = ViewBindings.findChildViewById(rootView, id);
      if (flQrcode == null) {
        break missingId;
      }

      id = R.id.include_info;
      LinearLayout includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStart == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      ShapeFrameLayout shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_info_nick_name;
      TextView tvFileInfoNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfoNickName == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new CloudShareQrcodeDialogBinding((ConstraintLayout) rootView, flQrcode, includeInfo,
          ivClose, ivFileIcon, ivQrcode, ivVideoStart, llContent, shapeBg, tvDownload, tvFileInfo,
          tvFileInfoNickName, tvFileName);
    }
    // Example: with fl_qrcode through iv_video_start present but ll_content absent, the last
    // assignment before the break was R.id.ll_content, so that is the name looked up and appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
