/*
 * Binds the click-through toast layout, whose LinearLayout root holds two required TextViews,
 * `toastText` and `tvLook`. `inflate` always hands its result to `bind`, which checks both
 * children and throws naming the first absent id. `llDialog` and `getRoot` return the same root
 * object.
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

public final class ToastClickViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final TextView tvLook;

  private ToastClickViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialog,
      @NonNull TextView toastText, @NonNull TextView tvLook) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.toastText = toastText;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastClickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastClickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the `addView` call below does, so `parent` must be non-null
    // whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.toast_click_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastClickViewBinding bind(@NonNull View rootView) {
    // The id last looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself serves as `llDialog`, so a root that is not a LinearLayout throws
      // ClassCastException before either lookup runs.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // Reached only once toast_text was found; if both are absent, the message names toast_text.
      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      return new ToastClickViewBinding((LinearLayout) rootView, llDialog, toastText, tvLook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
