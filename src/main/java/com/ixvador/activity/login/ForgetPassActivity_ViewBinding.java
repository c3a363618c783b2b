/*
 * Assigns ForgetPassActivity's toolbar, title, status bar spacer and its name, password and
 * new-password fields from the views with matching ids, and undoes those assignments on unbind.
 */
package com.ixvador.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present and, for typed fields, casts the view to the named
    // class. The quoted string names the field in the error raised when a view is missing.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", ClearEditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.mEtPass, "field 'mEtPass'", ClearEditText.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mEdNewPass = Utils.findRequiredViewAsType(source, R.id.mEdNewPass, "field 'mEdNewPass'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // Once target is nulled, any repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.status_bar_view = null;
    target.mEtName = null;
    target.mEtPass = null;
    target.mTvName = null;
    target.mEdNewPass = null;
  }
}
