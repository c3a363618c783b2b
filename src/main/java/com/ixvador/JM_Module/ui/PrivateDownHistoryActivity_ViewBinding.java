/*
 * Looks up the refresh layout and the recycler view of PrivateDownHistoryActivity by id and
 * assigns them to its fields. If a view is missing or has another type, the lookup fails with the
 * field name in the message. unbind sets both fields to null and can run once; a second call
 * throws IllegalStateException.
 */
package com.ixvador.JM_Module.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateDownHistoryActivity_ViewBinding implements Unbinder {
  private PrivateDownHistoryActivity target;

  public PrivateDownHistoryActivity_ViewBinding(PrivateDownHistoryActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateDownHistoryActivity_ViewBinding(PrivateDownHistoryActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivateDownHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecycleView = null;
  }
}
