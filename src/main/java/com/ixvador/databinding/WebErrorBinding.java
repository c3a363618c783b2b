/*
 * Wraps the web error layout, a LinearLayout root with no required children, so bind only
 * null-checks and casts it. WebviewActivityBinding also runs this bind on its included web_error
 * view, so that view must itself be a LinearLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class WebErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llweberror;

  private WebErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llweberror) {
    this.rootView = rootView;
    this.llweberror = llweberror;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the root is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.web_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llweberror is the root itself rather than a child, so both fields point at one view.
    LinearLayout llweberror = (LinearLayout) rootView;

    return new WebErrorBinding((LinearLayout) rootView, llweberror);
  }
}
