/*
 * Finds LiveSpaceActivity's refresh layout, list and empty-state views by resource id and stores
 * them in its fields. unbind nulls those fields so the activity stops holding the views. No
 * listeners are attached, so unbind only clears fields.
 */
package com.ixvador.FM_Module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveSpaceActivity_ViewBinding implements Unbinder {
  private LiveSpaceActivity target;

  /**
   * Uses the window's decor view as the search root, which needs the content layout already in
   * place.
   */
  public LiveSpaceActivity_ViewBinding(LiveSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveSpaceActivity_ViewBinding(LiveSpaceActivity target, View source) {
    this.target = target;

    // A missing id or mismatched view type makes this lookup throw, naming the field.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveSpaceActivity target = this.target;
    // Bindings can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecycleView = null;
    target.ll_empty = null;
    target.ivNoFile = null;
    target.tv_empty = null;
  }
}
