/*
 * Connects ZipListActivity's annotated fields to views found under a root view and sends clicks on
 * the search, close and more views to its onClick. The one-argument constructor uses the window's
 * decor view as that root. unbind clears the fields and listeners and may run only once; a second
 * call throws IllegalStateException.
 */
package com.ixvador.JM_Module.module_zip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZipListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as released.
   */
  private ZipListActivity target;

  /**
   * Kept so that unbind can remove their click listeners.
   */
  private View rlSearchView;
  private View ivCloseView;
  private View ivMoreView;

  public ZipListActivity_ViewBinding(ZipListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZipListActivity_ViewBinding(final ZipListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here with the field name
    // in the message.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitleCenter'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
    rlSearchView = view;
    // DebouncingOnClickListener hands each click to doClick, which forwards it to the activity's
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tvTitleCenter = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.emptyView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
