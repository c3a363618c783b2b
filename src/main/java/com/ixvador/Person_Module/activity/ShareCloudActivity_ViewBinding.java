/*
 * Binds seven views of the shared-cloud screen (refresh layout, its header, the list and the
 * empty-state views) into fields of ShareCloudActivity, and clears them again on unbind. Each
 * lookup is by id and is required, so a missing view or one of another type fails while the
 * activity is being bound rather than later.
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

public class ShareCloudActivity_ViewBinding implements Unbinder {

    private ShareCloudActivity target;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched in the whole
     * activity layout.
     */
    public ShareCloudActivity_ViewBinding(ShareCloudActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Stores the target first so that unbind can clear exactly the fields assigned here.
     */
    public ShareCloudActivity_ViewBinding(ShareCloudActivity target, View source) {
        this.target = target;

        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.llRightText = Utils.findRequiredViewAsType(source, R.id.llRightText, "field 'llRightText'", LinearLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareCloudActivity target = this.target;
        // Nulling this.target before clearing the fields makes a second unbind call throw instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.refresh_head = null;
        target.mRecycleView = null;

        target.llRightText = null;
        target.ll_empty = null;
        target.ivNoFile = null;
        target.tv_empty = null;
    }
}
