/*
 * Binds the fragment_main_cloud layout, whose RelativeLayout root holds a title row, a status-bar
 * spacer view, a tab container with two TextViews, and a ViewPager. inflate creates the view tree
 * and hands it to bind. bind looks up seven views in order, stores them through the private
 * constructor, or throws with the first missing ID's resource name. Every public field is
 * therefore non-null once an instance exists.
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
import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;

public final class FragmentMainCloudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Kept as a plain View: bind applies no cast to it, so any view type with this ID is accepted.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Typed as RelativeLayout. The two TextViews are found from rootView by their own IDs, not
   * through this container.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView tvFmp;

  @NonNull
  public final TextView tvJmy;

  /**
   * The androidx ViewPager. bind casts to that class, so a view of another pager class under this
   * ID fails the cast.
   */
  @NonNull
  public final ViewPager viewpager;

  private FragmentMainCloudBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScan,
      @NonNull LinearLayout llTitle, @NonNull View statusBarView,
      @NonNull RelativeLayout tabLayout, @NonNull TextView tvFmp, @NonNull TextView tvJmy,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.llTitle = llTitle;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.tvFmp = tvFmp;
    this.tvJmy = tvJmy;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater builds matching layout params, but attaching is left to
    // addView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCloudBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break out of this block leaves id naming
    // the first view not found. Later lookups are skipped.
    missingId: {
      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RelativeLayout tabLayout = (RelativeLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_fmp;
      TextView tvFmp = (TextView) rootView.findViewById(id);
      if (tvFmp == null) {
        break missingId;
      }

      id = R.id.tv_jmy;
      TextView tvJmy = (TextView) rootView.findViewById(id);
      if (tvJmy == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout's top view to
      // be a RelativeLayout.
      return new FragmentMainCloudBinding((RelativeLayout) rootView, ivScan, llTitle, statusBarView,
          tabLayout, tvFmp, tvJmy, viewpager);
    }
    // Example: if status_bar_view is absent, iv_scan and ll_title are found, id becomes
    // R.id.status_bar_view, and the null result leads here. The message then ends with that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
