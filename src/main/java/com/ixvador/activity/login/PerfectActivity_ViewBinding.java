/*
 * Binds PerfectActivity's status bar view, avatar and name field, and routes avatar and submit
 * taps through debouncing listeners to target.onClick. unbind nulls those fields and detaches both
 * listeners, and throws if called a second time.
 */
package com.ixvador.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public class PerfectActivity_ViewBinding implements Unbinder {
  private PerfectActivity target;

  private View ivAvatarView;

  private View mTvLoginView;

  public PerfectActivity_ViewBinding(PerfectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectActivity_ViewBinding(final PerfectActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View without a cast, since the activity only sizes it.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    // The submit view has no activity field, so mTvLoginView is the only reference unbind can use
    // to detach its listener.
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
  public void unbind() {
    PerfectActivity target = this.target;
    // A repeated unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.ivAvatar = null;
    target.mEtName = null;

    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    mTvLoginView.setOnClickListener(null);
    mTvLoginView = null;
  }
}
