/*
 * Wraps the device_manager_activity layout, a LinearLayout root holding two RecyclerViews, two
 * ConstraintLayouts, a SmartRefreshLayout, a ConsecutiveScrollerLayout and several TextViews, as
 * typed fields. inflate builds the view tree and passes it to bind, which resolves seventeen child
 * ids in a fixed order and also binds the included title section through IncludeTitleBinding. A
 * missing id ends bind at that point with a NullPointerException naming the id; otherwise the
 * private constructor stores each reference once, and the object only holds them.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DeviceManagerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout csDeviceList;

  /**
   * A nested binding rather than a view: bind wraps the include_title view with
   * IncludeTitleBinding.bind, so views inside the title are reached as fields of this object.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivBgChremoEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutChromeEmpty;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout rlChrome;

  @NonNull
  public final Space rlSpace;

  @NonNull
  public final RecyclerView rvChrome;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvChromeNum;

  @NonNull
  public final TextView tvDeviceBind;

  @NonNull
  public final TextView tvDeviceLogin;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameter order must match the argument order in bind; many parameters share a type, so
   * swapping two TextViews or two RecyclerViews would still compile but bind the wrong views.
   */
  private DeviceManagerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConsecutiveScrollerLayout csDeviceList, @NonNull IncludeTitleBinding includeTitle,
      @NonNull ImageView ivBgChremoEmpty, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout layoutChromeEmpty, @NonNull ConstraintLayout layoutTab,
      @NonNull SmartRefreshLayout refreshView, @NonNull RelativeLayout rlChrome,
      @NonNull Space rlSpace, @NonNull RecyclerView rvChrome, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvChromeNum, @NonNull TextView tvDeviceBind,
      @NonNull TextView tvDeviceLogin, @NonNull TextView tvDeviceNum, @NonNull TextView tvEmpty,
      @NonNull TextView tvMessage) {
    // Fields are final and set only here, so a binding keeps pointing at the views it was built
    // with even if the hierarchy later changes.
    this.rootView = rootView;
    this.csDeviceList = csDeviceList;
    this.includeTitle = includeTitle;
    this.ivBgChremoEmpty = ivBgChremoEmpty;
    this.ivEmpty = ivEmpty;
    this.layoutChromeEmpty = layoutChromeEmpty;
    this.layoutTab = layoutTab;
    this.refreshView = refreshView;
    this.rlChrome = rlChrome;
    this.rlSpace = rlSpace;
    this.rvChrome = rvChrome;
    this.rvDevice = rvDevice;
    this.tvChromeNum = tvChromeNum;
    this.tvDeviceBind = tvDeviceBind;
    this.tvDeviceLogin = tvDeviceLogin;
    this.tvDeviceNum = tvDeviceNum;
    this.tvEmpty = tvEmpty;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is left detached; the caller
    // attaches it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.device_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceManagerActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it naming the first
    // required view, in this order, that could not be found.
    missingId: {
      id = R.id.cs_device_list;
      // The lookup's result is cast to the declared type at assignment, so a view under
      // cs_device_list of another class throws ClassCastException rather than breaking out.
      ConsecutiveScrollerLayout csDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (csDeviceList == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Kept as a plain View because it is handed straight to IncludeTitleBinding.bind instead of
      // being stored.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything IncludeTitleBinding.bind throws for the
      // included layout propagates from here before ids such as iv_bg_chremo_empty are checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_bg_chremo_empty;
      ImageView ivBgChremoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivBgChremoEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_chrome_empty;
      ConstraintLayout layoutChromeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutChromeEmpty == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rl_chrome;
      RelativeLayout rlChrome = ViewBindings.findChildViewById(rootView, id);
      if (rlChrome == null) {
        break missingId;
      }

      id = R.id.rl_space;
      // The view under rl_space must be a Space for this assignment to succeed.
      Space rlSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlSpace == null) {
        break missingId;
      }

      id = R.id.rv_chrome;
      RecyclerView rvChrome = ViewBindings.findChildViewById(rootView, id);
      if (rvChrome == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_chrome_num;
      TextView tvChromeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChromeNum == null) {
        break missingId;
      }

      id = R.id.tv_device_bind;
      TextView tvDeviceBind = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBind == null) {
        break missingId;
      }

      id = R.id.tv_device_login;
      TextView tvDeviceLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLogin == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after every child lookup has passed.
      return new DeviceManagerActivityBinding((LinearLayout) rootView, csDeviceList,
          binding_includeTitle, ivBgChremoEmpty, ivEmpty, layoutChromeEmpty, layoutTab, refreshView,
          rlChrome, rlSpace, rvChrome, rvDevice, tvChromeNum, tvDeviceBind, tvDeviceLogin,
          tvDeviceNum, tvEmpty, tvMessage);
    }
    // If, say, every view up to tv_empty is found but tv_message is not, id still holds tv_message
    // and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
