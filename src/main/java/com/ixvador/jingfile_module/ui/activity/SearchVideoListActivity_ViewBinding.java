/*
 * Looks up the search screen's views in a root view and stores them in the activity's fields, then
 * clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as the root, and the two-argument one does the lookups. Each lookup is required, so a
 * missing id or a wrong view type stops construction with an exception.
 */
package com.ixvador.jingfile_module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchVideoListActivity_ViewBinding implements Unbinder {
    private SearchVideoListActivity target;

    public SearchVideoListActivity_ViewBinding(SearchVideoListActivity target) {
        // Delegates so that the views are searched in the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public SearchVideoListActivity_ViewBinding(SearchVideoListActivity target, View source) {
        this.target = target;

        target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mRefreshView =  Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchVideoListActivity target = this.target;
        // Holding the target in a local and nulling the field first means a second unbind call
        // throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearch = null;
        target.status_bar_view = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.tvCancel = null;
        target.llSearch = null;
        target.ll_empty = null;
    }
}
