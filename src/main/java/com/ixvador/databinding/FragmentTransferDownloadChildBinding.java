/*
 * Holds typed references to the views of the fragment_transfer_download_child layout, a
 * LinearLayout root. Callers either inflate the layout or bind an existing view tree, and both
 * paths end in bind. bind looks up all twenty required child ids in a fixed order and stops at the
 * first one it cannot find. The include_empty child is wrapped in its own IncludeEmptyBinding
 * rather than stored as a plain View. The finished object is immutable and is the only way callers
 * reach these views without their own findViewById calls.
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
 * Each field is final and set once by the private constructor, so a binding always reflects the
 * one view tree it was built from.
 */
public final class FragmentTransferDownloadChildBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract with
   * the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flData;

  @NonNull
  public final FrameLayout flTop;

  /**
   * A nested binding rather than a View, built in bind from the view found under include_empty, so
   * its own children are reachable through this field.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLocal;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSend;

  /**
   * Bound as a ShadowLayout, so the view under ll_bottom must be that type or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ShadowLayout llBottom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llLocal;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RecyclerView rcData;

  @NonNull
  public final RelativeLayout rlEmpty;

  /**
   * Bound as a CheckBox, so callers get checked-state methods on this field, not only text.
   */
  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so bind is the only way to obtain an instance and every field is guaranteed non-null
   * when construction succeeds.
   */
  private FragmentTransferDownloadChildBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flData, @NonNull FrameLayout flTop,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFinish, @NonNull ImageView ivLocal, @NonNull ImageView ivSave,
      @NonNull ImageView ivSend, @NonNull ShadowLayout llBottom, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llLocal, @NonNull LinearLayout llSave, @NonNull LinearLayout llSend,
      @NonNull RecyclerView rcData, @NonNull RelativeLayout rlEmpty, @NonNull CheckBox tvAllSelect,
      @NonNull TextView tvCount, @NonNull TextView tvDelete, @NonNull TextView tvLocal,
      @NonNull TextView tvSave, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.flData = flData;
    this.flTop = flTop;
    this.includeEmpty = includeEmpty;
    this.ivDelete = ivDelete;
    this.ivFinish = ivFinish;
    this.ivLocal = ivLocal;
    this.ivSave = ivSave;
    this.ivSend = ivSend;
    this.llBottom = llBottom;
    this.llDelete = llDelete;
    this.llLocal = llLocal;
    this.llSave = llSave;
    this.llSend = llSend;
    this.rcData = rcData;
    this.rlEmpty = rlEmpty;
    this.tvAllSelect = tvAllSelect;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvLocal = tvLocal;
    this.tvSave = tvSave;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferDownloadChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build
    // LayoutParams from until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferDownloadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root itself; with true it would
    // return the parent, and bind would then search the wrong tree. The parent is still passed so
    // the root gets LayoutParams matching it.
    View root = inflater.inflate(R.layout.fragment_transfer_download_child, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDownloadChildBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every successful path returns from inside this labelled block, so code after it runs only
    // when some lookup came back null.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the one reported is
      // the earliest in this sequence, not the earliest in the XML.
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
      // IncludeEmptyBinding.bind runs its own required-view checks on the included tree, so a
      // problem inside the include surfaces there before the later ids here are checked.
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

      id = R.id.iv_local;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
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

      id = R.id.ll_local;
      LinearLayout llLocal = ViewBindings.findChildViewById(rootView, id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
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

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a view of any other type
      // passed to bind throws ClassCastException here, after all children were found.
      return new FragmentTransferDownloadChildBinding((LinearLayout) rootView, flData, flTop,
          binding_includeEmpty, ivDelete, ivFinish, ivLocal, ivSave, ivSend, llBottom, llDelete,
          llLocal, llSave, llSend, rcData, rlEmpty, tvAllSelect, tvCount, tvDelete, tvLocal, tvSave,
          tvSend);
    }
    // Turns the numeric id into its full resource name; for example, if only iv_delete were
    // absent, id still holds R.id.iv_delete and the name has the form package:id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so callers see the failure at bind time
    // rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
