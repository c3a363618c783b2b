/*
 * Binds the collect_list_fragment layout to typed fields: the root RelativeLayout, nine child
 * views, and a nested IncludeEmptyBinding for the view under include_empty. inflate creates the
 * layout without attaching it, optionally adds it to a parent, and defers to bind. bind resolves
 * each id in declaration order. It builds the nested binding as soon as its view is found and
 * throws with the resource name of the first id that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CollectListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds a LottieAnimationView, not a ProgressBar, so callers get the Lottie API through this
   * field.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Typed as CheckBox, so its checked state can be read and set directly.
   */
  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvCancelCollect;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; bind is the only caller and passes the nested binding, not the raw included view.
   */
  private CollectListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTop,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull ImageView ivFinish,
      @NonNull LinearLayout llBottom, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView,
      @NonNull CheckBox tvAllSelect, @NonNull TextView tvCancelCollect, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.includeEmpty = includeEmpty;
    this.ivFinish = ivFinish;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.tvAllSelect = tvAllSelect;
    this.tvCancelCollect = tvCancelCollect;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root reaches bind; a parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.collect_list_fragment, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first missing id, and id then holds that id for the error message.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found. Its children are reached through
      // includeEmpty, and anything this call throws ends bind before the later lookups run.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      CheckBox tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel_collect;
      TextView tvCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCollect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // All lookups have succeeded here; the cast requires the layout root to be a RelativeLayout.
      return new CollectListFragmentBinding((RelativeLayout) rootView, flTop, binding_includeEmpty,
          ivFinish, llBottom, progressBar, recyclerview, refreshView, tvAllSelect, tvCancelCollect,
          tvCount);
    }
    // Turns the failing id into package:id/entry form; for example, a missing tv_count gives a
    // message ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
