/*
 * Gives typed access to the cloud_sort_recycle_dialog layout's tvDeleteTime and tvMultiple text
 * views. Inflating and binding both end in bind, which finds the two children, in that order,
 * before the private constructor runs, so neither field is ever null.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class CloudSortRecycleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteTime;

  @NonNull
  public final TextView tvMultiple;

  private CloudSortRecycleDialogBinding(@NonNull LinearLayout rootView,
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
  public static CloudSortRecycleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSortRecycleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_sort_recycle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSortRecycleDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id pointing at the missing view, and the code after this block turns it
    // into the exception message. For example, id is R.id.tv_multiple if tv_delete_time was found
    // but tv_multiple was not.
    missingId: {
      id = R.id.tv_delete_time;
      TextView tvDeleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTime == null) {
        break missingId;
      }

      TextView tvMultiple;
      id = R.id.tv_multiple;
      tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CloudSortRecycleDialogBinding((LinearLayout) rootView, tvDeleteTime, tvMultiple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
