/*
 * Binds the search screen's views into fields of a StarSeachActivity and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * under a root view and assigns it to the matching field on the target. unbind is meant to be
 * called once afterwards. It nulls those same fields so the activity no longer holds the views.
 */
package com.ixvador.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StarSeachActivity_ViewBinding implements Unbinder {
  private StarSeachActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view should already be
   * set, or the lookups below will fail.
   */
  public StarSeachActivity_ViewBinding(StarSeachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarSeachActivity_ViewBinding(StarSeachActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found under source or the
    // view is not of the given class. If one lookup fails, the fields assigned before it stay set.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'mFlowLayout'", TagFlowLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", RelativeLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", ClearEditText.class);
    // This is the only view kept as a plain View, so no type check is made on it.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    StarSeachActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding also drops its own reference to the activity.
    this.target = null;

    target.mRefreshView = null;
    target.mRecycleView = null;
    target.refresh_head = null;
    target.ll_history = null;
    target.mFlowLayout = null;
    target.tvHistory = null;
    target.tvClear = null;
    target.tvCancel = null;
    target.mSearch = null;
    target.status_bar_view = null;
    target.ll_empty = null;
    target.ivNoFile = null;
    target.tv_empty = null;
  }
}
