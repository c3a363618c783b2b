/*
 * Binds the thumbnail layout, a RelativeLayout root containing three images, a FrameLayout, a
 * nested RelativeLayout and a RecyclerView. inflate builds the tree and calls bind. bind looks up
 * each view by ID once, in a fixed order, then hands them to the private constructor. The first
 * missing ID aborts binding with a NullPointerException naming it.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class FragmentThumbBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout, so callers get the root's concrete type
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView diver;

  @NonNull
  public final FrameLayout fvThumb;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rvList;

  @NonNull
  public final ImageView smallCover;

  @NonNull
  public final ImageView thumb;

  private FragmentThumbBinding(@NonNull RelativeLayout rootView, @NonNull ImageView diver,
      @NonNull FrameLayout fvThumb, @NonNull RecyclerView recycler, @NonNull RelativeLayout rvList,
      @NonNull ImageView smallCover, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.diver = diver;
    this.fvThumb = fvThumb;
    this.recycler = recycler;
    this.rvList = rvList;
    this.smallCover = smallCover;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; the addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThumbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent only the first, starting with
      // diver, is reported.
      id = R.id.diver;
      ImageView diver = (ImageView) rootView.findViewById(id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.fv_thumb;
      FrameLayout fvThumb = (FrameLayout) rootView.findViewById(id);
      if (fvThumb == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RelativeLayout rvList = (RelativeLayout) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.small_cover;
      ImageView smallCover = (ImageView) rootView.findViewById(id);
      if (smallCover == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = (ImageView) rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      // The root cast comes after all six lookups; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentThumbBinding((RelativeLayout) rootView, diver, fvThumb, recycler, rvList,
          smallCover, thumb);
    }
    // id still holds the ID of the lookup that returned null, e.g. thumb if the five earlier views
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
