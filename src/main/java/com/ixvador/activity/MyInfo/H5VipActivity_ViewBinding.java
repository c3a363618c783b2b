/*
 * Connects an H5VipActivity to its layout by finding the status bar view, the toolbar and the
 * BridgeWebView with id webView, and storing them in the activity's fields. unbind nulls all three
 * and throws if called a second time. A missing or mistyped webView id fails at bind time with an
 * exception naming mWebView.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class H5VipActivity_ViewBinding implements Unbinder {
  private H5VipActivity target;

  public H5VipActivity_ViewBinding(H5VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5VipActivity_ViewBinding(H5VipActivity target, View source) {
    this.target = target;

    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    H5VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.mToolbar = null;
    target.mWebView = null;
  }
}
