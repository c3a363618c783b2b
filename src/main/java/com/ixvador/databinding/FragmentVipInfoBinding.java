/*
 * Holds typed references to the views of the fragment_vip_info layout, so callers read fields
 * instead of searching the view tree themselves. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up all 42 child views by ID in a fixed order and stops at
 * the first one it cannot find; otherwise it hands every found view to the private constructor.
 * Each field is assigned once and never reassigned, while the views it refers to stay live in the
 * hierarchy. getRoot returns the same RelativeLayout that bind received.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * Implements ViewBinding, so code that handles bindings in general can reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class FragmentVipInfoBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept as a RelativeLayout. bind casts to that type, so a
   * layout whose top-level element is another type throws ClassCastException and no binding is
   * created.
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
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivPrivilege;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llRenew;

  @NonNull
  public final LinearLayout llTitleBar;

  /**
   * This field is typed as ImageView whatever its name suggests. The view with ID ll_top must
   * therefore be an ImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView llTop;

  @NonNull
  public final LinearLayout llTopGroup;

  @NonNull
  public final LinearLayout llVipProject;

  @NonNull
  public final ImageView menuSet;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAlways;

  @NonNull
  public final RadioButton rbFm;

  @NonNull
  public final RadioButton rbPro;

  @NonNull
  public final RadioButton rbYouth;

  @NonNull
  public final RecyclerView recyclerViewAlways;

  @NonNull
  public final RecyclerView recyclerViewCard;

  @NonNull
  public final RecyclerView recyclerViewFm;

  @NonNull
  public final RecyclerView recyclerViewPayment;

  @NonNull
  public final RecyclerView recyclerViewPrer;

  @NonNull
  public final RecyclerView recyclerViewPro;

  @NonNull
  public final RecyclerView recyclerViewYouth;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceProject;

  /**
   * Declared as plain View, so a widget of any type carrying the status_bar ID is accepted; bind
   * only checks that it exists.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrerCompar;

  @NonNull
  public final TextView tvPrerName;

  @NonNull
  public final TextView tvPrerNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitleSecond;

  @NonNull
  public final TextView tvVipHint;

  /**
   * This constructor does no checks of its own. It relies on bind to have rejected any missing
   * view first.
   */
  private FragmentVipInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitleBar, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoupon, @NonNull ImageView ivHeadBg, @NonNull ImageView ivPrivilege,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llInfo, @NonNull LinearLayout llRenew,
      @NonNull LinearLayout llTitleBar, @NonNull ImageView llTop, @NonNull LinearLayout llTopGroup,
      @NonNull LinearLayout llVipProject, @NonNull ImageView menuSet,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAlways, @NonNull RadioButton rbFm,
      @NonNull RadioButton rbPro, @NonNull RadioButton rbYouth,
      @NonNull RecyclerView recyclerViewAlways, @NonNull RecyclerView recyclerViewCard,
      @NonNull RecyclerView recyclerViewFm, @NonNull RecyclerView recyclerViewPayment,
      @NonNull RecyclerView recyclerViewPrer, @NonNull RecyclerView recyclerViewPro,
      @NonNull RecyclerView recyclerViewYouth, @NonNull RelativeLayout rlCoupon,
      @NonNull NestedScrollView scrollView, @NonNull Space spaceProject, @NonNull View statusBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvCoupon, @NonNull TextView tvName,
      @NonNull TextView tvNowTime, @NonNull TextView tvOldPrice, @NonNull TextView tvPrerCompar,
      @NonNull TextView tvPrerName, @NonNull TextView tvPrerNum, @NonNull TextView tvPrice,
      @NonNull TextView tvProtocol, @NonNull TextView tvTitleSecond, @NonNull TextView tvVipHint) {
    // These are plain reference stores, so each field points at the same view object that sits
    // inside the inflated tree.
    this.rootView = rootView;
    this.flTitleBar = flTitleBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCoupon = ivCoupon;
    this.ivHeadBg = ivHeadBg;
    this.ivPrivilege = ivPrivilege;
    this.llCenter = llCenter;
    this.llInfo = llInfo;
    this.llRenew = llRenew;
    this.llTitleBar = llTitleBar;
    this.llTop = llTop;
    this.llTopGroup = llTopGroup;
    this.llVipProject = llVipProject;
    this.menuSet = menuSet;
    this.radioGroup = radioGroup;
    this.rbAlways = rbAlways;
    this.rbFm = rbFm;
    this.rbPro = rbPro;
    this.rbYouth = rbYouth;
    this.recyclerViewAlways = recyclerViewAlways;
    this.recyclerViewCard = recyclerViewCard;
    this.recyclerViewFm = recyclerViewFm;
    this.recyclerViewPayment = recyclerViewPayment;
    this.recyclerViewPrer = recyclerViewPrer;
    this.recyclerViewPro = recyclerViewPro;
    this.recyclerViewYouth = recyclerViewYouth;
    this.rlCoupon = rlCoupon;
    this.scrollView = scrollView;
    this.spaceProject = spaceProject;
    this.statusBar = statusBar;
    this.tvConfirm = tvConfirm;
    this.tvCoupon = tvCoupon;
    this.tvName = tvName;
    this.tvNowTime = tvNowTime;
    this.tvOldPrice = tvOldPrice;
    this.tvPrerCompar = tvPrerCompar;
    this.tvPrerName = tvPrerName;
    this.tvPrerNum = tvPrerNum;
    this.tvPrice = tvPrice;
    this.tvProtocol = tvProtocol;
    this.tvTitleSecond = tvTitleSecond;
    this.tvVipHint = tvVipHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root unchanged, so repeated calls give the same instance. The return type
    // is narrowed from View to RelativeLayout.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * LayoutParams for the root, so layout attributes on the root element take effect only once a
   * parent assigns its own.
   */
  @NonNull
  public static FragmentVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. With a null parent, parent.addView throws
   * NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static FragmentVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. The parent is passed
    // only so the root receives LayoutParams built from it.
    View root = inflater.inflate(R.layout.fragment_vip_info, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the inflated layout itself. Inflating with attachToRoot
      // true would return the parent instead, which is not this layout's root.
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown while the tree is
    // already in the parent.
    return bind(root);
  }

  /**
   * bind can also be called directly on a tree inflated elsewhere, as long as it contains all 42
   * IDs and its root is a RelativeLayout. findViewById checks the view itself and then its
   * descendants and returns a single match, so if an ID is repeated only one of those views is
   * bound.
   */
  @NonNull
  public static FragmentVipInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any break leaves this labeled block with id still holding the ID that failed, and skips the
    // return. Example: fl_title_bar, iv_avatar and iv_back are found but iv_coupon is not. The
    // fourth check breaks, id equals R.id.iv_coupon, and the message names that entry.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in the
      // order is reported. After that one is added, the next missing view surfaces on the
      // following run.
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

      id = R.id.iv_coupon;
      ImageView ivCoupon = rootView.findViewById(id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_privilege;
      ImageView ivPrivilege = rootView.findViewById(id);
      if (ivPrivilege == null) {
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

      id = R.id.ll_renew;
      LinearLayout llRenew = rootView.findViewById(id);
      if (llRenew == null) {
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

      id = R.id.ll_vip_project;
      LinearLayout llVipProject = rootView.findViewById(id);
      if (llVipProject == null) {
        break missingId;
      }

      id = R.id.menu_set;
      ImageView menuSet = rootView.findViewById(id);
      if (menuSet == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_always;
      RadioButton rbAlways = rootView.findViewById(id);
      if (rbAlways == null) {
        break missingId;
      }

      id = R.id.rb_fm;
      RadioButton rbFm = rootView.findViewById(id);
      if (rbFm == null) {
        break missingId;
      }

      id = R.id.rb_pro;
      RadioButton rbPro = rootView.findViewById(id);
      if (rbPro == null) {
        break missingId;
      }

      id = R.id.rb_youth;
      RadioButton rbYouth = rootView.findViewById(id);
      if (rbYouth == null) {
        break missingId;
      }

      id = R.id.recyclerView_always;
      RecyclerView recyclerViewAlways = rootView.findViewById(id);
      if (recyclerViewAlways == null) {
        break missingId;
      }

      id = R.id.recyclerView_card;
      RecyclerView recyclerViewCard = rootView.findViewById(id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      id = R.id.recyclerView_fm;
      RecyclerView recyclerViewFm = rootView.findViewById(id);
      if (recyclerViewFm == null) {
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

      id = R.id.recyclerView_pro;
      RecyclerView recyclerViewPro = rootView.findViewById(id);
      if (recyclerViewPro == null) {
        break missingId;
      }

      id = R.id.recyclerView_youth;
      RecyclerView recyclerViewYouth = rootView.findViewById(id);
      if (recyclerViewYouth == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = rootView.findViewById(id);
      if (rlCoupon == null) {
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

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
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

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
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

      id = R.id.tv_prer_num;
      TextView tvPrerNum = rootView.findViewById(id);
      if (tvPrerNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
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

      // This line is reached only when all 42 lookups returned non-null. The RelativeLayout cast
      // is not covered by the missing-ID path, so a wrong root type throws ClassCastException, not
      // the exception below.
      return new FragmentVipInfoBinding((RelativeLayout) rootView, flTitleBar, ivAvatar, ivBack,
          ivCoupon, ivHeadBg, ivPrivilege, llCenter, llInfo, llRenew, llTitleBar, llTop,
          llTopGroup, llVipProject, menuSet, radioGroup, rbAlways, rbFm, rbPro, rbYouth,
          recyclerViewAlways, recyclerViewCard, recyclerViewFm, recyclerViewPayment,
          recyclerViewPrer, recyclerViewPro, recyclerViewYouth, rlCoupon, scrollView, spaceProject,
          statusBar, tvConfirm, tvCoupon, tvName, tvNowTime, tvOldPrice, tvPrerCompar, tvPrerName,
          tvPrerNum, tvPrice, tvProtocol, tvTitleSecond, tvVipHint);
    }
    // getResourceName gives the package:type/entry form, such as a name ending in :id/iv_coupon.
    // This is readable where the raw int ID would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's name appears only in the message text; the exception type alone does not
    // identify which view failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
