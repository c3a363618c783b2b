/*
 * Binds PhoneAreaCodeActivity's RecyclerView to its field, searching from the window's view tree.
 * There are no click listeners, so unbind() only nulls that one field and guards against being
 * called twice.
 */
package com.ixvador.Login_Module.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class PhoneAreaCodeActivity_ViewBinding implements Unbinder {
  private PhoneAreaCodeActivity target;

  @UiThread
  public PhoneAreaCodeActivity_ViewBinding(PhoneAreaCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneAreaCodeActivity_ViewBinding(PhoneAreaCodeActivity target, View source) {
    this.target = target;

    // Fails at once if the layout lacks mRecycleView or if that view is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneAreaCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
