/*
 * Wires the views of a CloudFragment's layout into the fragment's fields and clears them again.
 * The constructor looks up each required view by id under the given root and assigns it with the
 * expected type, and unbind sets the same six fields back to null.
 */
package com.ixvador.FM_Module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CloudFragment_ViewBinding implements Unbinder {
  private CloudFragment target;

  public CloudFragment_ViewBinding(CloudFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the layout or
    // the view there has another type.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call throw instead of touching the
    // fragment again.
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.ivNoFile = null;
    target.tv_empty = null;
    target.tvUp = null;
  }
}
