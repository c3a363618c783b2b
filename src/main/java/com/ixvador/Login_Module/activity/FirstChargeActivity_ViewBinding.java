/*
 * Connects FirstChargeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view, casts it to the declared type, and routes clicks on the one-VIP,
 * other-VIP, privacy and close views to target.onClick through a debouncing listener. References
 * to those four clickable views are kept so unbind can detach their listeners after clearing every
 * field. unbind may run only once.
 */
package com.ixvador.Login_Module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class FirstChargeActivity_ViewBinding implements Unbinder {
  private FirstChargeActivity target;

  /**
   * Clickable views are kept here because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View tvOneVipView;

  private View tvOtherVipView;

  private View tvPrivacyAgreementView;

  /**
   * tvClose has no field on the activity, so this is its only reference.
   */
  private View tvCloseView;

  public FirstChargeActivity_ViewBinding(FirstChargeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public FirstChargeActivity_ViewBinding(final FirstChargeActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    // The untyped lookup is used because the same view also gets a listener; the description names
    // both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tvOneVip, "field 'tvOneVip' and method 'onClick'");
    target.tvOneVip = Utils.castView(view, R.id.tvOneVip, "field 'tvOneVip'", TextView.class);
    tvOneVipView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread finishes
    // the current one; the activity's own ClickUtils check adds a second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOtherVip, "field 'tvOtherVip' and method 'onClick'");
    target.tvOtherVip = Utils.castView(view, R.id.tvOtherVip, "field 'tvOtherVip'", TextView.class);
    tvOtherVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "field 'tvPrivacyAgreement' and method 'onClick'");
    target.tvPrivacyAgreement = Utils.castView(view, R.id.tvPrivacyAgreement, "field 'tvPrivacyAgreement'", TextView.class);
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Only the click handler is bound for tvClose, so nothing is assigned to the target.
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FirstChargeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mTvTitle = null;
    target.tvTitle2 = null;
    target.tvContent = null;
    target.ivLogo = null;
    target.tvOneVip = null;
    target.tvOtherVip = null;
    target.tvPrivacyAgreement = null;
    target.mRecyclerView = null;

    // Listeners are removed after the fields are cleared, which works because the views are held
    // by this binding, not read back from the activity.
    tvOneVipView.setOnClickListener(null);
    tvOneVipView = null;
    tvOtherVipView.setOnClickListener(null);
    tvOtherVipView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
