/*
 * Binds the cloud_move_dialog layout to typed fields: a LinearLayout root with an included
 * empty-state layout, two RecyclerViews, three ImageViews (one of them tvCancel) and four
 * TextViews. inflate creates the view tree and hands it to bind. bind looks up ten children by id
 * in a fixed order, wraps the include in IncludeEmptyBinding, and only then builds the binding.
 * Any missing id aborts with a NullPointerException, so a caller gets either every field set or no
 * binding at all.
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

/**
 * @describe 移动至Dialog
 */
public final class CloudMoveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** 空文件布局 */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  /** 文件图标 */
  @NonNull
  public final ImageView ivFileIcon;

  /** 播放按钮 */
  @NonNull
  public final ImageView ivVideoStart;

  /**
   * Bound from id recyclerview, a different view from recyclerviewDirectory; both ids must point
   * at RecyclerView instances, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /** 目录列表 */
  @NonNull
  public final RecyclerView recyclerviewDirectory;

  /** 全部文件 */
  @NonNull
  public final TextView tvAllFile;

  /** 取消 */
  @NonNull
  public final ImageView tvCancel;

  /** 文件名称 */
  @NonNull
  public final TextView tvFileName;

  /** 移动 */
  @NonNull
  public final TextView tvMove;

  /** 移动名称 */
  @NonNull
  public final TextView tvMoveName;

  /**
   * Private, so instances only come from bind, after every view has been found non-null.
   */
  private CloudMoveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivVideoStart, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerviewDirectory, @NonNull TextView tvAllFile,
      @NonNull ImageView tvCancel, @NonNull TextView tvFileName, @NonNull TextView tvMove,
      @NonNull TextView tvMoveName) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.ivFileIcon = ivFileIcon;
    this.ivVideoStart = ivVideoStart;
    this.recyclerview = recyclerview;
    this.recyclerviewDirectory = recyclerviewDirectory;
    this.tvAllFile = tvAllFile;
    this.tvCancel = tvCancel;
    this.tvFileName = tvFileName;
    this.tvMove = tvMove;
    this.tvMoveName = tvMoveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudMoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudMoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_move_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call is made on null, so callers must
      // pair true with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudMoveDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include_empty;
      // The include is found by the id on its include tag. Its root view is then bound by
      // IncludeEmptyBinding.bind, which applies its own checks and may throw before the remaining
      // ids are looked up.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_file_icon;
      // Each step sets id before the lookup, so on break id names the first missing view; for
      // example, if tv_move is absent, tv_move_name is never searched.
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStart == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_directory;
      RecyclerView recyclerviewDirectory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDirectory == null) {
        break missingId;
      }

      id = R.id.tv_all_file;
      TextView tvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_move_name;
      TextView tvMoveName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new CloudMoveDialogBinding((LinearLayout) rootView, binding_includeEmpty, ivFileIcon,
          ivVideoStart, recyclerview, recyclerviewDirectory, tvAllFile, tvCancel, tvFileName, tvMove,
          tvMoveName);
    }
    // getResourceName gives the full name, for example "com.ixvador:id/tv_move", not only the
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
