/*
 * Looks up the title, the refresh layout and its header, the list, and the empty-state views of a
 * TuiGYActivity and stores them in the activity's fields, then sets those fields back to null in
 * unbind. The constructor must run before the activity uses those fields, and each binding can be
 * unbound only once.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TuiGYActivity_ViewBinding implements Unbinder {
    private TuiGYActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups throw.
     */
    public TuiGYActivity_ViewBinding(TuiGYActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of another type throws instead of leaving a
     * null field.
     */
    public TuiGYActivity_ViewBinding(TuiGYActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        TuiGYActivity target = this.target;
        // The target reference is cleared before the fields, so a second unbind call fails this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mRefreshView = null;
        target.refresh_head = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
        target.ivNoFile = null;
        target.tv_empty = null;
    }
}
