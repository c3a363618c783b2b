/*
 * Wraps the include_question_content_item layout, whose root is a ShadowLayout, and exposes its
 * image, text and container views as typed final fields. Both inflate methods end in bind, and
 * callers can also call bind directly on a view that is already inflated. bind looks up each
 * required child id in turn and builds the binding only when all of them are found. The first
 * missing id ends the lookup and is reported by resource name in a NullPointerException.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class IncludeQuestionContentItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivBgSolid;

  @NonNull
  public final ImageView ivBgStroke;

  @NonNull
  public final ImageView ivQuestionValue;

  @NonNull
  public final ConstraintLayout llQuestionItem;

  /**
   * This is the same object as the root view, and bind takes it from the cast root rather than
   * looking it up by id.
   */
  @NonNull
  public final ShadowLayout slMainBg;

  @NonNull
  public final TextView tvQuestionValue;

  private IncludeQuestionContentItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivBgSolid, @NonNull ImageView ivBgStroke,
      @NonNull ImageView ivQuestionValue, @NonNull ConstraintLayout llQuestionItem,
      @NonNull ShadowLayout slMainBg, @NonNull TextView tvQuestionValue) {
    this.rootView = rootView;
    this.ivBgSolid = ivBgSolid;
    this.ivBgStroke = ivBgStroke;
    this.ivQuestionValue = ivQuestionValue;
    this.llQuestionItem = llQuestionItem;
    this.slMainBg = slMainBg;
    this.tvQuestionValue = tvQuestionValue;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQuestionContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQuestionContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, which is what bind
    // needs. The view is attached by addView instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_question_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQuestionContentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_bg_solid;
      ImageView ivBgSolid = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSolid == null) {
        break missingId;
      }

      id = R.id.iv_bg_stroke;
      ImageView ivBgStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivBgStroke == null) {
        break missingId;
      }

      id = R.id.iv_question_value;
      ImageView ivQuestionValue = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionValue == null) {
        break missingId;
      }

      id = R.id.ll_question_item;
      ConstraintLayout llQuestionItem = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionItem == null) {
        break missingId;
      }

      // The root itself serves as slMainBg, so a root that is not a ShadowLayout throws
      // ClassCastException here.
      ShadowLayout slMainBg = (ShadowLayout) rootView;

      id = R.id.tv_question_value;
      TextView tvQuestionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionValue == null) {
        break missingId;
      }

      return new IncludeQuestionContentItemBinding((ShadowLayout) rootView, ivBgSolid, ivBgStroke,
          ivQuestionValue, llQuestionItem, slMainBg, tvQuestionValue);
    }
    // Example: if iv_bg_solid and iv_bg_stroke are found but iv_question_value is not, id still
    // holds R.id.iv_question_value. The message then ends with that view's full resource name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
