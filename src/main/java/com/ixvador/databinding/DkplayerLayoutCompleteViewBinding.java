/*
 * Binds the dkplayer_layout_complete_view layout, whose FrameLayout root also serves as the
 * completeContainer field, plus six child views: three ImageViews, a LinearLayout, a plain View
 * and a TextView. Both inflate overloads create the view unattached, optionally add it to the
 * parent, then pass the root to bind. bind casts the root first and then resolves the children in
 * field order, stopping at the first one that is missing. A returned binding therefore holds every
 * child, and the root is stored twice, as rootView and as completeContainer.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class DkplayerLayoutCompleteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout completeContainer;

  @NonNull
  public final ImageView ivCompleteRight;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView stopFullscreen;

  @NonNull
  public final TextView tvCompleteTitle;

  private DkplayerLayoutCompleteViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout completeContainer, @NonNull ImageView ivCompleteRight,
      @NonNull ImageView ivReplay, @NonNull LinearLayout llReplay, @NonNull View statusBarView,
      @NonNull ImageView stopFullscreen, @NonNull TextView tvCompleteTitle) {
    this.rootView = rootView;
    this.completeContainer = completeContainer;
    this.ivCompleteRight = ivCompleteRight;
    this.ivReplay = ivReplay;
    this.llReplay = llReplay;
    this.statusBarView = statusBarView;
    this.stopFullscreen = stopFullscreen;
    this.tvCompleteTitle = tvCompleteTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dkplayer_layout_complete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutCompleteViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The root is not looked up by ID, because the child lookup searches only below the root; it
      // is cast directly, so a wrong root type throws ClassCastException before any ID is checked.
      FrameLayout completeContainer = (FrameLayout) rootView;

      id = R.id.iv_complete_right;
      ImageView ivCompleteRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteRight == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.ll_replay;
      LinearLayout llReplay = ViewBindings.findChildViewById(rootView, id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Typed as plain View, so the lookup succeeds whatever widget class carries status_bar_view,
      // and callers get only View methods.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.stop_fullscreen;
      ImageView stopFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (stopFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_complete_title;
      TextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      // The cast repeats the one made for completeContainer, so both constructor arguments are the
      // same object.
      return new DkplayerLayoutCompleteViewBinding((FrameLayout) rootView, completeContainer,
          ivCompleteRight, ivReplay, llReplay, statusBarView, stopFullscreen, tvCompleteTitle);
    }
    // Reached only through a break, when id holds the first ID among the six that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
