/*
 * Gives typed access to the views of the gather_edit_activity layout, whose top-level view is a
 * RelativeLayout. inflate creates the tree and hands its root to bind. bind finds each child by id
 * in a fixed order, turns the two include tags into their own binding objects, and constructs the
 * immutable binding only if all thirteen lookups succeed. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class GatherEditActivityBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout, kept private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IncludeSearchBinding includeSearch;

  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Held as a plain View, so any view type under status_bar_view satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvFinish;

  /**
   * Typed as CheckBox despite the tv prefix; a plain TextView under tv_select_all would fail the
   * assignment in bind with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CheckBox tvSelectAll;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Private: bind is the only caller and supplies each argument after a successful lookup.
   */
  private GatherEditActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull IncludeSearchBinding includeSearch,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull ShadowLayout shadowLayout,
      @NonNull View statusBarView, @NonNull TextView tvAddFile, @NonNull TextView tvEmptyMsg,
      @NonNull TextView tvEmptyTitle, @NonNull TextView tvFinish, @NonNull CheckBox tvSelectAll,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.includeSearch = includeSearch;
    this.includeTitle = includeTitle;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.statusBarView = statusBarView;
    this.tvAddFile = tvAddFile;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvFinish = tvFinish;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatherEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent layout params and not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatherEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Adding to the parent happens below,
    // so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.gather_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatherEditActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null result jumps past the return to the error path with id naming the failed lookup.
    // For example, if ll_empty is absent, the first three lookups succeed, the break fires at
    // ll_empty, and the message reports that id.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.include_search;
      // The include is found by its tag id as a generic View and then wrapped by
      // IncludeSearchBinding, which gives access to the search layout's own views.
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

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_add_file;
      TextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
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

      // The cast to RelativeLayout matches the private root field, so binding a root of another
      // type throws ClassCastException.
      return new GatherEditActivityBinding((RelativeLayout) rootView, frameLayout,
          binding_includeSearch, binding_includeTitle, llEmpty, recyclerView, shadowLayout,
          statusBarView, tvAddFile, tvEmptyMsg, tvEmptyTitle, tvFinish, tvSelectAll, tvSelectNum);
    }
    // The numeric id is turned into its resource name so that the exception states which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
