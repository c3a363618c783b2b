/*
 * Binds RegisterActivity's layout views into its fields and sends clicks on three views to its
 * onClick, reversing both in unbind. The constructor looks up each view by id under a root view,
 * which defaults to the decor view. The three clickable ids, send_code_btn, mTvCode and mTvNext,
 * are never assigned to an activity field. They are kept only in this class's private fields so
 * unbind can detach their listeners. A second unbind throws.
 */
package com.ixvador.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View sendCodeBtnView;

  private View mTvCodeView;

  private View mTvNextView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the lookup root, so the content view must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so no cast check applies to this id.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", ClearEditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.mEtPass, "field 'mEtPass'", ClearEditText.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", TextView.class);
    // The description names only the method because no activity field receives this view;
    // sendCodeBtnView is its only reference here.
    view = Utils.findRequiredView(source, R.id.send_code_btn, "method 'onClick'");
    sendCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all three views, so the activity must branch on v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCode, "method 'onClick'");
    mTvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvNext, "method 'onClick'");
    mTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeat call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myScrollView = null;
    target.mToolbar = null;
    target.tvTitle = null;
    target.status_bar_view = null;
    target.ll01 = null;
    target.mEtName = null;
    target.mEtPass = null;
    target.mTvName = null;
    target.tvright = null;

    // The three clickable views can only be reached through these private fields, so their
    // listeners and references are released here.
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    mTvCodeView.setOnClickListener(null);
    mTvCodeView = null;
    mTvNextView.setOnClickListener(null);
    mTvNextView = null;
  }
}
