/*
 * Wraps cloud_sort_collect_dialog, a LinearLayout holding four TextViews, as typed fields. The
 * inflate overloads create the root and pass it to bind. bind resolves tv_file_size, tv_multiple,
 * tv_project_count and tv_time in that order and constructs the binding only if all four exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class CloudSortCollectDialogBinding implements ViewBinding {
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

  private CloudSortCollectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFileSize, @NonNull TextView tvMultiple,
      @NonNull TextView tvProjectCount, @NonNull TextView tvTime) {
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
  public static CloudSortCollectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSortCollectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result, so bind receives the layout root even
    // when attaching was requested.
    View root = inflater.inflate(R.layout.cloud_sort_collect_dialog, parent, false);
    // attachToParent set to true with a null parent makes addView run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSortCollectDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that finds nothing breaks straight to the throw; only when all four succeed is
    // the return reached.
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

      // The unchecked cast requires the root to be a LinearLayout.
      return new CloudSortCollectDialogBinding((LinearLayout) rootView, tvFileSize, tvMultiple,
          tvProjectCount, tvTime);
    }
    // Example: if tv_file_size and tv_time are both missing, the break happens at tv_file_size, so
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
