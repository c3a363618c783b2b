/*
 * Looks up, by id under a root view, the four views that JiFenDetailsActivity marks with BindView,
 * and stores them in its fields. unbind nulls them again. Each lookup is required, so a layout
 * that lacks one of the ids or has the wrong view class fails when the binding is created, and the
 * error names the quoted field.
 */
package com.ixvador.activity.tuigy;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JiFenDetailsActivity_ViewBinding implements Unbinder {
    private JiFenDetailsActivity target;

    @UiThread
    public JiFenDetailsActivity_ViewBinding(JiFenDetailsActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiFenDetailsActivity_ViewBinding(JiFenDetailsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JiFenDetailsActivity target = this.target;
        // target doubles as the "bound" flag. It is nulled below, so calling unbind a second time
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.status_bar_view = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
    }
}
