/*
 * Gives typed access to the cloud_sort_share_dialog layout: a size divider plus tvCreateTime,
 * tvFileSize and tvMultiple text views. The inflate overloads delegate to bind, which must find
 * all four children under the root before the private constructor runs. The resulting fields are
 * set once and never reassigned.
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

public final class CloudSortShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineSize;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvMultiple;

  private CloudSortShareDialogBinding(@NonNull LinearLayout rootView, @NonNull View lineSize,
      @NonNull TextView tvCreateTime, @NonNull TextView tvFileSize, @NonNull TextView tvMultiple) {
    this.rootView = rootView;
    this.lineSize = lineSize;
    this.tvCreateTime = tvCreateTime;
    this.tvFileSize = tvFileSize;
    this.tvMultiple = tvMultiple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSortShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSortShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever the caller asked, so the root is attached at most
    // once, by the addView below. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cloud_sort_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSortShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id is updated before each one, so it
    // names the missing view when the block is left early.
    missingId: {
      id = R.id.line_size;
      View lineSize = ViewBindings.findChildViewById(rootView, id);
      if (lineSize == null) {
        break missingId;
      }

      TextView tvCreateTime;
      id = R.id.tv_create_time;
      // findChildViewById looks among rootView's children, not at rootView itself. A non-TextView
      // with this id throws ClassCastException on assignment.
      tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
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

      // Requires the root to be a LinearLayout; anything else throws ClassCastException.
      return new CloudSortShareDialogBinding((LinearLayout) rootView, lineSize, tvCreateTime,
          tvFileSize, tvMultiple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
