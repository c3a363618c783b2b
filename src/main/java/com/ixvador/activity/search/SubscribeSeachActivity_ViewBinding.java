/*
 * Connects this screen's layout views to the activity's fields by id and clears them again on
 * unbind, following Butter Knife's binding pattern. The constructor looks up every id under the
 * given root and casts it, and Butter Knife's helpers throw when a view is missing or has the
 * wrong type. unbind nulls each field and can run only once per instance.
 */
package com.ixvador.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the activity until unbind, so the activity's view fields stay set until then.
 */
public class SubscribeSeachActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null means unbind already ran.
     */
    private SubscribeSeachActivity target;

    /**
     * Uses the window's decor view as the root, so ids are searched in the whole activity layout.
     */
    public SubscribeSeachActivity_ViewBinding(SubscribeSeachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubscribeSeachActivity_ViewBinding(SubscribeSeachActivity target, View source) {
        this.target = target;

        // Each lookup names the field in its error text, so a missing or mistyped view fails with
        // a message pointing at that field.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
        target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
        target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'mFlowLayout'", TagFlowLayout.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", RelativeLayout.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", ClearEditText.class);

        // Bound as a plain View, so no type check is made.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);

    }

    /**
     * Can run once; a second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        SubscribeSeachActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so activity code that runs later, such as the
        // delayed keyboard task, has to check them for null.
        target.mRefreshView = null;
        target.mRecycleView = null;
        target.refresh_head = null;
        target.ll_history = null;
        target.mFlowLayout = null;
        target.tvHistory = null;
        target.tvClear = null;
        target.tvCancel = null;
        target.mSearch = null;

        target.status_bar_view = null;
        target.ll_empty = null;
        target.ivNoFile = null;
        target.tv_empty = null;

    }
}
