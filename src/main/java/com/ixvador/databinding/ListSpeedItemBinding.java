/*
 * Binds list_speed_item, a layout made of a single TextView that serves as both the root and
 * tvTitle. Inflation delegates to bind, which rejects a null root and casts the view.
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

public final class ListSpeedItemBinding implements ViewBinding {
  /**
   * Holds the same TextView object as tvTitle.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ListSpeedItemBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_speed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSpeedItemBinding bind(@NonNull View rootView) {
    // Without this check, both casts below would accept null and return a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root itself is the title. A root of any other type
    // throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ListSpeedItemBinding((TextView) rootView, tvTitle);
  }
}
