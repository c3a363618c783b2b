/*
 * Binds the dialog_web_popup_overlay layout, whose FrameLayout root hosts a single WebView. The
 * inflate overloads follow the same pattern as the other bindings and hand the inflated root to
 * bind, which checks that the WebView is present.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class DialogWebPopupOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWebPopupRoot;

  @NonNull
  public final WebView webPopupView;

  private DialogWebPopupOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWebPopupRoot, @NonNull WebView webPopupView) {
    this.rootView = rootView;
    this.flWebPopupRoot = flWebPopupRoot;
    this.webPopupView = webPopupView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebPopupOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebPopupOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_web_popup_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebPopupOverlayBinding bind(@NonNull View rootView) {
    // The root itself serves as this field, so flWebPopupRoot and getRoot return the same object;
    // a root that is not a FrameLayout throws ClassCastException here, before the WebView is
    // looked up.
    FrameLayout flWebPopupRoot = (FrameLayout) rootView;

    // With only one child to check, no labelled block is needed: the lookup fails or succeeds
    // directly, and the exception names web_popup_view.
    WebView webPopupView = ViewBindings.findChildViewById(rootView, R.id.web_popup_view);
    if (webPopupView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.web_popup_view)));
    }

    return new DialogWebPopupOverlayBinding((FrameLayout) rootView, flWebPopupRoot, webPopupView);
  }
}
