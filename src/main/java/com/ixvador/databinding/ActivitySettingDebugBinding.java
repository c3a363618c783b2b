/*
 * Gives typed access to the views of the activity_setting_debug layout: a title include, two
 * RelativeLayout rows and two SwitchCompat toggles. inflate builds the tree and hands its root to
 * bind. bind finds each view by id in field order and throws on the first one missing, so every
 * field is non-null in any instance.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.databinding.IncludeTitleBgWhiteBinding;

public final class ActivitySettingDebugBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout only after all lookups pass, so another root type
   * fails then with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding that bind builds from the view with id include_title, not that view
   * itself.
   */
  @NonNull
  public final IncludeTitleBgWhiteBinding includeTitle;

  @NonNull
  public final RelativeLayout rlAppRouteDebug;

  @NonNull
  public final RelativeLayout rlVipAbDebug;

  @NonNull
  public final SwitchCompat switchAppRouteH5;

  @NonNull
  public final SwitchCompat switchVipLayoutB;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private ActivitySettingDebugBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBgWhiteBinding includeTitle, @NonNull RelativeLayout rlAppRouteDebug,
      @NonNull RelativeLayout rlVipAbDebug, @NonNull SwitchCompat switchAppRouteH5,
      @NonNull SwitchCompat switchVipLayoutB) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rlAppRouteDebug = rlAppRouteDebug;
    this.rlVipAbDebug = rlVipAbDebug;
    this.switchAppRouteH5 = switchAppRouteH5;
    this.switchVipLayoutB = switchVipLayoutB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root, not the parent, is returned and handed to
    // bind. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_setting_debug, parent, false);
    // Attaching by hand needs a non-null parent. A null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDebugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Created right after the null check and before the later lookups. The nested binding is
      // therefore built even when a later view such as rl_app_route_debug turns out to be missing.
      IncludeTitleBgWhiteBinding binding_includeTitle = IncludeTitleBgWhiteBinding.bind(includeTitle);

      id = R.id.rl_app_route_debug;
      RelativeLayout rlAppRouteDebug = ViewBindings.findChildViewById(rootView, id);
      if (rlAppRouteDebug == null) {
        break missingId;
      }

      id = R.id.rl_vip_ab_debug;
      RelativeLayout rlVipAbDebug = ViewBindings.findChildViewById(rootView, id);
      if (rlVipAbDebug == null) {
        break missingId;
      }

      id = R.id.switch_app_route_h5;
      SwitchCompat switchAppRouteH5 = ViewBindings.findChildViewById(rootView, id);
      if (switchAppRouteH5 == null) {
        break missingId;
      }

      id = R.id.switch_vip_layout_b;
      SwitchCompat switchVipLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (switchVipLayoutB == null) {
        break missingId;
      }

      return new ActivitySettingDebugBinding((LinearLayout) rootView, binding_includeTitle,
          rlAppRouteDebug, rlVipAbDebug, switchAppRouteH5, switchVipLayoutB);
    }
    // For example, if only switch_vip_layout_b is absent, all earlier lookups pass and id holds
    // R.id.switch_vip_layout_b. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
