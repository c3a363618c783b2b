/*
 * Wires LoginActivity's header, input fields, checkbox, tab indicators and ten clickable views
 * into the activity, and sends every click to its one onClick(View), which decides by view id.
 * Each clickable view is saved in a private field, so unbind() can remove its listener even when
 * the activity keeps no field for that view. The login layout must already be set on the window,
 * because a missing id fails at once. unbind() clears the activity fields first, then the
 * listeners, and may run only once.
 */
package com.ixvador.Login_Module.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); after that, null marks the binding as already
   * spent.
   */
  private LoginActivity target;

  private View areaView;

  private View forgetPassView;

  private View protocolTvView;

  private View protocolTv01View;

  private View sendCodeView;

  private View pwdLoginView;

  private View phoneLoginView;

  private View loginView;

  private View registerView;

  private View weChatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The single-argument form searches the whole window decor view, so the layout must be set
    // before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    View view;
    // The view with id mTvName01 is bound to the field mArea, so the area selector is found under
    // that id.
    view = Utils.findRequiredView(source, R.id.mTvName01, "field 'mArea' and method 'onClick'");
    target.mArea = Utils.castView(view, R.id.mTvName01, "field 'mArea'", TextView.class);
    areaView = view;
    // Every listener here forwards to the same debounced target.onClick, so any new clickable view
    // needs a matching id case in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvForgetpass, "field 'mTvForgetpass' and method 'onClick'");
    target.mTvForgetpass = Utils.castView(view, R.id.mTvForgetpass, "field 'mTvForgetpass'", TextView.class);
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocol_tv' and method 'onClick'");
    target.protocol_tv = Utils.castView(view, R.id.protocol_tv, "field 'protocol_tv'", TextView.class);
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv01, "field 'protocol_tv01' and method 'onClick'");
    target.protocol_tv01 = Utils.castView(view, R.id.protocol_tv01, "field 'protocol_tv01'", TextView.class);
    protocolTv01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no click handling use the one-step typed lookup; only clickable views keep
    // a raw View for unbind().
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", ClearEditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.mEtAccount, "field 'mEtAccount'", ClearEditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.mEtPass, "field 'mEtPass'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_btn, "field 'mSendCode' and method 'onClick'");
    target.mSendCode = Utils.castView(view, R.id.send_code_btn, "field 'mSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // checkBox is bound only as a field. No listener is set on it here.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox01, "field 'checkBox'", CheckBox.class);
    target.mTvPWDLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_pwdLogin, "field 'mTvPWDLogin'", TextView.class);
    // The two indicator views are bound as plain View with no cast, so any view type in the layout
    // satisfies them.
    target.mVPWDLogin = Utils.findRequiredView(source, R.id.v_login_pwdLogin, "field 'mVPWDLogin'");
    target.mTvPHONELogin = Utils.findRequiredViewAsType(source, R.id.tv_login_phoneLogin, "field 'mTvPHONELogin'", TextView.class);
    target.mVPHONELogin = Utils.findRequiredView(source, R.id.v_login_phoneLogin, "field 'mVPHONELogin'");
    // The ll_login_* views only take clicks and have no activity field, while the matching tv_ and
    // v_ views above are fields without listeners.
    view = Utils.findRequiredView(source, R.id.ll_login_pwdLogin, "method 'onClick'");
    pwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_phoneLogin, "method 'onClick'");
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvLogin, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRegister, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvWeChat, "method 'onClick'");
    weChatView = view;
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
    LoginActivity target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlHeader = null;
    target.mArea = null;
    target.mTvForgetpass = null;
    target.protocol_tv = null;
    target.protocol_tv01 = null;
    target.mEtName = null;
    target.mEtAccount = null;
    target.mEtPass = null;
    target.mEtCode = null;
    target.mSendCode = null;
    target.checkBox = null;
    target.mTvPWDLogin = null;
    target.mVPWDLogin = null;
    target.mTvPHONELogin = null;
    target.mVPHONELogin = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and each
    // saved view is then nulled.
    areaView.setOnClickListener(null);
    areaView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    protocolTv01View.setOnClickListener(null);
    protocolTv01View = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
  }
}
