/*
 * Fills FansActivity's six view fields by looking up each id inside a source view, and sets them
 * back to null on unbind. The one-argument constructor uses the activity window's decor view as
 * the source. unbind works once; a second call throws.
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

public class FansActivity_ViewBinding implements Unbinder {
    private FansActivity target;

    public FansActivity_ViewBinding(FansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FansActivity_ViewBinding(FansActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id and casts the view to the given class; the quoted
        // field name appears in the error it throws when the view is missing or has the wrong
        // type.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.refresh_head = Utils.findRequiredViewAsType(source, R.id.refresh_head, "field 'refresh_head'", MaterialHeader.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        FansActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so a repeated unbind meets the null check above
        // and throws IllegalStateException instead of running again.
        this.target = null;

        target.mRefreshView = null;
        target.refresh_head = null;
        target.mRecycleView = null;
        target.ll_empty = null;
        target.ivNoFile = null;
        target.tv_empty = null;
    }
}
