/*
 * Looks up the activity's recycler list, search box, toolbar, title text and status bar view by
 * resource id and stores them in the activity's fields. unbind later nulls those same fields and
 * may run only once per binding.
 */
package com.ixvador.activity.cloud;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

public class DownSeachActivity_ViewBinding implements Unbinder {
    private DownSeachActivity target;

    public DownSeachActivity_ViewBinding(DownSeachActivity target) {
        // With no root given, the window's decor view is searched, so the activity's layout must
        // already be set before this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public DownSeachActivity_ViewBinding(DownSeachActivity target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is absent or the view has another class; the quoted
        // text names the field in that error.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", SwipeRefreshRecyclerView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The status bar view is kept as a plain View, so only its presence is checked, not its
        // type.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    }

    @Override
    public void unbind() {
        DownSeachActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above and throw.
        this.target = null;

        target.mRecycleView = null;
        target.mSearchView = null;
        target.mToolbar = null;
        target.tvTitle = null;
        target.status_bar_view = null;
    }
}
