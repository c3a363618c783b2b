/*
 * Binds the subscription list layout, whose root is a RelativeLayout. It holds two images, a
 * RecyclerView inside a SmartRefreshLayout, and a SkeletonSubHomeBinding wrapping the view with ID
 * include_empty. inflate builds the tree and passes its root to bind. bind looks up each view in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first ID
 * not found.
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

public final class FragmentSubscirbeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the include_empty view as a SkeletonSubHomeBinding, whose children are reached through
   * this object.
   */
  @NonNull
  public final SkeletonSubHomeBinding includeEmpty;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final RecyclerView recyclerviewHome;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentSubscirbeBinding(@NonNull RelativeLayout rootView,
      @NonNull SkeletonSubHomeBinding includeEmpty, @NonNull ImageView ivBg,
      @NonNull ImageView ivCollection, @NonNull RecyclerView recyclerviewHome,
      @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.ivBg = ivBg;
    this.ivCollection = ivCollection;
    this.recyclerviewHome = recyclerviewHome;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscirbeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscirbeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_subscirbe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscirbeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_empty;
      // Kept as a plain View because only SkeletonSubHomeBinding.bind inspects its contents.
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      SkeletonSubHomeBinding binding_includeEmpty = SkeletonSubHomeBinding.bind(includeEmpty);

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

      // The same refresh_view and iv_bg IDs appear in other bindings; each lookup searches only
      // this root's subtree.
      id = R.id.recyclerview_home;
      RecyclerView recyclerviewHome = (RecyclerView) rootView.findViewById(id);
      if (recyclerviewHome == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens last, so a mismatched root throws
      // ClassCastException only after every child was found.
      return new FragmentSubscirbeBinding((RelativeLayout) rootView, binding_includeEmpty, ivBg,
          ivCollection, recyclerviewHome, refreshView);
    }
    // id holds the last ID searched for, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
