/*
 * Binds the layout_download_complete_item layout to typed fields. Both inflate overloads create
 * the view tree and hand its root to bind. bind finds the eight child views by id and throws on
 * the first one that is absent. Only after all lookups succeed does it build an instance through
 * the private constructor. As a result, every field of a returned binding is non-null.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class LayoutDownloadCompleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * Not a child: bind assigns the root view itself, so this is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDownloadName;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  private LayoutDownloadCompleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownloadIcon, @NonNull ImageView ivDownloadStatus,
      @NonNull ImageView ivVideoStart, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llItem, @NonNull TextView tvDownloadName, @NonNull TextView tvFileType,
      @NonNull TextView tvSize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivDownloadStatus = ivDownloadStatus;
    this.ivVideoStart = ivVideoStart;
    this.llCenter = llCenter;
    this.llItem = llItem;
    this.tvDownloadName = tvDownloadName;
    this.tvFileType = tvFileType;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout
    // parameters, and the explicit addView below does the attaching. A null parent combined with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_download_complete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadCompleteItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error message can report which one failed.
    int id;
    // The labeled block acts as an early exit. Any missing view breaks to the code after the
    // block, and the return runs only when none were missing.
    missingId: {
      id = R.id.iv_download_icon;
      // Matches this id anywhere in rootView's tree. If the matching view is not an ImageView, the
      // cast fails with ClassCastException.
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

      id = R.id.ll_center;
      LinearLayout llCenter = (LinearLayout) rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      // Taken from the root rather than found by id. The cast requires the layout's root to be a
      // LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_download_name;
      TextView tvDownloadName = (TextView) rootView.findViewById(id);
      if (tvDownloadName == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = (TextView) rootView.findViewById(id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutDownloadCompleteItemBinding((LinearLayout) rootView, ivDownloadIcon,
          ivDownloadStatus, ivVideoStart, llCenter, llItem, tvDownloadName, tvFileType, tvSize,
          tvTime);
    }
    // Example: with tv_file_type absent, the lookups before it succeed and id is left at
    // R.id.tv_file_type. The exception then reads "Missing required view with ID: " followed by
    // that resource's full package:id/tv_file_type name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
