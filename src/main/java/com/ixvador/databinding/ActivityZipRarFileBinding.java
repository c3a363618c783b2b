/*
 * Binds the activity_zip_rar_file layout, whose root is a LinearLayout, to typed references that
 * include a RecyclerView, a CheckBox and an IncludeTitleLeftBinding for the included title.
 * Callers obtain it through inflate, which inflates the layout and defers to bind, or through bind
 * directly on an existing tree. bind requires all ten child IDs in a fixed order and throws on the
 * first absent one. Because the constructor is private, every instance a caller holds has passed
 * those checks.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ActivityZipRarFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Typed as IncludeTitleLeftBinding, not the IncludeTitleBinding used by other screens, so the
   * title's children are those declared by that binding.
   */
  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the reference is held; a RecyclerView shows no items until a caller sets its layout
   * manager and adapter.
   */
  @NonNull
  public final RecyclerView rvFileList;

  /**
   * A plain View found by ID; nothing in this binding sizes or styles it.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Typed as CheckBox despite the tv prefix, so callers can read and set its checked state.
   */
  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOnLine;

  private ActivityZipRarFileBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTop,
      @NonNull FrameLayout framelayout, @NonNull IncludeTitleLeftBinding includeTitle,
      @NonNull ImageView ivFinish, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFileList, @NonNull View statusBarView, @NonNull CheckBox tvAllSelect,
      @NonNull TextView tvCount, @NonNull TextView tvOnLine) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.framelayout = framelayout;
    this.includeTitle = includeTitle;
    this.ivFinish = ivFinish;
    this.progressBar = progressBar;
    this.rvFileList = rvFileList;
    this.statusBarView = statusBarView;
    this.tvAllSelect = tvAllSelect;
    this.tvCount = tvCount;
    this.tvOnLine = tvOnLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipRarFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipRarFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment, when requested, is the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zip_rar_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipRarFileBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block means a required view is missing; id then holds that view's ID
    // for the message.
    missingId: {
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

      id = R.id.include_title;
      View include_title = ViewBindings.findChildViewById(rootView, id);
      if (include_title == null) {
        break missingId;
      }
      // The include is located as a plain View and then wrapped, so its children are bound through
      // IncludeTitleLeftBinding.
      IncludeTitleLeftBinding includeTitle = IncludeTitleLeftBinding.bind(include_title);

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      CheckBox tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_on_line;
      TextView tvOnLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOnLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityZipRarFileBinding((LinearLayout) rootView, flTop, framelayout,
          includeTitle, ivFinish, progressBar, rvFileList, statusBarView, tvAllSelect, tvCount,
          tvOnLine);
    }
    // For example, if rv_file_list is the first absent view, the message ends in id/rv_file_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
