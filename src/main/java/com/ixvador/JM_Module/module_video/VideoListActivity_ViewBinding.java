/*
 * Connects VideoListActivity's annotated view fields and its click handler to the views in its
 * layout. The constructor looks up each required view by id under the given root, casts it to the
 * field's type and stores it on the target. Clickable views also get a debouncing listener that
 * forwards to target.onClick, and are kept here so unbind can detach them. unbind clears every
 * field and listener and may run only once.
 */
package com.ixvador.JM_Module.module_video;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private VideoListActivity target;

  /**
   * Views that carry click listeners, held so unbind can remove those listeners.
   */
  private View ivMoreClickable;
  private View ivCloseClickable;
  private View tvLeftClickable;
  private View tvRightClickable;
  private View llDownClickable;
  private View llMoveClickable;
  private View llDelClickable;
  private View rlSearchClickable;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Binds against the window's decor view, so lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has the wrong type.
    // The description string names the field in that error.
    target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbar_view'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    View view;
    // Views that are both fields and click targets are found once, cast for the field, then wired
    // to onClick.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreClickable = view;
    // The debouncing listener drops clicks that follow too quickly, before the activity's own
    // fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.operation_view = Utils.findRequiredViewAsType(source, R.id.operation_view, "field 'operation_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llDown, "field 'llDown' and method 'onClick'");
    target.llDown = Utils.castView(view, R.id.llDown, "field 'llDown'", LinearLayout.class);
    llDownClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMove, "field 'llMove' and method 'onClick'");
    target.llMove = Utils.castView(view, R.id.llMove, "field 'llMove'", LinearLayout.class);
    llMoveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDel, "field 'llDel' and method 'onClick'");
    target.llDel = Utils.castView(view, R.id.llDel, "field 'llDel'", LinearLayout.class);
    llDelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyView'", LinearLayout.class);
    // rlSearch has no field on the activity, so it is looked up only for its click listener.
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
    rlSearchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_view = null;
    target.mToolbar = null;
    target.tvTitle = null;
    target.status_bar_view = null;
    target.ivSearch = null;
    target.ivMore = null;
    target.ivClose = null;
    target.toolbar_choose_view = null;
    target.tvLeft = null;
    target.tvTitleCenter = null;
    target.tvRight = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.operation_view = null;
    target.llDown = null;
    target.llMove = null;
    target.llDel = null;
    target.emptyView = null;

    // Listeners are removed so these views no longer call back into the released activity.
    ivMoreClickable.setOnClickListener(null);
    ivMoreClickable = null;
    ivCloseClickable.setOnClickListener(null);
    ivCloseClickable = null;
    tvLeftClickable.setOnClickListener(null);
    tvLeftClickable = null;
    tvRightClickable.setOnClickListener(null);
    tvRightClickable = null;
    llDownClickable.setOnClickListener(null);
    llDownClickable = null;
    llMoveClickable.setOnClickListener(null);
    llMoveClickable = null;
    llDelClickable.setOnClickListener(null);
    llDelClickable = null;
    rlSearchClickable.setOnClickListener(null);
    rlSearchClickable = null;
  }
}
