/*
 * Butter Knife binding for FirstChargeActivity that fills its view fields and routes taps on four
 * views to the activity's onClick. Each listener is a DebouncingOnClickListener whose doClick
 * forwards the tapped view to onClick. The clickable views are also held here so that unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.ixvador.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class FirstChargeActivity_ViewBinding implements Unbinder {
  private FirstChargeActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity holds its own TextView field for the
   * same view.
   */
  private View tvOneVipView;

  private View tvOtherVipView;

  private View tvPrivacyAgreementView;

  /**
   * tvClose has no field in the activity, so this reference is the only one kept for it.
   */
  private View tvCloseView;

  @UiThread
  public FirstChargeActivity_ViewBinding(FirstChargeActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstChargeActivity_ViewBinding(final FirstChargeActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    // The description names both the field and the method the view serves; it is used in the error
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tvOneVip, "field 'tvOneVip' and method 'onClick'");
    // castView checks that the found view is a TextView before it is stored.
    target.tvOneVip = Utils.castView(view, R.id.tvOneVip, "field 'tvOneVip'", TextView.class);
    tvOneVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOtherVip, "field 'tvOtherVip' and method 'onClick'");
    target.tvOtherVip = Utils.castView(view, R.id.tvOtherVip, "field 'tvOtherVip'", TextView.class);
    tvOtherVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "field 'tvPrivacyAgreement' and method 'onClick'");
    target.tvPrivacyAgreement = Utils.castView(view, R.id.tvPrivacyAgreement, "field 'tvPrivacyAgreement'", TextView.class);
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This is only a method binding, so the view is found but is not cast or stored on the
    // activity.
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
  @CallSuper
  public void unbind() {
    FirstChargeActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.status_bar_view = null;
    target.mTvTitle = null;
    target.tvTitle2 = null;
    target.tvContent = null;
    target.ivLogo = null;
    target.tvOneVip = null;
    target.tvOtherVip = null;
    target.tvPrivacyAgreement = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listeners.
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
