/*
 * Binds ScanSkipActivity's annotated fields to views found under a root view and connects the four
 * tappable views to the activity's onClick(View) through debounced listeners. The tappable views
 * are also kept here so unbind() can remove their listeners; unbind() then nulls every bound field
 * and refuses a second call.
 */
package com.ixvador.Login_Module.activity;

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
  /**
   * Non-null while bound; unbind() uses null as the already-cleared marker.
   */
  private ScanSkipActivity target;

  private View tvConfirmView;

  private View tvCancelView;

  private View tvMakeBenefitsView;

  /**
   * The close control has no field in ScanSkipActivity, so this is the only reference to it that
   * unbind() can use.
   */
  private View tvCloseView;

  public ScanSkipActivity_ViewBinding(ScanSkipActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanSkipActivity_ViewBinding(final ScanSkipActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field, so the layout and the field declarations must stay in step.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvConntent = Utils.findRequiredViewAsType(source, R.id.tvConntent, "field 'tvConntent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Every listener forwards to the same onClick, which dispatches on the view id;
    // ScanSkipActivity adds its own fast-click check on top of this debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMakeBenefits, "field 'tvMakeBenefits' and method 'onClick'");
    target.tvMakeBenefits = Utils.castView(view, R.id.tvMakeBenefits, "field 'tvMakeBenefits'", TextView.class);
    tvMakeBenefitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPointBanner = Utils.findRequiredViewAsType(source, R.id.ll_point_banner, "field 'llPointBanner'", LinearLayout.class);
    target.mPointBanner = Utils.findRequiredViewAsType(source, R.id.banner_point, "field 'mPointBanner'", Banner.class);
    target.llVipBanner = Utils.findRequiredViewAsType(source, R.id.ll_vip_banner, "field 'llVipBanner'", LinearLayout.class);
    target.mVipBanner = Utils.findRequiredViewAsType(source, R.id.banner_vip, "field 'mVipBanner'", Banner.class);
    // Bound for the click only, matching tvClose in the activity's @OnClick list, which has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanSkipActivity target = this.target;
    // Calling unbind() twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds.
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
