/*
 * Binds the views of HuaBeiVipActivity's layout to its fields by id and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root view. Each lookup is required and cast to the field's declared type.
 * unbind nulls every bound field and the stored target, so a binding can be unbound only once.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class HuaBeiVipActivity_ViewBinding implements Unbinder {
  private HuaBeiVipActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups fail.
   */
  public HuaBeiVipActivity_ViewBinding(HuaBeiVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuaBeiVipActivity_ViewBinding(HuaBeiVipActivity target, View source) {
    // Kept only so unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'mTvProtocol'", TextView.class);
    target.mRecycleViewVip = Utils.findRequiredViewAsType(source, R.id.mRecycleViewVip, "field 'mRecycleViewVip'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.llConfirm, "field 'llConfirm'", LinearLayout.class);
    target.tvConfirm01 = Utils.findRequiredViewAsType(source, R.id.tvConfirm01, "field 'tvConfirm01'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox01, "field 'checkBox'", CheckBox.class);
    target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.ivPrivilege, "field 'ivPrivilege'", ImageView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'mRadioGroup'", RadioGroup.class);
    target.mHuabei = Utils.findRequiredViewAsType(source, R.id.huabei, "field 'mHuabei'", RadioButton.class);
    target.mAlipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'mAlipay'", RadioButton.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", RadioButton.class);
  }

  @Override
  public void unbind() {
    HuaBeiVipActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even while the fields
    // are being nulled.
    this.target = null;

    target.mToolbar = null;
    target.myScrollView = null;
    target.mTvProtocol = null;
    target.mRecycleViewVip = null;
    target.tvConfirm = null;
    target.llConfirm = null;
    target.tvConfirm01 = null;
    target.checkBox = null;
    target.ivPrivilege = null;
    target.mRadioGroup = null;
    target.mHuabei = null;
    target.mAlipay = null;
    target.weChat = null;
  }
}
