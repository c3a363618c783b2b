/*
 * Typed view references for the activity_browser_login layout: a consecutive scroller, a refresh
 * layout, a RecyclerView, two TextViews and nested empty-state and title bindings under a
 * LinearLayout root. The inflate methods inflate the layout and call bind. bind looks the views up
 * in field order and builds the binding only if all are found; otherwise it throws with the name
 * of the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBrowserLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout csDeviceList;

  /**
   * Nested binding for the included empty-state layout, created only after its root view is found.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  /**
   * Same title binding type as the about-us layout uses, bound from this layout's include.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * SmartRefreshLayout from the SmartRefresh library; bind checks only that it exists, not where
   * it sits in the tree.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; every instance comes from bind with all views present.
   */
  private ActivityBrowserLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ConsecutiveScrollerLayout csDeviceList, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull IncludeTitleBinding includeTitle, @NonNull SmartRefreshLayout refreshView,
      @NonNull RecyclerView rvDevice, @NonNull TextView tvDeviceNum, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.csDeviceList = csDeviceList;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.refreshView = refreshView;
    this.rvDevice = rvDevice;
    this.tvDeviceNum = tvDeviceNum;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the attach step is done separately below.
    View root = inflater.inflate(R.layout.activity_browser_login, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Views are found by id anywhere under the root. The first one missing exits this block with
    // its id kept in id.
    missingId: {
      id = R.id.cs_device_list;
      ConsecutiveScrollerLayout csDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (csDeviceList == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Binding the include also checks the views inside it, so a missing child there throws from
      // IncludeEmptyBinding.bind.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Bound after the empty-state include, so a layout missing both reports include_empty.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityBrowserLoginBinding((LinearLayout) rootView, csDeviceList,
          binding_includeEmpty, binding_includeTitle, refreshView, rvDevice, tvDeviceNum,
          tvMessage);
    }
    // Runs only after a break. The numeric id is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
