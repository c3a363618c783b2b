/*
 * Wires ThirdBindActivity's views. The constructor looks up the two input fields and the Next text
 * view by id, and routes clicks on mTvNext and tvRight01 to the activity's onClick through
 * debouncing listeners. unbind reverses this by clearing the fields and listeners, and may run
 * only once.
 */
package com.ixvador.Login_Module.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public class ThirdBindActivity_ViewBinding implements Unbinder {
  private ThirdBindActivity target;

  private View mTvNextView;

  private View tvRight01View;

  public ThirdBindActivity_ViewBinding(ThirdBindActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdBindActivity_ViewBinding(final ThirdBindActivity target, View source) {
    this.target = target;

    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.mEtAccount, "field 'mEtAccount'", ClearEditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.mEtPass, "field 'mEtPass'", ClearEditText.class);
    View view;
    // findRequiredView throws if the id is absent, so both clickable ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.mTvNext, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.mTvNext, "field 'mTvNext'", TextView.class);
    mTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight01, "method 'onClick'");
    tvRight01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdBindActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtPass = null;
    target.mTvNext = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    mTvNextView.setOnClickListener(null);
    mTvNextView = null;
    tvRight01View.setOnClickListener(null);
    tvRight01View = null;
  }
}
