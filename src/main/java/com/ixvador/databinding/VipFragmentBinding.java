/*
 * Binds the views of the vip_fragment layout to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which hand the new root to bind, or passes an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and casts it to its declared type. Only when every
 * lookup succeeds does bind call the private constructor, which stores the views in final fields.
 * If any child is absent, no binding is built, and a NullPointerException names the first missing
 * id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.MarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;

/**
 * Every public field is final and set once by the private constructor, and bind is the only caller
 * of that constructor. So an instance never holds a null view and never changes which views it
 * refers to.
 */
public final class VipFragmentBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot. It is the same object as
   * rlVipFragment, because bind derives both from the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivHeadBg;

  /**
   * Declared as EnhancedInnerShadowLayout rather than ImageView, so the element under iv_pay_bg
   * must be of that class, or bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final EnhancedInnerShadowLayout ivPayBg;

  @NonNull
  public final ProgressBar ivPayLoading;

  @NonNull
  public final ImageView ivPrerCompar;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVipInfoBgView;

  @NonNull
  public final ImageView ivVipTimeArrow;

  @NonNull
  public final LinearLayout llCloudSpace;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDiff;

  @NonNull
  public final LinearLayout llDownNum;

  @NonNull
  public final LinearLayout llDownSpeed;

  /**
   * Typed as ConstraintLayout, not LinearLayout like most ll fields, so the cast in bind requires
   * the ll_info element to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final LinearLayout llPoint;

  /**
   * Held as an ImageView even though its id is ll_top, so the layout element with that id must be
   * an ImageView or a subclass of one.
   */
  @NonNull
  public final ImageView llTop;

  @NonNull
  public final ConstraintLayout llVipBottom;

  @NonNull
  public final LinearLayout llVipTitle;

  @NonNull
  public final ImageView menuSet;

  @NonNull
  public final RecyclerView recyclerViewHelp;

  @NonNull
  public final RecyclerView recyclerViewPayment;

  @NonNull
  public final RecyclerView recyclerViewPrer;

  @NonNull
  public final RecyclerView recyclerViewVip;

  /**
   * Not found by id: bind casts the root view itself, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlVipFragment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowBottomBg;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  /**
   * Typed as plain View, so any view class under status_bar passes bind, and callers get only View
   * methods unless they cast it themselves.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCloudSpace;

  @NonNull
  public final TextView tvCouponReduce;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDownNum;

  @NonNull
  public final TextView tvDownSpeed;

  @NonNull
  public final TextView tvDownUnit;

  /**
   * Typed as MarqueeView, not TextView, so bind needs the tv_introduce element to be a
   * MarqueeView, and callers use it through that type.
   */
  @NonNull
  public final MarqueeView tvIntroduce;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackageMsg;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrerCompar;

  @NonNull
  public final TextView tvPrerName;

  @NonNull
  public final TextView tvPrivilegeCompareText;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvReduced;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTaocan;

  @NonNull
  public final TextView tvTitleSecond;

  @NonNull
  public final TextView tvVipHint;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final ShadowLayout vipInfoBg;

  /**
   * Takes the root plus one argument per field, in declaration order. Because only bind calls it,
   * the non-null annotations hold for every instance. Adding a view means changing the fields,
   * this parameter list, the assignments and the call in bind together.
   */
  private VipFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout flTitleBar,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCard,
      @NonNull ImageView ivHeadBg, @NonNull EnhancedInnerShadowLayout ivPayBg,
      @NonNull ProgressBar ivPayLoading, @NonNull ImageView ivPrerCompar,
      @NonNull ImageView ivProtocol, @NonNull ImageView ivTag, @NonNull ImageView ivVipInfoBgView,
      @NonNull ImageView ivVipTimeArrow, @NonNull LinearLayout llCloudSpace,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llDiff,
      @NonNull LinearLayout llDownNum, @NonNull LinearLayout llDownSpeed,
      @NonNull ConstraintLayout llInfo, @NonNull LinearLayout llPoint, @NonNull ImageView llTop,
      @NonNull ConstraintLayout llVipBottom, @NonNull LinearLayout llVipTitle,
      @NonNull ImageView menuSet, @NonNull RecyclerView recyclerViewHelp,
      @NonNull RecyclerView recyclerViewPayment, @NonNull RecyclerView recyclerViewPrer,
      @NonNull RecyclerView recyclerViewVip, @NonNull ConstraintLayout rlVipFragment,
      @NonNull NestedScrollView scrollView, @NonNull ShadowLayout shadowBottomBg,
      @NonNull Space space, @NonNull Space space2, @NonNull View statusBar,
      @NonNull TextView tvCloudSpace, @NonNull TextView tvCouponReduce,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvDownNum, @NonNull TextView tvDownSpeed,
      @NonNull TextView tvDownUnit, @NonNull MarqueeView tvIntroduce, @NonNull TextView tvMonthly,
      @NonNull TextView tvName, @NonNull TextView tvPackageMsg, @NonNull TextView tvPay,
      @NonNull TextView tvPoint, @NonNull TextView tvPrerCompar, @NonNull TextView tvPrerName,
      @NonNull TextView tvPrivilegeCompareText, @NonNull TextView tvProtocol,
      @NonNull TextView tvReduce, @NonNull TextView tvReduced, @NonNull TextView tvService,
      @NonNull TextView tvTaocan, @NonNull TextView tvTitleSecond, @NonNull TextView tvVipHint,
      @NonNull TextView tvVipName, @NonNull TextView tvVipTime, @NonNull ShadowLayout vipInfoBg) {
    // Plain assignments with no checks, because bind has already ruled out every null before it
    // calls this constructor.
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.flTitleBar = flTitleBar;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.ivHeadBg = ivHeadBg;
    this.ivPayBg = ivPayBg;
    this.ivPayLoading = ivPayLoading;
    this.ivPrerCompar = ivPrerCompar;
    this.ivProtocol = ivProtocol;
    this.ivTag = ivTag;
    this.ivVipInfoBgView = ivVipInfoBgView;
    this.ivVipTimeArrow = ivVipTimeArrow;
    this.llCloudSpace = llCloudSpace;
    this.llCoupon = llCoupon;
    this.llDiff = llDiff;
    this.llDownNum = llDownNum;
    this.llDownSpeed = llDownSpeed;
    this.llInfo = llInfo;
    this.llPoint = llPoint;
    this.llTop = llTop;
    this.llVipBottom = llVipBottom;
    this.llVipTitle = llVipTitle;
    this.menuSet = menuSet;
    this.recyclerViewHelp = recyclerViewHelp;
    this.recyclerViewPayment = recyclerViewPayment;
    this.recyclerViewPrer = recyclerViewPrer;
    this.recyclerViewVip = recyclerViewVip;
    this.rlVipFragment = rlVipFragment;
    this.scrollView = scrollView;
    this.shadowBottomBg = shadowBottomBg;
    this.space = space;
    this.space2 = space2;
    this.statusBar = statusBar;
    this.tvCloudSpace = tvCloudSpace;
    this.tvCouponReduce = tvCouponReduce;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDownNum = tvDownNum;
    this.tvDownSpeed = tvDownSpeed;
    this.tvDownUnit = tvDownUnit;
    this.tvIntroduce = tvIntroduce;
    this.tvMonthly = tvMonthly;
    this.tvName = tvName;
    this.tvPackageMsg = tvPackageMsg;
    this.tvPay = tvPay;
    this.tvPoint = tvPoint;
    this.tvPrerCompar = tvPrerCompar;
    this.tvPrerName = tvPrerName;
    this.tvPrivilegeCompareText = tvPrivilegeCompareText;
    this.tvProtocol = tvProtocol;
    this.tvReduce = tvReduce;
    this.tvReduced = tvReduced;
    this.tvService = tvService;
    this.tvTaocan = tvTaocan;
    this.tvTitleSecond = tvTitleSecond;
    this.tvVipHint = tvVipHint;
    this.tvVipName = tvVipName;
    this.tvVipTime = tvVipTime;
    this.vipInfoBg = vipInfoBg;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to ConstraintLayout because bind casts
   * its argument to that type before building the instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params for. The root's layout_
   * attributes from the XML therefore have no effect until the view is added to some parent.
   */
  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and then binds. The parent, when one is given, supplies layout params for the new
   * root whether or not it is attached.
   */
  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Passing true would return parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.vip_fragment, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so lookups start from the layout root in both
    // the attached and the detached case.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast to one partway through. A different root
   * type fails with a ClassCastException at that cast once the lookups before it have succeeded,
   * rather than with the NullPointerException below.
   */
  @NonNull
  public static VipFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one id is ever reported.
    // For example, if appbar is found but coordinator is not, id is R.id.coordinator when the
    // break happens. fl_title_bar and every later id are never searched, and the message names
    // coordinator.
    missingId: {
      // Each id is assigned before its lookup, and the check follows immediately, so on a break id
      // still holds the id just searched. Reordering these steps would make the message report a
      // neighbouring view instead.
      id = R.id.appbar;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared local type at assignment, so a view with the right id but
      // another class throws ClassCastException instead of breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_pay_bg;
      EnhancedInnerShadowLayout ivPayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPayBg == null) {
        break missingId;
      }

      id = R.id.iv_pay_loading;
      ProgressBar ivPayLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLoading == null) {
        break missingId;
      }

      id = R.id.iv_prer_compar;
      ImageView ivPrerCompar = ViewBindings.findChildViewById(rootView, id);
      if (ivPrerCompar == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      ImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_vip_info_bg_view;
      ImageView ivVipInfoBgView = ViewBindings.findChildViewById(rootView, id);
      if (ivVipInfoBgView == null) {
        break missingId;
      }

      id = R.id.iv_vip_time_arrow;
      ImageView ivVipTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTimeArrow == null) {
        break missingId;
      }

      id = R.id.ll_cloud_space;
      LinearLayout llCloudSpace = ViewBindings.findChildViewById(rootView, id);
      if (llCloudSpace == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_diff;
      LinearLayout llDiff = ViewBindings.findChildViewById(rootView, id);
      if (llDiff == null) {
        break missingId;
      }

      id = R.id.ll_down_num;
      LinearLayout llDownNum = ViewBindings.findChildViewById(rootView, id);
      if (llDownNum == null) {
        break missingId;
      }

      id = R.id.ll_down_speed;
      LinearLayout llDownSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llDownSpeed == null) {
        break missingId;
      }

      id = R.id.ll_info;
      ConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      // ll_top is looked up as an ImageView here, matching its field type, not as a LinearLayout.
      id = R.id.ll_top;
      ImageView llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_vip_bottom;
      ConstraintLayout llVipBottom = ViewBindings.findChildViewById(rootView, id);
      if (llVipBottom == null) {
        break missingId;
      }

      id = R.id.ll_vip_title;
      LinearLayout llVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (llVipTitle == null) {
        break missingId;
      }

      id = R.id.menu_set;
      ImageView menuSet = ViewBindings.findChildViewById(rootView, id);
      if (menuSet == null) {
        break missingId;
      }

      id = R.id.recyclerView_help;
      RecyclerView recyclerViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHelp == null) {
        break missingId;
      }

      id = R.id.recyclerView_payment;
      RecyclerView recyclerViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayment == null) {
        break missingId;
      }

      id = R.id.recyclerView_prer;
      RecyclerView recyclerViewPrer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrer == null) {
        break missingId;
      }

      id = R.id.recyclerView_vip;
      RecyclerView recyclerViewVip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      // Needs no lookup and sets no id, so it can never cause a break. It is the root itself cast
      // to ConstraintLayout, and if the root is another type this cast throws before the lookups
      // that follow.
      ConstraintLayout rlVipFragment = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow_bottom_bg;
      ShadowLayout shadowBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomBg == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // status_bar is accepted as any View, so this check fails only when the id is absent, never
      // because of the element's class.
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_cloud_space;
      TextView tvCloudSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudSpace == null) {
        break missingId;
      }

      id = R.id.tv_coupon_reduce;
      TextView tvCouponReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReduce == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_down_num;
      TextView tvDownNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownNum == null) {
        break missingId;
      }

      id = R.id.tv_down_speed;
      TextView tvDownSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownSpeed == null) {
        break missingId;
      }

      id = R.id.tv_down_unit;
      TextView tvDownUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDownUnit == null) {
        break missingId;
      }

      // Cast to MarqueeView at assignment, so an element of any other class under tv_introduce
      // throws rather than reaching the null check.
      id = R.id.tv_introduce;
      MarqueeView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_package_msg;
      TextView tvPackageMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageMsg == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_prer_compar;
      TextView tvPrerCompar = ViewBindings.findChildViewById(rootView, id);
      if (tvPrerCompar == null) {
        break missingId;
      }

      id = R.id.tv_prer_name;
      TextView tvPrerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrerName == null) {
        break missingId;
      }

      id = R.id.tv_privilege_compare_text;
      TextView tvPrivilegeCompareText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeCompareText == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      // Unlike the underscore ids around it, this lookup uses R.id.tvReduced, so the layout must
      // keep that exact id, or bind reports it missing.
      id = R.id.tvReduced;
      TextView tvReduced = ViewBindings.findChildViewById(rootView, id);
      if (tvReduced == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_taocan;
      TextView tvTaocan = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocan == null) {
        break missingId;
      }

      id = R.id.tv_title_second;
      TextView tvTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecond == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint;
      TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every required child was found and cast
      // to its type.
      id = R.id.vip_info_bg;
      ShadowLayout vipInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoBg == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, and the same object goes in as
      // rlVipFragment, so both refer to one ConstraintLayout.
      return new VipFragmentBinding((ConstraintLayout) rootView, appbar, coordinator, flTitleBar,
          guideline1, guideline2, ivAvatar, ivBack, ivCard, ivHeadBg, ivPayBg, ivPayLoading,
          ivPrerCompar, ivProtocol, ivTag, ivVipInfoBgView, ivVipTimeArrow, llCloudSpace, llCoupon,
          llDiff, llDownNum, llDownSpeed, llInfo, llPoint, llTop, llVipBottom, llVipTitle, menuSet,
          recyclerViewHelp, recyclerViewPayment, recyclerViewPrer, recyclerViewVip, rlVipFragment,
          scrollView, shadowBottomBg, space, space2, statusBar, tvCloudSpace, tvCouponReduce,
          tvCouponTitle, tvDownNum, tvDownSpeed, tvDownUnit, tvIntroduce, tvMonthly, tvName,
          tvPackageMsg, tvPay, tvPoint, tvPrerCompar, tvPrerName, tvPrivilegeCompareText, tvProtocol,
          tvReduce, tvReduced, tvService, tvTaocan, tvTitleSecond, tvVipHint, tvVipName, tvVipTime,
          vipInfoBg);
    }
    // Reached only through a break, so id holds the first absent id. getResourceName turns it into
    // its full package:type/entry name for the message, and itself throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, matching the @NonNull return type. bind ends here without
    // creating any partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
