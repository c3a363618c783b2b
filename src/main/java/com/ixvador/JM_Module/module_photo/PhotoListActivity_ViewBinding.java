/*
 * Butter Knife-style view binding for PhotoListActivity. The constructor looks up each required
 * view under `source` and stores it in the activity's typed fields. Eight of those views (ivMore,
 * ivClose, tvLeft, tvRight, llDown, llMove, llDel and rlSearch) get a debounced click listener
 * that forwards to `target.onClick`. Those eight views are also kept here, so `unbind` can later
 * detach their listeners. `unbind` nulls every activity field and listener reference, and may run
 * only once.
 */
package com.ixvador.JM_Module.module_photo;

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

public class PhotoListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`. A null value marks the bindings as already cleared.
     */
    private PhotoListActivity target;

    /**
     * These views are kept separately from the activity fields. `unbind` nulls the activity fields
     * first and still needs these references to remove the listeners; rlSearch has no activity
     * field at all, so this is its only reference.
     */
    private View viewIvMore;
    private View viewIvClose;
    private View viewTvLeft;
    private View viewTvRight;
    private View viewLlDown;
    private View viewLlMove;
    private View viewLlDel;
    private View viewRlSearch;

    /**
     * Searches under the window's decor view, so the activity's layout must already be set before
     * this binding is created.
     */
    public PhotoListActivity_ViewBinding(PhotoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoListActivity_ViewBinding(final PhotoListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception if the id is absent or the view has another
        // type. The quoted description names the field in that error.
        target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbar_view'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        // The view is looked up once and then cast. The same instance ends up in the activity
        // field and receives the listener.
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        // Butter Knife's debouncing listener ignores a click that arrives before it has re-enabled
        // itself on the main thread, so rapid double taps reach `onClick` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Holds the toolbar views tvLeft, tvTitleCenter and tvRight bound just below, alongside
        // the separate toolbar_view group above.
        target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Layout ids differ from field names here: refresh_view goes to mRefreshView, recyclerview
        // to mRecyclerView and ll_empty to emptyView.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.operation_view = Utils.findRequiredViewAsType(source, R.id.operation_view, "field 'operation_view'", LinearLayout.class);
        // llDown, llMove and llDel sit in operation_view, and all three clicks land in the same
        // `target.onClick`, which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.llDown, "field 'llDown' and method 'onClick'");
        target.llDown = Utils.castView(view, R.id.llDown, "field 'llDown'", LinearLayout.class);
        viewLlDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llMove, "field 'llMove' and method 'onClick'");
        target.llMove = Utils.castView(view, R.id.llMove, "field 'llMove'", LinearLayout.class);
        viewLlMove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDel, "field 'llDel' and method 'onClick'");
        target.llDel = Utils.castView(view, R.id.llDel, "field 'llDel'", LinearLayout.class);
        viewLlDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyView'", LinearLayout.class);
        // Bound for its click only; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
        viewRlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        final PhotoListActivity target = this.target;
        // A second call fails here instead of touching fields that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own target reference before clearing the activity's fields.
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

        // Removing the listeners breaks the anonymous listeners' reference to the activity, so the
        // views no longer call back into it.
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewLlDown.setOnClickListener(null);
        viewLlDown = null;
        viewLlMove.setOnClickListener(null);
        viewLlMove = null;
        viewLlDel.setOnClickListener(null);
        viewLlDel = null;
        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;
    }
}
