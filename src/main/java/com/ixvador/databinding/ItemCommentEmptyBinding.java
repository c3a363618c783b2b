/*
 * Wraps the item_comment_empty layout, whose root is a single TextView with no child views to
 * resolve, so bind only null-checks and casts the root.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

import java.util.Objects;

public final class ItemCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCommentEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentEmptyBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; there is no missing-id
    // path because nothing is looked up.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a TextView throws ClassCastException.
    return new ItemCommentEmptyBinding((TextView) rootView);
  }
}
