/*
 * Binds the cloud_share_create_dialog layout, whose root is a ShadowLayout, to typed fields.
 * inflate builds the tree and hands the root to bind. bind searches for nineteen required ids in a
 * fixed order, wraps the included file info layout in its own binding, and reuses the root itself
 * as shadowLayout. It calls the private constructor only when every search succeeds, so any
 * instance holds all twenty public fields non-null; otherwise bind throws naming the first absent
 * id.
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

public final class CloudShareCreateDialogBinding implements ViewBinding {
  /**
   * Root view; the same object is also stored in shadowLayout.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final SwitchCompat autoCode;

  /**
   * Binding over the included layout found under include_info, built by
   * IncludeFileInfoBinding.bind rather than held as a raw view.
   */
  @NonNull
  public final IncludeFileInfoBinding includeInfo;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup without a cast
   * failure; the same holds for line1 and line2.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAutoCode;

  @NonNull
  public final LinearLayout llCodeType;

  @NonNull
  public final LinearLayout llRebateModel;

  @NonNull
  public final LinearLayout llShareType;

  /**
   * Same object as rootView rather than a child found by id.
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
  public final TextView tvIndate;

  @NonNull
  public final TextView tvIndateText;

  @NonNull
  public final TextView tvRebateModel;

  @NonNull
  public final TextView tvRebateModelText;

  @NonNull
  public final TextView tvShareModel;

  @NonNull
  public final TextView tvShareModelText;

  /**
   * Takes the root twice, as rootView and as shadowLayout; both come from the one root view in
   * bind.
   */
  private CloudShareCreateDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull SwitchCompat autoCode, @NonNull IncludeFileInfoBinding includeInfo,
      @NonNull View line0, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llAutoCode, @NonNull LinearLayout llCodeType,
      @NonNull LinearLayout llRebateModel, @NonNull LinearLayout llShareType,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvAutocode, @NonNull TextView tvCode,
      @NonNull TextView tvCodeText, @NonNull TextView tvCreate, @NonNull TextView tvIndate,
      @NonNull TextView tvIndateText, @NonNull TextView tvRebateModel,
      @NonNull TextView tvRebateModelText, @NonNull TextView tvShareModel,
      @NonNull TextView tvShareModelText) {
    this.rootView = rootView;
    this.autoCode = autoCode;
    this.includeInfo = includeInfo;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.llAutoCode = llAutoCode;
    this.llCodeType = llCodeType;
    this.llRebateModel = llRebateModel;
    this.llShareType = llShareType;
    this.shadowLayout = shadowLayout;
    this.tvAutocode = tvAutocode;
    this.tvCode = tvCode;
    this.tvCodeText = tvCodeText;
    this.tvCreate = tvCreate;
    this.tvIndate = tvIndate;
    this.tvIndateText = tvIndateText;
    this.tvRebateModel = tvRebateModel;
    this.tvRebateModelText = tvRebateModelText;
    this.tvShareModel = tvShareModel;
    this.tvShareModelText = tvShareModelText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudShareCreateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly: the parent only supplies layout params, and addView
   * attaches afterwards. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static CloudShareCreateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_share_create_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudShareCreateDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // Each step stores the id before searching, so a break leaves the first missing id in order.
    // With tv_create and tv_indate both absent, only tv_create is named.
    missingId: {
      id = R.id.autoCode;
      SwitchCompat autoCode = ViewBindings.findChildViewById(rootView, id);
      if (autoCode == null) {
        break missingId;
      }

      id = R.id.include_info;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before line_0 and the later lookups.
      IncludeFileInfoBinding binding_includeInfo = IncludeFileInfoBinding.bind(includeInfo);

      id = R.id.line_0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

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

      id = R.id.ll_rebate_model;
      LinearLayout llRebateModel = ViewBindings.findChildViewById(rootView, id);
      if (llRebateModel == null) {
        break missingId;
      }

      id = R.id.ll_share_type;
      LinearLayout llShareType = ViewBindings.findChildViewById(rootView, id);
      if (llShareType == null) {
        break missingId;
      }

      // Cast from the root without a search, so it can never be the missing view. A root of
      // another class fails here with ClassCastException, after the nine earlier lookups have
      // succeeded.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      // Overwrites the id still holding ll_share_type's value before any further break can read
      // it.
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

      id = R.id.tv_rebate_model;
      TextView tvRebateModel = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateModel == null) {
        break missingId;
      }

      id = R.id.tv_rebate_model_text;
      TextView tvRebateModelText = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateModelText == null) {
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

      // The root is cast again for the rootView argument; it is the same object as shadowLayout.
      return new CloudShareCreateDialogBinding((ShadowLayout) rootView, autoCode,
          binding_includeInfo, line0, line1, line2, llAutoCode, llCodeType, llRebateModel,
          llShareType, shadowLayout, tvAutocode, tvCode, tvCodeText, tvCreate, tvIndate,
          tvIndateText, tvRebateModel, tvRebateModelText, tvShareModel, tvShareModelText);
    }
    // Runs only after a break; getResourceName turns the saved id into a package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a partly found layout never yields a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
