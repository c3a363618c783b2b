/*
 * Wires FileSearchListActivity to its layout. The constructor assigns each required view to the
 * activity field of the same name, including a search-history area and the results list, and
 * routes clicks on five views to onViewClick through debouncing listeners. llDown, llMove and
 * llDel exist only as click targets. The binder keeps a reference to each clickable view so unbind
 * can strip the listeners. unbind first nulls every activity field, then detaches the listeners,
 * and refuses a second call with IllegalStateException.
 */
package com.ixvador.activity.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FileSearchListActivity_ViewBinding implements Unbinder {
  private FileSearchListActivity target;

  /**
   * Held so unbind can clear the listener on tvLeft. Each of the four fields below does the same
   * for its view.
   */
  private View tvLeftClickView;

  private View tvRightClickView;

  private View llDownClickView;

  private View llMoveClickView;

  private View llDelClickView;

  public FileSearchListActivity_ViewBinding(FileSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final so the anonymous listeners can call onViewClick on it.
   */
  public FileSearchListActivity_ViewBinding(final FileSearchListActivity target, View source) {
    this.target = target;

    View view;
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
    // Looks up the view once, and castView checks its type before it is stored. The same view then
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    // Only the first of a burst of taps reaches doClick. The tapped view goes on to onViewClick,
    // which receives clicks from all five views.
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
    // Binds the history area: the container ll_history, the tag layout mFlowLayout, the header
    // tvHistory and tvClear. None of these get a listener from the binder.
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'mFlowLayout'", TagFlowLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", RelativeLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    // edit_query must be a ClearEditText in this layout, or this lookup fails.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", ClearEditText.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // llDown, llMove and llDel are found only to attach listeners. The activity gets no field for
    // them, and the binder keeps each view for unbind.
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
    FileSearchListActivity target = this.target;
    // Fails fast on a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search = null;
    target.toolbar_choose_view = null;
    target.tvLeft = null;
    target.mToolbar_choose = null;
    target.tvTitleCenter = null;
    target.tvRight = null;
    target.llBottom = null;
    target.ll_history = null;
    target.mFlowLayout = null;
    target.tvHistory = null;
    target.tvClear = null;
    target.mSearch = null;
    target.status_bar_view = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.tvCancel = null;

    // Detaches the listeners from the views the binder kept, then drops those references. Each
    // view stays reachable here even though the activity's own fields are already null.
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
