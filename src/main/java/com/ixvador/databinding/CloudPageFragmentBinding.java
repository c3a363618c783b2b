/*
 * Binds cloud_page_fragment. inflate builds the view tree; bind then looks up fl_top, iv_sort and
 * fl_page in that order and throws a NullPointerException naming the first one it cannot find. The
 * constructor only stores the views that bind has already checked.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvador.R;

/**
 * Holds the views of R.layout.cloud_page_fragment, the page of the cloud tab that hosts one list
 * (shares, collections or the recycle bin) in fl_page.
 */
public final class CloudPageFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Space, so it takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space flTop;

  @NonNull
  public final ImageView ivSort;

  /**
   * The container into which the hosted list page is placed.
   */
  @NonNull
  public final FrameLayout flPage;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private CloudPageFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Space flTop,
      @NonNull ImageView ivSort, @NonNull FrameLayout flPage) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivSort = ivSort;
    this.flPage = flPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout's own root; attaching, if asked for,
    // is done next with addView.
    View root = inflater.inflate(R.layout.cloud_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudPageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. For example, a
    // layout without iv_sort ends the checks before fl_page is looked up.
    missingId: {
      id = R.id.fl_top;
      Space flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.fl_page;
      FrameLayout flPage = ViewBindings.findChildViewById(rootView, id);
      if (flPage == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a RelativeLayout.
      return new CloudPageFragmentBinding((RelativeLayout) rootView, flTop, ivSort, flPage);
    }
    // id still holds the id that failed, and getResourceName turns it into the package:id/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
