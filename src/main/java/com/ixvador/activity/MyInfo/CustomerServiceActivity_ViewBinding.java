/*
 * Connects a CustomerServiceActivity to its layout. The constructor finds seven views in the
 * source view and assigns them to the activity's fields, and unbind nulls the same seven fields.
 * Several field names differ from their layout ids, such as mTvService bound to tvService and
 * mTvUrl to tvUrl, so renaming either side means changing the matching lookup.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another type, and
    // the message names the field.
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'mTvService'", TextView.class);
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'mTvUrl'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlQQ = Utils.findRequiredViewAsType(source, R.id.rlQQ, "field 'rlQQ'", RelativeLayout.class);
    target.rlUrl = Utils.findRequiredViewAsType(source, R.id.rlUrl, "field 'rlUrl'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // Clearing target before the fields makes any later unbind call fail fast instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
