/*
 * Holds typed references to the views of the wps_player_activity layout: a title include, a
 * progress bar, an error include and a bridge web view. inflate builds the layout and passes its
 * root to bind. bind checks each child in a fixed order and turns the two includes into their own
 * bindings. It throws, naming the first id it cannot find.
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
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class WpsPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Nested binding for the included error layout. bind creates it from the view at web_error.
   */
  @NonNull
  public final WebErrorBinding webError;

  /**
   * Web view from the jsbridge library. It is looked up with the exact BridgeWebView type, so the
   * layout must declare that class at the webView id.
   */
  @NonNull
  public final BridgeWebView webView;

  private WpsPlayerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull ProgressBar progressBar1,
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
  public static WpsPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WpsPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so that the returned view is the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.wps_player_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WpsPlayerActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A break from this block means the view at the current id was not found. The code after the
    // block reports that id.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title include is bound before the remaining lookups. Its binding is discarded if a
      // later view turns out to be missing.
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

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
      // The error include is converted the same way as the title include: found as a View, then
      // wrapped by its own binding class.
      WebErrorBinding binding_webError = WebErrorBinding.bind(webError);

      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WpsPlayerActivityBinding((LinearLayout) rootView, binding_includeTitle, progressBar1,
          binding_webError, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
