/*
 * Binds the views of the activity_update_app layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads funnel into bind, which looks up six ids in a
 * fixed order beneath the root. It succeeds only when every one is found and otherwise throws
 * naming the first missing id. Instances are created only through bind, so every field is non-null
 * once an instance exists.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityUpdateAppBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to RelativeLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvAppDownload;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  private ActivityUpdateAppBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvAppDownload, @NonNull TextView tvName, @NonNull TextView tvSpeed,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.pbProgress = pbProgress;
    this.tvAppDownload = tvAppDownload;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the
    // inflated view as the return value; attaching is done separately below, so root is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_update_app, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_progress;
      // Each cast assumes the view under that id has the declared type; a different widget type
      // there raises ClassCastException instead of the missing-view error.
      LinearLayout llProgress = (LinearLayout) rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = (ProgressBar) rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_app_download;
      TextView tvAppDownload = (TextView) rootView.findViewById(id);
      if (tvAppDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityUpdateAppBinding((RelativeLayout) rootView, llProgress, pbProgress,
          tvAppDownload, tvName, tvSpeed, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.ixvador:id/tv_time" when only
    // tv_time is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
