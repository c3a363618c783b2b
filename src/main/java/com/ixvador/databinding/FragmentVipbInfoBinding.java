/*
 * Wraps the view tree of the fragment_vipb_info layout, whose root must be a RelativeLayout, and
 * exposes thirty-one descendant views as final fields. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each view by id in a fixed order and calls the private
 * constructor only when every view is present. A missing view stops bind with a
 * NullPointerException naming that id, so an instance never holds a partial set of views. The
 * fields are final and read directly by callers, while the root stays private behind getRoot().
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.MarqueeView;

public final class FragmentVipbInfoBinding implements ViewBinding {
  /**
   * This is the same object that bind received. It is typed as RelativeLayout because bind casts
   * the root to that type before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTitleBar;

  /**
   * Declared as an ImageView although the id is ll_top. The generic result of findViewById is
   * assigned to ImageView in bind, so a view of another class under this id fails there with
   * ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final ImageView llTop;

  @NonNull
  public final LinearLayout llTopGroup;

  @NonNull
  public final RelativeLayout llVipTitle;

  @NonNull
  public final ImageView menuSet;

  @NonNull
  public final RecyclerView recyclerViewCard;

  @NonNull
  public final RecyclerView recyclerViewHelp;

  @NonNull
  public final RecyclerView recyclerViewPayment;

  @NonNull
  public final RecyclerView recyclerViewPrer;

  @NonNull
  public final RecyclerView recyclerViewVip;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceProject;

  /**
   * Held as a plain View, so any view class under status_bar is accepted, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final MarqueeView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvPackageMsg;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrerCompar;

  @NonNull
  public final TextView tvPrerName;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTaocan;

  @NonNull
  public final TextView tvTitleSecond;

  @NonNull
  public final TextView tvVipHint;

  private FragmentVipbInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitleBar, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadBg, @NonNull LinearLayout llCenter, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llTitleBar, @NonNull ImageView llTop,
      @NonNull LinearLayout llTopGroup, @NonNull RelativeLayout llVipTitle,
      @NonNull ImageView menuSet, @NonNull RecyclerView recyclerViewCard,
      @NonNull RecyclerView recyclerViewHelp, @NonNull RecyclerView recyclerViewPayment,
      @NonNull RecyclerView recyclerViewPrer, @NonNull RecyclerView recyclerViewVip,
      @NonNull NestedScrollView scrollView, @NonNull Space spaceProject, @NonNull View statusBar,
      @NonNull MarqueeView tvIntroduce, @NonNull TextView tvName, @NonNull TextView tvNowTime,
      @NonNull TextView tvPackageMsg, @NonNull TextView tvPay, @NonNull TextView tvPrerCompar,
      @NonNull TextView tvPrerName, @NonNull TextView tvProtocol, @NonNull TextView tvService,
      @NonNull TextView tvTaocan, @NonNull TextView tvTitleSecond, @NonNull TextView tvVipHint) {
    this.rootView = rootView;
    this.flTitleBar = flTitleBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivHeadBg = ivHeadBg;
    this.llCenter = llCenter;
    this.llInfo = llInfo;
    this.llTitleBar = llTitleBar;
    this.llTop = llTop;
    this.llTopGroup = llTopGroup;
    this.llVipTitle = llVipTitle;
    this.menuSet = menuSet;
    this.recyclerViewCard = recyclerViewCard;
    this.recyclerViewHelp = recyclerViewHelp;
    this.recyclerViewPayment = recyclerViewPayment;
    this.recyclerViewPrer = recyclerViewPrer;
    this.recyclerViewVip = recyclerViewVip;
    this.scrollView = scrollView;
    this.spaceProject = spaceProject;
    this.statusBar = statusBar;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvNowTime = tvNowTime;
    this.tvPackageMsg = tvPackageMsg;
    this.tvPay = tvPay;
    this.tvPrerCompar = tvPrerCompar;
    this.tvPrerName = tvPrerName;
    this.tvProtocol = tvProtocol;
    this.tvService = tvService;
    this.tvTaocan = tvTaocan;
    this.tvTitleSecond = tvTitleSecond;
    this.tvVipHint = tvVipHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view handed to bind, not a copy. After inflate with attachToParent true, this
    // view already belongs to the given parent.
    return rootView;
  }

  @NonNull
  public static FragmentVipbInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipbInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself. A
    // non-null parent still supplies matching layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_vipb_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the root stays attached to the parent
    // while the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required ids, not only one returned by inflate. If
   * several ids are absent, only the first one in lookup order is reported.
   */
  @NonNull
  public static FragmentVipbInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, and a null result breaks out of the block. The
    // code after the block therefore sees exactly the id that failed. The block can't complete
    // normally because it ends in a return.
    missingId: {
      // Lookups follow the constructor's parameter order. With fl_title_bar present and iv_avatar
      // absent, id still equals R.id.iv_avatar when the second check breaks out, so iv_avatar is
      // the name reported even if tv_name is absent too.
      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = rootView.findViewById(id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ImageView llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top_group;
      LinearLayout llTopGroup = rootView.findViewById(id);
      if (llTopGroup == null) {
        break missingId;
      }

      id = R.id.ll_vip_title;
      RelativeLayout llVipTitle = rootView.findViewById(id);
      if (llVipTitle == null) {
        break missingId;
      }

      id = R.id.menu_set;
      ImageView menuSet = rootView.findViewById(id);
      if (menuSet == null) {
        break missingId;
      }

      id = R.id.recyclerView_card;
      RecyclerView recyclerViewCard = rootView.findViewById(id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      id = R.id.recyclerView_help;
      RecyclerView recyclerViewHelp = rootView.findViewById(id);
      if (recyclerViewHelp == null) {
        break missingId;
      }

      id = R.id.recyclerView_payment;
      RecyclerView recyclerViewPayment = rootView.findViewById(id);
      if (recyclerViewPayment == null) {
        break missingId;
      }

      id = R.id.recyclerView_prer;
      RecyclerView recyclerViewPrer = rootView.findViewById(id);
      if (recyclerViewPrer == null) {
        break missingId;
      }

      id = R.id.recyclerView_vip;
      RecyclerView recyclerViewVip = rootView.findViewById(id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_project;
      Space spaceProject = rootView.findViewById(id);
      if (spaceProject == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // Assigning the result to MarqueeView means a view of another class under tv_introduce
      // raises ClassCastException here instead of reaching the missing-view path.
      id = R.id.tv_introduce;
      MarqueeView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      TextView tvNowTime = rootView.findViewById(id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.tv_package_msg;
      TextView tvPackageMsg = rootView.findViewById(id);
      if (tvPackageMsg == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_prer_compar;
      TextView tvPrerCompar = rootView.findViewById(id);
      if (tvPrerCompar == null) {
        break missingId;
      }

      id = R.id.tv_prer_name;
      TextView tvPrerName = rootView.findViewById(id);
      if (tvPrerName == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_taocan;
      TextView tvTaocan = rootView.findViewById(id);
      if (tvTaocan == null) {
        break missingId;
      }

      id = R.id.tv_title_second;
      TextView tvTitleSecond = rootView.findViewById(id);
      if (tvTitleSecond == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint;
      TextView tvVipHint = rootView.findViewById(id);
      if (tvVipHint == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed. The RelativeLayout cast of the root
      // comes last, so a root of another type throws ClassCastException only after every child was
      // found.
      return new FragmentVipbInfoBinding((RelativeLayout) rootView, flTitleBar, ivAvatar, ivBack,
          ivHeadBg, llCenter, llInfo, llTitleBar, llTop, llTopGroup, llVipTitle, menuSet,
          recyclerViewCard, recyclerViewHelp, recyclerViewPayment, recyclerViewPrer,
          recyclerViewVip, scrollView, spaceProject, statusBar, tvIntroduce, tvName, tvNowTime,
          tvPackageMsg, tvPay, tvPrerCompar, tvPrerName, tvProtocol, tvService, tvTaocan,
          tvTitleSecond, tvVipHint);
    }
    // getResourceName converts the numeric id into the resource's full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers that handle a missing view must
    // catch that type. The message is the fixed prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
