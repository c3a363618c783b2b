/*
 * Wraps the file_download_dialog layout under a ConstraintLayout root: two image views, a
 * RecyclerView, three text views, a button row with two EnhancedInnerShadowLayout wrappers, and a
 * divider view. inflate creates the tree, and bind resolves all ten child views by id in a fixed
 * order. bind either returns a binding with every field set or throws a NullPointerException
 * naming the first id not found. Callers reach the views through the public final fields and reach
 * the root through getRoot.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;

public final class FileDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnhancedInnerShadowLayout btnLeftWrap;

  @NonNull
  public final EnhancedInnerShadowLayout btnRightWrap;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so a view of any class under view_btn_divider satisfies bind.
   */
  @NonNull
  public final View viewBtnDivider;

  /**
   * Private; the only path to an instance is bind, which passes views that have already been
   * checked for null.
   */
  private FileDownloadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnhancedInnerShadowLayout btnLeftWrap,
      @NonNull EnhancedInnerShadowLayout btnRightWrap, @NonNull ImageView ivCenter,
      @NonNull ImageView ivClose, @NonNull LinearLayout llButtons, @NonNull RecyclerView rvList,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View viewBtnDivider) {
    this.rootView = rootView;
    this.btnLeftWrap = btnLeftWrap;
    this.btnRightWrap = btnRightWrap;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.llButtons = llButtons;
    this.rvList = rvList;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewBtnDivider = viewBtnDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers can use it without a cast; bind's cast requires the
    // layout root to be one.
    return rootView;
  }

  @NonNull
  public static FileDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the dialog layout itself and not the
    // parent.
    View root = inflater.inflate(R.layout.file_download_dialog, parent, false);
    // Adds the view directly to the parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDownloadDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and the first one that fails decides which id the
      // error reports.
      id = R.id.btn_left_wrap;
      EnhancedInnerShadowLayout btnLeftWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftWrap == null) {
        break missingId;
      }

      id = R.id.btn_right_wrap;
      EnhancedInnerShadowLayout btnRightWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnRightWrap == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The list is stored exactly as found; bind sets no adapter or layout manager, so the caller
      // must supply them before it shows items.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_btn_divider;
      // The assignment here accepts any View; the typed lookups above instead rely on the found
      // view being of the declared class, or the assignment fails with a cast error.
      View viewBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast fails if bind is handed a root that is
      // not a ConstraintLayout.
      return new FileDownloadDialogBinding((ConstraintLayout) rootView, btnLeftWrap, btnRightWrap,
          ivCenter, ivClose, llButtons, rvList, tvLeft, tvRight, tvTitle, viewBtnDivider);
    }
    // Example: with iv_close absent, btn_left_wrap, btn_right_wrap and iv_center are found, id is
    // R.id.iv_close at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
