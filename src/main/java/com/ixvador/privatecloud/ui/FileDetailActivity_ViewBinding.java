/*
 * Fills FileDetailActivity's seven view fields from a source view, which defaults to the window's
 * decor view, and routes clicks on ivRight and tv_file_detail_download to the activity's onClick.
 * Those two clickable views are also kept in fields so that unbind can remove their listeners.
 * unbind nulls every bound field and may be called only once.
 */
package com.ixvador.privatecloud.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class FileDetailActivity_ViewBinding implements Unbinder {
  private FileDetailActivity target;

  /**
   * These two are kept only so that unbind can detach their click listeners.
   */
  private View ivRightView;
  private View downloadView;

  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileDetailActivity_ViewBinding(final FileDetailActivity target, View source) {
    this.target = target;

    target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'toolbar_view'", LinearLayout.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // If the view is missing, the description string appears in the thrown exception message.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has run its posted reset, which drops rapid double taps before onClick's own isFastClick
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_FileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mTv_FileSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_file_detail_download, "field 'mTv_FileDownload' and method 'onClick'");
    target.mTv_FileDownload = Utils.castView(view, R.id.tv_file_detail_download, "field 'mTv_FileDownload'", TextView.class);
    downloadView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_view = null;
    target.status_bar_view = null;
    target.tvTitle = null;
    target.mToolbar = null;
    target.ivRight = null;
    target.mTv_FileSize = null;
    target.mTv_FileDownload = null;

    // Removing the listeners stops these views from holding the activity once it is unbound.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
