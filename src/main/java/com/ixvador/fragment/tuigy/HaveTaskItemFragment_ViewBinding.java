/*
 * Binds HaveTaskItemFragment's refresh layout and recycler view by id from the inflated view,
 * failing if either is missing or of the wrong type. unbind clears both fields and the stored
 * target.
 */
package com.ixvador.fragment.tuigy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HaveTaskItemFragment_ViewBinding implements Unbinder {
  private HaveTaskItemFragment target;

  public HaveTaskItemFragment_ViewBinding(HaveTaskItemFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HaveTaskItemFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
