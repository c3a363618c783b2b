/*
 * Gives typed access to the cloud_sort_history_dialog layout's size divider and its tvDownTime,
 * tvFileSize and tvMultiple text views. Callers either inflate or bind. bind resolves all four
 * children before calling the private constructor, so a returned instance never holds a null view.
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

public final class CloudSortHistoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineSize;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvMultiple;

  private CloudSortHistoryDialogBinding(@NonNull LinearLayout rootView, @NonNull View lineSize,
      @NonNull TextView tvDownTime, @NonNull TextView tvFileSize, @NonNull TextView tvMultiple) {
    this.rootView = rootView;
    this.lineSize = lineSize;
    this.tvDownTime = tvDownTime;
    this.tvFileSize = tvFileSize;
    this.tvMultiple = tvMultiple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSortHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: with a null parent the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSortHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching under this method's control.
    // Passing true for attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.cloud_sort_history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSortHistoryDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports exactly the view
    // that was missing. Lookups stop at the first failure.
    missingId: {
      id = R.id.line_size;
      View lineSize = ViewBindings.findChildViewById(rootView, id);
      if (lineSize == null) {
        break missingId;
      }

      TextView tvDownTime;
      id = R.id.tv_down_time;
      tvDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTime == null) {
        break missingId;
      }

      TextView tvFileSize;
      id = R.id.tv_file_size;
      tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      TextView tvMultiple;
      id = R.id.tv_multiple;
      tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      return new CloudSortHistoryDialogBinding((LinearLayout) rootView, lineSize, tvDownTime,
          tvFileSize, tvMultiple);
    }
    // If only tv_file_size were missing, lookups would stop there and the NullPointerException
    // would name that id's resource, of the form package:id/tv_file_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
