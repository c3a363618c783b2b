/*
 * Connects FileDetailActivity's fields to views in its layout and sends taps on two of those views
 * to target.onClick. The constructor looks up each id in the source view and stores the result in
 * the activity. It also keeps the two clickable views in its own fields so unbind can detach their
 * listeners. unbind reverses all of this and runs only once.
 */
package com.ixvador.JM_Module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class FileDetailActivity_ViewBinding implements Unbinder {
  private FileDetailActivity target;

  private View view1129;

  private View view1887;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window content.
   */
  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileDetailActivity_ViewBinding(final FileDetailActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // The view is fetched once and held in the local so that one instance can be cast into the
    // field, saved for unbind and given its listener. A missing id throws IllegalStateException
    // naming the field and method.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view1887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mTv_FileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mTv_FileSize'", TextView.class);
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
    FileDetailActivity target = this.target;
    // A second call throws, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.mToolbar = null;
    target.ivRight = null;
    target.tv_title = null;
    target.mTv_FileSize = null;
    target.mTv_FileDownload = null;

    // The anonymous listeners capture target, so they are removed to stop these views from holding
    // on to the activity.
    view1887.setOnClickListener(null);
    view1887 = null;
    view1129.setOnClickListener(null);
    view1129 = null;
  }
}
