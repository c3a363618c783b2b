/*
 * Fills a DownHisActivity's toolbar, title, status-bar, refresh and list fields from its view tree
 * by resource id, then nulls them on unbind. Binding and unbinding pair up one to one: a second
 * unbind is rejected.
 */
package com.ixvador.activity.cloud;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DownHisActivity_ViewBinding implements Unbinder {
    private DownHisActivity target;

    /**
     * Delegates with the decor view as root, which needs setContentView to have run first.
     */
    public DownHisActivity_ViewBinding(DownHisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DownHisActivity_ViewBinding(DownHisActivity target, View source) {
        this.target = target;

        // Lookups throw when a view is missing or of another type, so the layout must hold every
        // id below.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Only an untyped View is required here.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DownHisActivity target = this.target;
        // Checking and nulling target first stops fields being cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvTitle = null;
        target.status_bar_view = null;
        target.mRefreshView = null;
        target.mRecycleView = null;
    }
}
