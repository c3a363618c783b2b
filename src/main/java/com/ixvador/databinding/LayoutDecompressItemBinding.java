/*
 * Gives typed access to the views of the layout_decompress_item layout so callers don't have to
 * look each one up by hand. The two inflate overloads build the view tree and pass its root to
 * bind. bind checks for every required child by id, in a fixed order, before it calls the private
 * constructor. As a result, each public field of a returned instance holds a view that exists. The
 * first child that can't be found stops binding with an exception.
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

public final class LayoutDecompressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * bind does not look this up by id: it casts the root itself, so llItem and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView tvDownloadName;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSaveStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind, and bind only reaches this after each lookup has
   * returned non-null.
   */
  private LayoutDecompressItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownloadIcon, @NonNull ImageView ivDownloadStatus,
      @NonNull ImageView ivVideoStart, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llItem,
      @NonNull ProgressBar mProgressBar, @NonNull TextView tvDownloadName, @NonNull TextView tvPath,
      @NonNull TextView tvSaveStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivDownloadStatus = ivDownloadStatus;
    this.ivVideoStart = ivVideoStart;
    this.llBottom = llBottom;
    this.llCenter = llCenter;
    this.llItem = llItem;
    this.mProgressBar = mProgressBar;
    this.tvDownloadName = tvDownloadName;
    this.tvPath = tvPath;
    this.tvSaveStatus = tvSaveStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDecompressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // own layout attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDecompressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false, so the inflater can still build
    // matching layout parameters. Adding the view is left to the branch below. If attachToParent
    // is true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_decompress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDecompressItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // missing.
    int id;
    // Each lookup that succeeds falls through to the next, and the last one reaches the return.
    // Any null result breaks out of the labeled block to the throw below.
    missingId: {
      id = R.id.iv_download_icon;
      // findViewById searches rootView and all of its descendants. The cast throws
      // ClassCastException if this id belongs to a view that is not an ImageView.
      ImageView ivDownloadIcon = (ImageView) rootView.findViewById(id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_download_status;
      ImageView ivDownloadStatus = (ImageView) rootView.findViewById(id);
      if (ivDownloadStatus == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = (ImageView) rootView.findViewById(id);
      if (ivVideoStart == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = (LinearLayout) rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      // This cast, like the one in the return, throws ClassCastException if the layout's root is
      // not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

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

      id = R.id.tv_path;
      TextView tvPath = (TextView) rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_save_status;
      TextView tvSaveStatus = (TextView) rootView.findViewById(id);
      if (tvSaveStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutDecompressItemBinding((LinearLayout) rootView, ivDownloadIcon,
          ivDownloadStatus, ivVideoStart, llBottom, llCenter, llItem, mProgressBar, tvDownloadName,
          tvPath, tvSaveStatus, tvTime);
    }
    // Example: if iv_download_icon is found but iv_download_status is not, id still holds
    // R.id.iv_download_status. getResourceName then gives a name of the form
    // package:id/iv_download_status, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
