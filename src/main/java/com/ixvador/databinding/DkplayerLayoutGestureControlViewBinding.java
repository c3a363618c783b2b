/*
 * Binds the dkplayer_layout_gesture_control_view layout: a FrameLayout root whose descendants are
 * a LinearLayout container, an ImageView icon, a ProgressBar and two TextViews. The inflate
 * overloads create the root unattached, optionally add it to the given parent, and call bind. bind
 * resolves the five children in field order inside a labelled block and builds the binding only
 * when all of them exist. Otherwise it turns the first missing ID into a resource name for the
 * exception.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class DkplayerLayoutGestureControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar proPercent;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  private DkplayerLayoutGestureControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout centerContainer, @NonNull ImageView ivIcon,
      @NonNull ProgressBar proPercent, @NonNull TextView tvPercent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.ivIcon = ivIcon;
    this.proPercent = proPercent;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutGestureControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutGestureControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dkplayer_layout_gesture_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutGestureControlViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // center_container is searched like any other child, so it must be a descendant of the root
      // and not the root itself.
      id = R.id.center_container;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The ProgressBar is found by ID like the other views; nothing here sets its range or value.
      id = R.id.pro_percent;
      ProgressBar proPercent = ViewBindings.findChildViewById(rootView, id);
      if (proPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument has passed a null check by this point; only the root cast can still fail.
      return new DkplayerLayoutGestureControlViewBinding((FrameLayout) rootView, centerContainer,
          ivIcon, proPercent, tvPercent, tvTitle);
    }
    // id keeps the last value assigned before the break, e.g. R.id.pro_percent when
    // center_container and iv_icon were found but pro_percent was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
