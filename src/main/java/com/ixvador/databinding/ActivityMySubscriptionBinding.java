/*
 * Inflates or attaches the activity_my_subscription view tree and keeps typed references to its
 * title section, list and pull-to-refresh container. Both inflate overloads end in bind. bind
 * builds the nested title binding from the include's root, then finds the list and refresh views.
 * Any missing id stops construction with a NullPointerException naming that id.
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

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title section, built from the view found at include_title.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private ActivityMySubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root is returned; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_my_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break skips the constructor and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the null check. The nested bind looks only inside the include's subtree,
      // and anything it throws is not caught here.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      // A view with this id that is not a SmartRefreshLayout makes the cast throw
      // ClassCastException.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      return new ActivityMySubscriptionBinding((LinearLayout) rootView, binding_includeTitle,
          recyclerview, refreshView);
    }
    // Only the first missing id in the order include_title, recyclerview, refresh_view is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
