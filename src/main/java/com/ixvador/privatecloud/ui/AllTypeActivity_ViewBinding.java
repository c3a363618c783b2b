/*
 * Fills AllTypeActivity's three view fields with views looked up by id under a source view, which
 * defaults to the activity window's decor view, and clears those fields again on unbind. If a view
 * is missing or has the wrong type, construction fails inside the Utils.findRequired calls.
 */
package com.ixvador.privatecloud.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class AllTypeActivity_ViewBinding implements Unbinder {
  private AllTypeActivity target;

  public AllTypeActivity_ViewBinding(AllTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllTypeActivity_ViewBinding(AllTypeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
  }

  @Override
  public void unbind() {
    AllTypeActivity target = this.target;
    // unbind may run only once, because the first call nulls target and any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.status_bar_view = null;
  }
}
