/*
 * Connects FileSearchList1Activity to its layout. The constructor finds each view by id and stores
 * the typed ones in the activity's fields. Clicks on tvLeft, tvRight, llDown, llMove and llDel all
 * go through debouncing listeners to the activity's single onViewClick. The three bottom views are
 * bound for clicks only and get no field. Each view with a listener is also kept in the binder, so
 * unbind can detach the listeners after it clears the activity's fields. unbind works once; a
 * second call throws.
 */
package com.ixvador.activity.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FileSearchList1Activity_ViewBinding implements Unbinder {
  private FileSearchList1Activity target;

  /**
   * Kept only so unbind can remove the listener set on this view. The four fields below follow the
   * same pattern.
   */
  private View tvLeftClickView;

  private View tvRightClickView;

  private View llDownClickView;

  private View llMoveClickView;

  private View llDelClickView;

  public FileSearchList1Activity_ViewBinding(FileSearchList1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public FileSearchList1Activity_ViewBinding(final FileSearchList1Activity target, View source) {
    this.target = target;

    View view;
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
    // The description names both the field and the method and appears in the error if the view is
    // missing. castView then checks that the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    // The debouncing listener passes only the first of rapid repeated taps to doClick, which hands
    // the tapped view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mToolbar_choose = Utils.findRequiredViewAsType(source, R.id.mToolbar_choose, "field 'mToolbar_choose'", Toolbar.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // mSearch is bound as a plain TextView in this binder.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", TextView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    // llDown gets no activity field; only its listener is set, and the binder keeps the view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.llDown, "method 'onViewClick'");
    llDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMove, "method 'onViewClick'");
    llMoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDel, "method 'onViewClick'");
    llDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileSearchList1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.ll_search = null;
    target.toolbar_choose_view = null;
    target.tvLeft = null;
    target.mToolbar_choose = null;
    target.tvTitleCenter = null;
    target.tvRight = null;
    target.llBottom = null;
    target.mSearch = null;
    target.status_bar_view = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.tvCancel = null;
    target.llSearch = null;

    // Listeners are removed through the binder's own references, because the activity's fields
    // were just nulled and the three bottom views never had any. Nulling each reference afterwards
    // drops the binder's hold on the views.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    llDownClickView.setOnClickListener(null);
    llDownClickView = null;
    llMoveClickView.setOnClickListener(null);
    llMoveClickView = null;
    llDelClickView.setOnClickListener(null);
    llDelClickView = null;
  }
}
