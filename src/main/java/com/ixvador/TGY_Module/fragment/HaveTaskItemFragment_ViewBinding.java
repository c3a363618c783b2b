/*
 * Binds the fragment's view fields from its inflated layout: the constructor looks up each view by
 * id and assigns it with a type cast, and unbind clears them again. Utils.findRequiredViewAsType
 * throws when a view is missing or of the wrong type, naming the field in its message.
 */
package com.ixvador.TGY_Module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HaveTaskItemFragment_ViewBinding implements Unbinder {
	private HaveTaskItemFragment target;

	public HaveTaskItemFragment_ViewBinding(HaveTaskItemFragment target, View source) {
		this.target = target;

		target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
		target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
		target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
		target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
	}

	@Override
	public void unbind() {
		HaveTaskItemFragment target = this.target;
		// A second unbind fails at once, because the first call clears target before it nulls the
		// fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRefreshView = null;
		target.mRecyclerView = null;
		target.ll_empty = null;
		target.ivNoFile = null;
		target.tv_empty = null;
	}
}
