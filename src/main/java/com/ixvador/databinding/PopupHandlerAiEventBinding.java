/*
 * Binds the popup_handler_ai_event layout, a ShapeLinearLayout root with ll_copy and ll_refresh
 * rows. inflate creates the tree, bind checks it, and the private constructor stores the views
 * that bind found. Because bind checks ll_copy first, a layout missing both rows reports ll_copy.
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

public final class PopupHandlerAiEventBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llRefresh;

  private PopupHandlerAiEventBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llRefresh) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.llRefresh = llRefresh;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHandlerAiEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHandlerAiEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_handler_ai_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHandlerAiEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      return new PopupHandlerAiEventBinding((ShapeLinearLayout) rootView, llCopy, llRefresh);
    }
    // getResourceName converts the numeric ID into its package:type/entry form, such as one ending
    // in id/ll_refresh, so the exception message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
