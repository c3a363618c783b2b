/*
 * Holds typed references to the views of the gather_select_file_activity layout so callers can
 * reach them without repeated ID lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind finds each required child by ID, wraps the three included sub-layouts in
 * their own binding classes, and passes everything to the private constructor. Every field is
 * final and is set only by that constructor, so a built instance does not change. If any lookup
 * fails, bind throws a NullPointerException naming the first absent ID.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The class is final and its constructor private, so the static methods are the only way to get an
 * instance, and each instance has all fifteen public view fields non-null.
 */
public final class GatherSelectFileActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the included layout's binding rather than its root View, so the included views are
   * reached through this nested binding's own fields.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeSearchBinding includeSearch;

  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerviewDirectory;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLookFile;

  /**
   * Despite the tv prefix this field is a CheckBox, so it carries checked state as well as text.
   */
  @NonNull
  public final CheckBox tvSelectAll;

  @NonNull
  public final TextView tvSelectNum;

  private GatherSelectFileActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull IncludeSearchBinding includeSearch, @NonNull IncludeTitleLeftBinding includeTitle,
      @NonNull LinearLayout llPath, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerviewDirectory, @NonNull SmartRefreshLayout refreshView,
      @NonNull ShadowLayout shadowLayout, @NonNull View statusBarView, @NonNull TextView tvAllFile,
      @NonNull TextView tvFinish, @NonNull TextView tvLookFile, @NonNull CheckBox tvSelectAll,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.includeEmpty = includeEmpty;
    this.includeSearch = includeSearch;
    this.includeTitle = includeTitle;
    this.llPath = llPath;
    this.recyclerView = recyclerView;
    this.recyclerviewDirectory = recyclerviewDirectory;
    this.refreshView = refreshView;
    this.shadowLayout = shadowLayout;
    this.statusBarView = statusBarView;
    this.tvAllFile = tvAllFile;
    this.tvFinish = tvFinish;
    this.tvLookFile = tvLookFile;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received; this is the view to place in a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static GatherSelectFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no LayoutParams and must be
    // supplied by whoever attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatherSelectFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build LayoutParams for the parent's
    // type but leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.gather_select_file_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatherSelectFileActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below while id
    // still holds the ID being searched for; reaching the return inside the block means every
    // lookup succeeded.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own
      // missing-view exception before the remaining IDs here are checked.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      IncludeSearchBinding binding_includeSearch = IncludeSearchBinding.bind(includeSearch);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

      id = R.id.ll_path;
      LinearLayout llPath = ViewBindings.findChildViewById(rootView, id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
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

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_look_file;
      TextView tvLookFile = ViewBindings.findChildViewById(rootView, id);
      if (tvLookFile == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      CheckBox tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws
      // ClassCastException here even after every lookup has succeeded.
      return new GatherSelectFileActivityBinding((RelativeLayout) rootView, frameLayout,
          binding_includeEmpty, binding_includeSearch, binding_includeTitle, llPath, recyclerView,
          recyclerviewDirectory, refreshView, shadowLayout, statusBarView, tvAllFile, tvFinish,
          tvLookFile, tvSelectAll, tvSelectNum);
    }
    // getResourceName turns the integer ID into a readable name; for example, if tv_finish is
    // absent, id still equals R.id.tv_finish and the message ends with a name of the form
    // package:id/tv_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
