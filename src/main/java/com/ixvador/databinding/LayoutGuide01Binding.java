/*
 * Binds the layout_guide01 layout, whose root LinearLayout is the only view exposed. No child
 * lookups take place, so binding fails only on a null or wrongly typed root.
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

import java.util.Objects;

public final class LayoutGuide01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGuide01Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide01Binding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before the cast is
    // reached.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new LayoutGuide01Binding((LinearLayout) rootView);
  }
}
