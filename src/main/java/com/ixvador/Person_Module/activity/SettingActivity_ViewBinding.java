/*
 * Wires SettingActivity's annotated views and click handler. The constructor looks up each
 * required view in the given root, fills the activity's fields, and routes clicks on the seven
 * clickable views to SettingActivity.onClick. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlAbloutView;
  private View rlLogoutView;
  private View tvLogoutView;
  private View rlClearView;
  private View rlBindPhoneView;
  private View rlKeFuView;
  private View rlUserInfoView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * binding.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout; the quoted text names the
    // field or method in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // rlAblout is both a bound field and a click source, so its view is looked up once and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.rlAblout, "field 'rlAblout' and method 'onClick'");
    target.rlAblout = Utils.castView(view, R.id.rlAblout, "field 'rlAblout'", RelativeLayout.class);
    rlAbloutView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs, on top of
    // the ClickUtils check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isVoice = Utils.findRequiredViewAsType(source, R.id.isVoice, "field 'isVoice'", SwitchCompat.class);
    target.is4G = Utils.findRequiredViewAsType(source, R.id.is4G, "field 'is4G'", SwitchCompat.class);
    target.isZip = Utils.findRequiredViewAsType(source, R.id.isZip, "field 'isZip'", SwitchCompat.class);
    // The remaining six rows are only click sources: no activity field is set, and the view is
    // kept here only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rlLogout, "method 'onClick'");
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onClick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClear, "method 'onClick'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBindPhone, "method 'onClick'");
    rlBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlKeFu, "method 'onClick'");
    rlKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUserInfo, "method 'onClick'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.tvTitle = null;
    target.status_bar_view = null;
    target.mToolbar = null;
    target.rlAblout = null;
    target.isVoice = null;
    target.is4G = null;
    target.isZip = null;

    // Listeners are removed before the views are forgotten, so no click reaches the activity after
    // unbind.
    rlAbloutView.setOnClickListener(null);
    rlAbloutView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlBindPhoneView.setOnClickListener(null);
    rlBindPhoneView = null;
    rlKeFuView.setOnClickListener(null);
    rlKeFuView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
  }
}
