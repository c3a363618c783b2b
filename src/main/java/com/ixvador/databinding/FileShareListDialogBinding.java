/*
 * Binds the file_share_list_dialog layout, whose root is a ShadowLayout, to twenty-one child views
 * found by id plus the root itself. Both inflate overloads pass the new tree to bind, which
 * resolves each required id in a fixed order, stops at the first one that is absent and throws
 * with its resource name, and otherwise hands every reference to the private constructor. The root
 * is reachable both through getRoot and through the shadowLayout field, and all references are
 * final once the binding exists.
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

public final class FileShareListDialogBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Typed as plain View, as are the four line views, so only View methods can be called on it
   * without a cast.
   */
  @NonNull
  public final View centerView;

  /**
   * Must be a SwitchCompat or subclass in the layout; findViewById's generic return turns any
   * other type into a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SwitchCompat isaotucode;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llAutoCode;

  @NonNull
  public final LinearLayout llCode;

  /**
   * This and llShareRename are declared as LinearLayout, so the views with ids ll_share_edit and
   * ll_share_rename must be LinearLayouts or subclasses.
   */
  @NonNull
  public final LinearLayout llShareEdit;

  @NonNull
  public final LinearLayout llShareRename;

  @NonNull
  public final LinearLayout llShareType;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it rather than looking
   * it up by id.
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
  public final View viewLine11;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine22;

  private FileShareListDialogBinding(@NonNull ShadowLayout rootView, @NonNull View centerView,
      @NonNull SwitchCompat isaotucode, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout llAutoCode, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llShareEdit, @NonNull LinearLayout llShareRename,
      @NonNull LinearLayout llShareType, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvAutocode, @NonNull TextView tvCancelShare, @NonNull TextView tvCode,
      @NonNull TextView tvCodeText, @NonNull TextView tvCopyCode, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvShareModel,
      @NonNull TextView tvShareModelText, @NonNull View viewLine1, @NonNull View viewLine11,
      @NonNull View viewLine2, @NonNull View viewLine22) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.isaotucode = isaotucode;
    this.ivFileIcon = ivFileIcon;
    this.llAutoCode = llAutoCode;
    this.llCode = llCode;
    this.llShareEdit = llShareEdit;
    this.llShareRename = llShareRename;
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
    this.viewLine11 = viewLine11;
    this.viewLine2 = viewLine2;
    this.viewLine22 = viewLine22;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileShareListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileShareListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params; a true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.file_share_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileShareListDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Only the first missing id in this order is reported; with ll_share_edit and view_line22
      // both absent, the message names ll_share_edit and view_line22 is never checked.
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

      id = R.id.ll_share_edit;
      LinearLayout llShareEdit = rootView.findViewById(id);
      if (llShareEdit == null) {
        break missingId;
      }

      id = R.id.ll_share_rename;
      LinearLayout llShareRename = rootView.findViewById(id);
      if (llShareRename == null) {
        break missingId;
      }

      id = R.id.ll_share_type;
      LinearLayout llShareType = rootView.findViewById(id);
      if (llShareType == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root that is not a ShadowLayout
      // throws ClassCastException before tv_autocode and the later ids are checked.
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

      // view_line11 and view_line22 are separate required ids, checked after view_line1 and
      // view_line2 in their own order.
      id = R.id.view_line11;
      View viewLine11 = rootView.findViewById(id);
      if (viewLine11 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line22;
      View viewLine22 = rootView.findViewById(id);
      if (viewLine22 == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as shadowLayout, in the constructor's
      // parameter order.
      return new FileShareListDialogBinding((ShadowLayout) rootView, centerView, isaotucode,
          ivFileIcon, llAutoCode, llCode, llShareEdit, llShareRename, llShareType, shadowLayout,
          tvAutocode, tvCancelShare, tvCode, tvCodeText, tvCopyCode, tvFileName, tvFileSize,
          tvShareModel, tvShareModelText, viewLine1, viewLine11, viewLine2, viewLine22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
