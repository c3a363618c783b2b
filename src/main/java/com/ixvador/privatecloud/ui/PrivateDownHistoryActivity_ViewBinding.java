/*
 * Fills the view fields of a PrivateDownHistoryActivity from its layout through ButterKnife, and
 * nulls them again on unbind. The one-argument constructor passes the whole window to the
 * two-argument constructor, which looks up each view by id. Each lookup fails with an exception if
 * the id is missing or the view has another type. One binding instance serves one target, and a
 * second unbind throws.
 */
package com.ixvador.privatecloud.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateDownHistoryActivity_ViewBinding implements Unbinder {
    private PrivateDownHistoryActivity target;

    public PrivateDownHistoryActivity_ViewBinding(PrivateDownHistoryActivity target) {
        // The decor view is the root of the window, so it reaches every view in the content layout
        // only once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public PrivateDownHistoryActivity_ViewBinding(PrivateDownHistoryActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PrivateDownHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvTitle = null;
        target.status_bar_view = null;
        target.mRefreshView = null;
        target.mRecycleView = null;
    }
}
