/*
 * Binds activity_invite_friends: a title include, a ProgressBar, an error include bound as
 * WebErrorBinding and a BridgeWebView, all under a root LinearLayout. inflate builds the tree and
 * passes it to bind, which resolves the four IDs in order and throws naming the first one missing.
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

public final class ActivityInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Binding of the included error layout; its own views are reached through this object.
   */
  @NonNull
  public final WebErrorBinding webError;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Private; reached only from bind once all four references are known to be non-null.
   */
  private ActivityInviteFriendsBinding(@NonNull LinearLayout rootView,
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

  /**
   * Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
   */
  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.progressBar1;
      ProgressBar progressBar1 = (ProgressBar) rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // web_error is looked up as a plain View since only the nested WebErrorBinding.bind needs
      // it.
      id = R.id.web_error;
      View webError = rootView.findViewById(id);
      if (webError == null) {
        break missingId;
      }
      WebErrorBinding binding_webError = WebErrorBinding.bind(webError);

      id = R.id.webView;
      BridgeWebView webView = (BridgeWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityInviteFriendsBinding((LinearLayout) rootView, binding_includeTitle,
          progressBar1, binding_webError, webView);
    }
    // For example, a layout without webView ends here with id equal to R.id.webView, and the
    // message ends with its package:id/webView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
