/*
 * Binds PhotoDetailActivity's views with ButterKnife. The constructor finds each view in the
 * source view, assigns it to the activity's field, and wires five clickable views to
 * onViewClicked. It keeps its own references to those clickable views, so unbind can later detach
 * their listeners and clear the activity's fields.
 */
package com.ixvador.privatecloud.module_photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.FixedViewPager;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  private View ivRightView;

  private View llFileDownloadView;

  private View llFileMoveView;

  private View llFileDeleteView;

  private View llbgView;

  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    // Uses the window's decor view as the source, so ids resolve against the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field in that error.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", LinearLayout.class);
    target.toolbar_base = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'toolbar_base'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'barTitle'", TextView.class);
    View view;
    // ivRight is both a field and a click target. The download, move, delete and llbg views are
    // only click targets, so they are kept here rather than on the activity.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener filters repeated clicks before onViewClicked runs, and onViewClicked
    // then applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewpage = Utils.findRequiredViewAsType(source, R.id.image_viewpage, "field 'imageViewpage'", FixedViewPager.class);
    target.ll_bottomView = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'll_bottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_file_download, "method 'onViewClicked'");
    llFileDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_file_move, "method 'onViewClicked'");
    llFileMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_file_delete, "method 'onViewClicked'");
    llFileDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llbg, "method 'onViewClicked'");
    llbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.mToolbar = null;
    target.title_view = null;
    target.toolbar_base = null;
    target.barTitle = null;
    target.ivRight = null;
    target.imageViewpage = null;
    target.ll_bottomView = null;

    // Clearing the listeners stops these views from holding references back to the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llFileDownloadView.setOnClickListener(null);
    llFileDownloadView = null;
    llFileMoveView.setOnClickListener(null);
    llFileMoveView = null;
    llFileDeleteView.setOnClickListener(null);
    llFileDeleteView = null;
    llbgView.setOnClickListener(null);
    llbgView = null;
  }
}
