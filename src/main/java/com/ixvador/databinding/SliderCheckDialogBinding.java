/*
 * Gives typed access to the slider_check_dialog layout, whose FrameLayout root holds a CardView, a
 * plain View and a WebView. bind resolves those three by ID and reuses the root as llDialog. It
 * throws a NullPointerException naming the first ID it cannot find. inflate builds the tree from
 * the layout first.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class SliderCheckDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as the root, because bind assigns rootView to both.
   */
  @NonNull
  public final FrameLayout llDialog;

  /**
   * Typed as a plain View, so any view class under the view_check ID is accepted.
   */
  @NonNull
  public final View viewCheck;

  @NonNull
  public final WebView webview;

  private SliderCheckDialogBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout llDialog, @NonNull View viewCheck, @NonNull WebView webview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llDialog = llDialog;
    this.viewCheck = viewCheck;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the code adds the root itself, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.slider_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderCheckDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is reused without a search, so id is not updated; the next step sets it before
      // any break can occur.
      FrameLayout llDialog = (FrameLayout) rootView;

      id = R.id.view_check;
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new SliderCheckDialogBinding((FrameLayout) rootView, cardView, llDialog, viewCheck,
          webview);
    }
    // Reports the first missing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
