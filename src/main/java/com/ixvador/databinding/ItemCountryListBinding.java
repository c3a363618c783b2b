/*
 * Wraps the item_country_list layout, whose root is itself the country name TextView. getRoot and
 * tvCountryName therefore refer to one object, and bind needs no id lookup.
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

public final class ItemCountryListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCountryName;

  private ItemCountryListBinding(@NonNull TextView rootView, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below and needs a non-null parent whenever attachToParent is true. The
    // parent passed here only gives the root its layout params.
    View root = inflater.inflate(R.layout.item_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search; the root is cast directly, so a root that is not a TextView throws
    // ClassCastException instead of a missing-view error.
    TextView tvCountryName = (TextView) rootView;

    return new ItemCountryListBinding((TextView) rootView, tvCountryName);
  }
}
