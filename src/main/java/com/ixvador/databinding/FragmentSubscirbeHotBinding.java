/*
 * Binds the hot-subscriptions layout, whose root is a RelativeLayout. It holds two images, a
 * RecyclerView in a SmartRefreshLayout, a footer view and a SkeletonSubHotBinding for the
 * include_empty view. inflate creates the tree and calls bind. bind finds each view by ID in
 * order, uses the root itself as rlSubHome, and either builds the binding or throws a
 * NullPointerException naming the first ID not found.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSubscirbeHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkeletonSubHotBinding includeEmpty;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final RecyclerView recyclerviewHot;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * The same instance as rootView; both fields point at the root layout.
   */
  @NonNull
  public final RelativeLayout rlSubHome;

  /**
   * Typed as plain View, so any widget carrying the view_footer ID satisfies the lookup.
   */
  @NonNull
  public final View viewFooter;

  private FragmentSubscirbeHotBinding(@NonNull RelativeLayout rootView,
      @NonNull SkeletonSubHotBinding includeEmpty, @NonNull ImageView ivBg,
      @NonNull ImageView ivCollection, @NonNull RecyclerView recyclerviewHot,
      @NonNull SmartRefreshLayout refreshView, @NonNull RelativeLayout rlSubHome,
      @NonNull View viewFooter) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.ivBg = ivBg;
    this.ivCollection = ivCollection;
    this.recyclerviewHot = recyclerviewHot;
    this.refreshView = refreshView;
    this.rlSubHome = rlSubHome;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscirbeHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscirbeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; the root is added by hand below only when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscirbe_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscirbeHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Binds the included skeleton before the other lookups, so its children are resolved first.
      SkeletonSubHotBinding binding_includeEmpty = SkeletonSubHotBinding.bind(includeEmpty);

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = (ImageView) rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.recyclerview_hot;
      RecyclerView recyclerviewHot = (RecyclerView) rootView.findViewById(id);
      if (recyclerviewHot == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The root layout itself is the sub-home container.
      RelativeLayout rlSubHome = (RelativeLayout) rootView;

      id = R.id.view_footer;
      // No cast is applied, so only a missing view, not its type, can stop binding at this step.
      View viewFooter = rootView.findViewById(id);
      if (viewFooter == null) {
        break missingId;
      }

      // rlSubHome fills both the root and rlSubHome slots. It was cast before view_footer was
      // looked up, so a non-RelativeLayout root fails before that lookup runs.
      return new FragmentSubscirbeHotBinding(rlSubHome, binding_includeEmpty, ivBg,
          ivCollection, recyclerviewHot, refreshView, rlSubHome, viewFooter);
    }
    // id names the lookup that returned null, e.g. view_footer if every earlier view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
