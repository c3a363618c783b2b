/*
 * Binds BenefitsHallActivity's view fields by id and routes clicks from nine views to
 * target.onClick through Butterknife's DebouncingOnClickListener. Each clickable view is also kept
 * in a field of this binder so that unbind can detach its listener later. Three of those views
 * (todetail, rule, openfmy) get only a listener and no activity field. unbind nulls every activity
 * field, removes all nine listeners, and can run only once.
 */
package com.ixvador.JM_Module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class BenefitsHallActivity_ViewBinding implements Unbinder {
  private BenefitsHallActivity target;

  /**
   * Each field is set in the constructor and read in unbind to remove that view's click listener.
   * They stay null until the constructor assigns them.
   */
  private View signClickView;
  private View signToIxvadorClickView;
  private View couponClickView;
  private View onceClickView;
  private View onedayClickView;
  private View moneyClickView;
  private View toDetailClickView;
  private View ruleClickView;
  private View openFmyClickView;

  /**
   * Uses the activity window's decor view as the root for every id lookup.
   */
  public BenefitsHallActivity_ViewBinding(BenefitsHallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public BenefitsHallActivity_ViewBinding(final BenefitsHallActivity target, View source) {
    this.target = target;

    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_benefits_num, "field 'tvPoint'", TextView.class);
    target.mRecycleViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_newhandtask, "field 'mRecycleViewGoods'", RecyclerView.class);
    target.mRecycleViewSign = Utils.findRequiredViewAsType(source, R.id.recyclerview_sign, "field 'mRecycleViewSign'", RecyclerView.class);
    target.tv_benefits_day = Utils.findRequiredViewAsType(source, R.id.tv_benefits_day, "field 'tv_benefits_day'", TextView.class);
    // One local is reused for every click binding; each value is copied into its own field before
    // the next lookup.
    View view;
    // findRequiredView fetches the view once. castView then checks its type for the activity
    // field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_benefits_sign, "field 'tv_benefits_sign' and method 'onClick'");
    target.tv_benefits_sign = Utils.castView(view, R.id.tv_benefits_sign, "field 'tv_benefits_sign'", TextView.class);
    signClickView = view;
    // All nine listeners call the single target.onClick, so that method must tell the views apart
    // by id. Butterknife's debouncing drops repeated clicks that arrive before its posted reset
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llJumao = Utils.findRequiredViewAsType(source, R.id.llJumao, "field 'llJumao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_benefits_sign_tofeemoo, "field 'tv_benefits_sign_tofeemoo' and method 'onClick'");
    target.tv_benefits_sign_tofeemoo = Utils.castView(view, R.id.tv_benefits_sign_tofeemoo, "field 'tv_benefits_sign_tofeemoo'", TextView.class);
    signToIxvadorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCoupon, "field 'tvCoupon' and method 'onClick'");
    target.tvCoupon = Utils.castView(view, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    couponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benefits_once, "field 'tv_benefits_once' and method 'onClick'");
    target.tv_benefits_once = Utils.castView(view, R.id.tv_benefits_once, "field 'tv_benefits_once'", TextView.class);
    onceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benefits_oneday, "field 'tv_benefits_oneday' and method 'onClick'");
    target.tv_benefits_oneday = Utils.castView(view, R.id.tv_benefits_oneday, "field 'tv_benefits_oneday'", TextView.class);
    onedayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benefits_money, "field 'tv_benefits_money' and method 'onClick'");
    target.tv_benefits_money = Utils.castView(view, R.id.tv_benefits_money, "field 'tv_benefits_money'", TextView.class);
    moneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFriends = Utils.findRequiredViewAsType(source, R.id.ivFriends, "field 'ivFriends'", ImageView.class);
    target.llDuiHuan = Utils.findRequiredViewAsType(source, R.id.llDuiHuan, "field 'llDuiHuan'", LinearLayout.class);
    // This view is click-only: no activity field is assigned, and it is kept solely so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_benefits_todetail, "method 'onClick'");
    toDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benefits_rule, "method 'onClick'");
    ruleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benefits_openfmy, "method 'onClick'");
    openFmyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BenefitsHallActivity target = this.target;
    // Throws when bindings were already cleared, which stops a second unbind from touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are nulled here, which releases the activity's
    // view references.
    target.status_bar_view = null;
    target.mToolbar = null;
    target.tvPoint = null;
    target.mRecycleViewGoods = null;
    target.mRecycleViewSign = null;
    target.tv_benefits_day = null;
    target.tv_benefits_sign = null;
    target.llJumao = null;
    target.tv_benefits_sign_tofeemoo = null;
    target.tvCoupon = null;
    target.tv_benefits_once = null;
    target.tv_benefits_oneday = null;
    target.tv_benefits_money = null;
    target.ivFriends = null;
    target.llDuiHuan = null;

    // Removing the listeners drops the anonymous instances that capture the activity. Each view
    // field is then nulled.
    signClickView.setOnClickListener(null);
    signClickView = null;
    signToIxvadorClickView.setOnClickListener(null);
    signToIxvadorClickView = null;
    couponClickView.setOnClickListener(null);
    couponClickView = null;
    onceClickView.setOnClickListener(null);
    onceClickView = null;
    onedayClickView.setOnClickListener(null);
    onedayClickView = null;
    moneyClickView.setOnClickListener(null);
    moneyClickView = null;
    toDetailClickView.setOnClickListener(null);
    toDetailClickView = null;
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
    openFmyClickView.setOnClickListener(null);
    openFmyClickView = null;
  }
}
