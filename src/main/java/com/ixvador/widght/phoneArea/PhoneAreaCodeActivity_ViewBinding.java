/*
 * Connects the phone area code screen's view fields to views found by id, and sets them back to
 * null on unbind.
 */
package com.ixvador.widght.phoneArea;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class PhoneAreaCodeActivity_ViewBinding implements Unbinder {
  private PhoneAreaCodeActivity target;

  @UiThread
  public PhoneAreaCodeActivity_ViewBinding(PhoneAreaCodeActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneAreaCodeActivity_ViewBinding(PhoneAreaCodeActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent, and the typed lookups also fail if the view has
    // another type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
  }

  @Override
  public void unbind() {
    PhoneAreaCodeActivity target = this.target;
    // A second unbind throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mToolbar = null;
    target.tvTitle = null;
    target.status_bar_view = null;
  }
}
