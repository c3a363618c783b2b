/*
 * Holds typed references to the views of activity_load_web: a title section, a progress bar, an
 * error section and a BridgeWebView from the jsbridge library. bind resolves them in declaration
 * order and delegates the two included sections to their own binding classes. It throws as soon as
 * one id is absent, so a returned instance always has all four set. inflate only builds the tree
 * and defers every lookup to bind.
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

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityLoadWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final WebErrorBinding webError;

  @NonNull
  public final BridgeWebView webView;

  private ActivityLoadWebBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLoadWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load_web, parent, false);
    // The view is added here, after inflating without attachment, so attachToParent true with a
    // null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View includeTitle;
      id = R.id.include_title;
      includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      ProgressBar progressBar1;
      id = R.id.progressBar1;
      progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // web_error is handled like include_title: it is found as a generic View and then wrapped by
      // WebErrorBinding.bind, whose result is stored instead of the raw view.
      View webError;
      id = R.id.web_error;
      webError = rootView.findViewById(id);
      if (webError == null) {
        break missingId;
      }
      WebErrorBinding binding_webError = WebErrorBinding.bind(webError);

      // findViewById is generic, so the result is assigned straight to BridgeWebView. A view with
      // this id but of another type would fail with ClassCastException at this assignment.
      BridgeWebView webView;
      id = R.id.webView;
      webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityLoadWebBinding((LinearLayout) rootView, binding_includeTitle, progressBar1,
          binding_webError, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
