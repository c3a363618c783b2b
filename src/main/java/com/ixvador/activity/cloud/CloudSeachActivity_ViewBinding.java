/*
 * Looks up the views of a CloudSeachActivity layout by resource id, stores them in the activity's
 * fields, and clears them again through ButterKnife's Unbinder contract. The constructors must run
 * after the layout is in place, and unbind is meant to be called once, when the views are no
 * longer needed.
 */
package com.ixvador.activity.cloud;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CloudSeachActivity_ViewBinding implements Unbinder {
    private CloudSeachActivity target;

    /**
     * Searches the window's decor view, so the content view must already be set or every required
     * lookup below fails.
     */
    public CloudSeachActivity_ViewBinding(CloudSeachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CloudSeachActivity_ViewBinding(CloudSeachActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", TextView.class);
        // Bound as a plain View, so no class check is made for this one.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    }

    @Override
    public void unbind() {
        CloudSeachActivity target = this.target;
        // The target field doubles as the bound flag: clearing it before the views makes a second
        // unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mRecycleView = null;
        target.tvCancel = null;
        target.llSearch = null;
        target.mSearch = null;
        target.status_bar_view = null;
    }
}
