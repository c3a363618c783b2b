/*
 * Holds the item_home_fast_banner layout's ConstraintLayout root and its one required
 * RecyclerView, fastRec. The inflate overloads inflate the layout and delegate to bind, which
 * looks up fastRec by ID and throws a NullPointerException naming the ID if it is absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemHomeFastBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fastRec;

  private ItemHomeFastBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fastRec) {
    this.rootView = rootView;
    this.fastRec = fastRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFastBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFastBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView attaches the root afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_fast_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFastBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fast_rec;
      RecyclerView fastRec = ViewBindings.findChildViewById(rootView, id);
      if (fastRec == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemHomeFastBannerBinding((ConstraintLayout) rootView, fastRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
