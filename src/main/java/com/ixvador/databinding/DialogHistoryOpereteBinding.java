/*
 * Holds the views of the dialog_history_operete layout: an ImageView, a LinearLayout and four
 * TextViews under a LinearLayout root. inflate builds the layout and returns the result of bind;
 * bind can also wrap a tree inflated elsewhere. All six lookups must succeed before the private
 * constructor runs, so a returned binding has no null fields. A missing id surfaces as a
 * NullPointerException that carries that id's resource name.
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

public final class DialogHistoryOpereteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  /**
   * The generic findViewById result is assigned to this type, so a view with this id of another
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llFileDown;

  @NonNull
  public final TextView tvFileDelete;

  @NonNull
  public final TextView tvFileDown;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  private DialogHistoryOpereteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull LinearLayout llFileDown,
      @NonNull TextView tvFileDelete, @NonNull TextView tvFileDown, @NonNull TextView tvFileInfo,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.llFileDown = llFileDown;
    this.tvFileDelete = tvFileDelete;
    this.tvFileDown = tvFileDown;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryOpereteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryOpereteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; parent still supplies layout params, and the addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_history_operete, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryOpereteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If tv_file_down is missing, the three earlier lookups succeed, the break leaves id at
    // R.id.tv_file_down, and tv_file_info and tv_file_name are skipped.
    missingId: {
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ll_file_down;
      LinearLayout llFileDown = rootView.findViewById(id);
      if (llFileDown == null) {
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

      id = R.id.tv_file_info;
      TextView tvFileInfo = rootView.findViewById(id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogHistoryOpereteBinding((LinearLayout) rootView, ivFileIcon, llFileDown,
          tvFileDelete, tvFileDown, tvFileInfo, tvFileName);
    }
    // Turns the stored numeric id into its resource name so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
