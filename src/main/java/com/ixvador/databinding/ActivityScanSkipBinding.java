/*
 * Wraps the activity_scan_skip layout, a LinearLayout root holding a Banner, a NestedScrollView, a
 * toolbar and several text views, as typed fields. The inflate overloads create the tree and pass
 * it to bind. bind looks up thirteen ids in a fixed order, stops at the first missing one with an
 * exception naming it, and otherwise builds a holder whose fields never change. Callers read the
 * fields and install getRoot as the content view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.youth.banner.Banner;

public final class ActivityScanSkipBinding implements ViewBinding {
  /**
   * The layout root, kept private; getRoot returns it typed as LinearLayout, the type bind casts
   * it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById is generic, so assigning its result to Banner casts it; the banner_point view
   * must be that class or a subclass, or bind fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public final Banner bannerPoint;

  @NonNull
  public final LinearLayout llPointBanner;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final RelativeLayout mToolbar;

  /**
   * Declared as LinearLayout, so the view with this id must be a LinearLayout or subclass for the
   * lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayout rlDel;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConntent;

  @NonNull
  public final TextView tvMakeBenefits;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the order bind passes views in; since seven of them are TextViews,
   * swapping two arguments would still compile and silently wire the wrong views.
   */
  private ActivityScanSkipBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerPoint,
      @NonNull LinearLayout llPointBanner, @NonNull NestedScrollView mScrollView,
      @NonNull RelativeLayout mToolbar, @NonNull LinearLayout rlDel, @NonNull View statusBarView,
      @NonNull TextView tvCancel, @NonNull TextView tvClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvConntent, @NonNull TextView tvMakeBenefits, @NonNull TextView tvPoint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerPoint = bannerPoint;
    this.llPointBanner = llPointBanner;
    this.mScrollView = mScrollView;
    this.mToolbar = mToolbar;
    this.rlDel = rlDel;
    this.statusBarView = statusBarView;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvConntent = tvConntent;
    this.tvMakeBenefits = tvMakeBenefits;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanSkipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's XML layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, not parent; attaching is
    // done below instead.
    View root = inflater.inflate(R.layout.activity_scan_skip, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanSkipBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.banner_point;
      Banner bannerPoint = rootView.findViewById(id);
      if (bannerPoint == null) {
        break missingId;
      }

      id = R.id.ll_point_banner;
      LinearLayout llPointBanner = rootView.findViewById(id);
      if (llPointBanner == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView mScrollView = rootView.findViewById(id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      RelativeLayout mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.rlDel;
      LinearLayout rlDel = rootView.findViewById(id);
      if (rlDel == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Ids are matched exactly as written, tv_close in snake case beside tvCancel in camel case,
      // so renaming one in the layout needs the same change here.
      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConntent;
      TextView tvConntent = rootView.findViewById(id);
      if (tvConntent == null) {
        break missingId;
      }

      id = R.id.tvMakeBenefits;
      TextView tvMakeBenefits = rootView.findViewById(id);
      if (tvMakeBenefits == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws ClassCastException
      // after all lookups pass.
      return new ActivityScanSkipBinding((LinearLayout) rootView, bannerPoint, llPointBanner,
          mScrollView, mToolbar, rlDel, statusBarView, tvCancel, tvClose, tvConfirm, tvConntent,
          tvMakeBenefits, tvPoint, tvTitle);
    }
    // getResourceName gives the "package:type/entry" form, for example "com.ixvador:id/tvTitle",
    // and the message shows that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
