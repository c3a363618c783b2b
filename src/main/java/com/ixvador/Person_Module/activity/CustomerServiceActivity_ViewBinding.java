/*
 * Butter Knife binding for CustomerServiceActivity that finds a set of text views, two linear
 * layouts, a Toolbar and a status bar view by id under a source view, then stores them in the
 * activity's fields. unbind nulls each of them and may be called only once.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // With no explicit root, the lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is absent or the view has another type.
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'mTvService'", TextView.class);
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'mTvUrl'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlQQ = Utils.findRequiredViewAsType(source, R.id.rlQQ, "field 'rlQQ'", LinearLayout.class);
    target.rlUrl = Utils.findRequiredViewAsType(source, R.id.rlUrl, "field 'rlUrl'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView returns a plain View with no type check, so any kind of view with this id
    // is accepted.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail with the exception above instead of nulling
    // the fields twice.
    this.target = null;

    target.mTvService = null;
    target.mTvUrl = null;
    target.tvTitle = null;
    target.rlQQ = null;
    target.rlUrl = null;
    target.mToolbar = null;
    target.status_bar_view = null;
  }
}
