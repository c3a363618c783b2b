/*
 * Binds the views of a CloudSeachActivity's layout to that activity's fields with Butter Knife's
 * lookup helpers, and later clears them. The constructor finds each required view by id under a
 * root view and assigns it to the matching field on the target. unbind sets those same fields to
 * null. The binding must be built after the activity's layout exists, and unbind may be called
 * only once.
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

public class CloudSeachActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards marks the bindings as cleared.
     */
    private CloudSeachActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set or the
     * lookups below fail.
     */
    public CloudSeachActivity_ViewBinding(CloudSeachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CloudSeachActivity_ViewBinding(CloudSeachActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class; the quoted field name appears in that error.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
        target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
        target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'mFlowLayout'", TagFlowLayout.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", RelativeLayout.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", ClearEditText.class);
        // Bound as a plain View with no type check, since the field needs no specific class.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");

        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        CloudSeachActivity target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views so the view tree is not
        // held after unbinding.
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
