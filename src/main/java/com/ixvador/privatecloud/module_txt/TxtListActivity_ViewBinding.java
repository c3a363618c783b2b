/*
 * Connects TxtListActivity's annotated view fields and click handler to the views of its layout.
 * The constructor looks up each view by id in the source view, failing through Utils if one is
 * missing or of the wrong type. It also attaches debouncing listeners that forward to
 * target.onClick. unbind reverses this: it clears the fields and listeners and drops the target,
 * and a second call throws.
 */
package com.ixvador.privatecloud.module_txt;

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
    private TxtListActivity target;

    private View rlSearchView;
    private View ivCloseView;
    private View ivMoreView;

    /**
     * The decor view is used so the whole window's view tree is searched.
     */
    public TxtListActivity_ViewBinding(TxtListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TxtListActivity_ViewBinding(final TxtListActivity target, View source) {
        this.target = target;

        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitleCenter'", TextView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyView'", LinearLayout.class);
        rlSearchView = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
        // The three click views are kept in fields so unbind can remove their listeners.
        rlSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ivCloseView = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ivMoreView = Utils.findRequiredView(source, R.id.ivMore, "method 'onClick'");
        ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TxtListActivity target = this.target;
        // target doubles as the bound flag; clearing it before anything else makes any later call
        // fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar_view = null;
        target.tvTitleCenter = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.emptyView = null;

        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
    }
}
