/*
 * Holds typed references to the views of the cloud_gather_create_dialog layout, whose root is a
 * ShadowLayout. inflate builds the tree and hands it to bind. bind makes sixteen lookups by ID in
 * order, passes the included file-info section to IncludeFileInfoBinding, and gives everything to
 * the private constructor. An instance is built only after every lookup succeeds, so all public
 * fields are non-null; a missing view ends in an exception that names it.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class CloudGatherCreateDialogBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final SwitchCompat autoCode;

  /**
   * A nested binding for the included section rather than a raw view; that section's own child
   * views are reached through it.
   */
  @NonNull
  public final IncludeFileInfoBinding includeInfo;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAutoCode;

  @NonNull
  public final LinearLayout llCodeType;

  @NonNull
  public final LinearLayout llShareType;

  /**
   * Refers to the same object as the private root; bind takes it from the root view itself rather
   * than from a lookup.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvAutocode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeText;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEditGather;

  @NonNull
  public final TextView tvIndate;

  @NonNull
  public final TextView tvIndateText;

  @NonNull
  public final TextView tvShareModel;

  @NonNull
  public final TextView tvShareModelText;

  /**
   * Only bind calls this, after all sixteen lookups have returned non-null views.
   */
  private CloudGatherCreateDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull SwitchCompat autoCode, @NonNull IncludeFileInfoBinding includeInfo,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llAutoCode,
      @NonNull LinearLayout llCodeType, @NonNull LinearLayout llShareType,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvAutocode, @NonNull TextView tvCode,
      @NonNull TextView tvCodeText, @NonNull TextView tvCreate, @NonNull TextView tvEditGather,
      @NonNull TextView tvIndate, @NonNull TextView tvIndateText, @NonNull TextView tvShareModel,
      @NonNull TextView tvShareModelText) {
    this.rootView = rootView;
    this.autoCode = autoCode;
    this.includeInfo = includeInfo;
    this.line1 = line1;
    this.line2 = line2;
    this.llAutoCode = llAutoCode;
    this.llCodeType = llCodeType;
    this.llShareType = llShareType;
    this.shadowLayout = shadowLayout;
    this.tvAutocode = tvAutocode;
    this.tvCode = tvCode;
    this.tvCodeText = tvCodeText;
    this.tvCreate = tvCreate;
    this.tvEditGather = tvEditGather;
    this.tvIndate = tvIndate;
    this.tvIndateText = tvIndateText;
    this.tvShareModel = tvShareModel;
    this.tvShareModelText = tvShareModelText;
  }

  /**
   * Returns the root typed as ShadowLayout, the same instance held in shadowLayout.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the dialog root is inflated without parent layout parameters
   * and left detached.
   */
  @NonNull
  public static CloudGatherCreateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudGatherCreateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so the inflater returns the layout's own ShadowLayout,
    // which bind then casts.
    View root = inflater.inflate(R.layout.cloud_gather_create_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudGatherCreateDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every break in this block jumps to the error path below, carrying the ID assigned just
    // before the failed lookup.
    missingId: {
      // This is the first lookup, so if autoCode is missing nothing else is searched and the
      // message names autoCode.
      id = R.id.autoCode;
      SwitchCompat autoCode = ViewBindings.findChildViewById(rootView, id);
      if (autoCode == null) {
        break missingId;
      }

      id = R.id.include_info;
      // The include is first found as a plain View, so a missing include is reported under
      // include_info like any other child.
      View include_info = ViewBindings.findChildViewById(rootView, id);
      if (include_info == null) {
        break missingId;
      }
      // Reached only when the include view exists; the inner children of the included layout are
      // bound by IncludeFileInfoBinding.bind.
      IncludeFileInfoBinding includeInfo = IncludeFileInfoBinding.bind(include_info);

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_auto_code;
      LinearLayout llAutoCode = ViewBindings.findChildViewById(rootView, id);
      if (llAutoCode == null) {
        break missingId;
      }

      id = R.id.ll_code_type;
      LinearLayout llCodeType = ViewBindings.findChildViewById(rootView, id);
      if (llCodeType == null) {
        break missingId;
      }

      id = R.id.ll_share_type;
      LinearLayout llShareType = ViewBindings.findChildViewById(rootView, id);
      if (llShareType == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast directly, so a root of another
      // type throws ClassCastException instead of reaching the missing-view message.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.tv_autocode;
      TextView tvAutocode = ViewBindings.findChildViewById(rootView, id);
      if (tvAutocode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_text;
      TextView tvCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeText == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_edit_gather;
      TextView tvEditGather = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGather == null) {
        break missingId;
      }

      id = R.id.tv_indate;
      TextView tvIndate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndate == null) {
        break missingId;
      }

      id = R.id.tv_indate_text;
      TextView tvIndateText = ViewBindings.findChildViewById(rootView, id);
      if (tvIndateText == null) {
        break missingId;
      }

      id = R.id.tv_share_model;
      TextView tvShareModel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareModel == null) {
        break missingId;
      }

      id = R.id.tv_share_model_text;
      TextView tvShareModelText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareModelText == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as shadowLayout, so both
      // fields hold one object.
      return new CloudGatherCreateDialogBinding((ShadowLayout) rootView, autoCode, includeInfo,
          line1, line2, llAutoCode, llCodeType, llShareType, shadowLayout, tvAutocode, tvCode,
          tvCodeText, tvCreate, tvEditGather, tvIndate, tvIndateText, tvShareModel,
          tvShareModelText);
    }
    // id still holds the value set before the failing lookup, so the name printed is that child's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
