/*
 * Finds each view the activity needs by ID in its window's decor view and stores it in the
 * matching field, then clears those fields again on unbind. The constructor fills the fields, so
 * they hold no views before binding or after unbind.
 */
package com.ixvador.FM_Module.ui;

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

public class DownHisActivity_ViewBinding implements Unbinder {
    private DownHisActivity target;

    public DownHisActivity_ViewBinding(DownHisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DownHisActivity_ViewBinding(DownHisActivity target, View source) {
        this.target = target;

        // Each lookup fails if the ID is not in the layout or the view is of another class, and
        // the quoted field name is used in that error.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        DownHisActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, so this binding no longer holds the activity once
        // its fields are cleared.
        this.target = null;

        target.mRefreshView = null;
        target.refresh_head = null;
        target.mRecycleView = null;
        target.ll_empty = null;
        target.ivNoFile = null;
        target.tv_empty = null;
    }
}
