/*
 * Wraps the item_sub_comment_empty layout, whose root is a single TextView with no child fields;
 * inflate creates it, and bind casts and wraps it.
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

public final class ItemSubCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSubCommentEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; adding the view to it happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommentEmptyBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this check is the only guard against a null root. A root that
    // is not a TextView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSubCommentEmptyBinding((TextView) rootView);
  }
}
