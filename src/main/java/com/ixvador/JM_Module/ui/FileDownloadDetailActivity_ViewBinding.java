/*
 * Connects FileDownloadDetailActivity's six annotated fields to views under a root view and sends
 * taps on the download text view to target.onClick. The clickable view is also kept here so unbind
 * can remove its listener. unbind clears every field and can run only once.
 */
package com.ixvador.JM_Module.ui;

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

  private View view1129;

  public FileDownloadDetailActivity_ViewBinding(FileDownloadDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FileDownloadDetailActivity_ViewBinding(final FileDownloadDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'toolbar_view'", LinearLayout.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTv_FileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mTv_FileSize'", TextView.class);
    // A missing or wrongly typed view throws IllegalStateException with the quoted description,
    // stopping binding at this point.
    view = Utils.findRequiredView(source, R.id.tv_file_detail_download, "field 'mTv_FileDownload' and method 'onClick'");
    target.mTv_FileDownload = Utils.castView(view, R.id.tv_file_detail_download, "field 'mTv_FileDownload'", TextView.class);
    view1129 = view;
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
    // Clearing target right after the check makes any later call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_view = null;
    target.status_bar_view = null;
    target.tvTitle = null;
    target.mToolbar = null;
    target.mTv_FileSize = null;
    target.mTv_FileDownload = null;

    // Removing the listener drops the view's captured reference to the activity.
    view1129.setOnClickListener(null);
    view1129 = null;
  }
}
