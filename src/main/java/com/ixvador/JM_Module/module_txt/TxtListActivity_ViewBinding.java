/*
 * Binds TxtListActivity's status bar, title, refresh layout, list and empty-view fields from the
 * view tree. It also routes debounced clicks on rlSearch, ivClose and ivMore to `target.onClick`.
 * Those three views are kept only so `unbind` can detach their listeners; `unbind` also nulls the
 * fields and fails if called a second time.
 */
package com.ixvador.JM_Module.module_txt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TxtListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by `unbind`. A null value means a second unbind throws.
     */
    private TxtListActivity target;

    /**
     * These are the only references to the three clickable views, which have no activity fields
     * here.
     */
    private View viewRlSearch;
    private View viewIvClose;
    private View viewIvMore;

    public TxtListActivity_ViewBinding(TxtListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TxtListActivity_ViewBinding(final TxtListActivity target, View source) {
        this.target = target;

        View view;
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        // The R.id.tvTitle view is stored in the field named tvTitleCenter.
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitleCenter'", TextView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyView'", LinearLayout.class);
        // Only the click is bound. `onClick` tells the three views apart by id.
        view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
        viewRlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMore, "method 'onClick'");
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        final TxtListActivity target = this.target;
        // Guards against a second unbind after the fields and listeners are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar_view = null;
        target.tvTitleCenter = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.emptyView = null;

        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
    }
}
