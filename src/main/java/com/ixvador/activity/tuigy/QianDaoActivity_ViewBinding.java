/*
 * Binds QianDaoActivity's six view fields to views found by ID under a root view, and sets them to
 * null again on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.ixvador.activity.tuigy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class QianDaoActivity_ViewBinding implements Unbinder {
  private QianDaoActivity target;

  public QianDaoActivity_ViewBinding(QianDaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QianDaoActivity_ViewBinding(QianDaoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of the wrong type raises an exception that
    // names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.rlqiandao = Utils.findRequiredViewAsType(source, R.id.rlqiandao, "field 'rlqiandao'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvqiandao = Utils.findRequiredViewAsType(source, R.id.tvqiandao, "field 'tvqiandao'", TextView.class);
    target.mRecycleViewSign = Utils.findRequiredViewAsType(source, R.id.mRecycleViewSign, "field 'mRecycleViewSign'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QianDaoActivity target = this.target;
    // unbind works once per binding; a second call fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.status_bar_view = null;
    target.rlqiandao = null;
    target.tvNum = null;
    target.tvqiandao = null;
    target.mRecycleViewSign = null;
  }
}
