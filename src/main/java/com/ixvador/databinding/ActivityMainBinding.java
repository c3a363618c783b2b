/*
 * Inflates or attaches the activity_main view tree and keeps typed references to its blur view,
 * number image, five linear layouts, view pager and root frame. Both inflate overloads end in
 * bind. bind looks up each view by id under the given root and builds the object only when every
 * lookup succeeds; otherwise it throws, naming the first id it could not find. Fields are final,
 * so a binding always points at the views found when it was built.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;

import eightbitlab.com.blurview.BlurView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind stores this same object in the public root field as
   * well.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurview;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCloud;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final FrameLayout root;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurview,
      @NonNull ImageView ivNum, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCloud,
      @NonNull LinearLayout llSub, @NonNull LinearLayout llTransfer, @NonNull LinearLayout llVip,
      @NonNull NoScrollViewPager mViewPager, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.ivNum = ivNum;
    this.llBottom = llBottom;
    this.llCloud = llCloud;
    this.llSub = llSub;
    this.llTransfer = llTransfer;
    this.llVip = llVip;
    this.mViewPager = mViewPager;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and inflate returns the
    // layout's own root rather than the parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break out of this labelled block skips the constructor and falls through to the throw,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.blurview;
      // findViewById checks rootView itself and then its descendants. A view that has this id but
      // is of another type makes the cast throw ClassCastException.
      BlurView blurview = (BlurView) rootView.findViewById(id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.ivNum;
      ImageView ivNum = (ImageView) rootView.findViewById(id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cloud;
      LinearLayout llCloud = (LinearLayout) rootView.findViewById(id);
      if (llCloud == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = (LinearLayout) rootView.findViewById(id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = (LinearLayout) rootView.findViewById(id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = (LinearLayout) rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout or this cast fails.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityMainBinding((FrameLayout) rootView, blurview, ivNum, llBottom, llCloud,
          llSub, llTransfer, llVip, mViewPager, root);
    }
    // Lookups run in field order, so if both ll_sub and ll_vip are absent, only ll_sub is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
