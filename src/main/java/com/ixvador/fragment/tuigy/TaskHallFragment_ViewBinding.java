/*
 * ButterKnife binding for TaskHallFragment: the constructor looks up three required views by id in
 * the given root and stores them in the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.ixvador.fragment.tuigy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TaskHallFragment_ViewBinding implements Unbinder {
    private TaskHallFragment target;

    public TaskHallFragment_ViewBinding(TaskHallFragment target, View source) {
        this.target = target;

        target.mTabLayoutSort = Utils.findRequiredViewAsType(source, R.id.tablayout_task_sort, "field 'mTabLayoutSort'", CommonTabLayout.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskHallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw IllegalStateException.
        this.target = null;

        target.mTabLayoutSort = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
    }
}
