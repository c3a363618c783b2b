package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

/**
 * A view binding for the layout resource <code>activity_wxpay.xml</code>.
 *
 * <p>The instance can be obtained with the following:
 * <pre><code class="language-java">
 * ActivityWxpayBinding binding = ActivityWxpayBinding.inflate(layoutInflater);
 * </code></pre>
 *
 * <p>or one of the other ViewBinding inflate() methods:
 * <ul>
 * <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)}</li>
 * <li>{@link #bind(View)}</li>
 * </ul>
 */
public final class ActivityWxpayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWxpayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wxpay, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout has no views with IDs to look up, so binding only checks the root and casts it.
   */
  @NonNull
  public static ActivityWxpayBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a ConstraintLayout.
    return new ActivityWxpayBinding((ConstraintLayout) rootView);
  }
}
