/*
 * Binds the item_download_vip_prerogative layout, a LinearLayout wrapping one image, to a typed
 * field. inflate builds the tree and hands it to bind. bind finds the image by id and wraps the
 * root, or throws naming iv_prer_img when that image is absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemDownloadVipPrerogativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrerImg;

  /**
   * The constructor is private, so ivPrerImg always comes from a successful lookup in bind.
   */
  private ItemDownloadVipPrerogativeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrerImg) {
    this.rootView = rootView;
    this.ivPrerImg = ivPrerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadVipPrerogativeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's LayoutParams are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadVipPrerogativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies LayoutParams, and attaching is done by
    // hand, so the returned view is the root itself.
    View root = inflater.inflate(R.layout.item_download_vip_prerogative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadVipPrerogativeBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the exception below.
    int id;
    // With a single required view, iv_prer_img is the only id that can appear in the exception.
    missingId: {
      id = R.id.iv_prer_img;
      ImageView ivPrerImg = rootView.findViewById(id);
      if (ivPrerImg == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException even though
      // the image was found.
      return new ItemDownloadVipPrerogativeBinding((LinearLayout) rootView, ivPrerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
