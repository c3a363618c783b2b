/*
 * Connects JxMessageActivity's four view fields to the views with matching ids, and clears them
 * again on unbind.
 */
package com.ixvador.activity.share1;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JxMessageActivity_ViewBinding implements Unbinder {
  private JxMessageActivity target;

  public JxMessageActivity_ViewBinding(JxMessageActivity target) {
    // Uses the window's decor view as the root to search, so every id in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public JxMessageActivity_ViewBinding(JxMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the quoted field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JxMessageActivity target = this.target;
    // Binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, which is why its callbacks null-check
    // mRefreshView.
    target.mToolbar = null;
    target.status_bar_view = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
