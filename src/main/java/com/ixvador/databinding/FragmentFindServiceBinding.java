/*
 * Binds the fragment_find_service layout, whose root is a NestedScrollView holding a complaint row
 * and two RecyclerViews. inflate passes the built tree to bind. bind finds the three children in
 * turn and returns a binding only when all exist; otherwise it throws with the name of the first
 * missing id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class FragmentFindServiceBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as NestedScrollView, matching the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llComplaint;

  @NonNull
  public final RecyclerView rcCategoryData;

  @NonNull
  public final RecyclerView rcHotData;

  /**
   * Reached only from bind once all three lookups succeed, so every field is non-null.
   */
  private FragmentFindServiceBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llComplaint, @NonNull RecyclerView rcCategoryData,
      @NonNull RecyclerView rcHotData) {
    this.rootView = rootView;
    this.llComplaint = llComplaint;
    this.rcCategoryData = rcCategoryData;
    this.rcHotData = rcHotData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it;
    // the addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_find_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindServiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // If rc_hot_data is absent, the first two lookups succeed and id is left at R.id.rc_hot_data
    // when the block breaks.
    missingId: {
      id = R.id.ll_complaint;
      LinearLayout llComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.rc_category_data;
      RecyclerView rcCategoryData = ViewBindings.findChildViewById(rootView, id);
      if (rcCategoryData == null) {
        break missingId;
      }

      id = R.id.rc_hot_data;
      RecyclerView rcHotData = ViewBindings.findChildViewById(rootView, id);
      if (rcHotData == null) {
        break missingId;
      }

      // A root of any class other than NestedScrollView throws ClassCastException here.
      return new FragmentFindServiceBinding((NestedScrollView) rootView, llComplaint,
          rcCategoryData, rcHotData);
    }
    // id holds the failed lookup's id, resolved to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
