/*
 * Binds the activity_edit_share_list layout, which has a RelativeLayout root, into typed fields: a
 * FrameLayout, a RecyclerView, a ShadowLayout, text views, a check box and a plain View. Two of
 * the entries are included layouts held as their own binding classes. inflate always delegates to
 * bind. bind checks ten IDs in field order and builds the binding only when every one is found;
 * otherwise it throws with the name of the first one missing.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.lihang.ShadowLayout;

/**
 * The private constructor means every instance comes from bind with all eleven references set, the
 * root included.
 */
public final class ActivityEditShareListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the binding of the included search layout; its inner views are reached through that
   * binding.
   */
  @NonNull
  public final IncludeSearchBinding includeSearch;

  /**
   * The include_title ID is bound here with IncludeTitleLeftBinding, while other layouts bind it
   * with IncludeTitleBinding; the binding class follows the layout, not the ID.
   */
  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvFinish;

  /**
   * Typed as CheckBox, so it carries a checked state in addition to its text.
   */
  @NonNull
  public final CheckBox tvSelectAll;

  @NonNull
  public final TextView tvSelectNum;

  private ActivityEditShareListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull IncludeSearchBinding includeSearch,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout shadowLayout, @NonNull View statusBarView,
      @NonNull TextView tvAddFile, @NonNull TextView tvFinish, @NonNull CheckBox tvSelectAll,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.includeSearch = includeSearch;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.statusBarView = statusBarView;
    this.tvAddFile = tvAddFile;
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
  public static ActivityEditShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditShareListBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    // Any break leaves id at the failed lookup; for example, a layout lacking tv_finish throws a
    // message ending in id/tv_finish, and tv_select_all and tv_select_num are never checked.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.include_search;
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // The included search root is passed to its binding class before any later ID is looked up.
      IncludeSearchBinding binding_includeSearch = IncludeSearchBinding.bind(includeSearch);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_add_file;
      TextView tvAddFile = rootView.findViewById(id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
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

      // The RelativeLayout cast is the last step and throws ClassCastException for a root of
      // another class.
      return new ActivityEditShareListBinding((RelativeLayout) rootView, frameLayout,
          binding_includeSearch, binding_includeTitle, recyclerView, shadowLayout, statusBarView,
          tvAddFile, tvFinish, tvSelectAll, tvSelectNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
