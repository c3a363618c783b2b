/*
 * Binds WPSDetailsActivity's annotated views to the ids in a given root view and routes four
 * clickable views to the activity's onClick. The constructor looks each id up, assigns the
 * matching activity field, and keeps a reference to each clickable view. unbind later nulls those
 * fields and removes the listeners.
 */
package com.ixvador.privatecloud.module_wps;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WPSDetailsActivity_ViewBinding implements Unbinder {
  private WPSDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener; llDown, llMove and llDel have no field in the
   * activity.
   */
  private View ivRightView;

  private View llDownView;

  private View llMoveView;

  private View llDelView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public WPSDetailsActivity_ViewBinding(WPSDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WPSDetailsActivity_ViewBinding(final WPSDetailsActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent; the description string names the field for that
    // error.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    // The same view serves both as the ivRight field and as a click source, so it is looked up
    // once and then cast.
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener drops rapid repeat clicks before target.onClick's own fast-click
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.llDown, "method 'onClick'");
    llDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMove, "method 'onClick'");
    llMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDel, "method 'onClick'");
    llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WPSDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the views are, so this binder keeps no reference to the
    // activity after unbind.
    this.target = null;

    target.status_bar_view = null;
    target.mToolbar = null;
    target.tv_title = null;
    target.ivRight = null;
    target.llBottom = null;
    target.mWebView = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llDownView.setOnClickListener(null);
    llDownView = null;
    llMoveView.setOnClickListener(null);
    llMoveView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
  }
}
