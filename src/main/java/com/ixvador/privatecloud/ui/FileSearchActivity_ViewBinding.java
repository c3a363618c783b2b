/*
 * Binds the search screen's views into the fields of a FileSearchActivity by id and clears them
 * again in unbind. No click listeners are set here; the activity attaches its own, for tvCancel
 * and tvClear, in initView.
 */
package com.ixvador.privatecloud.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.TagFlowLayout;

public class FileSearchActivity_ViewBinding implements Unbinder {
    private FileSearchActivity target;

    /**
     * With no root given, the window's decor view is searched, so the activity's content view must
     * already be set.
     */
    public FileSearchActivity_ViewBinding(FileSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FileSearchActivity_ViewBinding(FileSearchActivity target, View source) {
        this.target = target;

        // Each required lookup fails, with the quoted field name in its message, when the id is
        // absent from the layout or the view is not of the given class.
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mSearch'", ClearEditText.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'mFlowLayout'", TagFlowLayout.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", RelativeLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FileSearchActivity target = this.target;
        // unbind works only once; target is cleared before the fields, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearch = null;
        target.status_bar_view = null;
        target.tvCancel = null;
        target.mFlowLayout = null;
        target.tvRefresh = null;
        target.tvClear = null;
        target.tvHistory = null;
        target.mRecycleView = null;
    }
}
