/*
 * Binds the views of the transfer_unzip_fragment layout under a FrameLayout root: a
 * ConsecutiveScrollerLayout, two RecyclerViews, several layouts and text views, and an included
 * block wrapped as IncludeEmptyBinding. inflate creates the tree and passes its root to bind. bind
 * finds thirteen views in a fixed order and only then builds the binding through the private
 * constructor. If any lookup fails, no binding is made, and bind throws naming the first missing
 * id. Fields are final and set once, so binding a new tree needs a new call to bind.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ixvador.R;

public final class TransferUnzipFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout csDownList;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDownloadOngoing;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final RecyclerView recyclerviewCompleted;

  @NonNull
  public final RecyclerView recyclerviewOngoing;

  @NonNull
  public final RelativeLayout rlDownCompleted;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvBottomContent;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCompletedDelAll;

  @NonNull
  public final TextView tvOngoing;

  /**
   * Takes fourteen arguments in the order bind passes them. Several share a type (two
   * RecyclerViews, two RelativeLayouts, two LinearLayouts, four TextViews), so swapping two of
   * them would still compile but would wire fields to the wrong views.
   */
  private TransferUnzipFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConsecutiveScrollerLayout csDownList, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull ImageView ivClose, @NonNull LinearLayout llDownloadOngoing,
      @NonNull LinearLayout llNoNetwork, @NonNull RecyclerView recyclerviewCompleted,
      @NonNull RecyclerView recyclerviewOngoing, @NonNull RelativeLayout rlDownCompleted,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView tvBottomContent,
      @NonNull TextView tvCompleted, @NonNull TextView tvCompletedDelAll,
      @NonNull TextView tvOngoing) {
    this.rootView = rootView;
    this.csDownList = csDownList;
    this.includeEmpty = includeEmpty;
    this.ivClose = ivClose;
    this.llDownloadOngoing = llDownloadOngoing;
    this.llNoNetwork = llNoNetwork;
    this.recyclerviewCompleted = recyclerviewCompleted;
    this.recyclerviewOngoing = recyclerviewOngoing;
    this.rlDownCompleted = rlDownCompleted;
    this.rlEmpty = rlEmpty;
    this.tvBottomContent = tvBottomContent;
    this.tvCompleted = tvCompleted;
    this.tvCompletedDelAll = tvCompletedDelAll;
    this.tvOngoing = tvOngoing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferUnzipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferUnzipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the manual addView below keeps the returned root as
    // this layout's own view.
    View root = inflater.inflate(R.layout.transfer_unzip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferUnzipFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: with cs_down_list and include_empty present but iv_close absent, id is
    // R.id.iv_close when the break fires, so the lines after the block name it.
    missingId: {
      id = R.id.cs_down_list;
      ConsecutiveScrollerLayout csDownList = ViewBindings.findChildViewById(rootView, id);
      if (csDownList == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws leaves this
      // method directly rather than through the missingId path.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_download_ongoing;
      LinearLayout llDownloadOngoing = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadOngoing == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      LinearLayout llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }

      id = R.id.recyclerview_completed;
      RecyclerView recyclerviewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCompleted == null) {
        break missingId;
      }

      id = R.id.recyclerview_ongoing;
      RecyclerView recyclerviewOngoing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOngoing == null) {
        break missingId;
      }

      id = R.id.rl_down_completed;
      RelativeLayout rlDownCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rlDownCompleted == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tv_bottom_content;
      TextView tvBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomContent == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      // R.id names match resource names exactly, including case, so this must stay in step with
      // the id written in the layout.
      id = R.id.tv_completed_delAll;
      TextView tvCompletedDelAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedDelAll == null) {
        break missingId;
      }

      id = R.id.tv_ongoing;
      TextView tvOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvOngoing == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new TransferUnzipFragmentBinding((FrameLayout) rootView, csDownList,
          binding_includeEmpty, ivClose, llDownloadOngoing, llNoNetwork, recyclerviewCompleted,
          recyclerviewOngoing, rlDownCompleted, rlEmpty, tvBottomContent, tvCompleted,
          tvCompletedDelAll, tvOngoing);
    }
    // getResourceName turns the failed id into its full package:type/entry name; an id without a
    // name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
