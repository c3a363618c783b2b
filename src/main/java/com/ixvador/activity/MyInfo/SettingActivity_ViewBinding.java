/*
 * Connects a SettingActivity to its inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and routes clicks on four views to target.onClick. It
 * keeps those clicked views so unbind can later detach them. unbind runs once after binding and
 * clears both the activity fields and the listeners.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * Views that get click listeners, kept only so unbind can remove those listeners; rlLogout,
   * tvLogout and rlClear have no matching field on the activity.
   */
  private View rlAbloutClick;
  private View rlLogoutClick;
  private View tvLogoutClick;
  private View rlClearClick;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the layout must already be set with setContentView
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    // The same view is stored as rlAblout and wired for clicks, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.rlAblout, "field 'rlAblout' and method 'onClick'");
    target.rlAblout = Utils.castView(view, R.id.rlAblout, "field 'rlAblout'", RelativeLayout.class);
    rlAbloutClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; all four views
    // share target.onClick, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isVoice = Utils.findRequiredViewAsType(source, R.id.isVoice, "field 'isVoice'", Switch.class);
    target.is4G = Utils.findRequiredViewAsType(source, R.id.is4G, "field 'is4G'", Switch.class);
    target.isZip = Utils.findRequiredViewAsType(source, R.id.isZip, "field 'isZip'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rlLogout, "method 'onClick'");
    rlLogoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onClick'");
    tvLogoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClear, "method 'onClick'");
    rlClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.status_bar_view = null;
    target.rlAblout = null;
    target.isVoice = null;
    target.is4G = null;
    target.isZip = null;

    // Removing the listeners drops the anonymous classes' references to the unbound activity.
    rlAbloutClick.setOnClickListener(null);
    rlAbloutClick = null;
    rlLogoutClick.setOnClickListener(null);
    rlLogoutClick = null;
    tvLogoutClick.setOnClickListener(null);
    tvLogoutClick = null;
    rlClearClick.setOnClickListener(null);
    rlClearClick = null;
  }
}
