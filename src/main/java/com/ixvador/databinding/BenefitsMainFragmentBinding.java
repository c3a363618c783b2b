/*
 * Gives typed access to the views of the benefits_main_fragment layout. Both inflate methods end
 * in bind, and callers can also call bind directly on a view they already have. bind looks up
 * seven required child ids in a fixed order and calls the private constructor only after every
 * lookup succeeds, so a finished binding never holds a null field. The first id it cannot find is
 * turned into its resource name and thrown as a NullPointerException.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;

public final class BenefitsMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView tvFls;

  @NonNull
  public final NoScrollViewPager viewpager;

  private BenefitsMainFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llTitle, @NonNull View statusBarView,
      @NonNull RelativeLayout tabLayout, @NonNull TextView tvFls,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.llTitle = llTitle;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.tvFls = tvFls;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent still supplies layout
    // params for the root, and the view is added explicitly below. Passing attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.benefits_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing child throws while the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static BenefitsMainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_scan;
      // Searches below rootView, not rootView itself. A null result jumps to the error path with
      // id still holding R.id.iv_scan.
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.tabLayout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_fls;
      TextView tvFls = ViewBindings.findChildViewById(rootView, id);
      if (tvFls == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the inflated root to be a
      // RelativeLayout.
      return new BenefitsMainFragmentBinding((RelativeLayout) rootView, ivScan, ivSearch, llTitle,
          statusBarView, tabLayout, tvFls, viewpager);
    }
    // Turns the numeric id into its full resource name for the message. For example, if only
    // tv_fls is absent, five lookups pass, id holds R.id.tv_fls, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
