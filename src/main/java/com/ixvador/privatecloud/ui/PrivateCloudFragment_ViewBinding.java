/*
 * Attaches a PrivateCloudFragment to the views of an inflated layout and detaches it again. The
 * constructor looks up each view by id under the given root, casts it and stores it in the
 * matching fragment field. It also gives every clickable view a DebouncingOnClickListener that
 * hands the clicked view to the fragment's onViewClick. Clickable views are also kept in this
 * object's own fields, because unbind needs them to remove those listeners. unbind reverses the
 * constructor and may run only once per binding.
 */
package com.ixvador.privatecloud.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.BorderRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateCloudFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PrivateCloudFragment target;

  /**
   * Each of these twelve fields holds a view that received a click listener, so unbind can remove
   * it. For tvMore, llleft, tvApply, llSearch, llDown, llMove and llDel this is the only
   * reference, since the fragment gets no field for them.
   */
  private View actionDownhisView;
  private View actionDownView;
  private View tvLeftView;
  private View tvRightView;
  private View ivCollectionView;
  private View tvMoreView;
  private View llleftView;
  private View tvApplyView;
  private View llSearchView;
  private View llDownView;
  private View llMoveView;
  private View llDelView;

  /**
   * source must be the root that contains every id used here. The required lookups throw instead
   * of leaving a field null when an id is missing or the view has another type, and the quoted
   * description goes into that error message.
   */
  public PrivateCloudFragment_ViewBinding(final PrivateCloudFragment target, View source) {
    this.target = target;

    target.toolbar_private_view = Utils.findRequiredViewAsType(source, R.id.toolbar_private_view, "field 'toolbar_private_view'", LinearLayout.class);
    View view;
    // One lookup serves both the fragment field and the listener: the view is found once and cast
    // for the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.action_downhis, "field 'action_downhis' and method 'onViewClick'");
    target.action_downhis = Utils.castView(view, R.id.action_downhis, "field 'action_downhis'", ImageView.class);
    actionDownhisView = view;
    // The debouncing listener ignores a click that comes in right after another one, then passes
    // the clicked view to onViewClick, so that single handler receives the clicks of every button
    // bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_down, "field 'action_down' and method 'onViewClick'");
    target.action_down = Utils.castView(view, R.id.action_down, "field 'action_down'", ImageView.class);
    actionDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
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
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", BorderRelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tvCapacity, "field 'tvCapacity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCollection, "field 'ivCollection' and method 'onViewClick'");
    target.ivCollection = Utils.castView(view, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // The fragment field mRefreshView is bound to the id refresh_view; unlike the other bindings,
    // the field name and the id differ here.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.recyclerView_top = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerView_top'", RecyclerView.class);
    target.recyclerView_file = Utils.findRequiredViewAsType(source, R.id.recyclerView_file, "field 'recyclerView_file'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // From here on the views are bound only for their click; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llleft, "method 'onViewClick'");
    llleftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApply, "method 'onViewClick'");
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDown, "method 'onViewClick'");
    llDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMove, "method 'onViewClick'");
    llMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDel, "method 'onViewClick'");
    llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a repeated
    // unbind throws instead of clearing an already cleared fragment.
    PrivateCloudFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer keeps its views reachable through these fields, and
    // fragment code that reads them after unbind sees null.
    target.toolbar_private_view = null;
    target.action_downhis = null;
    target.action_down = null;
    target.toolbar_choose_view = null;
    target.tvLeft = null;
    target.mToolbar_choose = null;
    target.tvTitleCenter = null;
    target.tvRight = null;
    target.search_view = null;
    target.tvSearch = null;
    target.tvNum = null;
    target.tvCapacity = null;
    target.ivCollection = null;
    target.llBottom = null;
    target.mRefreshView = null;
    target.recyclerView_top = null;
    target.recyclerView_file = null;
    target.ll_empty = null;
    target.tv_empty = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment through the captured target; each view field is cleared right after.
    actionDownhisView.setOnClickListener(null);
    actionDownhisView = null;
    actionDownView.setOnClickListener(null);
    actionDownView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llleftView.setOnClickListener(null);
    llleftView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llDownView.setOnClickListener(null);
    llDownView = null;
    llMoveView.setOnClickListener(null);
    llMoveView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
  }
}
