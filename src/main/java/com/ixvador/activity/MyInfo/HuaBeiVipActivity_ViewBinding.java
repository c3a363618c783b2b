/*
 * Connects a HuaBeiVipActivity to its layout. The constructor finds fourteen views in the source
 * view, among them a NestedScrollView, a RecyclerView, two confirm TextViews with a LinearLayout,
 * a CheckBox, an ImageView and a RadioGroup with three RadioButtons, and stores each in the
 * activity's field. unbind nulls the same fourteen fields. No click listeners are set here, so the
 * activity handles any taps on these views itself.
 */
package com.ixvador.activity.MyInfo;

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

  public HuaBeiVipActivity_ViewBinding(HuaBeiVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuaBeiVipActivity_ViewBinding(HuaBeiVipActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
    // Several fields are bound to ids with other names: mTvProtocol to protocol_tv, checkBox to
    // checkbox01, mRadioGroup to payWay_choose, and mHuabei and mAlipay to huabei and alipay.
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'mTvProtocol'", TextView.class);
    target.mRecycleViewVip = Utils.findRequiredViewAsType(source, R.id.mRecycleViewVip, "field 'mRecycleViewVip'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.llConfirm, "field 'llConfirm'", LinearLayout.class);
    target.tvConfirm01 = Utils.findRequiredViewAsType(source, R.id.tvConfirm01, "field 'tvConfirm01'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox01, "field 'checkBox'", CheckBox.class);
    target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.ivPrivilege, "field 'ivPrivilege'", ImageView.class);
    // Each payment RadioButton is bound on its own as well as through the group that holds it. All
    // four lookups must succeed, or the constructor throws.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'mRadioGroup'", RadioGroup.class);
    target.mHuabei = Utils.findRequiredViewAsType(source, R.id.huabei, "field 'mHuabei'", RadioButton.class);
    target.mAlipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'mAlipay'", RadioButton.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", RadioButton.class);
  }

  @Override
  public void unbind() {
    HuaBeiVipActivity target = this.target;
    // A second unbind throws here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.status_bar_view = null;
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
