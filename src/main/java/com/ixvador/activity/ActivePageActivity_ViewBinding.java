/*
 * Butter Knife binding that fills ActivePageActivity's view fields from the inflated layout and
 * clears them again. The one-argument constructor searches the window's decor view. unbind nulls
 * each field and may run only once.
 */
package com.ixvador.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class ActivePageActivity_ViewBinding implements Unbinder {
  private ActivePageActivity target;

  @UiThread
  public ActivePageActivity_ViewBinding(ActivePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivePageActivity_ViewBinding(ActivePageActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, at bind time,
    // instead of leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.cs01 = Utils.findRequiredViewAsType(source, R.id.cs01, "field 'cs01'", ConstraintLayout.class);
    target.cs02 = Utils.findRequiredViewAsType(source, R.id.cs02, "field 'cs02'", ConstraintLayout.class);
    target.cs03 = Utils.findRequiredViewAsType(source, R.id.cs03, "field 'cs03'", ConstraintLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.tvConfirm01 = Utils.findRequiredViewAsType(source, R.id.tvConfirm01, "field 'tvConfirm01'", TextView.class);
    target.tvConfirm02 = Utils.findRequiredViewAsType(source, R.id.tvConfirm02, "field 'tvConfirm02'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivePageActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.mToolbar = null;
    target.status_bar_view = null;
    target.cs01 = null;
    target.cs02 = null;
    target.cs03 = null;
    target.tvConfirm = null;
    target.tvConfirm01 = null;
    target.tvConfirm02 = null;
  }
}
