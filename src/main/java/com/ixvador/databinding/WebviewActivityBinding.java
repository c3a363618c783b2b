/*
 * Wraps the web view page layout: a LinearLayout root with an included title bar, a ProgressBar,
 * an included error view and a BridgeWebView from the jsbridge library. bind resolves these in a
 * fixed order (title, progress bar, error view, web view), wraps each include in its own binding
 * as soon as it is found, and stops at the first missing id. The error include goes through
 * WebErrorBinding.bind, which only checks that its root is a LinearLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class WebviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Nested binding for the included error view; its llweberror and getRoot() return the same view.
   */
  @NonNull
  public final WebErrorBinding webError;

  @NonNull
  public final BridgeWebView webView;

  private WebviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ProgressBar progressBar1,
      @NonNull WebErrorBinding webError, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.progressBar1 = progressBar1;
    this.webError = webError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.web_error;
      // The include is passed to WebErrorBinding.bind. If that view is not a LinearLayout, the
      // result is a ClassCastException rather than the missing-id exception.
      View webError = ViewBindings.findChildViewById(rootView, id);
      if (webError == null) {
        break missingId;
      }
      WebErrorBinding binding_webError = WebErrorBinding.bind(webError);

      // Checked last, so when several views are absent the message names the earliest one in
      // lookup order, not the web view.
      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebviewActivityBinding((LinearLayout) rootView, binding_includeTitle, progressBar1,
          binding_webError, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
