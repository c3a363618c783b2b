/*
 * Binds ScanSkipActivity's views by id and routes four clickable views (confirm, cancel,
 * make-benefits, close) to its single onClick through debouncing listeners. The constructor fills
 * the activity's fields and keeps its own references to the clickable views. unbind nulls the
 * activity fields, detaches each listener and clears those references; a second unbind throws
 * because target is already null.
 */
package com.ixvador.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.youth.banner.Banner;

public class ScanSkipActivity_ViewBinding implements Unbinder {
  private ScanSkipActivity target;

  /**
   * Held only so unbind can remove the listeners; tvCloseView has no matching field in the
   * activity.
   */
  private View tvConfirmView;
  private View tvCancelView;
  private View tvMakeBenefitsView;
  private View tvCloseView;

  public ScanSkipActivity_ViewBinding(ScanSkipActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanSkipActivity_ViewBinding(final ScanSkipActivity target, View source) {
    this.target = target;

    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvConntent = Utils.findRequiredViewAsType(source, R.id.tvConntent, "field 'tvConntent'", TextView.class);
    View view;
    // Each clickable view is found once as a plain View so the same instance both fills the field
    // via castView and receives the listener. The description names both uses for the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, then forwards to
    // onClick, which applies its own ClickUtils check and switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMakeBenefits, "field 'tvMakeBenefits' and method 'onClick'");
    target.tvMakeBenefits = Utils.castView(view, R.id.tvMakeBenefits, "field 'tvMakeBenefits'", TextView.class);
    tvMakeBenefitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPointBanner = Utils.findRequiredViewAsType(source, R.id.ll_point_banner, "field 'llPointBanner'", LinearLayout.class);
    target.mPointBanner = Utils.findRequiredViewAsType(source, R.id.banner_point, "field 'mPointBanner'", Banner.class);
    target.llVipBanner = Utils.findRequiredViewAsType(source, R.id.ll_vip_banner, "field 'llVipBanner'", LinearLayout.class);
    target.mVipBanner = Utils.findRequiredViewAsType(source, R.id.banner_vip, "field 'mVipBanner'", Banner.class);
    // tvClose only gets a listener; the activity has no field for it, so onClick matches it by id
    // alone.
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanSkipActivity target = this.target;
    // A repeat unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.mScrollView = null;
    target.tvConntent = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.tvPoint = null;
    target.tvMakeBenefits = null;
    target.llPointBanner = null;
    target.mPointBanner = null;
    target.llVipBanner = null;
    target.mVipBanner = null;

    // Listeners are removed so the views stop holding the anonymous listener classes, which
    // reference the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvMakeBenefitsView.setOnClickListener(null);
    tvMakeBenefitsView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
