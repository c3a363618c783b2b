/*
 * Binds the views of a PrivateFoldCheckActivity layout to the activity's fields with ButterKnife,
 * and sends taps on seven views to the activity's single onClick. The constructor looks up each
 * view by id under a source view and casts it where a field needs a type. It also keeps its own
 * reference to every clickable view. unbind undoes all of this once: it nulls the activity's
 * fields, removes the click listeners and drops its own references, so the activity and its views
 * can be released.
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

/**
 * PrivateFoldCheckActivity_ViewBinding类
 */
public class PrivateFoldCheckActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks this binding as cleared.
   */
  private PrivateFoldCheckActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity may have no field for
   * this view.
   */
  private View tvLeftView;
  private View tvRightView;
  private View tvUpView;
  private View ivCollectionView;
  private View llDownView;
  private View llMoveView;
  private View llDelView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public PrivateFoldCheckActivity_ViewBinding(PrivateFoldCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing, Utils throws, and the quoted text names the
   * field or method in the error message.
   */
  public PrivateFoldCheckActivity_ViewBinding(final PrivateFoldCheckActivity target,
      View source) {
    this.target = target;

    target.base_header_title = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'base_header_title'", LinearLayout.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target. mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target. mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
    // One local is reused for each clickable view: it is looked up, cast into the field if there
    // is one, saved for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still being
    // handled, so a double tap reaches onClick only once. All seven listeners pass on the tapped
    // view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar_choose = Utils.findRequiredViewAsType(source, R.id.mToolbar_choose, "field 'mToolbar_choose'", Toolbar.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUp, "field 'tvUp' and method 'onClick'");
    target.tvUp = Utils.castView(view, R.id.tvUp, "field 'tvUp'", TextView.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCollection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views bind only the click handler, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.llDown, "method 'onClick'");
    llDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMove, "method 'onClick'");
    llMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDel, "method 'onClick'");
    llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateFoldCheckActivity target = this.target;
    // A second call fails instead of passing silently, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after its layout is gone.
    target.base_header_title = null;
    target.status_bar_view = null;
    target. mToolbar = null;
    target. mTitle = null;
    target.toolbar_choose_view = null;
    target.tvLeft = null;
    target.mToolbar_choose = null;
    target.tvTitleCenter = null;
    target.tvRight = null;
    target.llBottom = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.ivNoFile = null;
    target.tv_empty = null;
    target.tvUp = null;
    target.ivCollection = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable from the view.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    llDownView.setOnClickListener(null);
    llDownView = null;
    llMoveView.setOnClickListener(null);
    llMoveView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
  }
}
