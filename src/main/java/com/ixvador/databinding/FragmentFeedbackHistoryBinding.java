/*
 * Binds the fragment_feedback_history layout: an empty-state include, a RecyclerView for history
 * rows and a SmartRefreshLayout, all under a LinearLayout root. Either inflate overload inflates
 * the layout and calls bind. bind finds each required child in a fixed order and wraps the include
 * in IncludeEmptyServiceBinding. It throws as soon as any lookup returns null, so a returned
 * binding always has every field set.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the empty-state include. IncludeEmptyServiceBinding is in this same
   * package, which is why it has no import.
   */
  @NonNull
  public final IncludeEmptyServiceBinding includeEmpty;

  @NonNull
  public final RecyclerView rcHistory;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentFeedbackHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyServiceBinding includeEmpty, @NonNull RecyclerView rcHistory,
      @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.rcHistory = rcHistory;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens in the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.include_empty;
      // findChildViewById returns null both when the id is absent and when rootView is not a
      // ViewGroup, so either case ends in the exception below.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      IncludeEmptyServiceBinding binding_includeEmpty = IncludeEmptyServiceBinding.bind(includeEmpty);

      id = R.id.rc_history;
      RecyclerView rcHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcHistory == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentFeedbackHistoryBinding((LinearLayout) rootView, binding_includeEmpty,
          rcHistory, refreshView);
    }
    // id still holds the id that failed, so the message names that view in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
