/*
 * Connects a PrivateFoldCheckActivity to its layout with ButterKnife. It fills the header, both
 * toolbars, the refresh layout, the list, the empty-state and the bottom bar fields, and it sends
 * clicks from six views to the activity's single onClick method. Each of those six views is kept
 * in its own field so unbind can detach the listener later. This includes llDown, llMove and
 * llDel, which have no field in the activity. unbind first nulls the activity's fields, then
 * removes and forgets the listeners; a second call throws.
 */
package com.ixvador.privatecloud.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateFoldCheckActivity_ViewBinding implements Unbinder {
    private PrivateFoldCheckActivity target;

    private View tvLeftClickView;
    private View tvRightClickView;
    private View ivCollectionClickView;
    private View llDownClickView;
    private View llMoveClickView;
    private View llDelClickView;

    public PrivateFoldCheckActivity_ViewBinding(PrivateFoldCheckActivity target) {
        // Uses the decor view of the activity's window as the root, so the content layout must be
        // in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it and call its onClick.
     */
    public PrivateFoldCheckActivity_ViewBinding(final PrivateFoldCheckActivity target, View source) {
        this.target = target;
        target.base_header_title = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'base_header_title'", LinearLayout.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
        // One local view is reused for every clickable lookup. It is found once, cast into the
        // activity's field where there is one, kept for unbind, and given the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftClickView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolbar_choose = Utils.findRequiredViewAsType(source, R.id.mToolbar_choose, "field 'mToolbar_choose'", Toolbar.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        tvRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
        // ivCollection, like tvLeft and tvRight, is both an activity field and a click source.
        view = Utils.findRequiredView(source, R.id.ivCollection, "field 'ivCollection' and method 'onClick'");
        target.ivCollection = Utils.castView(view, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
        ivCollectionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llDown, llMove and llDel get only a click handler and no activity field, so the found
        // view is stored only to remove its listener in unbind.
        view = Utils.findRequiredView(source, R.id.llDown, "method 'onClick'");
        llDownClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llMove, "method 'onClick'");
        llMoveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDel, "method 'onClick'");
        llDelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrivateFoldCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target reference first makes any later unbind fail at the check above
        // instead of running a second time.
        this.target = null;

        target.base_header_title = null;
        target.status_bar_view = null;
        target.mToolbar = null;
        target.mTitle = null;
        target.toolbar_choose_view = null;
        target.tvLeft = null;
        target.mToolbar_choose = null;
        target.tvTitleCenter = null;
        target.tvRight = null;
        target.llBottom = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
        target.ivCollection = null;

        // Listeners are removed before the view references are dropped, because each anonymous
        // listener holds the activity. Without this, a view that outlives the activity would keep
        // it reachable and still forward clicks to it.
        tvLeftClickView.setOnClickListener(null);
        tvLeftClickView = null;
        tvRightClickView.setOnClickListener(null);
        tvRightClickView = null;
        ivCollectionClickView.setOnClickListener(null);
        ivCollectionClickView = null;
        llDownClickView.setOnClickListener(null);
        llDownClickView = null;
        llMoveClickView.setOnClickListener(null);
        llMoveClickView = null;
        llDelClickView.setOnClickListener(null);
        llDelClickView = null;
    }
}
