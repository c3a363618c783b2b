/*
 * Maps the notification_transfer_complete layout onto three typed text views under a LinearLayout
 * root. bind searches for tv_notify_action, tv_notify_file_name and tv_notify_status in that
 * order. It returns the binding only when all three are found, and otherwise throws a
 * NullPointerException naming the first that is missing.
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

public final class NotificationTransferCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotifyAction;

  @NonNull
  public final TextView tvNotifyFileName;

  @NonNull
  public final TextView tvNotifyStatus;

  private NotificationTransferCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotifyAction, @NonNull TextView tvNotifyFileName,
      @NonNull TextView tvNotifyStatus) {
    this.rootView = rootView;
    this.tvNotifyAction = tvNotifyAction;
    this.tvNotifyFileName = tvNotifyFileName;
    this.tvNotifyStatus = tvNotifyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTransferCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTransferCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root; attaching it to the parent is done in the
    // step below.
    View root = inflater.inflate(R.layout.notification_transfer_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTransferCompleteBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_notify_action;
      // The first lookup in the chain. A missing view here means the later two are never searched,
      // and this ID is the one reported.
      TextView tvNotifyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyAction == null) {
        break missingId;
      }

      id = R.id.tv_notify_file_name;
      TextView tvNotifyFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyFileName == null) {
        break missingId;
      }

      id = R.id.tv_notify_status;
      TextView tvNotifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyStatus == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The cast also requires the root to
      // be a LinearLayout.
      return new NotificationTransferCompleteBinding((LinearLayout) rootView, tvNotifyAction,
          tvNotifyFileName, tvNotifyStatus);
    }
    // Converts the failing ID to its resource name, so the exception names the view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
