/*
 * Binds the activity_web_route layout, a FrameLayout root with one required FragmentContainerView,
 * and refuses to build the binding if that container is absent, so webRouteHost is never null once
 * an instance exists.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ActivityWebRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView webRouteHost;

  private ActivityWebRouteBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView webRouteHost) {
    this.rootView = rootView;
    this.webRouteHost = webRouteHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_route_host;
      FragmentContainerView webRouteHost = ViewBindings.findChildViewById(rootView, id);
      if (webRouteHost == null) {
        break missingId;
      }

      return new ActivityWebRouteBinding((FrameLayout) rootView, webRouteHost);
    }
    // Reached only when web_route_host was not found; the exception message carries that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
