/*
 * Connects PrivateCloudActivity's fields to the views of its layout and sends taps on twelve views
 * to target.onViewClick. The bound views include two toolbars, a SmartRefreshLayout, two
 * RecyclerViews and several text and image views. Six of the clickable views are also stored in
 * activity fields; the other six are looked up only to receive a listener. Every clickable view is
 * kept in a field of this binding. unbind then clears all twenty-one activity fields, detaches and
 * clears these twelve references, and throws if called again.
 */
package com.ixvador.JM_Module.ui;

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

public class PrivateCloudActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private PrivateCloudActivity target;

  /**
   * Each of the twelve View fields in this class holds one view that was given a click listener,
   * kept only so unbind can remove it.
   */
  private View view1928;

  private View view1946;

  private View view1938;

  private View view1937;

  private View view2002;

  private View view2003;

  private View view1943;

  private View view2004;

  private View view1972;

  private View view2021;

  private View view2007;

  private View view2008;

  public PrivateCloudActivity_ViewBinding(PrivateCloudActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. If any id is missing or has the wrong type, an
   * IllegalStateException naming the field or method stops binding partway, with earlier fields
   * and listeners already set.
   */
  public PrivateCloudActivity_ViewBinding(final PrivateCloudActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbar_private_view = Utils.findRequiredViewAsType(source, R.id.toolbar_private_view, "field 'toolbar_private_view'", LinearLayout.class);
    // A view that is both a field and clickable is fetched first and then cast, so one instance
    // serves the field, the listener and the unbind reference.
    view = Utils.findRequiredView(source, R.id.action_downhis, "field 'action_downhis' and method 'onViewClick'");
    target.action_downhis = Utils.castView(view, R.id.action_downhis, "field 'action_downhis'", ImageView.class);
    view1928 = view;
    // Each clickable view gets its own DebouncingOnClickListener, which filters rapid repeat taps.
    // All of these listeners call the same onViewClick with the tapped view, so that method can
    // branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_down, "field 'action_down' and method 'onViewClick'");
    target.action_down = Utils.castView(view, R.id.action_down, "field 'action_down'", ImageView.class);
    view1946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view1938 = view;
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
    view1937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tvCapacity, "field 'tvCapacity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCollection, "field 'ivCollection' and method 'onViewClick'");
    target.ivCollection = Utils.castView(view, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    view2002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // The view at refresh_view must be a SmartRefreshLayout, or castView throws
    // IllegalStateException.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.recyclerView_top = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerView_top'", RecyclerView.class);
    target.recyclerView_file = Utils.findRequiredViewAsType(source, R.id.recyclerView_file, "field 'recyclerView_file'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUp, "field 'tvUp' and method 'onViewClick'");
    target.tvUp = Utils.castView(view, R.id.tvUp, "field 'tvUp'", TextView.class);
    view2003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on the views are needed only for clicks, so they are fetched without a cast and no
    // activity field receives them.
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClick'");
    view1943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApply, "method 'onViewClick'");
    view2004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_search, "method 'onViewClick'");
    view1972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDown, "method 'onViewClick'");
    view2021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMove, "method 'onViewClick'");
    view2007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDel, "method 'onViewClick'");
    view2008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateCloudActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the null check and throws
    // rather than touching fields again.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even while the activity
    // object is still referenced.
    target.status_bar_view = null;
    target.mToolbar = null;
    target.toolbar_private_view = null;
    target.action_downhis = null;
    target.action_down = null;
    target.toolbar_choose_view = null;
    target.tvLeft = null;
    target.mToolbar_choose = null;
    target.tvTitleCenter = null;
    target.tvRight = null;
    target.tvNum = null;
    target.tvCapacity = null;
    target.ivCollection = null;
    target.llBottom = null;
    target.mRefreshView = null;
    target.recyclerView_top = null;
    target.recyclerView_file = null;
    target.ll_empty = null;
    target.ivNoFile = null;
    target.tv_empty = null;
    target.tvUp = null;

    // Every stored clickable view has its listener removed, including the six with no activity
    // field, because each listener captures the activity.
    view1928.setOnClickListener(null);
    view1928 = null;
    view1946.setOnClickListener(null);
    view1946 = null;
    view1938.setOnClickListener(null);
    view1938 = null;
    view1937.setOnClickListener(null);
    view1937 = null;
    view2002.setOnClickListener(null);
    view2002 = null;
    view2003.setOnClickListener(null);
    view2003 = null;
    view1943.setOnClickListener(null);
    view1943 = null;
    view2004.setOnClickListener(null);
    view2004 = null;
    view1972.setOnClickListener(null);
    view1972 = null;
    view2021.setOnClickListener(null);
    view2021 = null;
    view2007.setOnClickListener(null);
    view2007 = null;
    view2008.setOnClickListener(null);
    view2008 = null;
  }
}
