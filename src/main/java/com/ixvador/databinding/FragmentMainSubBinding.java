/*
 * Binds the fragment_main_sub layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up nine child views by id in a fixed order and
 * stops at the first one that is absent. A successful bind returns an object whose public final
 * fields hold those views and whose getRoot returns the RelativeLayout root, so callers reach the
 * children without further lookups. Each view is resolved once, and the object keeps no state
 * beyond these references.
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

public final class FragmentMainSubBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which already returns it as a
   * RelativeLayout and so needs no cast by the caller.
   */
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
  public final TextView tvDyh;

  @NonNull
  public final TextView tvFls;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final ViewPager viewpager;

  private FragmentMainSubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llTitle, @NonNull View statusBarView,
      @NonNull RelativeLayout tabLayout, @NonNull TextView tvDyh, @NonNull TextView tvFls,
      @NonNull TextView tvHot, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.llTitle = llTitle;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.tvDyh = tvDyh;
    this.tvFls = tvFls;
    this.tvHot = tvHot;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand below. Passing parent here
    // still lets the inflater build the root's layout params from the parent's type.
    View root = inflater.inflate(R.layout.fragment_main_sub, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the root is already inside the parent even if bind then
    // throws for a missing child.
    return bind(root);
  }

  @NonNull
  public static FragmentMainSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_dyh;
      TextView tvDyh = rootView.findViewById(id);
      if (tvDyh == null) {
        break missingId;
      }

      id = R.id.tv_fls;
      TextView tvFls = rootView.findViewById(id);
      if (tvFls == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed. The cast requires the given root to be a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new FragmentMainSubBinding((RelativeLayout) rootView, ivScan, ivSearch, llTitle,
          statusBarView, tabLayout, tvDyh, tvFls, tvHot, viewpager);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // iv_scan is found but iv_search is not, the message names iv_search in the form
    // package:id/iv_search, and tabLayout through viewpager are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
