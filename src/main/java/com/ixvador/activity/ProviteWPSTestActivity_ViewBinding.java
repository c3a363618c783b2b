/*
 * Binds ProviteWPSTestActivity's status-bar spacer, toolbar and bridge web view by id into its
 * package-private fields. unbind nulls those fields and the stored target, so a second unbind
 * throws.
 */
package com.ixvador.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class ProviteWPSTestActivity_ViewBinding implements Unbinder {
  private ProviteWPSTestActivity target;

  public ProviteWPSTestActivity_ViewBinding(ProviteWPSTestActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProviteWPSTestActivity_ViewBinding(ProviteWPSTestActivity target, View source) {
    this.target = target;

    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    ProviteWPSTestActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.mToolbar = null;
    target.mWebView = null;
  }
}
