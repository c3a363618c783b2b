/*
 * Binds the activity_privacy_explain layout: a nested title binding plus four parallel groups,
 * each made of an ImageView, a RelativeLayout and a TextView, for clipboard, phone, photo and
 * storage. The inflate methods inflate the layout without attaching it, optionally add it to the
 * parent by hand, and then call bind. bind performs thirteen lookups in a fixed order: the title
 * first, then the four ImageViews, the four RelativeLayouts and the four TextViews. The first id
 * that resolves to null ends the lookups with a NullPointerException naming that id, so a returned
 * instance always has every field filled.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityPrivacyExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the include_title view, not the view itself.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivClipboard;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivStorage;

  /**
   * The four RelativeLayouts are found separately from the ImageView and TextView that share their
   * suffix. bind does not check whether one is nested inside another; it requires only that each
   * id exists somewhere under the root.
   */
  @NonNull
  public final RelativeLayout rlClipboard;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlStorage;

  @NonNull
  public final TextView tvClipboard;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvStorage;

  /**
   * Private, so instances come only from bind. It stores all fourteen references as given, because
   * bind has already checked that each one is non-null.
   */
  private ActivityPrivacyExplainBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivClipboard,
      @NonNull ImageView ivPhone, @NonNull ImageView ivPhoto, @NonNull ImageView ivStorage,
      @NonNull RelativeLayout rlClipboard, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlPhoto, @NonNull RelativeLayout rlStorage,
      @NonNull TextView tvClipboard, @NonNull TextView tvPhone, @NonNull TextView tvPhoto,
      @NonNull TextView tvStorage) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivClipboard = ivClipboard;
    this.ivPhone = ivPhone;
    this.ivPhoto = ivPhoto;
    this.ivStorage = ivStorage;
    this.rlClipboard = rlClipboard;
    this.rlPhone = rlPhone;
    this.rlPhoto = rlPhoto;
    this.rlStorage = rlStorage;
    this.tvClipboard = tvClipboard;
    this.tvPhone = tvPhone;
    this.tvPhoto = tvPhoto;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the layout root and never the
    // parent. That matters because bind casts it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_privacy_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyExplainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block, leaving id set to the id that failed. The order of
    // steps decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built before the remaining twelve lookups, so anything it throws takes precedence over a
      // later missing id.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_clipboard;
      ImageView ivClipboard = (ImageView) rootView.findViewById(id);
      if (ivClipboard == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_storage;
      ImageView ivStorage = (ImageView) rootView.findViewById(id);
      if (ivStorage == null) {
        break missingId;
      }

      id = R.id.rl_clipboard;
      RelativeLayout rlClipboard = (RelativeLayout) rootView.findViewById(id);
      if (rlClipboard == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = (RelativeLayout) rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_storage;
      RelativeLayout rlStorage = (RelativeLayout) rootView.findViewById(id);
      if (rlStorage == null) {
        break missingId;
      }

      id = R.id.tv_clipboard;
      TextView tvClipboard = (TextView) rootView.findViewById(id);
      if (tvClipboard == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = (TextView) rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = (TextView) rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A root of another type throws a
      // ClassCastException here instead of the NullPointerException below.
      return new ActivityPrivacyExplainBinding((LinearLayout) rootView, binding_includeTitle,
          ivClipboard, ivPhone, ivPhoto, ivStorage, rlClipboard, rlPhone, rlPhoto, rlStorage,
          tvClipboard, tvPhone, tvPhoto, tvStorage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_phone is missing, the first ten lookups succeed, from include_title through
    // tv_clipboard. id holds R.id.tv_phone, and the message ends in "id/tv_phone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
