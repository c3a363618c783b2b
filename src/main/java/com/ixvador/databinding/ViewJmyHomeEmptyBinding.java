/*
 * Binds the view_jmy_home_empty layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which resolves each required child by id and throws if one is absent, so every
 * constructed binding holds non-null views.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ViewJmyHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final LinearLayout llJmyHomeListEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyName;

  private ViewJmyHomeEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyImg,
      @NonNull LinearLayout llJmyHomeListEmpty, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvEmptyName) {
    this.rootView = rootView;
    this.ivEmptyImg = ivEmptyImg;
    this.llJmyHomeListEmpty = llJmyHomeListEmpty;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyName = tvEmptyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJmyHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJmyHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which bind
    // needs; parent only supplies layout params, and attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.view_jmy_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJmyHomeEmptyBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = (ImageView) rootView.findViewById(id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, the same object getRoot returns, so a root
      // that is not a LinearLayout fails with ClassCastException.
      LinearLayout llJmyHomeListEmpty = (LinearLayout) rootView;

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = (TextView) rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_name;
      TextView tvEmptyName = (TextView) rootView.findViewById(id);
      if (tvEmptyName == null) {
        break missingId;
      }

      return new ViewJmyHomeEmptyBinding((LinearLayout) rootView, ivEmptyImg, llJmyHomeListEmpty,
          tvEmptyContent, tvEmptyName);
    }
    // id holds the first failed id in lookup order iv_empty_img, tv_empty_content, tv_empty_name;
    // for example, with only tv_empty_content absent, the message names it in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
