/*
 * Connects the toolbar, status bar placeholder, title, refresh layout and list fields of
 * TuiGYActivity to the views with those ids, found either under the activity window or under a
 * given root view. unbind nulls all of them once and throws if it is called again.
 */
package com.ixvador.activity.share1;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TuiGYActivity_ViewBinding implements Unbinder {
  private TuiGYActivity target;

  public TuiGYActivity_ViewBinding(TuiGYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if its id is missing or the view has another type, so a
   * layout mismatch shows up at bind time.
   */
  public TuiGYActivity_ViewBinding(TuiGYActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TuiGYActivity target = this.target;
    // Nulling target first means any later unbind call reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.status_bar_view = null;
    target.tvTitle = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
