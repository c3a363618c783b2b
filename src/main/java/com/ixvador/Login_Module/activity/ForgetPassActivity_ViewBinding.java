/*
 * Binds ForgetPassActivity's input fields and three clickable views (the send-code button, mTvName
 * and mTvNext) to the activity, and sends every click to its single onClick(View), which tells
 * them apart by view id. Every lookup is required, so the layout must already be inflated when the
 * constructor runs. unbind() undoes each assignment and may be called only once per binding.
 */
package com.ixvador.Login_Module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  /**
   * Kept only so unbind() can detach the listener; the activity's mSendCode field is nulled
   * separately.
   */
  private View sendCodeView;

  private View mTvNameView;

  private View mTvNextView;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", ClearEditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.mEtPass, "field 'mEtPass'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.send_code_btn, "field 'mSendCode' and method 'onClick'");
    target.mSendCode = Utils.castView(view, R.id.send_code_btn, "field 'mSendCode'", TextView.class);
    sendCodeView = view;
    // The debounced listener passes the clicked view to onClick, so the handler has to switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvName, "field 'mTvName' and method 'onClick'");
    target.mTvName = Utils.castView(view, R.id.mTvName, "field 'mTvName'", TextView.class);
    mTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdNewPass = Utils.findRequiredViewAsType(source, R.id.mEdNewPass, "field 'mEdNewPass'", ClearEditText.class);
    // mTvNext has no activity field. Only its listener is wired, and this saved view is the only
    // reference used later to remove it.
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
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    // Because target is set to null before anything is cleared, a second unbind() throws here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPass = null;
    target.mSendCode = null;
    target.mTvName = null;
    target.mEdNewPass = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    mTvNameView.setOnClickListener(null);
    mTvNameView = null;
    mTvNextView.setOnClickListener(null);
    mTvNextView = null;
  }
}
