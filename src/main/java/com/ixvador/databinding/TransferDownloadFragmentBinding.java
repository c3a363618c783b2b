/*
 * Gives typed access to the views of the transfer_download_fragment layout, whose root is a
 * FrameLayout. Both `inflate` overloads end in `bind`, which looks up twenty-one required children
 * by id in a fixed order. It builds the instance only when each is present; otherwise it throws
 * with the first absent id's name. The child under include_empty is not stored as a View but
 * passed to `IncludeEmptyBinding.bind`, so its contents are reached through a nested binding.
 * Fields are final and set once by the private constructor.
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

/**
 * Has one final field per required child plus the private root. Field order matches both the
 * constructor parameters and the return call in `bind`, so adding a view means editing all three
 * in step.
 */
public final class TransferDownloadFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout csDownList;

  /**
   * Holds the nested binding built from the view found under include_empty, not that view itself.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareClose;

  @NonNull
  public final LinearLayout llDownloadOngoing;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final LinearLayout llShareBack;

  @NonNull
  public final LinearLayout llTotalSpeed;

  @NonNull
  public final RecyclerView recyclerviewCompleted;

  @NonNull
  public final RecyclerView recyclerviewOngoing;

  @NonNull
  public final RelativeLayout rlDownCompleted;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCompletedDelAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOngoing;

  @NonNull
  public final TextView tvOngpingPauseAll;

  @NonNull
  public final TextView tvOngpingStartAll;

  @NonNull
  public final TextView tvSpeedUp;

  @NonNull
  public final TextView tvTotalSpeed;

  @NonNull
  public final TextView tvTotalSpeed01;

  /**
   * Private, so instances come only from `bind`, which has already checked that each argument was
   * found; the constructor itself checks nothing.
   */
  private TransferDownloadFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConsecutiveScrollerLayout csDownList, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull ImageView ivClose, @NonNull ImageView ivShareClose,
      @NonNull LinearLayout llDownloadOngoing, @NonNull LinearLayout llNoNetwork,
      @NonNull LinearLayout llShareBack, @NonNull LinearLayout llTotalSpeed,
      @NonNull RecyclerView recyclerviewCompleted, @NonNull RecyclerView recyclerviewOngoing,
      @NonNull RelativeLayout rlDownCompleted, @NonNull RelativeLayout rlEmpty,
      @NonNull TextView tvCompleted, @NonNull TextView tvCompletedDelAll,
      @NonNull TextView tvContent, @NonNull TextView tvOngoing,
      @NonNull TextView tvOngpingPauseAll, @NonNull TextView tvOngpingStartAll,
      @NonNull TextView tvSpeedUp, @NonNull TextView tvTotalSpeed,
      @NonNull TextView tvTotalSpeed01) {
    this.rootView = rootView;
    this.csDownList = csDownList;
    this.includeEmpty = includeEmpty;
    this.ivClose = ivClose;
    this.ivShareClose = ivShareClose;
    this.llDownloadOngoing = llDownloadOngoing;
    this.llNoNetwork = llNoNetwork;
    this.llShareBack = llShareBack;
    this.llTotalSpeed = llTotalSpeed;
    this.recyclerviewCompleted = recyclerviewCompleted;
    this.recyclerviewOngoing = recyclerviewOngoing;
    this.rlDownCompleted = rlDownCompleted;
    this.rlEmpty = rlEmpty;
    this.tvCompleted = tvCompleted;
    this.tvCompletedDelAll = tvCompletedDelAll;
    this.tvContent = tvContent;
    this.tvOngoing = tvOngoing;
    this.tvOngpingPauseAll = tvOngpingPauseAll;
    this.tvOngpingStartAll = tvOngpingStartAll;
    this.tvSpeedUp = tvSpeedUp;
    this.tvTotalSpeed = tvTotalSpeed;
    this.tvTotalSpeed01 = tvTotalSpeed01;
  }

  /**
   * Returns the FrameLayout passed as root, the same object that was given to `bind`.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root carries no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the manual `addView` below does that, and it needs a
    // non-null parent whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.transfer_download_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferDownloadFragmentBinding bind(@NonNull View rootView) {
    // The id last looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets `id` before searching, so on the first null the break leaves `id` naming
    // exactly that view. For example, with rl_empty absent, `bind` stops after twelve lookups and
    // reports rl_empty, while tv_completed through tv_total_speed01 go unchecked.
    missingId: {
      id = R.id.cs_down_list;
      ConsecutiveScrollerLayout csDownList = ViewBindings.findChildViewById(rootView, id);
      if (csDownList == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // Looked up as a plain View because only its id is known here; the typed wrapper is made in
      // the next step.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws ends `bind` before iv_close
      // is checked.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share_close;
      ImageView ivShareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivShareClose == null) {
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

      id = R.id.ll_share_back;
      LinearLayout llShareBack = ViewBindings.findChildViewById(rootView, id);
      if (llShareBack == null) {
        break missingId;
      }

      id = R.id.ll_total_speed;
      LinearLayout llTotalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llTotalSpeed == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_speed_up;
      TextView tvSpeedUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUp == null) {
        break missingId;
      }

      id = R.id.tv_total_speed;
      TextView tvTotalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpeed == null) {
        break missingId;
      }

      // Last lookup; passing it is the only way to reach the constructor call below.
      id = R.id.tv_total_speed01;
      TextView tvTotalSpeed01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpeed01 == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all twenty-one lookups, so a root of another
      // type passes every check and then fails with ClassCastException.
      return new TransferDownloadFragmentBinding((FrameLayout) rootView, csDownList,
          binding_includeEmpty, ivClose, ivShareClose, llDownloadOngoing, llNoNetwork, llShareBack,
          llTotalSpeed, recyclerviewCompleted, recyclerviewOngoing, rlDownCompleted, rlEmpty,
          tvCompleted, tvCompletedDelAll, tvContent, tvOngoing, tvOngpingPauseAll,
          tvOngpingStartAll, tvSpeedUp, tvTotalSpeed, tvTotalSpeed01);
    }
    // `getResourceName` turns the saved int id back into its package:type/name form for the
    // message. It throws `Resources.NotFoundException` if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
