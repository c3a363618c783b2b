/*
 * Holds typed references to the views of the transfer_fragment layout, so callers can reach them
 * without doing their own lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind finds fifteen child views by id, casts the root to RelativeLayout, and hands
 * everything to the private constructor. It either returns a fully filled binding or throws, so
 * every public field is non-null once an instance exists.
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

public final class TransferFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final View tabClick1;

  @NonNull
  public final View tabClick2;

  @NonNull
  public final View tabClick3;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final ImageView tvDown;

  @NonNull
  public final ImageView tvUnzip;

  @NonNull
  public final ImageView tvUpload;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling here.
   */
  private TransferFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClear,
      @NonNull ImageView ivClose, @NonNull ImageView ivMultiple, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llNoNetwork, @NonNull LinearLayout llTitle, @NonNull View statusBarView,
      @NonNull View tabClick1, @NonNull View tabClick2, @NonNull View tabClick3,
      @NonNull ConstraintLayout tabLayout, @NonNull ImageView tvDown, @NonNull ImageView tvUnzip,
      @NonNull ImageView tvUpload, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivMultiple = ivMultiple;
    this.ivSetting = ivSetting;
    this.llNoNetwork = llNoNetwork;
    this.llTitle = llTitle;
    this.statusBarView = statusBarView;
    this.tabClick1 = tabClick1;
    this.tabClick2 = tabClick2;
    this.tabClick3 = tabClick3;
    this.tabLayout = tabLayout;
    this.tvDown = tvDown;
    this.tvUnzip = tvUnzip;
    this.tvUpload = tvUpload;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching is done by
    // hand below, so the layout's own root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.transfer_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes id before its lookup, so after a break id still holds the lookup that
    // failed. Example: if iv_clear and iv_close exist but iv_multiple does not, id is
    // R.id.iv_multiple at the break, and only that first missing view is reported.
    missingId: {
      id = R.id.iv_clear;
      // findChildViewById searches below rootView rather than rootView itself. Its generic result
      // is cast at this assignment, so a view of another type under this id throws
      // ClassCastException instead of giving null.
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      LinearLayout llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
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

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_down;
      ImageView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_unzip;
      ImageView tvUnzip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnzip == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      ImageView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws after all lookups have
      // passed.
      return new TransferFragmentBinding((RelativeLayout) rootView, ivClear, ivClose, ivMultiple,
          ivSetting, llNoNetwork, llTitle, statusBarView, tabClick1, tabClick2, tabClick3,
          tabLayout, tvDown, tvUnzip, tvUpload, viewpager);
    }
    // getResourceName yields the full package:type/entry name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
