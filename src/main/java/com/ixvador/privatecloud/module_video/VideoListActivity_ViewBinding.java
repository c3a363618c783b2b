/*
 * Connects a VideoListActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also gives eight clickable views a debounced
 * listener, and every listener forwards to the activity's single onClick(View), so the activity
 * must tell the buttons apart by the clicked view. Each clickable view is also kept in a private
 * field so that unbind() can null the activity's view fields and then detach those listeners.
 * unbind() can succeed only once per binding object.
 */
package com.ixvador.privatecloud.module_video;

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
   * Set to null by unbind(), and that null is how a repeated unbind() is detected.
   */
  private VideoListActivity target;

  /**
   * Each view-typed field below holds one clickable view only so unbind() can remove its listener
   * later.
   */
  private View view3ab;

  private View view3b0;

  private View view3e8;

  private View view3e9;

  private View view3eb;

  private View view3e7;

  private View view3e6;

  /**
   * rlSearch has no field on the activity, so this is the only reference to it that unbind() can
   * use.
   */
  private View view46b;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // attached to the window, or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent or the view has the wrong type; the quoted text is used only in that message.
    target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbar_view'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    // Each clickable view follows the same steps: find it once, cast it into the activity field,
    // remember it here, then attach the listener.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view3ab = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's debounce
    // resets, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view3b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The choose-mode toolbar container is bound as a field only and gets no listener.
    target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view3e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view3e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the layout id, so the quoted description names the field so that
    // an error points at the right member.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.operation_view = Utils.findRequiredViewAsType(source, R.id.operation_view, "field 'operation_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llDown, "field 'llDown' and method 'onClick'");
    target.llDown = Utils.castView(view, R.id.llDown, "field 'llDown'", LinearLayout.class);
    view3e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMove, "field 'llMove' and method 'onClick'");
    target.llMove = Utils.castView(view, R.id.llMove, "field 'llMove'", LinearLayout.class);
    view3eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDel, "field 'llDel' and method 'onClick'");
    target.llDel = Utils.castView(view, R.id.llDel, "field 'llDel'", LinearLayout.class);
    view3e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyView'", LinearLayout.class);
    // This view is bound only as a click source; its description names the method because there is
    // no field to fill.
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
    view46b = view;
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
    // A second unbind() on the same binding object lands here because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even a failure later in this method leaves the binding
    // marked as unbound.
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

    // Each removed listener is an anonymous class that captured target, so clearing it drops that
    // reference from the view.
    view3ab.setOnClickListener(null);
    view3ab = null;
    view3b0.setOnClickListener(null);
    view3b0 = null;
    view3e8.setOnClickListener(null);
    view3e8 = null;
    view3e7.setOnClickListener(null);
    view3e7 = null;
    view3e9.setOnClickListener(null);
    view3e9 = null;
    view3eb.setOnClickListener(null);
    view3eb = null;
    view3e6.setOnClickListener(null);
    view3e6 = null;
    view46b.setOnClickListener(null);
    view46b = null;
  }
}
