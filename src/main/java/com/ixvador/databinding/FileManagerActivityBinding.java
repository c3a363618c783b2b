/*
 * Gives the file manager screen typed, non-null references to 36 views of
 * R.layout.file_manager_activity so callers can reach them without looking them up again. Both
 * inflate methods create the layout and end in bind, and a caller can also pass an already
 * inflated root to bind directly. bind looks up each child in a fixed order and stops at the first
 * one that is absent, throwing an exception that names it. Otherwise it builds one immutable
 * instance whose public final fields all point into that same view tree.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

/**
 * Instances exist only through bind, so holding one means every listed view was found when it was
 * built.
 */
public final class FileManagerActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind obtains it by casting the passed view at
   * the very end, so a root of another type fails with ClassCastException only after all children
   * were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  /**
   * A nested binding built from the include_empty child rather than a plain view, so the views
   * inside that include are reached through this object's own fields.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  /**
   * Held as a raw FrameLayout, unlike includeEmpty, so its inner views are not exposed here and
   * must be found by whoever needs them.
   */
  @NonNull
  public final FrameLayout includeTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivUpload;

  /**
   * A ShadowLayout from the com.lihang library, so callers that touch it depend on that library's
   * API rather than only on LinearLayout.
   */
  @NonNull
  public final ShadowLayout llBottom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFileLayout;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerviewDirectory;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAllFile;

  /**
   * Typed as CheckBox despite its prefix, so callers can read and set its checked state directly.
   */
  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so the only way in is bind, which passes nothing until every lookup has returned
   * non-null. The constructor itself stores the references without checking them.
   */
  private FileManagerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTop,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull FrameLayout includeTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivFinish,
      @NonNull ImageView ivMove, @NonNull ImageView ivOpen, @NonNull ImageView ivRename,
      @NonNull ImageView ivRight, @NonNull ImageView ivSend, @NonNull ImageView ivSort,
      @NonNull ImageView ivUpload, @NonNull ShadowLayout llBottom, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llFileLayout, @NonNull LinearLayout llMove, @NonNull LinearLayout llOpen,
      @NonNull LinearLayout llPath, @NonNull LinearLayout llRename, @NonNull LinearLayout llSend,
      @NonNull LinearLayout llUpload, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerviewDirectory, @NonNull RelativeLayout rlEmpty,
      @NonNull View statusBarView, @NonNull TextView tvAllFile, @NonNull CheckBox tvAllSelect,
      @NonNull TextView tvCount, @NonNull TextView tvDelete, @NonNull TextView tvMove,
      @NonNull TextView tvOpen, @NonNull TextView tvRename, @NonNull TextView tvSend,
      @NonNull TextView tvTitle, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivFinish = ivFinish;
    this.ivMove = ivMove;
    this.ivOpen = ivOpen;
    this.ivRename = ivRename;
    this.ivRight = ivRight;
    this.ivSend = ivSend;
    this.ivSort = ivSort;
    this.ivUpload = ivUpload;
    this.llBottom = llBottom;
    this.llDelete = llDelete;
    this.llFileLayout = llFileLayout;
    this.llMove = llMove;
    this.llOpen = llOpen;
    this.llPath = llPath;
    this.llRename = llRename;
    this.llSend = llSend;
    this.llUpload = llUpload;
    this.recyclerView = recyclerView;
    this.recyclerviewDirectory = recyclerviewDirectory;
    this.rlEmpty = rlEmpty;
    this.statusBarView = statusBarView;
    this.tvAllFile = tvAllFile;
    this.tvAllSelect = tvAllSelect;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
    this.tvOpen = tvOpen;
    this.tvRename = tvRename;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
  }

  /**
   * Returns the same root that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the inflater ignores the layout_* attributes on the XML
   * root and the caller sets layout params when adding it somewhere.
   */
  @NonNull
  public static FileManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // the parent. When a parent is given, it still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.file_manager_activity, parent, false);
    // Attachment is done by hand before bind runs, so the caller receives a binding whose root is
    // already a child of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in declaration order and keeps each result in a local. Only when all 36 are
   * found does it call the private constructor, so no partly filled instance can escape.
   */
  @NonNull
  public static FileManagerActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Any break leaves this labeled block with id still holding the ID that just failed, skipping
    // the return and reaching the throw below. For example, if fl_top and include_empty are found
    // but include_title is not, id equals R.id.include_title at the break, and the message names
    // that resource.
    missingId: {
      id = R.id.fl_top;
      // findChildViewById is generic, so assigning its result inserts a cast. A view that has this
      // ID but a different type throws ClassCastException here instead of taking the missing-view
      // path.
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Bound only after the null check, so a missing include is reported under include_empty and
      // never reaches IncludeEmptyBinding.bind.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      FrameLayout includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_rename;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // Here the cast is to ShadowLayout, so the view with ID ll_bottom must be that class or a
      // subclass of it, not merely a LinearLayout.
      ShadowLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_file_layout;
      LinearLayout llFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFileLayout == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_path;
      LinearLayout llPath = ViewBindings.findChildViewById(rootView, id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The ID name recyclerView differs in style from the snake_case IDs around it. Renaming
      // either in the layout changes which R.id constant this line must use.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview_directory;
      RecyclerView recyclerviewDirectory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDirectory == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Typed only as View, so any view class with this ID is accepted and callers get no
      // type-specific methods.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_all_file;
      TextView tvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      // Must be a CheckBox or a subclass in the layout, or the implied cast fails.
      CheckBox tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      // This is the last lookup. Reaching the return below means the 36 checks in this block all
      // passed.
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast of rootView is the final check. The root's own ID is never examined, only its
      // type.
      return new FileManagerActivityBinding((ConstraintLayout) rootView, flTop,
          binding_includeEmpty, includeTitle, ivBack, ivDelete, ivFinish, ivMove, ivOpen,
          ivRename, ivRight, ivSend, ivSort, ivUpload, llBottom, llDelete, llFileLayout, llMove,
          llOpen, llPath, llRename, llSend, llUpload, recyclerView, recyclerviewDirectory,
          rlEmpty, statusBarView, tvAllFile, tvAllSelect, tvCount, tvDelete, tvMove, tvOpen,
          tvRename, tvSend, tvTitle, tvUpload);
    }
    // Turns the numeric ID left in id into its full resource name, in the form package:id/entry,
    // so the message names the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so every public field of any returned
    // instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
