/*
 * Wires the activity's mTvUpdate view to its onClick(View) through a debounced listener. unbind()
 * removes that listener again and may run only once.
 */
package com.ixvador.Main_Module.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class UpdateAppActivity_ViewBinding implements Unbinder {
  private UpdateAppActivity target;

  private View mTvUpdateView;

  /**
   * Searches the window's decor view, so it must run after the activity has set its content.
   * Otherwise mTvUpdate is not found and the lookup throws.
   */
  public UpdateAppActivity_ViewBinding(UpdateAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAppActivity_ViewBinding(final UpdateAppActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvUpdate, "method 'onClick'");
    mTvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mTvUpdateView.setOnClickListener(null);
    mTvUpdateView = null;
  }
}
