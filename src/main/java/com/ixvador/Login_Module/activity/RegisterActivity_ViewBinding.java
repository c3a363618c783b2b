/*
 * ButterKnife binding for RegisterActivity. The constructor finds the views by id, assigns the
 * four annotated fields, and attaches debouncing click listeners that all forward to
 * target.onClick. unbind reverses every one of those steps. The one-argument constructor binds
 * against the activity's decor view. mTvNext has a click handler but no field, so its view is held
 * only here, for unbinding.
 */
package com.ixvador.Login_Module.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  private View mTvNameView;
  private View mSendCodeView;
  private View mTvNextView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", ClearEditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.mEtPass, "field 'mEtPass'", ClearEditText.class);
    // findRequiredView fails when the id is absent from the layout, and the description string is
    // what that error names.
    view = Utils.findRequiredView(source, R.id.mTvName, "field 'mTvName' and method 'onClick'");
    target.mTvName = Utils.castView(view, R.id.mTvName, "field 'mTvName'", TextView.class);
    mTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_code_btn, "field 'mSendCode' and method 'onClick'");
    target.mSendCode = Utils.castView(view, R.id.send_code_btn, "field 'mSendCode'", TextView.class);
    mSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvNext, "method 'onClick'");
    mTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPass = null;
    target.mTvName = null;
    target.mSendCode = null;

    // Listeners are detached as well as fields nulled, so the views stop referring to the activity
    // through the anonymous listeners.
    mTvNameView.setOnClickListener(null);
    mTvNameView = null;
    mSendCodeView.setOnClickListener(null);
    mSendCodeView = null;
    mTvNextView.setOnClickListener(null);
    mTvNextView = null;
  }
}
