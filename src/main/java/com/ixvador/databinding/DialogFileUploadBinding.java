/*
 * Binds the five TextViews of the dialog_file_upload layout, whose root must be a LinearLayout,
 * into final fields. inflate builds the layout and passes its root to bind. bind resolves
 * tv_delete, tv_failure, tv_open, tv_pause and tv_start in that order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has no null
 * fields.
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

import com.ixvador.R;

public final class DialogFileUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFailure;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvStart;

  private DialogFileUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvFailure, @NonNull TextView tvOpen, @NonNull TextView tvPause,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvFailure = tvFailure;
    this.tvOpen = tvOpen;
    this.tvPause = tvPause;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent; parent still supplies
    // layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_file_upload, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a break, id holds the failing id: with tv_open missing, tv_delete and tv_failure resolve,
    // id becomes R.id.tv_open, and tv_pause and tv_start are never looked up.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_failure;
      TextView tvFailure = rootView.findViewById(id);
      if (tvFailure == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = rootView.findViewById(id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here.
      return new DialogFileUploadBinding((LinearLayout) rootView, tvDelete, tvFailure, tvOpen,
          tvPause, tvStart);
    }
    // The message is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
