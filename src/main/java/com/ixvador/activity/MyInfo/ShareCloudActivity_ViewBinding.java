/*
 * Binds ShareCloudActivity's six view fields to the views with matching ids under the given root,
 * and construction fails if any of them is absent. It attaches no listeners; the activity sets its
 * own in initUI. unbind nulls the fields and may be called only once.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShareCloudActivity_ViewBinding implements Unbinder {
  private ShareCloudActivity target;

  @UiThread
  public ShareCloudActivity_ViewBinding(ShareCloudActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCloudActivity_ViewBinding(ShareCloudActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    // The layout id mSwipeRefreshLayout is bound to the field mRefreshView as a
    // SmartRefreshLayout; the cast fails if the layout holds another type there.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.action_clean = Utils.findRequiredViewAsType(source, R.id.action_clean, "field 'action_clean'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCloudActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.status_bar_view = null;
    target.mRefreshView = null;
    target.mRecycleView = null;
    target.llShare = null;
    target.action_clean = null;
  }
}
