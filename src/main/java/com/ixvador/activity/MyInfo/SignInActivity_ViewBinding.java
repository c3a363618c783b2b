/*
 * Binds the views of a SignInActivity layout to the activity's fields and clears them again. The
 * constructor looks up each view by id under a source view and assigns it, so the layout must
 * already be inflated there. unbind then nulls every field it set and drops its own reference to
 * the activity, and it may be called only once.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the source, so setContentView has to have run first or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // Kept as a plain View, so no type check is done for this one.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.rlqiandao = Utils.findRequiredViewAsType(source, R.id.rlqiandao, "field 'rlqiandao'", RelativeLayout.class);
    target.tvqiandao = Utils.findRequiredViewAsType(source, R.id.tvqiandao, "field 'tvqiandao'", TextView.class);
    target.mRecycleViewShop = Utils.findRequiredViewAsType(source, R.id.mRecycleViewShop, "field 'mRecycleViewShop'", RecyclerView.class);
    target.mRecycleViewGoods = Utils.findRequiredViewAsType(source, R.id.mRecycleViewGoods, "field 'mRecycleViewGoods'", RecyclerView.class);
    target.mRecycleViewSign = Utils.findRequiredViewAsType(source, R.id.mRecycleViewSign, "field 'mRecycleViewSign'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws here, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.status_bar_view = null;
    target.tvPoint = null;
    target.rlqiandao = null;
    target.tvqiandao = null;
    target.mRecycleViewShop = null;
    target.mRecycleViewGoods = null;
    target.mRecycleViewSign = null;
  }
}
