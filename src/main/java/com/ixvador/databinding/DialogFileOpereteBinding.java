/*
 * Holds typed references to the sixteen child views of the dialog_file_operete layout (one
 * ImageView, five LinearLayouts, one plain View and nine TextViews) plus its LinearLayout root.
 * Callers get an instance from inflate, which builds the layout and passes its root to bind, or
 * from bind on a tree inflated elsewhere. bind looks up every child by id in a fixed order and
 * constructs the binding only after all of them are found, so no field needs a null check. The
 * root must be a LinearLayout because bind casts it.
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

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * same view objects for its whole lifetime.
 */
public final class DialogFileOpereteBinding implements ViewBinding {
  /**
   * Top of the inflated tree; private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final View multipleLine;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvFileDelete;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShare;

  /**
   * Private so instances come only from bind, which has already null-checked each argument.
   */
  private DialogFileOpereteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llExport,
      @NonNull LinearLayout llMove, @NonNull LinearLayout llRename, @NonNull LinearLayout llShare,
      @NonNull View multipleLine, @NonNull TextView tvDownload, @NonNull TextView tvExport,
      @NonNull TextView tvFileDelete, @NonNull TextView tvFileInfo, @NonNull TextView tvFileName,
      @NonNull TextView tvMove, @NonNull TextView tvMultiple, @NonNull TextView tvRename,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.llDownload = llDownload;
    this.llExport = llExport;
    this.llMove = llMove;
    this.llRename = llRename;
    this.llShare = llShare;
    this.multipleLine = multipleLine;
    this.tvDownload = tvDownload;
    this.tvExport = tvExport;
    this.tvFileDelete = tvFileDelete;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
    this.tvMove = tvMove;
    this.tvMultiple = tvMultiple;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static DialogFileOpereteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by a separate addView, so the inflater returns the new layout root rather
   * than the parent; parent is still passed so the root's layout params suit that parent type.
   */
  @NonNull
  public static DialogFileOpereteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_file_operete, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so ids nested at any depth are
   * found.
   */
  @NonNull
  public static DialogFileOpereteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that returned null;
    // for example, if ll_export is absent, id equals R.id.ll_export and the later lookups are
    // skipped.
    missingId: {
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_export;
      LinearLayout llExport = rootView.findViewById(id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = rootView.findViewById(id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = rootView.findViewById(id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.multiple_line;
      View multipleLine = rootView.findViewById(id);
      if (multipleLine == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_file_delete;
      TextView tvFileDelete = rootView.findViewById(id);
      if (tvFileDelete == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = rootView.findViewById(id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = rootView.findViewById(id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = rootView.findViewById(id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogFileOpereteBinding((LinearLayout) rootView, ivFileIcon, llDownload, llExport,
          llMove, llRename, llShare, multipleLine, tvDownload, tvExport, tvFileDelete, tvFileInfo,
          tvFileName, tvMove, tvMultiple, tvRename, tvShare);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
