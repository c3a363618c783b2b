/*
 * Looks up the six views that SearchTransitionActivity marks with @BindView, assigns them to its
 * fields, and clears them again in unbind, which may be called only once.
 */
package com.ixvador.jingfile_module.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.TagFlowLayout;

public class SearchTransitionActivity_ViewBinding implements Unbinder {
    private SearchTransitionActivity target;

    public SearchTransitionActivity_ViewBinding(SearchTransitionActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchTransitionActivity_ViewBinding(SearchTransitionActivity target, View source) {
        this.target = target;

        // The layout view must be a ClearEditText, because the cast is checked here.
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", ClearEditText.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'mFlowLayout'", TagFlowLayout.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchTransitionActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearch = null;
        target.status_bar_view = null;
        target.tvCancel = null;
        target.mFlowLayout = null;
        target.tvClear = null;
        target.tvHistory = null;
    }
}
