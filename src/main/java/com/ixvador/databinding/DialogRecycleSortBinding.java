/*
 * Wraps an inflated dialog_recycle_sort layout and exposes its root LinearLayout and two TextViews
 * as final fields. Callers either use one of the two inflate overloads, which both end in bind, or
 * call bind on a view tree they already hold. bind resolves each child once, so later access needs
 * no further lookup.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogRecycleSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteTime;

  @NonNull
  public final TextView tvMultiple;

  private DialogRecycleSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeleteTime, @NonNull TextView tvMultiple) {
    this.rootView = rootView;
    this.tvDeleteTime = tvDeleteTime;
    this.tvMultiple = tvMultiple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecycleSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecycleSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false defers attaching so
    // the attachToParent flag alone decides; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_recycle_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecycleSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_delete_time;
      TextView tvDeleteTime = rootView.findViewById(id);
      if (tvDeleteTime == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = rootView.findViewById(id);
      if (tvMultiple == null) {
        break missingId;
      }

      return new DialogRecycleSortBinding((LinearLayout) rootView, tvDeleteTime, tvMultiple);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
