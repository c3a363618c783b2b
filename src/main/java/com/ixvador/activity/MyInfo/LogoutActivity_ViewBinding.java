/*
 * Finds six views under a root view and stores them in the activity's fields, with no click
 * handling. unbind() nulls those fields and throws if called a second time.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  public LogoutActivity_ViewBinding(LogoutActivity target) {
    // Uses the window's decor view as root, so the content must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
    this.target = target;

    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'mTvService'", TextView.class);
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'mTvUrl'", TextView.class);
    target.rlQQ = Utils.findRequiredViewAsType(source, R.id.rlQQ, "field 'rlQQ'", RelativeLayout.class);
    target.rlUrl = Utils.findRequiredViewAsType(source, R.id.rlUrl, "field 'rlUrl'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
  }

  /**
   * The activity field is cleared first and serves as the guard against a second call.
   */
  @Override
  public void unbind() {
    LogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvService = null;
    target.mTvUrl = null;
    target.rlQQ = null;
    target.rlUrl = null;
    target.mToolbar = null;
    target.status_bar_view = null;
  }
}
