/*
 * Finds the views that WorkSeachActivity needs by id and stores them in its fields, then releases
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Each lookup is required and fails if the id is missing or the view has
 * the wrong type. After unbind all thirteen fields are null, which is why the activity checks some
 * of them before use.
 */
package com.ixvador.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WorkSeachActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which uses its null value to detect a second call.
   */
  private WorkSeachActivity target;

  @UiThread
  public WorkSeachActivity_ViewBinding(WorkSeachActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSeachActivity_ViewBinding(WorkSeachActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'mFlowLayout'", TagFlowLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", RelativeLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", ClearEditText.class);
    // Looked up without a type check because the field is a plain View.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSeachActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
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
