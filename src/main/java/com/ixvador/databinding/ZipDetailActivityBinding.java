/*
 * Holds typed references to the eighteen views of the zip_detail_activity layout, including two
 * nested bindings for included empty and title layouts. The inflate methods create the layout and
 * delegate to bind. bind searches the root for each child in turn and stops at the first one that
 * is absent. It then reports that id by resource name in a NullPointerException. Only when every
 * lookup succeeds does it cast the root to RelativeLayout and build the binding.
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

public final class ZipDetailActivityBinding implements ViewBinding {
  /**
   * The layout root, which is a RelativeLayout for this layout, unlike the other bindings here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBot;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewFolder;

  /**
   * Typed as FrameLayout, as the lookup in bind requires, regardless of the rl prefix in its name.
   */
  @NonNull
  public final FrameLayout rlDirectory;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAllFile;

  /**
   * Typed as CheckBox, so it carries a checked state even though its name uses the tv prefix.
   */
  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDirectory;

  @NonNull
  public final TextView tvOnLine;

  @NonNull
  public final TextView tvStart;

  /**
   * Private. Instances are created only by bind after all eighteen lookups have returned non-null.
   */
  private ZipDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBot, @NonNull FrameLayout flTop,
      @NonNull FrameLayout framelayout, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull ImageView ivFinish,
      @NonNull LinearLayout llPath, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerviewFolder, @NonNull FrameLayout rlDirectory,
      @NonNull View statusBarView, @NonNull TextView tvAllFile, @NonNull CheckBox tvAllSelect,
      @NonNull TextView tvCount, @NonNull TextView tvDirectory, @NonNull TextView tvOnLine,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.clBot = clBot;
    this.flTop = flTop;
    this.framelayout = framelayout;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.ivFinish = ivFinish;
    this.llPath = llPath;
    this.recyclerview = recyclerview;
    this.recyclerviewFolder = recyclerviewFolder;
    this.rlDirectory = rlDirectory;
    this.statusBarView = statusBarView;
    this.tvAllFile = tvAllFile;
    this.tvAllSelect = tvAllSelect;
    this.tvCount = tvCount;
    this.tvDirectory = tvDirectory;
    this.tvOnLine = tvOnLine;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root, which bind needs, even when a
    // parent is supplied. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.zip_detail_activity, parent, false);
    if (attachToParent) {
      // Adding the root by hand keeps the returned view correct. parent must be non-null on this
      // path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipDetailActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming exactly the view that
    // failed.
    missingId: {
      id = R.id.cl_bot;
      ConstraintLayout clBot = ViewBindings.findChildViewById(rootView, id);
      if (clBot == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // The empty-state include is found as a View and converted to IncludeEmptyBinding before the
      // title include is looked up.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_path;
      LinearLayout llPath = ViewBindings.findChildViewById(rootView, id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_folder;
      RecyclerView recyclerviewFolder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFolder == null) {
        break missingId;
      }

      id = R.id.rl_directory;
      FrameLayout rlDirectory = ViewBindings.findChildViewById(rootView, id);
      if (rlDirectory == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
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
      // The lookup is typed to CheckBox. The view at tv_all_select must be a CheckBox or a
      // subclass.
      CheckBox tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_directory;
      TextView tvDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectory == null) {
        break missingId;
      }

      id = R.id.tv_on_line;
      TextView tvOnLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOnLine == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. A root of another type throws ClassCastException
      // rather than the missing-view exception.
      return new ZipDetailActivityBinding((RelativeLayout) rootView, clBot, flTop, framelayout,
          binding_includeEmpty, binding_includeTitle, ivFinish, llPath, recyclerview,
          recyclerviewFolder, rlDirectory, statusBarView, tvAllFile, tvAllSelect, tvCount,
          tvDirectory, tvOnLine, tvStart);
    }
    // Builds the message from the resource name of the last id tried, which is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
