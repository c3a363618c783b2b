/*
 * Wires a RegisterSecondActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that all forward to
 * the activity's single onClick(View). The views that get listeners are also kept in this object's
 * own fields so unbind() can detach those listeners later. Construction needs the activity's
 * content view already set, because lookups start from the window's decor view. unbind() may run
 * only once; afterwards the activity's view fields are null.
 */
package com.ixvador.Login_Module.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public class RegisterSecondActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() nulls it and treats null as the sign that bindings were already
   * cleared.
   */
  private RegisterSecondActivity target;

  private View mTvLoginView;

  private View tvUserAgreementView;

  private View tvPrivacyAgreementView;

  /**
   * The two login-mode rows are bound for clicks only, with no matching field in the activity, so
   * these references are the only way unbind() can reach them.
   */
  private View llPwdLoginView;

  private View llPhoneLoginView;

  public RegisterSecondActivity_ViewBinding(RegisterSecondActivity target) {
    // Uses the decor view as the search root, so every id below is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
    this.target = target;

    View view;
    // Each find call throws IllegalStateException naming the quoted field if the id is absent, and
    // the AsType variants also fail when the view is not of the given class, so a layout change
    // surfaces here rather than as a later NullPointerException.
    target.mTvPWDLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_pwdLogin, "field 'mTvPWDLogin'", TextView.class);
    target.mVPWDLogin = Utils.findRequiredView(source, R.id.v_login_pwdLogin, "field 'mVPWDLogin'");
    target.mTvPHONELogin = Utils.findRequiredViewAsType(source, R.id.tv_login_phoneLogin, "field 'mTvPHONELogin'", TextView.class);
    target.mVPHONELogin = Utils.findRequiredView(source, R.id.v_login_phoneLogin, "field 'mVPHONELogin'");
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.llInvite, "field 'llInvite'", LinearLayout.class);
    target.mEtInvite = Utils.findRequiredViewAsType(source, R.id.mEtInvite, "field 'mEtInvite'", ClearEditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", ClearEditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.mEtPass, "field 'mEtPass'", ClearEditText.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.llPass, "field 'llPass'", LinearLayout.class);
    target.mEtPasss = Utils.findRequiredViewAsType(source, R.id.mEtPasss, "field 'mEtPasss'", ClearEditText.class);
    // One lookup serves both the field and the click handler; castView only checks the type of the
    // view already found.
    view = Utils.findRequiredView(source, R.id.mTvLogin, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.mTvLogin, "field 'mTvLogin'", TextView.class);
    mTvLoginView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // dispatched, then routes to onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox01, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = Utils.castView(view, R.id.tvUserAgreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "field 'tvPrivacyAgreement' and method 'onClick'");
    target.tvPrivacyAgreement = Utils.castView(view, R.id.tvPrivacyAgreement, "field 'tvPrivacyAgreement'", TextView.class);
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for the click only; the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.ll_login_pwdLogin, "method 'onClick'");
    llPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_phoneLogin, "method 'onClick'");
    llPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSecondActivity target = this.target;
    // A second unbind() fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPWDLogin = null;
    target.mVPWDLogin = null;
    target.mTvPHONELogin = null;
    target.mVPHONELogin = null;
    target.llInvite = null;
    target.mEtInvite = null;
    target.mEtName = null;
    target.mEtPass = null;
    target.llPass = null;
    target.mEtPasss = null;
    target.mTvLogin = null;
    target.checkBox = null;
    target.tvUserAgreement = null;
    target.tvPrivacyAgreement = null;

    // Clearing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    mTvLoginView.setOnClickListener(null);
    mTvLoginView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    llPwdLoginView.setOnClickListener(null);
    llPwdLoginView = null;
    llPhoneLoginView.setOnClickListener(null);
    llPhoneLoginView = null;
  }
}
