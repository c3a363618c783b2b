/*
 * Looks up each view that SearchResourceListActivity marks with @BindView and assigns it to the
 * matching field, then clears those fields in unbind. The ids and field names here must match the
 * annotations; a missing view makes the lookup fail, and the quoted field description names the
 * field in that failure.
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

public class SearchResourceListActivity_ViewBinding implements Unbinder {
    private SearchResourceListActivity target;

    public SearchResourceListActivity_ViewBinding(SearchResourceListActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SearchResourceListActivity_ViewBinding(SearchResourceListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class, so a layout view of another type
        // fails here at bind time.
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchResourceListActivity target = this.target;
        // unbind may run only once; the first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the activity holding no views after unbinding.
        target.mSearch = null;
        target.status_bar_view = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.tvCancel = null;
        target.llSearch = null;
        target.ll_empty = null;
        target.tv_empty = null;
    }
}
