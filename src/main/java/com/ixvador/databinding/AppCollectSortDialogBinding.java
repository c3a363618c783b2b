/*
 * Binds the app_collect_sort_dialog layout, a LinearLayout root with four required TextViews.
 * inflate creates the tree and bind checks that each TextView is present before building the
 * binding, so a returned instance never holds a null field.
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

public final class AppCollectSortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvProjectCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and supplies references that have already been checked for
   * null.
   */
  private AppCollectSortDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFileSize,
      @NonNull TextView tvMultiple, @NonNull TextView tvProjectCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvFileSize = tvFileSize;
    this.tvMultiple = tvMultiple;
    this.tvProjectCount = tvProjectCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCollectSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCollectSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent, if given, only shapes the root's layout params; the root
    // is attached solely by the addView below.
    View root = inflater.inflate(R.layout.app_collect_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCollectSortDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_file_size, tv_multiple, tv_project_count, tv_time; if both
    // tv_multiple and tv_time are absent, the exception names tv_multiple because the first break
    // wins.
    missingId: {
      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_project_count;
      TextView tvProjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AppCollectSortDialogBinding((LinearLayout) rootView, tvFileSize, tvMultiple,
          tvProjectCount, tvTime);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which makes the
    // message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
