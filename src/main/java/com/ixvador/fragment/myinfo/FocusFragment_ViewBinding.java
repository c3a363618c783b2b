/*
 * Binds FocusFragment's refresh layout and RecyclerView fields by view id and clears them on
 * unbind; calling unbind a second time throws IllegalStateException.
 */
package com.ixvador.fragment.myinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FocusFragment_ViewBinding implements Unbinder {
  private FocusFragment target;

  public FocusFragment_ViewBinding(FocusFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FocusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the check above instead of
    // touching a released fragment.
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
