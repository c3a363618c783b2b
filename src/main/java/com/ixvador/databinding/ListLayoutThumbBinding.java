/*
 * Inflates or binds list_layout_thumb, a FrameLayout root with one required ImageView, iv_thumb,
 * which is exposed as ivThumb. Inflation goes through bind, which finds the child or throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ListLayoutThumbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Only bind calls this constructor, so ivThumb is non-null in every instance.
   */
  private ListLayoutThumbBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutThumbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, and the view is added to parent by hand
    // instead. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.list_layout_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutThumbBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, report its resource name.
    int id;
    // The break skips the return, so control reaches the throw with id set to R.id.iv_thumb.
    missingId: {
      id = R.id.iv_thumb;
      // findViewById searches the root and its descendants. A view with this id that is not an
      // ImageView throws ClassCastException at this assignment.
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      return new ListLayoutThumbBinding((FrameLayout) rootView, ivThumb);
    }
    // getResourceName turns the numeric id into its readable package:id/iv_thumb form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
