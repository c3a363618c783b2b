/*
 * Holds typed references to the views of the fragment_transfer_decompress layout so callers need
 * not look each one up by id. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds every required child by id, wraps the included view in its own
 * IncludeEmptyBinding and passes everything to the private constructor. A binding is either
 * complete or not created at all: the first id that cannot be found ends bind with a
 * NullPointerException naming that resource. All fields are final, so one binding always points at
 * one view tree, and inflating again gives a new binding.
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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ixvador.R;

public final class FragmentTransferDecompressBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, kept private and exposed through getRoot with its
   * concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout csDownList;

  /**
   * Stores the binding built over the included view rather than the raw View, so that view's own
   * children are reached through it.
   */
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

  private FragmentTransferDecompressBinding(@NonNull FrameLayout rootView,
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

  /**
   * With no parent the inflater has no container to build layout params from, and the root is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTransferDecompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferDecompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the new root itself is returned
    // and parent only supplies layout params. Attaching is done by hand below; passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_transfer_decompress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDecompressBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, and the message below can name it.
    int id;
    missingId: {
      id = R.id.cs_down_list;
      ConsecutiveScrollerLayout csDownList = rootView.findViewById(id);
      if (csDownList == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The include's root is looked up first, and only after the null check is it handed to
      // IncludeEmptyBinding.bind.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_download_ongoing;
      LinearLayout llDownloadOngoing = rootView.findViewById(id);
      if (llDownloadOngoing == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      LinearLayout llNoNetwork = rootView.findViewById(id);
      if (llNoNetwork == null) {
        break missingId;
      }

      id = R.id.recyclerview_completed;
      RecyclerView recyclerviewCompleted = rootView.findViewById(id);
      if (recyclerviewCompleted == null) {
        break missingId;
      }

      id = R.id.recyclerview_ongoing;
      RecyclerView recyclerviewOngoing = rootView.findViewById(id);
      if (recyclerviewOngoing == null) {
        break missingId;
      }

      id = R.id.rl_down_completed;
      RelativeLayout rlDownCompleted = rootView.findViewById(id);
      if (rlDownCompleted == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tv_bottom_content;
      TextView tvBottomContent = rootView.findViewById(id);
      if (tvBottomContent == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_completed_delAll;
      TextView tvCompletedDelAll = rootView.findViewById(id);
      if (tvCompletedDelAll == null) {
        break missingId;
      }

      id = R.id.tv_ongoing;
      TextView tvOngoing = rootView.findViewById(id);
      if (tvOngoing == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout's root is a
      // FrameLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentTransferDecompressBinding((FrameLayout) rootView, csDownList,
          binding_includeEmpty, ivClose, llDownloadOngoing, llNoNetwork, recyclerviewCompleted,
          recyclerviewOngoing, rlDownCompleted, rlEmpty, tvBottomContent, tvCompleted,
          tvCompletedDelAll, tvOngoing);
    }
    // Turns the failing numeric id into its full resource name of the form package:type/entry, so
    // a missing iv_close is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
