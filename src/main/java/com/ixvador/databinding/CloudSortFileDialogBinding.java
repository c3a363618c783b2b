/*
 * Gives typed access to the views of the cloud_sort_file_dialog layout: two dividers, a size
 * divider and five text views. Both inflate overloads end in bind, which looks up each child by id
 * once and passes them to the private constructor, so every field of a returned instance is
 * non-null and is never reassigned.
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

public final class CloudSortFileDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineSize;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDownNum;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvViews;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private CloudSortFileDialogBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View lineSize, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDownNum, @NonNull TextView tvFileSize, @NonNull TextView tvMultiple,
      @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.lineSize = lineSize;
    this.tvCreateTime = tvCreateTime;
    this.tvDownNum = tvDownNum;
    this.tvFileSize = tvFileSize;
    this.tvMultiple = tvMultiple;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSortFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSortFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. The
    // addView below does the attaching, so passing true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.cloud_sort_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSortFileDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. Because id is set just before each
    // lookup, the error path reports the first missing view in the order line1, line2, line_size,
    // then the text views.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      View line2;
      id = R.id.line2;
      line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      View lineSize;
      id = R.id.line_size;
      lineSize = ViewBindings.findChildViewById(rootView, id);
      if (lineSize == null) {
        break missingId;
      }

      TextView tvCreateTime;
      id = R.id.tv_create_time;
      // findChildViewById searches the children of rootView, not rootView itself. A match that is
      // not a TextView fails this assignment with ClassCastException.
      tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      TextView tvDownNum;
      id = R.id.tv_down_num;
      tvDownNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownNum == null) {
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

      TextView tvViews;
      id = R.id.tv_views;
      tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CloudSortFileDialogBinding((LinearLayout) rootView, line1, line2, lineSize,
          tvCreateTime, tvDownNum, tvFileSize, tvMultiple, tvViews);
    }
    // Example: if line1 and line2 are present but line_size is absent, id still holds
    // R.id.line_size, and the message ends in a name of the form package:id/line_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
