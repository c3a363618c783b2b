/*
 * Fills AllTypeActivity's four view fields by id from a root view, and nulls them again on unbind.
 * The one-argument constructor uses the activity window's decor view as that root. The description
 * strings name the field in the error that Butterknife raises when a required view is missing.
 */
package com.ixvador.JM_Module.ui;

import android.view.View;
import android.widget.LinearLayout;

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
    target.rl_topbar_layout = Utils.findRequiredViewAsType(source, R.id.rl_topbar_layout, "field 'rl_topbar_layout'", LinearLayout.class);
    // status_bar_view is looked up as a plain View, so no type cast is checked.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
  }

  @Override
  public void unbind() {
    AllTypeActivity target = this.target;
    // Clearing target makes unbind single-use; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.rl_topbar_layout = null;
    target.status_bar_view = null;
  }
}
