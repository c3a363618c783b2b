/*
 * Holds typed references to the views of the folder_share_activity layout so callers reach them
 * without repeating ID lookups. Either inflate overload turns the layout resource into a view tree
 * and hands its root to bind. bind finds each required child by ID, wraps the two included layouts
 * in their own binding objects, and passes everything to the private constructor. Once built, the
 * object does not change: every field is final, and getRoot returns the same ConstraintLayout the
 * lookups ran against. A missing child stops construction with an exception, so a returned binding
 * never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.MarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FolderShareActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnhancedInnerShadowLayout btnDownWrap;

  @NonNull
  public final EnhancedInnerShadowLayout btnSaveWrap;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clPathBar;

  @NonNull
  public final ConstraintLayout clUser;

  /**
   * Not a view but the binding object for the view found under include_empty, built by that type's
   * bind method; its inner views are reached through it.
   */
  @NonNull
  public final IncludeEmpty72Binding includeEmpty;

  /**
   * Binding object for the included title layout, made the same way as includeEmpty.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivPathArrow;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llAllFiles;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewDirectory;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout rlFile;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvDownloadFile;

  @NonNull
  public final TextView tvExportFile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Declared as MarqueeView rather than TextView, so the layout must place that class under
   * tv_pubNickname or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final MarqueeView tvPubNickname;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private FolderShareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnhancedInnerShadowLayout btnDownWrap,
      @NonNull EnhancedInnerShadowLayout btnSaveWrap, @NonNull ConstraintLayout clBody,
      @NonNull ConstraintLayout clPathBar, @NonNull ConstraintLayout clUser,
      @NonNull IncludeEmpty72Binding includeEmpty, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ImageView ivCollect, @NonNull CircleImageView ivHead, @NonNull ImageView ivPathArrow,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llAllFiles,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llPath, @NonNull LinearLayout llSelectAll,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewDirectory,
      @NonNull SmartRefreshLayout refreshView, @NonNull ConstraintLayout rlFile,
      @NonNull TextView tvAllFile, @NonNull TextView tvDownloadFile,
      @NonNull TextView tvExportFile, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull MarqueeView tvPubNickname, @NonNull TextView tvReport) {
    // Only stores its arguments; no view is touched or configured here.
    this.rootView = rootView;
    this.btnDownWrap = btnDownWrap;
    this.btnSaveWrap = btnSaveWrap;
    this.clBody = clBody;
    this.clPathBar = clPathBar;
    this.clUser = clUser;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.ivCollect = ivCollect;
    this.ivHead = ivHead;
    this.ivPathArrow = ivPathArrow;
    this.ivSelectAll = ivSelectAll;
    this.llAllFiles = llAllFiles;
    this.llBottom = llBottom;
    this.llPath = llPath;
    this.llSelectAll = llSelectAll;
    this.recyclerview = recyclerview;
    this.recyclerviewDirectory = recyclerviewDirectory;
    this.refreshView = refreshView;
    this.rlFile = rlFile;
    this.tvAllFile = tvAllFile;
    this.tvDownloadFile = tvDownloadFile;
    this.tvExportFile = tvExportFile;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPubNickname = tvPubNickname;
    this.tvReport = tvReport;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree: with no parent, the root gets no layout params from a container and
   * is attached nowhere.
   */
  @NonNull
  public static FolderShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, it still supplies layout params
    // for the root, and attaching is done by hand below so bind receives the new root rather than
    // the parent.
    View root = inflater.inflate(R.layout.folder_share_activity, parent, false);
    // Asking to attach requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout. Every field is looked up beneath it by ID,
   * and the first one not found ends the search with an exception.
   */
  @NonNull
  public static FolderShareActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if tv_name and tv_num were
      // both absent the message would name only tv_name.
      id = R.id.btn_down_wrap;
      EnhancedInnerShadowLayout btnDownWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnDownWrap == null) {
        break missingId;
      }

      id = R.id.btn_save_wrap;
      EnhancedInnerShadowLayout btnSaveWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveWrap == null) {
        break missingId;
      }

      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_path_bar;
      ConstraintLayout clPathBar = ViewBindings.findChildViewById(rootView, id);
      if (clPathBar == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // Taken as a plain View because its typed wrapper is built from it on the next step rather
      // than cast here.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Reached only once the included view is known to exist, so the included type's bind never
      // gets null from here.
      IncludeEmpty72Binding binding_includeEmpty = IncludeEmpty72Binding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_path_arrow;
      ImageView ivPathArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPathArrow == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_all_files;
      LinearLayout llAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (llAllFiles == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_path;
      LinearLayout llPath = ViewBindings.findChildViewById(rootView, id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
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

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rl_file;
      ConstraintLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.tv_all_file;
      TextView tvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tv_download_file;
      TextView tvDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFile == null) {
        break missingId;
      }

      id = R.id.tv_export_file;
      TextView tvExportFile = ViewBindings.findChildViewById(rootView, id);
      if (tvExportFile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pubNickname;
      MarqueeView tvPubNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvPubNickname == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // All lookups succeeded. The cast then requires the layout root to be a ConstraintLayout,
      // and a different root type fails here with ClassCastException.
      return new FolderShareActivityBinding((ConstraintLayout) rootView, btnDownWrap, btnSaveWrap,
          clBody, clPathBar, clUser, binding_includeEmpty, binding_includeTitle, ivCollect, ivHead,
          ivPathArrow, ivSelectAll, llAllFiles, llBottom, llPath, llSelectAll, recyclerview,
          recyclerviewDirectory, refreshView, rlFile, tvAllFile, tvDownloadFile, tvExportFile,
          tvName, tvNum, tvPubNickname, tvReport);
    }
    // Resolves the numeric ID back to its full resource name, in package:type/entry form ending in
    // id/tv_report when the report view is missing, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported as this exception type; bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
