/*
 * Wraps the layout_download_ongoing_item layout in an object whose fields point straight at its
 * views. inflate builds the layout and forwards its root to bind. bind looks up each required
 * child by id, stopping with an exception at the first one it can't find. Otherwise it passes all
 * of them to the private constructor. The root doubles as the llDown field, so only the remaining
 * eight views are searched for.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class LayoutDownloadOngoingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivVideoStart;

  /**
   * Same object as the root: bind casts rootView instead of searching for an id, so llDown and
   * getRoot() always match.
   */
  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView tvDownloadName;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvSpeed;

  private LayoutDownloadOngoingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownloadIcon, @NonNull ImageView ivStatus,
      @NonNull ImageView ivVideoStart, @NonNull LinearLayout llDown,
      @NonNull ProgressBar mProgressBar, @NonNull TextView tvDownloadName,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvFileType, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivStatus = ivStatus;
    this.ivVideoStart = ivVideoStart;
    this.llDown = llDown;
    this.mProgressBar = mProgressBar;
    this.tvDownloadName = tvDownloadName;
    this.tvDownloadSize = tvDownloadSize;
    this.tvFileType = tvFileType;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadOngoingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment. The result is detached and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadOngoingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only influences layout parameters,
    // and addView below attaches the view when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_download_ongoing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadOngoingItemBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed, and the throw below turns it into a
    // resource name.
    int id;
    // Any lookup that returns null breaks out of this block to the throw. Only a run with no nulls
    // reaches the return.
    missingId: {
      id = R.id.iv_download_icon;
      ImageView ivDownloadIcon = (ImageView) rootView.findViewById(id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = (ImageView) rootView.findViewById(id);
      if (ivVideoStart == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it can't break to the throw. It fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llDown = (LinearLayout) rootView;

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = (ProgressBar) rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_download_name;
      TextView tvDownloadName = (TextView) rootView.findViewById(id);
      if (tvDownloadName == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = (TextView) rootView.findViewById(id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = (TextView) rootView.findViewById(id);
      if (tvFileType == null) {
        break missingId;
      }

      // The id is camel-case here, unlike the snake_case ids above it. It must match the id
      // declared in the layout exactly.
      id = R.id.tvSpeed;
      TextView tvSpeed = (TextView) rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new LayoutDownloadOngoingItemBinding((LinearLayout) rootView, ivDownloadIcon, ivStatus,
          ivVideoStart, llDown, mProgressBar, tvDownloadName, tvDownloadSize, tvFileType, tvSpeed);
    }
    // Example: if every view except tvSpeed is present, id remains R.id.tvSpeed. The message ends
    // with that resource's package:id/tvSpeed name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
