/*
 * Binds the five views of a JxMessageActivity layout to its fields and clears them on unbind,
 * setting no click listeners. The one-argument constructor searches the window's decor view, so
 * the content view must be set first. Each lookup throws if its id is missing or the view has the
 * wrong type, and the error message names the field.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JxMessageActivity_ViewBinding implements Unbinder {
  private JxMessageActivity target;

  public JxMessageActivity_ViewBinding(JxMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JxMessageActivity_ViewBinding(JxMessageActivity target, View source) {
    this.target = target;

    // mRefreshView is bound to R.id.mSwipeRefreshLayout, so the field name and the id name differ.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivNoFile = Utils.findRequiredViewAsType(source, R.id.ivNoFile, "field 'ivNoFile'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    JxMessageActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.ivNoFile = null;
    target.tv_empty = null;
  }
}
