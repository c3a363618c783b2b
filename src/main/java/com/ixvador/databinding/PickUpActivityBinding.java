/*
 * Binds the pick_up_activity layout to typed fields: a code entry field with its clear icon and
 * background view, a wrapped button, an illustration, text labels, and an included title. Both
 * inflate overloads inflate the layout and pass its root to bind. bind checks the ten required
 * children in a fixed order, wraps the title include in its own binding, and builds the immutable
 * instance. Any missing child aborts binding with an exception that names the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;
import com.ixvador.library_common.widget.ClearLeftHintEditText;

public final class PickUpActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnhancedInnerShadowLayout btnPickUpWrap;

  @NonNull
  public final ClearLeftHintEditText editPickUpCode;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View edtViewBg;

  /**
   * A nested binding for the included title layout; its child views are reached through it.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final ConstraintLayout layoutPickUpCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvSectionTitle;

  private PickUpActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EnhancedInnerShadowLayout btnPickUpWrap,
      @NonNull ClearLeftHintEditText editPickUpCode, @NonNull View edtViewBg,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivClear,
      @NonNull ImageView ivIllustration, @NonNull ConstraintLayout layoutPickUpCode,
      @NonNull TextView tvHint, @NonNull TextView tvPickUp, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnPickUpWrap = btnPickUpWrap;
    this.editPickUpCode = editPickUpCode;
    this.edtViewBg = edtViewBg;
    this.includeTitle = includeTitle;
    this.ivClear = ivClear;
    this.ivIllustration = ivIllustration;
    this.layoutPickUpCode = layoutPickUpCode;
    this.tvHint = tvHint;
    this.tvPickUp = tvPickUp;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.pick_up_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickUpActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order and each one sets id first. For example, if edt_view_bg and
      // tv_hint are both missing, the break happens at edt_view_bg and only that ID is reported.
      id = R.id.btn_pick_up_wrap;
      EnhancedInnerShadowLayout btnPickUpWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnPickUpWrap == null) {
        break missingId;
      }

      id = R.id.edit_pick_up_code;
      // findChildViewById returns the view already typed as the declared variable type; a view of
      // a different class under this ID would fail with ClassCastException rather than be reported
      // as missing.
      ClearLeftHintEditText editPickUpCode = ViewBindings.findChildViewById(rootView, id);
      if (editPickUpCode == null) {
        break missingId;
      }

      id = R.id.edt_view_bg;
      View edtViewBg = ViewBindings.findChildViewById(rootView, id);
      if (edtViewBg == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root is wrapped as soon as it is found, before the remaining six lookups
      // run.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.layout_pick_up_code;
      ConstraintLayout layoutPickUpCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickUpCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_pick_up;
      TextView tvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed; any other root type
      // throws ClassCastException here.
      return new PickUpActivityBinding((LinearLayout) rootView, btnPickUpWrap, editPickUpCode,
          edtViewBg, binding_includeTitle, ivClear, ivIllustration, layoutPickUpCode, tvHint,
          tvPickUp, tvSectionTitle);
    }
    // The numeric ID is turned into its full resource name, so a missing tv_pick_up gives a name
    // ending in id/tv_pick_up.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time so that no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
