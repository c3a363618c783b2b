/*
 * Holds typed references to the views of the cloud_fragment layout, whose root is a RelativeLayout
 * with fifteen required children. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by ID in a fixed order and passes them all to the private constructor,
 * so every public field is non-null once an instance exists. If any child is missing, bind throws
 * instead of returning a partly filled binding.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;

public final class CloudFragmentBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; it is the same view that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final View statusBarView;

  /**
   * The four tab click targets are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View tabClick1;

  @NonNull
  public final View tabClick2;

  @NonNull
  public final View tabClick3;

  @NonNull
  public final View tabClick4;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final ImageView tvFile;

  @NonNull
  public final ImageView tvHistory;

  @NonNull
  public final ImageView tvRecycle;

  @NonNull
  public final ImageView tvShare;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what keeps the
   * non-null annotations true.
   */
  private CloudFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearch, @NonNull ImageView ivUpload, @NonNull LinearLayout llTitle,
      @NonNull View statusBarView, @NonNull View tabClick1, @NonNull View tabClick2,
      @NonNull View tabClick3, @NonNull View tabClick4, @NonNull ConstraintLayout tabLayout,
      @NonNull ImageView tvFile, @NonNull ImageView tvHistory, @NonNull ImageView tvRecycle,
      @NonNull ImageView tvShare, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivUpload = ivUpload;
    this.llTitle = llTitle;
    this.statusBarView = statusBarView;
    this.tabClick1 = tabClick1;
    this.tabClick2 = tabClick2;
    this.tabClick3 = tabClick3;
    this.tabClick4 = tabClick4;
    this.tabLayout = tabLayout;
    this.tvFile = tvFile;
    this.tvHistory = tvHistory;
    this.tvRecycle = tvRecycle;
    this.tvShare = tvShare;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same root object on every call; each field above was found by searching beneath
   * it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and stays
   * detached.
   */
  @NonNull
  public static CloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout parameters; attaching happens explicitly below, so bind always gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.cloud_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves this labeled block with break, skipping the constructor and falling
    // through to the error path with id still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup so the error names the right view; for example, if
      // tab_click_2 is absent, the first six lookups succeed, the break leaves id at
      // R.id.tab_click_2, and the message names that resource.
      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_click_1;
      View tabClick1 = ViewBindings.findChildViewById(rootView, id);
      if (tabClick1 == null) {
        break missingId;
      }

      id = R.id.tab_click_2;
      View tabClick2 = ViewBindings.findChildViewById(rootView, id);
      if (tabClick2 == null) {
        break missingId;
      }

      id = R.id.tab_click_3;
      View tabClick3 = ViewBindings.findChildViewById(rootView, id);
      if (tabClick3 == null) {
        break missingId;
      }

      id = R.id.tab_click_4;
      View tabClick4 = ViewBindings.findChildViewById(rootView, id);
      if (tabClick4 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_file;
      ImageView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_history;
      ImageView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_recycle;
      ImageView tvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ImageView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root itself is cast, so binding a view tree whose root is not a RelativeLayout fails
      // with ClassCastException even when every child is found.
      return new CloudFragmentBinding((RelativeLayout) rootView, ivScan, ivSearch, ivUpload,
          llTitle, statusBarView, tabClick1, tabClick2, tabClick3, tabClick4, tabLayout, tvFile,
          tvHistory, tvRecycle, tvShare, viewpager);
    }
    // getResourceName gives the full package:type/entry name, which is easier to read in a crash
    // log than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
