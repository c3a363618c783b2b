/*
 * Binds CommentAndLikeMessActivity's annotated view fields: the constructor finds each id in a
 * source view and assigns the field, and unbind clears them.
 */
package com.ixvador.activity.video;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentAndLikeMessActivity_ViewBinding implements Unbinder {
  private CommentAndLikeMessActivity target;

  @UiThread
  public CommentAndLikeMessActivity_ViewBinding(CommentAndLikeMessActivity target) {
    // Defaults the source to the window's decor view, so the layout must be inflated before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentAndLikeMessActivity_ViewBinding(CommentAndLikeMessActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAndLikeMessActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the activity's null checks on mRefreshView and mRecyclerView skip
    // work when callbacks arrive after unbinding.
    target.mToolbar = null;
    target.status_bar_view = null;
    target.tvTitle = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
