/*
 * Gives typed access to the popup_edit_name layout: a LinearLayout root holding the ed_edit_name
 * ShapeEditText and the tv_cancel and tv_determine text views. inflate builds the view tree and
 * defers to bind, which resolves the three children in a fixed order and stops at the first one it
 * cannot find. The private constructor is reached only from bind, so every instance has passed
 * those lookups.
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
import com.hjq.shape.view.ShapeEditText;

public final class PopupEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText edEditName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetermine;

  private PopupEditNameBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText edEditName,
      @NonNull TextView tvCancel, @NonNull TextView tvDetermine) {
    this.rootView = rootView;
    this.edEditName = edEditName;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so when a lookup fails and breaks out of this
    // block, id still holds the failed ID. For example, with ed_edit_name present but tv_cancel
    // absent, the error names tv_cancel and tv_determine is never searched.
    missingId: {
      id = R.id.ed_edit_name;
      ShapeEditText edEditName = ViewBindings.findChildViewById(rootView, id);
      if (edEditName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      return new PopupEditNameBinding((LinearLayout) rootView, edEditName, tvCancel, tvDetermine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
