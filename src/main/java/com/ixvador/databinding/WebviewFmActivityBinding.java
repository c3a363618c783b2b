/*
 * Wraps a second web view page layout that adds a page-loading include and uses the platform
 * WebView. bind walks five ids in order (page loading, title, progress bar, error view, web view)
 * and throws a NullPointerException naming the first one it cannot find. The title include is
 * wrapped by IncludeTitleBinding.bind. The error include is wrapped by WebH5ErrorBinding.bind,
 * which makes its own lookups for the refresh button and text, so a broken error layout is
 * reported from that nested call. The page-loading include stays a bare View with no binding of
 * its own.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class WebviewFmActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so callers get the include's root but no typed access to anything inside it.
   */
  @NonNull
  public final View includePageLoading;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Uses the same web_error id as WebviewActivityBinding but is bound as WebH5ErrorBinding, so the
   * included layout here must contain btn_error_refresh and tv_error_refresh.
   */
  @NonNull
  public final WebH5ErrorBinding webError;

  @NonNull
  public final WebView webView;

  private WebviewFmActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View includePageLoading, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ProgressBar progressBar1, @NonNull WebH5ErrorBinding webError,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.includePageLoading = includePageLoading;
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
  public static WebviewFmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_fm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFmActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_page_loading;
      View includePageLoading = ViewBindings.findChildViewById(rootView, id);
      if (includePageLoading == null) {
        break missingId;
      }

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
      View webError = ViewBindings.findChildViewById(rootView, id);
      if (webError == null) {
        break missingId;
      }
      WebH5ErrorBinding binding_webError = WebH5ErrorBinding.bind(webError);

      id = R.id.webView;
      // The generic lookup result is cast to WebView, so the view found must be a WebView or a
      // subclass of it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebviewFmActivityBinding((LinearLayout) rootView, includePageLoading,
          binding_includeTitle, progressBar1, binding_webError, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
