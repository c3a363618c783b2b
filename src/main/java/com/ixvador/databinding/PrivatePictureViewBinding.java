/*
 * Binds a picture-tile layout whose root is a CardView to typed final fields. cardView is that
 * root, and the other five fields are a CheckBox, two ImageViews, a plain View and a TextView
 * found by id. inflate hands the root to bind, which casts it for cardView first. bind then checks
 * cb_video, iv_icon, iv_picture, lock_bg and tv_lock in order, throwing NullPointerException for
 * the first missing one.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class PrivatePictureViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView and getRoot(); it is not a separate child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbVideo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Plain View type, so any view class with id lock_bg satisfies the lookup.
   */
  @NonNull
  public final View lockBg;

  @NonNull
  public final TextView tvLock;

  /**
   * Only bind calls this, after confirming the five looked-up views are non-null.
   */
  private PrivatePictureViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CheckBox cbVideo, @NonNull ImageView ivIcon, @NonNull ImageView ivPicture,
      @NonNull View lockBg, @NonNull TextView tvLock) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cbVideo = cbVideo;
    this.ivIcon = ivIcon;
    this.ivPicture = ivPicture;
    this.lockBg = lockBg;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivatePictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card is returned detached, with its layout_* attributes not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivatePictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card rather than the parent, so the CardView cast in bind
    // sees the right view.
    View root = inflater.inflate(R.layout.private_picture_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivatePictureViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast instead of looked up, so it cannot be missing; a root that is not a CardView throws
      // ClassCastException before any lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.cb_video;
      // A view with this id of another class throws ClassCastException on assignment instead of
      // the missing-view exception.
      CheckBox cbVideo = rootView.findViewById(id);
      if (cbVideo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.lock_bg;
      View lockBg = rootView.findViewById(id);
      if (lockBg == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      // rootView is passed both as the root and as cardView.
      return new PrivatePictureViewBinding((CardView) rootView, cardView, cbVideo, ivIcon, ivPicture,
          lockBg, tvLock);
    }
    // Example: if cb_video through iv_picture resolve but lock_bg does not, id is R.id.lock_bg,
    // the message names it, and tv_lock is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
