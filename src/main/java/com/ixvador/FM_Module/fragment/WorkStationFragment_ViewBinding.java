/*
 * Fills five view fields of a WorkStationFragment from a root view: a refresh layout, a list, and
 * an empty-state group with its image and text. Unbind nulls the same five fields, once per
 * binding, after the constructor has run.
 */
package com.ixvador.FM_Module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WorkStationFragment_ViewBinding implements Unbinder {
    private WorkStationFragment target;

    public WorkStationFragment_ViewBinding(WorkStationFragment target, View view) {
        this.target = target;

        // Each lookup here throws on a missing id or a wrong type rather than leaving the field
        // null.
        target.mRefreshView = Utils.findRequiredViewAsType(view, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ivNoFile = Utils.findRequiredViewAsType(view, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkStationFragment target = this.target;
        // A second unbind on the same binding fails here, since the first call cleared the stored
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
        target.ivNoFile = null;
        target.tv_empty = null;
    }
}
