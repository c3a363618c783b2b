/*
 * Wraps the sub_hot_footer layout: a LinearLayout root holding a RecyclerView recyclerview_hot and
 * a TextView tv_refresh. bind looks up the RecyclerView, then the TextView, reuses the root as
 * subHotFooter, and throws naming the first id not found. inflate creates the tree, optionally
 * attaches it, and delegates to bind.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class SubHotFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewHot;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout subHotFooter;

  @NonNull
  public final TextView tvRefresh;

  private SubHotFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewHot, @NonNull LinearLayout subHotFooter,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.recyclerviewHot = recyclerviewHot;
    this.subHotFooter = subHotFooter;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHotFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubHotFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.sub_hot_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubHotFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Looked up first, so if both children are missing this is the id reported.
      id = R.id.recyclerview_hot;
      RecyclerView recyclerviewHot = rootView.findViewById(id);
      if (recyclerviewHot == null) {
        break missingId;
      }

      // The root cast happens between the two lookups. A non-LinearLayout root with
      // recyclerview_hot present fails here with ClassCastException before tv_refresh is checked.
      LinearLayout subHotFooter = (LinearLayout) rootView;

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Every child was found, so the holder is built with the root passed twice, as root and as
      // subHotFooter.
      return new SubHotFooterBinding((LinearLayout) rootView, recyclerviewHot, subHotFooter,
          tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
