/*
 * Binds the ProviderActivity's status bar spacer, toolbar, agree and decline labels, avatar and
 * name views from a layout into the activity's fields, and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root, and each binding may
 * be unbound only once.
 */
package com.ixvador.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widght.nineyout.RoundImageView;

public class ProviderActivity_ViewBinding implements Unbinder {
  private ProviderActivity target;

  /**
   * The activity's window must already hold its inflated layout, or the required-view lookups
   * fail.
   */
  public ProviderActivity_ViewBinding(ProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProviderActivity_ViewBinding(ProviderActivity target, View source) {
    this.target = target;

    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    target.tvUnAgree = Utils.findRequiredViewAsType(source, R.id.tvUnAgree, "field 'tvUnAgree'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ProviderActivity target = this.target;
    // A second unbind throws rather than silently nulling the fields of a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.mToolbar = null;
    target.tvAgree = null;
    target.tvUnAgree = null;
    target.ivAvatar = null;
    target.tvName = null;
  }
}
