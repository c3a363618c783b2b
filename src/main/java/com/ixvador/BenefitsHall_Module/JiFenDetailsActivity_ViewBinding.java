/*
 * Looks up five views of a JiFenDetailsActivity layout and stores them in the activity's fields:
 * the refresh wrapper, the list, the empty-state container, its image and its text. unbind clears
 * those fields again. Construction binds every field at once, and unbind may follow at most once,
 * after which the fields are null.
 */
package com.ixvador.BenefitsHall_Module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JiFenDetailsActivity_ViewBinding implements Unbinder {
    private JiFenDetailsActivity target;

    public JiFenDetailsActivity_ViewBinding(JiFenDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public JiFenDetailsActivity_ViewBinding(JiFenDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception quoting the field description if the id is absent or
        // has another view type, so a layout edit that drops one of these ids breaks binding here.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        JiFenDetailsActivity target = this.target;
        // Nulling target first makes a second unbind call fail fast instead of clearing an already
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
        target.ivNoFile = null;
        target.tv_empty = null;
    }
}
