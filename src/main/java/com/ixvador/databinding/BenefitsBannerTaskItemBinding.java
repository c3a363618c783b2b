/*
 * Inflates the benefits banner task layout, whose root is itself a RecyclerView, and wraps that
 * view. bind only null-checks and casts the root, with no child lookups. The exposed recycler
 * field and getRoot() are therefore always the same object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class BenefitsBannerTaskItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewBenefitsTask;

  private BenefitsBannerTaskItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewBenefitsTask) {
    this.rootView = rootView;
    this.recyclerViewBenefitsTask = recyclerViewBenefitsTask;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsBannerTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitsBannerTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.benefits_banner_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitsBannerTaskItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null root, and the thrown
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the supplied root is not a RecyclerView.
    RecyclerView recyclerViewBenefitsTask = (RecyclerView) rootView;

    // The same cast view fills both constructor arguments.
    return new BenefitsBannerTaskItemBinding((RecyclerView) rootView, recyclerViewBenefitsTask);
  }
}
