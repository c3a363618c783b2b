/*
 * Binds the dialog_webview_check layout, a FrameLayout holding a card, a WebView and a plain view,
 * to typed fields. The inflate overloads inflate the layout without attaching, add it to the
 * parent if asked, and then call bind. bind checks each child by id in a fixed order and builds
 * the holder only when all are found. Otherwise it throws a NullPointerException naming the
 * missing resource.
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

import com.ixvador.R;

public final class DialogWebviewCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout llDialog;

  /**
   * Typed as a plain View, so the layout may declare any widget for view_check and no cast can
   * fail on it.
   */
  @NonNull
  public final View viewCheck;

  @NonNull
  public final WebView webview;

  private DialogWebviewCheckBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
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
  public static DialogWebviewCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. If attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.dialog_webview_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewCheckBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // On a failed check, id still names the view that was being looked up when the block is left.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // llDialog is simply the cast root, the same object that getRoot returns.
      FrameLayout llDialog = (FrameLayout) rootView;

      id = R.id.view_check;
      // No cast is needed, unlike the other lookups, because the field type is View.
      View viewCheck = rootView.findViewById(id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new DialogWebviewCheckBinding((FrameLayout) rootView, cardView, llDialog, viewCheck,
          webview);
    }
    // Reached only through a break. The exception message names the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
