/*
 * Wraps the type_select_dialog layout. inflate builds the tree, and bind gathers a top-line image,
 * a plain View, a RecyclerView and three text views by id, passing them to the private
 * constructor. The dialogBg field is the LinearLayout root itself rather than a looked-up child,
 * so dialogBg and getRoot refer to one view. Lookups run in declaration order, and the first
 * missing id stops construction with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class TypeSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final LinearLayout dialogBg;

  @NonNull
  public final ImageView dialogTopLine;

  /**
   * Kept as a plain View, so finding it applies no widget-specific cast.
   */
  @NonNull
  public final View ivSelectBg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private TypeSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogBg,
      @NonNull ImageView dialogTopLine, @NonNull View ivSelectBg,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.dialogTopLine = dialogTopLine;
    this.ivSelectBg = ivSelectBg;
    this.recyclerview = recyclerview;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup and without setting id. The root needs no search and cannot be
      // missing, but it must be a LinearLayout or this cast throws.
      LinearLayout dialogBg = (LinearLayout) rootView;

      id = R.id.dialog_top_line;
      ImageView dialogTopLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopLine == null) {
        break missingId;
      }

      id = R.id.iv_select_bg;
      View ivSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBg == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TypeSelectDialogBinding((LinearLayout) rootView, dialogBg, dialogTopLine,
          ivSelectBg, recyclerview, tvCancel, tvConfirm, tvTitle);
    }
    // id here is one of the six looked-up ids. For a layout lacking only tv_confirm, the first
    // four lookups succeed and the message names tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
