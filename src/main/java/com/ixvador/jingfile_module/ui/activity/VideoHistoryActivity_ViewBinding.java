/*
 * Binds the video history screen's five views from a root view into the activity's fields and
 * releases them in unbind. Without a given root, the window's decor view is searched. Every lookup
 * is required and fails with an exception if the id is absent or of another type.
 */
package com.ixvador.jingfile_module.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoHistoryActivity_ViewBinding implements Unbinder {
    private VideoHistoryActivity target;

    public VideoHistoryActivity_ViewBinding(VideoHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run after the layout is set, because the views are read from source during
     * construction.
     */
    public VideoHistoryActivity_ViewBinding(VideoHistoryActivity target, View source) {
        this.target = target;

        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so unbind works once and any later call throws
        // IllegalStateException.
        this.target = null;

        target.status_bar_view = null;
        target.mToolbar = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
    }
}
