/*
 * Connects the four view fields of ResourceListFragment to the views with matching ids in an
 * inflated layout, and clears them again on unbind.
 */
package com.ixvador.jingfile_module.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ResourceListFragment_ViewBinding implements Unbinder {
  private ResourceListFragment target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or the
   * view has another type.
   */
  public ResourceListFragment_ViewBinding(ResourceListFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    ResourceListFragment target = this.target;
    // A second unbind is an error, since target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that is gone.
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.tv_empty = null;
  }
}
