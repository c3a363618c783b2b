/*
 * Holds the views of the fragment_transfer_upload_child layout, including a nested binding for an
 * included layout. inflate loads the layout and sends its root to bind. bind looks up twelve views
 * by ID in a fixed order, wraps the included one with IncludeEmptyBinding.bind, and passes them
 * all to the private constructor. A missing view stops the lookup and raises an exception that
 * names it, so a returned object never holds null.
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

public final class FragmentTransferUploadChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flData;

  @NonNull
  public final FrameLayout flTop;

  /**
   * Typed as IncludeEmptyBinding rather than View: bind passes the include_empty view through
   * IncludeEmptyBinding.bind and stores the result here.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFinish;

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
   * Private; bind is the only caller, and it calls this only after checking each view for null.
   */
  private FragmentTransferUploadChildBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTransferUploadChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferUploadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root itself, which bind
    // needs; the optional addView then attaches it. A true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.fragment_transfer_upload_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferUploadChildBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that was
      // not found. Only the first missing view in this order is reported.
      id = R.id.fl_data;
      ConstraintLayout flData = ViewBindings.findChildViewById(rootView, R.id.fl_data);
      if (flData == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, R.id.fl_top);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // Fetched as a plain View and checked for null first, so IncludeEmptyBinding.bind never
      // receives null.
      View includeEmpty = ViewBindings.findChildViewById(rootView, R.id.include_empty);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // before the views further down are checked.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, R.id.iv_finish);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ShadowLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, R.id.ll_delete);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rc_data;
      RecyclerView rcData = ViewBindings.findChildViewById(rootView, R.id.rc_data);
      if (rcData == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, R.id.rl_empty);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      CheckBox tvAllSelect = ViewBindings.findChildViewById(rootView, R.id.tv_all_select);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTransferUploadChildBinding((LinearLayout) rootView, flData, flTop,
          binding_includeEmpty, ivDelete, ivFinish, llBottom, llDelete, rcData, rlEmpty,
          tvAllSelect, tvCount, tvDelete);
    }
    // getResourceName gives the package:type/entry form of the failing ID, and that name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
