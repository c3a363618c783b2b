/*
 * Binds the views of the download-detail screen into fields of a FileDownloadDetailActivity and
 * wires the download button's click to that activity's onClick method. The constructor looks up
 * each view by id under a root view and stores it. unbind reverses this once, clearing the fields
 * and the listener so the activity no longer holds these views.
 */
package com.ixvador.privatecloud.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class FileDownloadDetailActivity_ViewBinding implements Unbinder {
    private FileDownloadDetailActivity target;

    private View tvFileDownloadView;

    /**
     * With no root given, the window's decor view is used as the search root, so the activity's
     * layout must already be set when this runs.
     */
    public FileDownloadDetailActivity_ViewBinding(FileDownloadDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FileDownloadDetailActivity_ViewBinding(final FileDownloadDetailActivity target, View source) {
        this.target = target;

        target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'toolbar_view'", LinearLayout.class);
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTv_FileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mTv_FileSize'", TextView.class);
        // The view is looked up once and kept both as the typed activity field and in
        // tvFileDownloadView, which unbind needs in order to detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_file_detail_download, "field 'mTv_FileDownload' and method 'onClick'");
        target.mTv_FileDownload = Utils.castView(view, R.id.tv_file_detail_download, "field 'mTv_FileDownload'", TextView.class);
        tvFileDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FileDownloadDetailActivity target = this.target;
        // A second unbind call fails here, because the first call cleared target before touching
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_view = null;
        target.status_bar_view = null;
        target.tvTitle = null;
        target.mToolbar = null;
        target.mTv_FileSize = null;
        target.mTv_FileDownload = null;

        tvFileDownloadView.setOnClickListener(null);
        tvFileDownloadView = null;
    }
}
