/*
 * Inflates or attaches the activity_multiple_fmp view tree and keeps typed references to its top
 * frame, bottom and action rows, list, status bar spacer and text labels. Both inflate overloads
 * end in bind, which resolves thirteen ids in a fixed order under the given root. The binding is
 * built only after all thirteen are found; the first missing one stops the search and is named in
 * a thrown NullPointerException. Fields are final and the root must be a LinearLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityMultipleFmpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout llShareBottom;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Held as plain View, so the layout may use any view type for this id without breaking bind.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCancelShare;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFinish;

  private ActivityMultipleFmpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTop,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomDelete,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llMove,
      @NonNull LinearLayout llShareBottom, @NonNull RecyclerView recyclerview,
      @NonNull View statusBarView, @NonNull TextView tvAllSelect, @NonNull TextView tvCancelShare,
      @NonNull TextView tvCopyCode, @NonNull TextView tvCount, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.llBottom = llBottom;
    this.llBottomDelete = llBottomDelete;
    this.llDelete = llDelete;
    this.llMove = llMove;
    this.llShareBottom = llShareBottom;
    this.recyclerview = recyclerview;
    this.statusBarView = statusBarView;
    this.tvAllSelect = tvAllSelect;
    this.tvCancelShare = tvCancelShare;
    this.tvCopyCode = tvCopyCode;
    this.tvCount = tvCount;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleFmpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleFmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent contributes only layout params here. The
    // explicit addView below does any attaching, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.activity_multiple_fmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleFmpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break leaves this block and skips the constructor. id still names the view that was not
    // found, for the throw below.
    missingId: {
      id = R.id.fl_top;
      // findViewById matches rootView or any descendant with this id. If the match is not a
      // FrameLayout, the cast throws ClassCastException instead of taking the missing-view path.
      FrameLayout flTop = (FrameLayout) rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_delete;
      LinearLayout llBottomDelete = (LinearLayout) rootView.findViewById(id);
      if (llBottomDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = (LinearLayout) rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = (LinearLayout) rootView.findViewById(id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_share_bottom;
      LinearLayout llShareBottom = (LinearLayout) rootView.findViewById(id);
      if (llShareBottom == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // No cast here, so this step can fail only when the id is absent.
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = (TextView) rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = (TextView) rootView.findViewById(id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      TextView tvCopyCode = (TextView) rootView.findViewById(id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // Casting the root requires the inflated or supplied view to be a LinearLayout; any other
      // root type throws ClassCastException even after every child lookup succeeded.
      return new ActivityMultipleFmpBinding((LinearLayout) rootView, flTop, llBottom,
          llBottomDelete, llDelete, llMove, llShareBottom, recyclerview, statusBarView, tvAllSelect,
          tvCancelShare, tvCopyCode, tvCount, tvFinish);
    }
    // getResourceName gives the full resource name of the failing id. Example: with tv_count and
    // tv_finish both absent, the lookup order stops at tv_count, so only its name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
