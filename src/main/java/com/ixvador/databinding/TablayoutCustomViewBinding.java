/*
 * Binds the tablayout_custom_view layout, whose root is a single TextView with no children. bind
 * wraps that one view, so the binding holds it under two names.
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

public final class TablayoutCustomViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private TablayoutCustomViewBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tablayout_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutCustomViewBinding bind(@NonNull View rootView) {
    // There are no child lookups to dereference a null rootView, so this explicit check keeps a
    // null out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle and rootView are the same object. A root that is not a TextView throws
    // ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new TablayoutCustomViewBinding((TextView) rootView, tvTitle);
  }
}
