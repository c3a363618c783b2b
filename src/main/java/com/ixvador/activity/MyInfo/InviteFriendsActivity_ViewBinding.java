/*
 * Looks up the activity's five view fields by id and assigns them, then clears them again on
 * unbind. unbind may run only once; a second call throws IllegalStateException, because target is
 * already null.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set when this runs.
   */
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent, naming the quoted field in its message. The
    // typed variant also checks the view's class.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
    target.llweberror = Utils.findRequiredViewAsType(source, R.id.llweberror, "field 'llweberror'", LinearLayout.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.mToolbar = null;
    target.mWebView = null;
    target.llweberror = null;
    target.progressBar1 = null;
  }
}
