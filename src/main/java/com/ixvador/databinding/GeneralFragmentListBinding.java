/*
 * Binds the general_fragment_list layout, rooted at a FrameLayout, to six fields: a nested binding
 * for the include_empty view, a blur container, a RecyclerView, a refresh layout and two text
 * views. inflate passes the inflated root to bind, which checks each id in turn and throws naming
 * the first absent one. Only a complete set reaches the private constructor.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import eightbitlab.com.blurview.BlurView;

public final class GeneralFragmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a view, built by IncludeEmptyBinding.bind from the view found
   * under include_empty.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final BlurView llBottom;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvBottomClick;

  @NonNull
  public final TextView tvBottomText;

  private GeneralFragmentListBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull BlurView llBottom,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView,
      @NonNull TextView tvBottomClick, @NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.llBottom = llBottom;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.tvBottomClick = tvBottomClick;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same pattern as the other bindings: attachToRoot is false, and addView is called
    // only when requested. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.general_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralFragmentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The include is looked up as a plain View and converted afterwards. The null check here
      // covers only the id of the included root.
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // This runs before ll_bottom is checked, so any exception from IncludeEmptyBinding.bind
      // surfaces first, even when ll_bottom is also missing.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.ll_bottom;
      BlurView llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_click;
      TextView tvBottomClick = rootView.findViewById(id);
      if (tvBottomClick == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has succeeded. A root of
      // another type therefore fails with ClassCastException.
      return new GeneralFragmentListBinding((FrameLayout) rootView, binding_includeEmpty, llBottom,
          recyclerview, refreshView, tvBottomClick, tvBottomText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
