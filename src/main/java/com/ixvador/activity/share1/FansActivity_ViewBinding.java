/*
 * Binds FansActivity's toolbar, status bar placeholder, refresh layout and list to its fields, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. unbind releases the target reference first, so calling it a second time throws.
 */
package com.ixvador.activity.share1;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FansActivity_ViewBinding implements Unbinder {
    private FansActivity target;

    public FansActivity_ViewBinding(FansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from the source view; the typed lookups also cast
     * the view to the given class.
     */
    public FansActivity_ViewBinding(FansActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FansActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, and this null is what makes any later unbind fail.
        this.target = null;

        target.mToolbar = null;
        target.status_bar_view = null;
        target.mRefreshView = null;
        target.mRecycleView = null;
    }
}
