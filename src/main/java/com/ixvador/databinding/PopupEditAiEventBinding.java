/*
 * Gives typed access to the views of the popup_edit_ai_event layout: a ShapeLinearLayout root plus
 * the ll_delete and ll_edit_name rows. Both inflate overloads inflate that layout and pass the
 * root to bind. bind finds each row by ID and builds the instance through the private constructor.
 * If a row is absent, bind throws a NullPointerException naming the missing ID, so a returned
 * binding never holds a null view.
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

public final class PopupEditAiEventBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEditName;

  private PopupEditAiEventBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEditName) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llEditName = llEditName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditAiEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditAiEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the inflated root is the return
    // value; inflating with true would return the parent instead. parent still supplies layout
    // params here, and attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.popup_edit_ai_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditAiEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit_name;
      LinearLayout llEditName = ViewBindings.findChildViewById(rootView, id);
      if (llEditName == null) {
        break missingId;
      }

      return new PopupEditAiEventBinding((ShapeLinearLayout) rootView, llDelete, llEditName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
