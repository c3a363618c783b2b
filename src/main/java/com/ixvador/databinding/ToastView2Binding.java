/*
 * Gives typed access to the small toast layout: a LinearLayout root and one text view. Both
 * inflate overloads end in bind, which takes llDialog as the root by cast and looks up only
 * toast_text by id. So the missing-id exception can only ever name toast_text.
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

import com.ixvador.R;

public final class ToastView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root by cast.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView toastText;

  private ToastView2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialog,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root for bind. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.toast_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastView2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // No id is assigned before this cast. A root that is not a LinearLayout throws
      // ClassCastException here instead of reaching the missing-id message.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.toast_text;
      TextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      return new ToastView2Binding((LinearLayout) rootView, llDialog, toastText);
    }
    // id can only hold toast_text here, since that is the sole lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
