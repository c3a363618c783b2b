/*
 * Finds the toolbar, status bar view, pull-to-refresh layout and list in an activity's view tree
 * and assigns them to its fields. unbind clears them and rejects a second call.
 */
package com.ixvador.activity.cloud;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveSpaceActivity_ViewBinding implements Unbinder {
    private LiveSpaceActivity target;

    public LiveSpaceActivity_ViewBinding(LiveSpaceActivity target) {
        // Defaults the search root to the decor view, which holds the activity's whole layout once
        // it is set.
        this(target, target.getWindow().getDecorView());
    }

    public LiveSpaceActivity_ViewBinding(LiveSpaceActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        // A missing id or a view of another class makes the lookup throw, naming the quoted field
        // in the message.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LiveSpaceActivity target = this.target;
        // target is null only after an earlier unbind, so repeating the call fails loudly rather
        // than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.status_bar_view = null;
        target.mRefreshView = null;
        target.mRecycleView = null;
    }
}
