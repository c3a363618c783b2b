/*
 * Binds the button_style_debug_preview_pair layout to typed fields: two EnhancedInnerShadowLayout
 * wrappers, two LinearLayout rows and two TextViews. Both inflate overloads end in bind. bind
 * resolves each ID in turn below the root and builds the instance through the private constructor,
 * or throws naming the first ID it cannot find.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;

/**
 * The root is reachable only through getRoot, and the six public fields are the children that bind
 * found beneath it.
 */
public final class ButtonStyleDebugPreviewPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnhancedInnerShadowLayout btnDownWrap;

  @NonNull
  public final EnhancedInnerShadowLayout btnSaveWrap;

  @NonNull
  public final LinearLayout llBtnDown;

  @NonNull
  public final LinearLayout llBtnSave;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvSaveToFmp;

  private ButtonStyleDebugPreviewPairBinding(@NonNull LinearLayout rootView,
      @NonNull EnhancedInnerShadowLayout btnDownWrap,
      @NonNull EnhancedInnerShadowLayout btnSaveWrap, @NonNull LinearLayout llBtnDown,
      @NonNull LinearLayout llBtnSave, @NonNull TextView tvDown, @NonNull TextView tvSaveToFmp) {
    this.rootView = rootView;
    this.btnDownWrap = btnDownWrap;
    this.btnSaveWrap = btnSaveWrap;
    this.llBtnDown = llBtnDown;
    this.llBtnSave = llBtnSave;
    this.tvDown = tvDown;
    this.tvSaveToFmp = tvSaveToFmp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonStyleDebugPreviewPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonStyleDebugPreviewPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply. The
    // explicit addView then does the attaching, which fails if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.button_style_debug_preview_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonStyleDebugPreviewPairBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view and reports its ID.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in this order
    // is reported. For example, with both btn_save_wrap and tv_down missing, only btn_save_wrap
    // appears in the message.
    missingId: {
      id = R.id.btn_down_wrap;
      EnhancedInnerShadowLayout btnDownWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnDownWrap == null) {
        break missingId;
      }

      id = R.id.btn_save_wrap;
      EnhancedInnerShadowLayout btnSaveWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveWrap == null) {
        break missingId;
      }

      id = R.id.ll_btn_down;
      LinearLayout llBtnDown = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDown == null) {
        break missingId;
      }

      id = R.id.ll_btn_save;
      LinearLayout llBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSave == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_save_to_fmp;
      TextView tvSaveToFmp = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToFmp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type throws ClassCastException here.
      return new ButtonStyleDebugPreviewPairBinding((LinearLayout) rootView, btnDownWrap, btnSaveWrap,
          llBtnDown, llBtnSave, tvDown, tvSaveToFmp);
    }
    // getResourceName throws Resources.NotFoundException if id is not known to rootView's
    // Resources, in which case that exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
