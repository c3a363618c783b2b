/*
 * Binds the fragment_transfer_un_zip_child layout, a LinearLayout root, to typed fields. It uses
 * the same lookup order and ids as the download child binding in this document, minus the local,
 * save and send views and their icons and labels. inflate always funnels into bind, which checks
 * twelve required ids and wraps include_empty in a nested IncludeEmptyBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

/**
 * Fields are final and assigned only in the private constructor, so one instance always describes
 * exactly one inflated tree.
 */
public final class FragmentTransferUnZipChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flData;

  @NonNull
  public final FrameLayout flTop;

  /**
   * A nested binding built in bind from the include_empty view, giving access to the included
   * layout's own typed children.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFinish;

  /**
   * Declared as ShadowLayout, so the ll_bottom view in this layout must have that exact type.
   */
  @NonNull
  public final ShadowLayout llBottom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView rcData;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private FragmentTransferUnZipChildBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flData, @NonNull FrameLayout flTop,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFinish, @NonNull ShadowLayout llBottom, @NonNull LinearLayout llDelete,
      @NonNull RecyclerView rcData, @NonNull RelativeLayout rlEmpty, @NonNull CheckBox tvAllSelect,
      @NonNull TextView tvCount, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.flData = flData;
    this.flTop = flTop;
    this.includeEmpty = includeEmpty;
    this.ivDelete = ivDelete;
    this.ivFinish = ivFinish;
    this.llBottom = llBottom;
    this.llDelete = llDelete;
    this.rcData = rcData;
    this.rlEmpty = rlEmpty;
    this.tvAllSelect = tvAllSelect;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferUnZipChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferUnZipChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout root, which bind needs; attaching,
    // when asked for, happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_transfer_un_zip_child, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferUnZipChildBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Any null lookup breaks out with id holding the failing resource, so the shared error code
    // after the block knows what to report.
    missingId: {
      id = R.id.fl_data;
      ConstraintLayout flData = ViewBindings.findChildViewById(rootView, id);
      if (flData == null) {
        break missingId;
      }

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
      // The included layout is validated by its own bind before the remaining ids here are looked
      // up.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ShadowLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rc_data;
      RecyclerView rcData = ViewBindings.findChildViewById(rootView, id);
      if (rcData == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only views whose top element is a
      // LinearLayout.
      return new FragmentTransferUnZipChildBinding((LinearLayout) rootView, flData, flTop,
          binding_includeEmpty, ivDelete, ivFinish, llBottom, llDelete, rcData, rlEmpty, tvAllSelect,
          tvCount, tvDelete);
    }
    // Resolves the id to a readable name such as package:id/rc_data when rc_data is the first view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
