/*
 * Wraps the transfer_upload_fragment layout. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up fifteen required views, one of them an included layout
 * wrapped in IncludeEmptyBinding, and passes them with the root to the private constructor.
 * Callers then reach each view through a public final field instead of repeated id searches, and
 * getRoot gives the FrameLayout to place in a fragment or container. The fields are set once, so a
 * binding stays tied to the tree it was built from. A failed lookup stops construction with an
 * exception naming the missing id.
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

public final class TransferUploadFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot, as the ViewBinding
   * interface expects.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout csUploadList;

  /**
   * A nested binding rather than a raw view: bind finds the include's root by id and wraps it, so
   * the included children are reached through this object.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final LinearLayout llUploadOngoing;

  @NonNull
  public final RecyclerView recyclerviewCompleted;

  @NonNull
  public final RecyclerView recyclerviewOngoing;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlUploadCompleted;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCompletedDelAll;

  @NonNull
  public final TextView tvOngoing;

  @NonNull
  public final TextView tvOngpingPauseAll;

  @NonNull
  public final TextView tvOngpingStartAll;

  @NonNull
  public final TextView tvTotalSpeed;

  /**
   * Private, so instances come only from inflate or bind, and bind calls it only after every
   * lookup returned non-null.
   */
  private TransferUploadFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConsecutiveScrollerLayout csUploadList, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull ImageView ivClose, @NonNull LinearLayout llNoNetwork,
      @NonNull LinearLayout llUploadOngoing, @NonNull RecyclerView recyclerviewCompleted,
      @NonNull RecyclerView recyclerviewOngoing, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlUploadCompleted, @NonNull TextView tvCompleted,
      @NonNull TextView tvCompletedDelAll, @NonNull TextView tvOngoing,
      @NonNull TextView tvOngpingPauseAll, @NonNull TextView tvOngpingStartAll,
      @NonNull TextView tvTotalSpeed) {
    this.rootView = rootView;
    this.csUploadList = csUploadList;
    this.includeEmpty = includeEmpty;
    this.ivClose = ivClose;
    this.llNoNetwork = llNoNetwork;
    this.llUploadOngoing = llUploadOngoing;
    this.recyclerviewCompleted = recyclerviewCompleted;
    this.recyclerviewOngoing = recyclerviewOngoing;
    this.rlEmpty = rlEmpty;
    this.rlUploadCompleted = rlUploadCompleted;
    this.tvCompleted = tvCompleted;
    this.tvCompletedDelAll = tvCompletedDelAll;
    this.tvOngoing = tvOngoing;
    this.tvOngpingPauseAll = tvOngpingPauseAll;
    this.tvOngpingStartAll = tvOngpingStartAll;
    this.tvTotalSpeed = tvTotalSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferUploadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent; bind needs that root, and the addView below does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.transfer_upload_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferUploadFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the error message then reports.
    int id;
    // Each step assigns id first and then searches; the first null result breaks out and skips the
    // remaining lookups. For example, if iv_close is absent, cs_upload_list and include_empty
    // succeed, id is left at R.id.iv_close, and the exception names that id.
    missingId: {
      id = R.id.cs_upload_list;
      ConsecutiveScrollerLayout csUploadList = ViewBindings.findChildViewById(rootView, id);
      if (csUploadList == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Only the include's root is null-checked here; the nested binding is built from it before
      // the next lookup runs.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      LinearLayout llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }

      id = R.id.ll_upload_ongoing;
      LinearLayout llUploadOngoing = ViewBindings.findChildViewById(rootView, id);
      if (llUploadOngoing == null) {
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

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_upload_completed;
      RelativeLayout rlUploadCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadCompleted == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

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

      id = R.id.tv_ongping_pauseAll;
      TextView tvOngpingPauseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOngpingPauseAll == null) {
        break missingId;
      }

      id = R.id.tv_ongping_startAll;
      TextView tvOngpingStartAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOngpingStartAll == null) {
        break missingId;
      }

      id = R.id.tv_total_speed;
      TextView tvTotalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpeed == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast assumes the layout's root is a
      // FrameLayout; any other root type fails with ClassCastException.
      return new TransferUploadFragmentBinding((FrameLayout) rootView, csUploadList,
          binding_includeEmpty, ivClose, llNoNetwork, llUploadOngoing, recyclerviewCompleted,
          recyclerviewOngoing, rlEmpty, rlUploadCompleted, tvCompleted, tvCompletedDelAll,
          tvOngoing, tvOngpingPauseAll, tvOngpingStartAll, tvTotalSpeed);
    }
    // Turns the numeric id into its resource name, so the message shows a readable id rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
