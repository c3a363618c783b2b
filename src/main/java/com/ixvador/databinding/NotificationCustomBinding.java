/*
 * Maps the notification_custom layout onto typed fields under a RelativeLayout root. It holds nine
 * required children: a button, two images, a row container, a progress bar and four texts. bind
 * looks them up one by one, and the first miss ends the search. For example, if both iv_logo and
 * tv_title are absent, only iv_logo is reported, because the search stops there. Once every lookup
 * succeeds, the constructor stores them all, and callers reach them through the public fields and
 * getRoot.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class NotificationCustomBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotificationContentTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private NotificationCustomBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStop,
      @NonNull ImageView ivLogo, @NonNull ImageView ivNotificationIcon,
      @NonNull LinearLayout llTitle, @NonNull ProgressBar progressBar, @NonNull TextView tvContent,
      @NonNull TextView tvNotificationContentTitle, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.ivLogo = ivLogo;
    this.ivNotificationIcon = ivNotificationIcon;
    this.llTitle = llTitle;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvNotificationContentTitle = tvNotificationContentTitle;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root instead of the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.notification_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_stop;
      // The lookup runs in field declaration order, starting here. The order only decides which ID
      // is reported when more than one is missing.
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_notification_icon;
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_content_title;
      TextView tvNotificationContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups return non-null views, so every field of
      // the binding is set.
      return new NotificationCustomBinding((RelativeLayout) rootView, btnStop, ivLogo,
          ivNotificationIcon, llTitle, progressBar, tvContent, tvNotificationContentTitle,
          tvProgress, tvTitle);
    }
    // Turns the numeric ID of the first missing view into its resource name, so the exception
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
