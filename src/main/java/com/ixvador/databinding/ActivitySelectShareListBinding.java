/*
 * Gives typed access to the views of the activity_select_share_list layout so callers reach them
 * without repeated lookups. There are two ways in. A caller can inflate the layout through either
 * inflate overload, or hand an already inflated root to bind. Both paths end in bind. bind finds
 * every required child by id, wraps the three included sub-layouts in their own binding objects,
 * and passes everything to the private constructor. The finished object only holds final
 * references, and getRoot returns the RelativeLayout that was bound.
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

import com.ixvador.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySelectShareListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The included sub-layouts are held as binding objects rather than plain views, so their
   * children are reached through the fields of those bindings.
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

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLookFile;

  /**
   * Typed as CheckBox, so unlike the TextView fields around it, it also carries a checked state.
   */
  @NonNull
  public final CheckBox tvSelectAll;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null; the constructor itself checks nothing.
   */
  private ActivitySelectShareListBinding(@NonNull RelativeLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivitySelectShareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false but still passes parent, so the root's layout params are
    // built for that parent. Attaching happens separately, because inflating with attach set to
    // true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_select_share_list, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, otherwise
    // parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectShareListBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step sets id before searching. A break therefore leaves id holding the
    // view that was not found, and only a complete pass reaches the return.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups here. A required view missing inside the
      // included layout fails in that binding first, before ll_path and the ids after it are
      // checked.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      IncludeSearchBinding binding_includeSearch = IncludeSearchBinding.bind(includeSearch);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

      id = R.id.ll_path;
      LinearLayout llPath = rootView.findViewById(id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview_directory;
      RecyclerView recyclerviewDirectory = rootView.findViewById(id);
      if (recyclerviewDirectory == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_all_file;
      TextView tvAllFile = rootView.findViewById(id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_look_file;
      TextView tvLookFile = rootView.findViewById(id);
      if (tvLookFile == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      CheckBox tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivitySelectShareListBinding((RelativeLayout) rootView, frameLayout,
          binding_includeEmpty, binding_includeSearch, binding_includeTitle, llPath, recyclerView,
          recyclerviewDirectory, refreshView, shadowLayout, statusBarView, tvAllFile, tvFinish,
          tvLookFile, tvSelectAll, tvSelectNum);
    }
    // Reached only through a break. Lookups run in a fixed order, so only the first missing id is
    // reported; if both frameLayout and tv_finish are absent, the message names frameLayout.
    // getResourceName turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
