/*
 * Inflates or binds list_layout_empty, whose root must be a FrameLayout holding an ImageView with
 * id iv_empty, and exposes that image as ivEmpty. Both inflate overloads delegate to bind, which
 * looks the child up under the root and throws a NullPointerException naming the id when it is
 * absent.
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

public final class ListLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Private, so instances come only from bind, after ivEmpty has passed its null check.
   */
  private ListLayoutEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added by hand on the next
    // line.
    View root = inflater.inflate(R.layout.list_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutEmptyBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, report its resource name.
    int id;
    // A failed lookup breaks to the shared error path below, and id still holds the id that was
    // being searched.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      return new ListLayoutEmptyBinding((FrameLayout) rootView, ivEmpty);
    }
    // For a missing iv_empty, the message becomes "Missing required view with ID: " followed by
    // the resource's full package:id/iv_empty name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
