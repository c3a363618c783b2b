/*
 * Looks up FoldPreviewActivity's refresh layout, header, list, empty-state and label views by
 * resource id and stores them in its fields, then makes the collection icon's clicks call the
 * activity's onClick. unbind reverses this by nulling the fields and removing the listener. unbind
 * is valid only once after construction.
 */
package com.ixvador.FM_Module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FoldPreviewActivity_ViewBinding implements Unbinder {
  private FoldPreviewActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field for this
   * view.
   */
  private View ivCollectionView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or the required
   * lookups fail.
   */
  public FoldPreviewActivity_ViewBinding(FoldPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoldPreviewActivity_ViewBinding(final FoldPreviewActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivCollection, "method 'onClick'");
    ivCollectionView = view;
    // The debouncing listener drops rapid repeat clicks and passes the tapped view on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FoldPreviewActivity target = this.target;
    // target is nulled below, so a second unbind is caught here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.refresh_head = null;
    target.mRecycleView = null;
    target.ll_empty = null;
    target.ivNoFile = null;
    target.tv_empty = null;
    target.tvUp = null;

    // Removing the listener breaks the view's reference back to the activity through the anonymous
    // class.
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
  }
}
