/*
 * Binds the popup_handler_ai_edit layout, whose ShapeLinearLayout root contains the ll_copy and
 * ll_edit rows. Callers either inflate a fresh tree through one of the inflate overloads or wrap
 * an existing tree with bind, and both routes end in bind's ID lookups. A missing row raises a
 * NullPointerException carrying its resource name.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class PopupHandlerAiEditBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llEdit;

  private PopupHandlerAiEditBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llEdit) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.llEdit = llEdit;
  }

  /**
   * The return type is narrowed from View to ShapeLinearLayout, so callers can use the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHandlerAiEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHandlerAiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_handler_ai_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHandlerAiEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ShapeLinearLayout; any other root type
      // throws ClassCastException here.
      return new PopupHandlerAiEditBinding((ShapeLinearLayout) rootView, llCopy, llEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
