/*
 * Wires VipOverdueActivity's views. The constructor looks up the scroll view, two image views and
 * three text views by id. It routes clicks on ivBanner, tvConfirm and tvClose to the activity's
 * single onClick, which branches on the view id. tvClose is bound only as a click source and has
 * no field. unbind, allowed once, clears every field and detaches the three listeners.
 */
package com.ixvador.Login_Module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class VipOverdueActivity_ViewBinding implements Unbinder {
  private VipOverdueActivity target;

  private View ivBannerView;

  private View tvConfirmView;

  private View tvCloseView;

  public VipOverdueActivity_ViewBinding(VipOverdueActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipOverdueActivity_ViewBinding(final VipOverdueActivity target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    View view;
    // Each required lookup throws if the id is missing, so every id here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ivBanner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(view, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    ivBannerView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onClick, which also
    // applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    VipOverdueActivity target = this.target;
    // Calling unbind twice throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.ivBanner = null;
    target.ivImg = null;
    target.tvContent = null;
    target.text4 = null;
    target.tvConfirm = null;

    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
