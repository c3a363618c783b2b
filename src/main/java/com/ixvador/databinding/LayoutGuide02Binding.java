/*
 * Binds the layout_guide02 layout, exposing only its root LinearLayout. With no children to look
 * up, bind just checks the root for null and casts it.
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

public final class LayoutGuide02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGuide02Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters here. When attachToParent is true, addView below
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide02Binding bind(@NonNull View rootView) {
    // A null root stops here with NullPointerException carrying the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new LayoutGuide02Binding((LinearLayout) rootView);
  }
}
