/*
 * Maps the notification_transfer_active layout onto four typed children under a LinearLayout root:
 * a progress bar and three text views. The inflate methods build the view tree and pass its root
 * to bind. bind looks up each child by ID in declaration order and returns a binding only when all
 * four are present. Otherwise it throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class NotificationTransferActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.progress_notify. This binding stores the view but never sets its progress.
   */
  @NonNull
  public final ProgressBar progressNotify;

  @NonNull
  public final TextView tvNotifyProgressText;

  @NonNull
  public final TextView tvNotifySpeed;

  @NonNull
  public final TextView tvNotifyTitle;

  private NotificationTransferActiveBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressNotify, @NonNull TextView tvNotifyProgressText,
      @NonNull TextView tvNotifySpeed, @NonNull TextView tvNotifyTitle) {
    this.rootView = rootView;
    this.progressNotify = progressNotify;
    this.tvNotifyProgressText = tvNotifyProgressText;
    this.tvNotifySpeed = tvNotifySpeed;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTransferActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTransferActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. If it attached, it
    // would return the parent, which bind would then search.
    View root = inflater.inflate(R.layout.notification_transfer_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTransferActiveBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.progress_notify;
      // The first lookup. If progress_notify is absent, none of the three text views are looked
      // up, and the error names progress_notify.
      ProgressBar progressNotify = ViewBindings.findChildViewById(rootView, id);
      if (progressNotify == null) {
        break missingId;
      }

      id = R.id.tv_notify_progress_text;
      TextView tvNotifyProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyProgressText == null) {
        break missingId;
      }

      id = R.id.tv_notify_speed;
      TextView tvNotifySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySpeed == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; a different root type fails
      // here with ClassCastException.
      return new NotificationTransferActiveBinding((LinearLayout) rootView, progressNotify,
          tvNotifyProgressText, tvNotifySpeed, tvNotifyTitle);
    }
    // id still holds the ID being looked up when the break happened, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
