/*
 * Connects the three views of GamesWebActivity to its fields by id and disconnects them in unbind.
 * The one-argument constructor searches the window's decor view, and findRequiredViewAsType throws
 * if a view is missing or of another type.
 */
package com.ixvador.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.BorderRelativeLayout;
import com.weicong.library.PWebView;

public class GamesWebActivity_ViewBinding implements Unbinder {
  private GamesWebActivity target;

  @UiThread
  public GamesWebActivity_ViewBinding(GamesWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamesWebActivity_ViewBinding(GamesWebActivity target, View source) {
    this.target = target;

    target.tenX5_webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'tenX5_webView'", PWebView.class);
    target.llweberror = Utils.findRequiredViewAsType(source, R.id.llweberror, "field 'llweberror'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'ivBack'", BorderRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesWebActivity target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tenX5_webView = null;
    target.llweberror = null;
    target.ivBack = null;
  }
}
