/*
 * Binds the views of a registration layout into fields of Register02Activity and sends clicks on
 * three text views to its onClick, then undoes both in unbind. The constructor looks up every view
 * by resource id under a root view, casts it to the field's type and assigns it at once. For this
 * reason the activity's content view must already be set. The three clickable views are also kept
 * in private fields, so unbind can detach their listeners after clearing the activity's fields.
 * unbind works once; a second call throws.
 */
package com.ixvador.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;
import com.wwhbygx.tablayout.TabLayout;

public class Register02Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null marks the bindings as
   * already cleared.
   */
  private Register02Activity target;

  /**
   * This and the two fields below keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View mTvLoginView;

  private View tvUserAgreementView;

  private View tvPrivacyAgreementView;

  public Register02Activity_ViewBinding(Register02Activity target) {
    // Uses the window's decor view as the lookup root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public Register02Activity_ViewBinding(final Register02Activity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that Butter Knife throws when no view with
    // this id exists under source.
    view = Utils.findRequiredView(source, R.id.mTvLogin, "field 'mTvLogin' and method 'onClick'");
    // The same view object is cast for the activity field and also stored in mTvLoginView for
    // unbind.
    target.mTvLogin = Utils.castView(view, R.id.mTvLogin, "field 'mTvLogin'", TextView.class);
    mTvLoginView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous
    // debounced click has been re-enabled on the main thread, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three clickable views share this one handler, so the activity has to tell them apart
        // by the id of v.
        target.onClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.llPass, "field 'llPass'", LinearLayout.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.llInvite, "field 'llInvite'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", ClearEditText.class);
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.mVName = Utils.findRequiredView(source, R.id.mVName, "field 'mVName'");
    target.mIvPass = Utils.findRequiredViewAsType(source, R.id.mIvPass, "field 'mIvPass'", TextView.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.mEtPass, "field 'mEtPass'", ClearEditText.class);
    target.mVPass = Utils.findRequiredView(source, R.id.mVPass, "field 'mVPass'");
    target.mIvPasss = Utils.findRequiredViewAsType(source, R.id.mIvPasss, "field 'mIvPasss'", TextView.class);
    target.mEtInvite = Utils.findRequiredViewAsType(source, R.id.mEtInvite, "field 'mEtInvite'", ClearEditText.class);
    target.mEtPasss = Utils.findRequiredViewAsType(source, R.id.mEtPasss, "field 'mEtPasss'", ClearEditText.class);
    target.mVPasss = Utils.findRequiredView(source, R.id.mVPasss, "field 'mVPasss'");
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
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    // The field name and the id differ; the description string names the field for the error
    // message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox01, "field 'checkBox'", CheckBox.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
  }

  @Override
  public void unbind() {
    Register02Activity target = this.target;
    // Stops a second unbind, which would otherwise run on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call reaches the guard above.
    this.target = null;

    target.mTvLogin = null;
    target.mToolbar = null;
    target.llPass = null;
    target.llInvite = null;
    target.mEtName = null;
    target.mVName = null;
    target.mIvPass = null;
    target.mEtPass = null;
    target.mVPass = null;
    target.mIvPasss = null;
    target.mEtInvite = null;
    target.mEtPasss = null;
    target.mVPasss = null;
    target.tvUserAgreement = null;
    target.tvPrivacyAgreement = null;
    target.mTabLayout = null;
    target.checkBox = null;
    target.status_bar_view = null;

    // The private fields still hold the clickable views here, so their listeners can be removed
    // even though the activity's fields are already null.
    mTvLoginView.setOnClickListener(null);
    mTvLoginView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
  }
}
