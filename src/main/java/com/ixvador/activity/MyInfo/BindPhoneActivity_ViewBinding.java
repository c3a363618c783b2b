/*
 * Connects a BindPhoneActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's fields. It then attaches debounced click listeners to the send-code
 * button and the next view, and both forward to the activity's onClick. Those two clickable views
 * are also kept here so that unbind can detach their listeners. unbind may run only once: it nulls
 * the activity's view fields and this binding's own references.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View sendCodeBtn;

  private View mTvNext;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs or the required lookups throw.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.mEdPhone, "field 'mEdPhone'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", ClearEditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.send_code_btn, "method 'onClick'");
    sendCodeBtn = view;
    // Both listeners call the same onClick, so the activity has to tell the send-code button and
    // the next view apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvNext, "method 'onClick'");
    mTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdPhone = null;
    target.mEtCode = null;
    target.mToolbar = null;
    target.status_bar_view = null;
    target.mTvName = null;

    sendCodeBtn.setOnClickListener(null);
    sendCodeBtn = null;
    mTvNext.setOnClickListener(null);
    mTvNext = null;
  }
}
