/*
 * Binds a VipInfo2Activity's layout views to its fields and routes six clickable views to the
 * activity's onClick. The constructor resolves every view by id under the source and assigns the
 * fields. For the clickable views it also attaches a listener and remembers the view. unbind nulls
 * the fields, then uses the remembered views to remove those listeners. The layout must already be
 * inflated, and unbind may be called only once.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

/**
 *     会员信息
 */
public class VipInfo2Activity_ViewBinding implements Unbinder {
  private VipInfo2Activity target;

  /**
   * The six ...ClickView fields hold the views that got listeners, so unbind can detach them even
   * though three of them have no matching activity field.
   */
  private View ivProClickView;

  private View rldaijinquanClickView;

  private View tvConfirmClickView;

  private View tvProblem01ClickView;

  private View tvProblem02ClickView;

  private View tvProblem03ClickView;

  @UiThread
  public VipInfo2Activity_ViewBinding(VipInfo2Activity target) {
    // Defaults the source to the window's decor view, which only holds these ids once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipInfo2Activity_ViewBinding(final VipInfo2Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into its field where there is one,
    // remembered, then given a listener.
    View view;
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvUnVIp = Utils.findRequiredViewAsType(source, R.id.tvUnVIp, "field 'tvUnVIp'", TextView.class);
    target.llisVip = Utils.findRequiredViewAsType(source, R.id.llisVip, "field 'llisVip'", LinearLayout.class);
    target.tvFmVip = Utils.findRequiredViewAsType(source, R.id.tvFmVip, "field 'tvFmVip'", TextView.class);
    target.tvJmVip = Utils.findRequiredViewAsType(source, R.id.tvJmVip, "field 'tvJmVip'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.ivPro, "field 'ivPro' and method 'onClick'");
    target.ivPro = Utils.castView(view, R.id.ivPro, "field 'ivPro'", ImageView.class);
    ivProClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable step posted by the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the tapped view to the same onClick, so the activity tells
        // the sources apart from that argument.
        target.onClick(p0);
      }
    });
    target.mRecycleViewVip = Utils.findRequiredViewAsType(source, R.id.mRecycleViewVip, "field 'mRecycleViewVip'", RecyclerView.class);
    // Field and id names differ from here on. The group payWay_choose lands in mRadioGroup, and
    // the buttons ConsecutiveMonthly, huabei and alipay land in mConsecutiveMonthly, mHuabei and
    // mAlipay.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'mRadioGroup'", RadioGroup.class);
    target.mConsecutiveMonthly = Utils.findRequiredViewAsType(source, R.id.ConsecutiveMonthly, "field 'mConsecutiveMonthly'", RadioButton.class);
    target.mHuabei = Utils.findRequiredViewAsType(source, R.id.huabei, "field 'mHuabei'", RadioButton.class);
    target.mAlipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'mAlipay'", RadioButton.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rldaijinquan, "field 'rldaijinquan' and method 'onClick'");
    target.rldaijinquan = Utils.castView(view, R.id.rldaijinquan, "field 'rldaijinquan'", RelativeLayout.class);
    rldaijinquanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'mTvProtocol'", TextView.class);
    target.vipTitle = Utils.findRequiredViewAsType(source, R.id.vipTitle, "field 'vipTitle'", TextView.class);
    target.mSpaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSpaceRecyclerView, "field 'mSpaceRecyclerView'", RecyclerView.class);
    target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.ivPrivilege, "field 'ivPrivilege'", ImageView.class);
    // tvConfirm is both a field and a click source, like ivPro and rldaijinquan.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOprice = Utils.findRequiredViewAsType(source, R.id.tvOprice, "field 'tvOprice'", TextView.class);
    target.tvQishu = Utils.findRequiredViewAsType(source, R.id.tvQishu, "field 'tvQishu'", TextView.class);
    // The three problem views get a listener only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.tvProblem01, "method 'onClick'");
    tvProblem01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProblem02, "method 'onClick'");
    tvProblem02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProblem03, "method 'onClick'");
    tvProblem03ClickView = view;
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
    VipInfo2Activity target = this.target;
    // Throws on a second call, since the first one cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myScrollView = null;
    target.llBottom = null;
    target.mToolbar = null;
    target.status_bar_view = null;
    target.mAvatar = null;
    target.tvName = null;
    target.tvAccount = null;
    target.tvUnVIp = null;
    target.llisVip = null;
    target.tvFmVip = null;
    target.tvJmVip = null;
    target.ivPro = null;
    target.mRecycleViewVip = null;
    target.mRadioGroup = null;
    target.mConsecutiveMonthly = null;
    target.mHuabei = null;
    target.mAlipay = null;
    target.weChat = null;
    target.rldaijinquan = null;
    target.tvCoupon = null;
    target.mTvProtocol = null;
    target.vipTitle = null;
    target.mSpaceRecyclerView = null;
    target.ivPrivilege = null;
    target.tvConfirm = null;
    target.tvPrice = null;
    target.tvOprice = null;
    target.tvQishu = null;

    // These fields are not null here: the constructor sets all six or fails before the object
    // exists, and unbind only reaches this point once.
    ivProClickView.setOnClickListener(null);
    ivProClickView = null;
    rldaijinquanClickView.setOnClickListener(null);
    rldaijinquanClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    tvProblem01ClickView.setOnClickListener(null);
    tvProblem01ClickView = null;
    tvProblem02ClickView.setOnClickListener(null);
    tvProblem02ClickView = null;
    tvProblem03ClickView.setOnClickListener(null);
    tvProblem03ClickView = null;
  }
}
