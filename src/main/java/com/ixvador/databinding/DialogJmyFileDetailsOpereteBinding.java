/*
 * Holds typed references to the file-details dialog layout. That layout has a file icon, a
 * video-start icon, name, size and time texts, and delete, download, move and rename texts under a
 * LinearLayout root. inflate loads the layout and hands the root to bind. bind looks up the nine
 * ids one after another, stops at the first absent view and throws an exception naming it.
 * Otherwise it builds the holder, whose fields callers read directly.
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

public final class DialogJmyFileDetailsOpereteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final TextView tvFileDelete;

  @NonNull
  public final TextView tvFileDown;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind, and every view passed in has
   * already passed its null check there.
   */
  private DialogJmyFileDetailsOpereteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivVideoStart,
      @NonNull TextView tvFileDelete, @NonNull TextView tvFileDown, @NonNull TextView tvFileName,
      @NonNull TextView tvMove, @NonNull TextView tvRename, @NonNull TextView tvSize,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivVideoStart = ivVideoStart;
    this.tvFileDelete = tvFileDelete;
    this.tvFileDown = tvFileDown;
    this.tvFileName = tvFileName;
    this.tvMove = tvMove;
    this.tvRename = tvRename;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  /**
   * This returns the LinearLayout that bind was given; it does not inflate anything again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJmyFileDetailsOpereteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJmyFileDetailsOpereteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only sets layout parameters. Passing true
    // for attachToParent with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.dialog_jmy_file_details_operete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJmyFileDetailsOpereteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The nine checks run from iv_file_icon to tv_time in the order written. For example, if
    // tv_move and tv_size are both missing, the block exits at tv_move and the message names that
    // id.
    missingId: {
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = rootView.findViewById(id);
      if (ivVideoStart == null) {
        break missingId;
      }

      id = R.id.tv_file_delete;
      TextView tvFileDelete = rootView.findViewById(id);
      if (tvFileDelete == null) {
        break missingId;
      }

      id = R.id.tv_file_down;
      TextView tvFileDown = rootView.findViewById(id);
      if (tvFileDown == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = rootView.findViewById(id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout throws
      // ClassCastException after all nine views were found.
      return new DialogJmyFileDetailsOpereteBinding((LinearLayout) rootView, ivFileIcon,
          ivVideoStart, tvFileDelete, tvFileDown, tvFileName, tvMove, tvRename, tvSize, tvTime);
    }
    // This code runs only after a break, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
