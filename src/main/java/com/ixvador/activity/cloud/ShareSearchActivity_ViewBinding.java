/*
 * Wires the layout's views into ShareSearchActivity's fields and releases them again. The
 * constructor looks each view up by resource id under a root view and assigns it to the activity,
 * and unbind() nulls those fields and drops the activity, once only.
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

public class ShareSearchActivity_ViewBinding implements Unbinder {
    private ShareSearchActivity target;

    public ShareSearchActivity_ViewBinding(ShareSearchActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window
        // and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShareSearchActivity_ViewBinding(ShareSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted field text only labels that error.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", TextView.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    }

    @Override
    public void unbind() {
        ShareSearchActivity target = this.target;
        // A second unbind() fails here because the first call already cleared the target.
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
