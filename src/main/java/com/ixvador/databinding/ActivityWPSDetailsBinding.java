/*
 * Collects typed references to the activity_w_p_s_details layout: a LinearLayout root, a
 * FrameLayout, a BridgeWebView and an included header toolbar wrapped in its own binding. The
 * inflate overloads create the tree and hand its root to bind. bind looks up the three IDs in a
 * fixed order, wraps the include in a nested binding as soon as it is found, and either builds the
 * instance or throws naming the first missing view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * A view binding for the layout resource <code>activity_w_p_s_details.xml</code>.
 *
 * <p>The instance can be obtained with the following:
 * <pre><code class="language-java">
 * ActivityWPSDetailsBinding binding = ActivityWPSDetailsBinding.inflate(layoutInflater);
 * </code></pre>
 *
 * <p>or one of the other ViewBinding inflate() methods:
 * <ul>
 * <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)}</li>
 * <li>{@link #bind(View)}</li>
 * </ul>
 */
public final class ActivityWPSDetailsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  /**
   * Holds the binding built from the include_title view rather than the view itself, so the
   * toolbar's child views are reached through this object.
   */
  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  /**
   * Typed as BridgeWebView from the jsbridge library, so the view with ID webView must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final BridgeWebView webView;

  private ActivityWPSDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBg,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.includeTitle = includeTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWPSDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWPSDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps parent's layout parameters on root while
    // leaving attachment to attachToParent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_w_p_s_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWPSDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flBg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wraps the include root found above in its own binding before webView is looked up, and the
      // constructor receives this binding, not the raw view.
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.webView;
      BridgeWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new ActivityWPSDetailsBinding((LinearLayout) rootView, flBg, binding_includeTitle,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
