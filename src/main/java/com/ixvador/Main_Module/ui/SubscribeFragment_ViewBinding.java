/*
 * Binds a SubscribeFragment to its layout. Seven views are looked up under the source view and
 * written into the fragment's fields. Three more get a debounced listener that forwards clicks to
 * the fragment's onClick(View). Those three views are held here only so that unbind() can detach
 * their listeners before all references are nulled, and unbind() may run just once.
 */
package com.ixvador.Main_Module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  private View actionSearchView;

  private View actionDownView;

  private View ivSubCollectionView;

  /**
   * A missing id, or a view that is not the requested class, makes the lookup throw. In this
   * layout refresh_head must be a MaterialHeader and ll_empty a RelativeLayout.
   */
  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
    // mRecyclerView is bound from id recyclerview, a different name than the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // All three click targets share one onClick on the fragment, which receives the clicked view
    // itself.
    view = Utils.findRequiredView(source, R.id.action_search, "method 'onClick'");
    actionSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_down, "method 'onClick'");
    actionDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSubCollection, "method 'onClick'");
    ivSubCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target is nulled. A repeated
    // call finds null and throws.
    SubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.mRefreshView = null;
    target.refresh_head = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.ivNoFile = null;
    target.tv_empty = null;

    actionSearchView.setOnClickListener(null);
    actionSearchView = null;
    actionDownView.setOnClickListener(null);
    actionDownView = null;
    ivSubCollectionView.setOnClickListener(null);
    ivSubCollectionView = null;
  }
}
