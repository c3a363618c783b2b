/*
 * Wraps the cloud_share_setcode_dialog layout, a LinearLayout root holding a Space, a
 * ClearEditText and five TextViews, as typed fields. Each inflate overload produces the root and
 * delegates to bind. bind finds all seven children by id before constructing the object and throws
 * a NullPointerException naming the first one that is missing.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public final class CloudShareSetcodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound even though a Space draws nothing, so its absence from the layout still makes bind fail.
   */
  @NonNull
  public final Space bottom;

  /**
   * Typed as ClearEditText, so a view of another class under et_code fails the implicit cast on
   * assignment in bind.
   */
  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCodeDescribe;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvRandom;

  private CloudShareSetcodeDialogBinding(@NonNull LinearLayout rootView, @NonNull Space bottom,
      @NonNull ClearEditText etCode, @NonNull TextView tvCancel, @NonNull TextView tvCodeDescribe,
      @NonNull TextView tvConfirm, @NonNull TextView tvCustom, @NonNull TextView tvRandom) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.etCode = etCode;
    this.tvCancel = tvCancel;
    this.tvCodeDescribe = tvCodeDescribe;
    this.tvConfirm = tvConfirm;
    this.tvCustom = tvCustom;
    this.tvRandom = tvRandom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudShareSetcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudShareSetcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; attaching, when requested, happens separately
    // on the next lines.
    View root = inflater.inflate(R.layout.cloud_share_setcode_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from bottom to tv_random, and the first miss decides the reported
   * id.
   */
  @NonNull
  public static CloudShareSetcodeDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block is the only route to the throw below.
    missingId: {
      id = R.id.bottom;
      Space bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code_describe;
      TextView tvCodeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDescribe == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_random;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout.
      return new CloudShareSetcodeDialogBinding((LinearLayout) rootView, bottom, etCode, tvCancel,
          tvCodeDescribe, tvConfirm, tvCustom, tvRandom);
    }
    // If only tv_random is missing, every earlier check passes and id ends as R.id.tv_random,
    // which is the name reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
