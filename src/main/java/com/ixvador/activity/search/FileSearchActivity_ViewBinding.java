/*
 * Binds FileSearchActivity's views by id and later releases them. The constructor looks up each
 * required view in source and assigns it to the activity's matching field, and unbind sets those
 * fields back to null. No click listeners are attached here; the activity sets its own in init, so
 * binding must already have run by then.
 */
package com.ixvador.activity.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.TagFlowLayout;

public class FileSearchActivity_ViewBinding implements Unbinder {
  private FileSearchActivity target;

  public FileSearchActivity_ViewBinding(FileSearchActivity target) {
    // This form searches the window's decor view, so it can only find the views after the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public FileSearchActivity_ViewBinding(FileSearchActivity target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing from the layout or the view has another type,
    // so a field is never left null.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", ClearEditText.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'mFlowLayout'", TagFlowLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FileSearchActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.status_bar_view = null;
    target.tvCancel = null;
    target.mFlowLayout = null;
    target.tvRefresh = null;
    target.tvClear = null;
    target.tvHistory = null;
    target.mRecycleView = null;
  }
}
