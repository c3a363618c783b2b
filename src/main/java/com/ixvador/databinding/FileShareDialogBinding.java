/*
 * Binds the file_share_dialog layout, whose root is a ShadowLayout, to seventeen child views found
 * by id plus the root itself. inflate creates the view tree and hands it to bind; bind walks the
 * required ids in a fixed order, leaves its labeled block at the first absent one and throws with
 * that id's resource name, otherwise it passes every reference to the private constructor. The
 * root is exposed twice, through getRoot and through the shadowLayout field, and all fields are
 * final once constructed.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class FileShareDialogBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Typed as plain View, like the two line views, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View centerView;

  /**
   * Declared as SwitchCompat, so the view with id isaotucode must be a SwitchCompat or a subclass;
   * findViewById's generic return makes any other type fail with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final SwitchCompat isaotucode;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llAutoCode;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llShareType;

  /**
   * Same object as rootView, since bind assigns the root to it instead of searching by id, so this
   * field and getRoot are interchangeable.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvAutocode;

  @NonNull
  public final TextView tvCancelShare;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeText;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvShareModel;

  @NonNull
  public final TextView tvShareModelText;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private FileShareDialogBinding(@NonNull ShadowLayout rootView, @NonNull View centerView,
      @NonNull SwitchCompat isaotucode, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout llAutoCode, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llShareType, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvAutocode, @NonNull TextView tvCancelShare, @NonNull TextView tvCode,
      @NonNull TextView tvCodeText, @NonNull TextView tvCopyCode, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvShareModel,
      @NonNull TextView tvShareModelText, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.isaotucode = isaotucode;
    this.ivFileIcon = ivFileIcon;
    this.llAutoCode = llAutoCode;
    this.llCode = llCode;
    this.llShareType = llShareType;
    this.shadowLayout = shadowLayout;
    this.tvAutocode = tvAutocode;
    this.tvCancelShare = tvCancelShare;
    this.tvCode = tvCode;
    this.tvCodeText = tvCodeText;
    this.tvCopyCode = tvCopyCode;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvShareModel = tvShareModel;
    this.tvShareModelText = tvShareModelText;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately, and a true
    // attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.file_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileShareDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups follow this order, so when several ids are absent only the first one met is
      // reported; with center_view and tv_code both missing, the message names center_view.
      id = R.id.center_view;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.isaotucode;
      SwitchCompat isaotucode = rootView.findViewById(id);
      if (isaotucode == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ll_auto_code;
      LinearLayout llAutoCode = rootView.findViewById(id);
      if (llAutoCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_share_type;
      LinearLayout llShareType = rootView.findViewById(id);
      if (llShareType == null) {
        break missingId;
      }

      // The root is taken as shadowLayout without a lookup; this cast runs partway through the
      // checks, so a root that is not a ShadowLayout throws ClassCastException even when a later
      // id such as tv_autocode is missing.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.tv_autocode;
      TextView tvAutocode = rootView.findViewById(id);
      if (tvAutocode == null) {
        break missingId;
      }

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = rootView.findViewById(id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_text;
      TextView tvCodeText = rootView.findViewById(id);
      if (tvCodeText == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      TextView tvCopyCode = rootView.findViewById(id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_share_model;
      TextView tvShareModel = rootView.findViewById(id);
      if (tvShareModel == null) {
        break missingId;
      }

      id = R.id.tv_share_model_text;
      TextView tvShareModelText = rootView.findViewById(id);
      if (tvShareModelText == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as shadowLayout, matching the
      // constructor's parameter order.
      return new FileShareDialogBinding((ShadowLayout) rootView, centerView, isaotucode, ivFileIcon,
          llAutoCode, llCode, llShareType, shadowLayout, tvAutocode, tvCancelShare, tvCode,
          tvCodeText, tvCopyCode, tvFileName, tvFileSize, tvShareModel, tvShareModelText, viewLine1,
          viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
