/*
 * Finds the three views TestActivity needs in a view tree and stores them in its fields, then
 * clears those fields again when unbind is called. The one-argument constructor searches the
 * activity's whole window, and the two-argument one searches any given root.
 */
package com.ixvador.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.mToolbar = null;
    target.mWebView = null;
  }
}
