/*
 * Holds typed references to the root RelativeLayout of the collect_fragment layout and fourteen of
 * its child views, including a NoScrollViewPager and two Space views. Both inflate overloads
 * inflate that layout without attaching it and pass the root to bind. bind is also the entry point
 * for a view that is already inflated. It resolves the ids one at a time in declaration order and
 * builds the instance only when none is missing; otherwise it throws and names the first absent
 * id. All fields are final, so the binding keeps the views found at bind time.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;

public final class CollectFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; subclass methods
   * need a cast.
   */
  @NonNull
  public final View divBgRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvFileNum;

  @NonNull
  public final TextView tvSetNum;

  @NonNull
  public final TextView tvTabFile;

  @NonNull
  public final TextView tvTabSet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Space view1;

  @NonNull
  public final Space view2;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private, so instances exist only after bind has found every view; the argument order mirrors
   * the field order.
   */
  private CollectFragmentBinding(@NonNull RelativeLayout rootView, @NonNull View divBgRight,
      @NonNull ImageView ivBack, @NonNull ImageView ivSort, @NonNull ConstraintLayout llTab,
      @NonNull FrameLayout llTitle, @NonNull View statusBarView, @NonNull TextView tvFileNum,
      @NonNull TextView tvSetNum, @NonNull TextView tvTabFile, @NonNull TextView tvTabSet,
      @NonNull TextView tvTitle, @NonNull Space view1, @NonNull Space view2,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.divBgRight = divBgRight;
    this.ivBack = ivBack;
    this.ivSort = ivSort;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.statusBarView = statusBarView;
    this.tvFileNum = tvFileNum;
    this.tvSetNum = tvSetNum;
    this.tvTabFile = tvTabFile;
    this.tvTabSet = tvTabSet;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same RelativeLayout given to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.collect_fragment, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id. Later ids
    // are never checked once one fails.
    missingId: {
      id = R.id.div_bg_right;
      View divBgRight = ViewBindings.findChildViewById(rootView, id);
      if (divBgRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ConstraintLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_file_num;
      TextView tvFileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNum == null) {
        break missingId;
      }

      id = R.id.tv_set_num;
      TextView tvSetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNum == null) {
        break missingId;
      }

      id = R.id.tv_tab_file;
      TextView tvTabFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFile == null) {
        break missingId;
      }

      id = R.id.tv_tab_set;
      TextView tvTabSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      Space view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      Space view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The generic lookup result is checked against NoScrollViewPager at this assignment, so a
      // view of another class under this id throws ClassCastException rather than the missing-id
      // message.
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new CollectFragmentBinding((RelativeLayout) rootView, divBgRight, ivBack, ivSort,
          llTab, llTitle, statusBarView, tvFileNum, tvSetNum, tvTabFile, tvTabSet, tvTitle, view1,
          view2, viewpager);
    }
    // Converts the failing int id to a name of the form package:id/entry; for example, a missing
    // view2 gives a message ending in id/view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
