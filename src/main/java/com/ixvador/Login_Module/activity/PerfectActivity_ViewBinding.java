/*
 * Binds PerfectActivity's avatar image and nickname field, and sends taps on the avatar and on
 * mTvLogin to its onClick(View), where the view id picks the action. The avatar view is both a
 * field and a click target. mTvLogin has no field and is kept here only so unbind() can remove its
 * listener; unbind() may run only once.
 */
package com.ixvador.Login_Module.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public class PerfectActivity_ViewBinding implements Unbinder {
  private PerfectActivity target;

  private View ivAvatarView;

  private View mTvLoginView;

  @UiThread
  public PerfectActivity_ViewBinding(PerfectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectActivity_ViewBinding(final PerfectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
    // The same view instance serves as the typed field and as the listener holder; castView fails
    // if the layout's view is not a CircleImageView.
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvLogin, "method 'onClick'");
    mTvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.mEtName = null;

    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    mTvLoginView.setOnClickListener(null);
    mTvLoginView = null;
  }
}
