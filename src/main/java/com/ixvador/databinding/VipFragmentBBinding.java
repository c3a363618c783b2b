/*
 * Binds the views of the vip_fragment_b layout into one holder of typed references whose fields
 * never change after construction. Callers either pass an existing root to bind, or call one of
 * the inflate overloads, which inflate the layout and then pass the root to bind. bind looks up
 * each required ID under the root in a fixed order and stops with a NullPointerException naming
 * the first ID it cannot find. Once every lookup succeeds, bind passes all found views to the
 * private constructor, which only stores them. A holder therefore stays tied to the single view
 * tree it was bound to.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.module_vip.widget.VipExclusivePrivilegeView;
import com.ixvador.widget.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;

/**
 * vip_fragment_b.xml 的 ViewBinding。
 *
 * 说明：
 * - 缺少必需控件时，通过 rootView.getResources().getResourceName(id) 输出缺失的 ID。
 */
public final class VipFragmentBBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind fills it with the same ConstraintLayout
     * object that rlVipFragment holds, so the two fields refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;
    /**
     * A ConstraintLayout Barrier draws nothing. Its position follows the views it references, so
     * only its position and referenced IDs are useful to callers.
     */
    @NonNull
    public final Barrier barrierBottomPriceBottom;
    /**
     * Typed as a plain View, so callers reach only View methods on it unless they cast.
     */
    @NonNull
    public final View clickVipData;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FrameLayout flPreferInfo;
    @NonNull
    public final FrameLayout flTitleBar;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBottomDiscountArrow;
    @NonNull
    public final ImageView ivBottomLightPayArrow;
    @NonNull
    public final ImageView ivLightPayArrow;
    @NonNull
    public final ImageView ivPackageMsgHint;
    /**
     * Typed as FrameLayout, so callers get container methods on it, not ImageView ones.
     */
    @NonNull
    public final FrameLayout ivPayBg;
    @NonNull
    public final ProgressBar ivPayLoading;
    @NonNull
    public final ImageView ivProtocol;
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final View llBottomDiscount;
    @NonNull
    public final View llBottomLightPayDetail;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call on
     * this field shows or hides several views at once. Visibility set directly on a referenced
     * view can be overridden when the group updates, so toggle the group instead.
     */
    @NonNull
    public final Group llBottomLightPayPrice;
    /**
     * Also a visibility Group. If a view is referenced by both this group and
     * llBottomLightPayPrice, setting both groups to conflicting visibilities gives that view an
     * unclear result.
     */
    @NonNull
    public final Group llBottomNormalPrice;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final LinearLayout llDiff;
    @NonNull
    public final LinearLayout llHelp;
    /**
     * A nested ConstraintLayout, separate from the root one. The constraints of its own children
     * resolve inside it, not against the root.
     */
    @NonNull
    public final ConstraintLayout llInfo;
    @NonNull
    public final ConstraintLayout llLightPay;
    @NonNull
    public final ConstraintLayout llPackageMsg;
    @NonNull
    public final LinearLayout llPayment;
    @NonNull
    public final LinearLayout llPreferInfo;
    /**
     * Typed as ImageView, so callers get image methods on it, not layout container ones.
     */
    @NonNull
    public final ImageView llTop;
    @NonNull
    public final ConstraintLayout llVipBottom;
    @NonNull
    public final ImageView menuSet;
    /**
     * bind only finds the RecyclerViews. It sets no adapter or layout manager on any of them, so
     * the owning code must attach those before items appear.
     */
    @NonNull
    public final RecyclerView recyclerViewHelp;
    @NonNull
    public final RecyclerView recyclerViewPayment;
    @NonNull
    public final RecyclerView recyclerViewVip;
    /**
     * Same object as rootView and as the value of getRoot(). bind does not look it up by ID; it
     * casts the root passed to bind.
     */
    @NonNull
    public final ConstraintLayout rlVipFragment;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Typed as the ShadowLayout class from the com.lihang library. bind requires the element under
     * its ID to be of that class or a subclass.
     */
    @NonNull
    public final ShadowLayout shadowBottomBg;
    /**
     * Space views draw nothing and only take up room in the layout, yet bind still requires both
     * to exist.
     */
    @NonNull
    public final Space space;
    @NonNull
    public final Space space2;
    /**
     * bind only finds statusBar and topInset. It sets no size, padding or inset on either view.
     */
    @NonNull
    public final View statusBar;
    @NonNull
    public final View topInset;
    @NonNull
    public final TextView tvBottomDiscount;
    @NonNull
    public final TextView tvBottomLightPayAmount;
    @NonNull
    public final TextView tvBottomLightPayPrefix;
    @NonNull
    public final TextView tvBottomLightPayRemain;
    @NonNull
    public final TextView tvBottomLightPaySymbol;
    @NonNull
    public final TextView tvBottomPrice;
    @NonNull
    public final TextView tvBottomPriceSymbol;
    @NonNull
    public final TextView tvCouponCountdown;
    @NonNull
    public final TextView tvCouponReduce;
    @NonNull
    public final TextView tvCouponReduceSuffix;
    @NonNull
    public final TextView tvCouponTitle;
    @NonNull
    public final TextView tvDiffTitle;
    @NonNull
    public final TextView tvLightPayDownPayment;
    @NonNull
    public final TextView tvLightPayDownPrefix;
    @NonNull
    public final TextView tvLightPayLabel;
    @NonNull
    public final TextView tvLightPayRemain;
    @NonNull
    public final TextView tvLightPayTotalFee;
    @NonNull
    public final TextView tvLightPayTotalPrefix;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPackageMsg;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvReduce;
    @NonNull
    public final TextView tvReduceSymbol;
    @NonNull
    public final TextView tvReduced;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvTitleSecond;
    @NonNull
    public final TextView tvVipHint;
    @NonNull
    public final View vCouponCountdownDivider;
    @NonNull
    public final View vPreferDivider;
    @NonNull
    public final View vPreferDividerDiffLightPay;
    /**
     * Typed as the custom VipExclusivePrivilegeView. The lookup in bind therefore also requires
     * the element under this ID to be of that class; any other class throws ClassCastException.
     */
    @NonNull
    public final VipExclusivePrivilegeView vipExclusivePrivilege;

    /**
     * Private, so the only ways to get an instance are bind and the inflate overloads, and these
     * pass only views found under one root. Parameters follow the field declaration order, and
     * bind passes them by position. Adding, removing or reordering a view therefore means changing
     * the fields, this parameter list, the assignments and the call in bind together. Many
     * parameters share a type, so swapping two of them still compiles.
     */
    private VipFragmentBBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull Barrier barrierBottomPriceBottom,
            @NonNull View clickVipData,
            @NonNull CoordinatorLayout coordinator,
            @NonNull FrameLayout flPreferInfo,
            @NonNull FrameLayout flTitleBar,
            @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivBottomDiscountArrow,
            @NonNull ImageView ivBottomLightPayArrow,
            @NonNull ImageView ivLightPayArrow,
            @NonNull ImageView ivPackageMsgHint,
            @NonNull FrameLayout ivPayBg,
            @NonNull ProgressBar ivPayLoading,
            @NonNull ImageView ivProtocol,
            @NonNull ImageView ivTag,
            @NonNull View llBottomDiscount,
            @NonNull View llBottomLightPayDetail,
            @NonNull Group llBottomLightPayPrice,
            @NonNull Group llBottomNormalPrice,
            @NonNull LinearLayout llCoupon,
            @NonNull LinearLayout llDiff,
            @NonNull LinearLayout llHelp,
            @NonNull ConstraintLayout llInfo,
            @NonNull ConstraintLayout llLightPay,
            @NonNull ConstraintLayout llPackageMsg,
            @NonNull LinearLayout llPayment,
            @NonNull LinearLayout llPreferInfo,
            @NonNull ImageView llTop,
            @NonNull ConstraintLayout llVipBottom,
            @NonNull ImageView menuSet,
            @NonNull RecyclerView recyclerViewHelp,
            @NonNull RecyclerView recyclerViewPayment,
            @NonNull RecyclerView recyclerViewVip,
            @NonNull ConstraintLayout rlVipFragment,
            @NonNull NestedScrollView scrollView,
            @NonNull ShadowLayout shadowBottomBg,
            @NonNull Space space,
            @NonNull Space space2,
            @NonNull View statusBar,
            @NonNull View topInset,
            @NonNull TextView tvBottomDiscount,
            @NonNull TextView tvBottomLightPayAmount,
            @NonNull TextView tvBottomLightPayPrefix,
            @NonNull TextView tvBottomLightPayRemain,
            @NonNull TextView tvBottomLightPaySymbol,
            @NonNull TextView tvBottomPrice,
            @NonNull TextView tvBottomPriceSymbol,
            @NonNull TextView tvCouponCountdown,
            @NonNull TextView tvCouponReduce,
            @NonNull TextView tvCouponReduceSuffix,
            @NonNull TextView tvCouponTitle,
            @NonNull TextView tvDiffTitle,
            @NonNull TextView tvLightPayDownPayment,
            @NonNull TextView tvLightPayDownPrefix,
            @NonNull TextView tvLightPayLabel,
            @NonNull TextView tvLightPayRemain,
            @NonNull TextView tvLightPayTotalFee,
            @NonNull TextView tvLightPayTotalPrefix,
            @NonNull TextView tvName,
            @NonNull TextView tvPackageMsg,
            @NonNull TextView tvPay,
            @NonNull TextView tvProtocol,
            @NonNull TextView tvReduce,
            @NonNull TextView tvReduceSymbol,
            @NonNull TextView tvReduced,
            @NonNull TextView tvService,
            @NonNull TextView tvTitleSecond,
            @NonNull TextView tvVipHint,
            @NonNull View vCouponCountdownDivider,
            @NonNull View vPreferDivider,
            @NonNull View vPreferDividerDiffLightPay,
            @NonNull VipExclusivePrivilegeView vipExclusivePrivilege) {
        // Plain stores with no null checks. The @NonNull contract rests on bind having rejected
        // every missing view before this constructor runs.
        this.rootView = rootView;
        this.appbar = appbar;
        this.barrierBottomPriceBottom = barrierBottomPriceBottom;
        this.clickVipData = clickVipData;
        this.coordinator = coordinator;
        this.flPreferInfo = flPreferInfo;
        this.flTitleBar = flTitleBar;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivBottomDiscountArrow = ivBottomDiscountArrow;
        this.ivBottomLightPayArrow = ivBottomLightPayArrow;
        this.ivLightPayArrow = ivLightPayArrow;
        this.ivPackageMsgHint = ivPackageMsgHint;
        this.ivPayBg = ivPayBg;
        this.ivPayLoading = ivPayLoading;
        this.ivProtocol = ivProtocol;
        this.ivTag = ivTag;
        this.llBottomDiscount = llBottomDiscount;
        this.llBottomLightPayDetail = llBottomLightPayDetail;
        this.llBottomLightPayPrice = llBottomLightPayPrice;
        this.llBottomNormalPrice = llBottomNormalPrice;
        this.llCoupon = llCoupon;
        this.llDiff = llDiff;
        this.llHelp = llHelp;
        this.llInfo = llInfo;
        this.llLightPay = llLightPay;
        this.llPackageMsg = llPackageMsg;
        this.llPayment = llPayment;
        this.llPreferInfo = llPreferInfo;
        this.llTop = llTop;
        this.llVipBottom = llVipBottom;
        this.menuSet = menuSet;
        this.recyclerViewHelp = recyclerViewHelp;
        this.recyclerViewPayment = recyclerViewPayment;
        this.recyclerViewVip = recyclerViewVip;
        this.rlVipFragment = rlVipFragment;
        this.scrollView = scrollView;
        this.shadowBottomBg = shadowBottomBg;
        this.space = space;
        this.space2 = space2;
        this.statusBar = statusBar;
        this.topInset = topInset;
        this.tvBottomDiscount = tvBottomDiscount;
        this.tvBottomLightPayAmount = tvBottomLightPayAmount;
        this.tvBottomLightPayPrefix = tvBottomLightPayPrefix;
        this.tvBottomLightPayRemain = tvBottomLightPayRemain;
        this.tvBottomLightPaySymbol = tvBottomLightPaySymbol;
        this.tvBottomPrice = tvBottomPrice;
        this.tvBottomPriceSymbol = tvBottomPriceSymbol;
        this.tvCouponCountdown = tvCouponCountdown;
        this.tvCouponReduce = tvCouponReduce;
        this.tvCouponReduceSuffix = tvCouponReduceSuffix;
        this.tvCouponTitle = tvCouponTitle;
        this.tvDiffTitle = tvDiffTitle;
        this.tvLightPayDownPayment = tvLightPayDownPayment;
        this.tvLightPayDownPrefix = tvLightPayDownPrefix;
        this.tvLightPayLabel = tvLightPayLabel;
        this.tvLightPayRemain = tvLightPayRemain;
        this.tvLightPayTotalFee = tvLightPayTotalFee;
        this.tvLightPayTotalPrefix = tvLightPayTotalPrefix;
        this.tvName = tvName;
        this.tvPackageMsg = tvPackageMsg;
        this.tvPay = tvPay;
        this.tvProtocol = tvProtocol;
        this.tvReduce = tvReduce;
        this.tvReduceSymbol = tvReduceSymbol;
        this.tvReduced = tvReduced;
        this.tvService = tvService;
        this.tvTitleSecond = tvTitleSecond;
        this.tvVipHint = tvVipHint;
        this.vCouponCountdownDivider = vCouponCountdownDivider;
        this.vPreferDivider = vPreferDivider;
        this.vPreferDividerDiffLightPay = vPreferDividerDiffLightPay;
        this.vipExclusivePrivilege = vipExclusivePrivilege;
    }

    /**
     * Implements ViewBinding. Returns the first constructor argument, which is the view passed to
     * bind, or the view inflated by the inflate overloads.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up every required child of rootView by resource ID and builds the holder. Each step
     * reuses the single local id, so the failure message names exactly the ID just searched. The
     * first missing view stops the method, so later IDs are never checked and each call reports at
     * most one missing ID. rootView must also be a ConstraintLayout, because it is cast to one
     * further down.
     */
    @NonNull
    public static VipFragmentBBinding bind(@NonNull View rootView) {
        // appbar is searched first, so a root with none of the expected children fails here, with
        // the appbar ID in the message.
        int id = R.id.appbar;
        // findChildViewById searches the views below rootView, not rootView itself, and returns
        // null when nothing matches or when rootView is not a ViewGroup. Its result type follows
        // the declared variable, so a view of another class under this ID throws
        // ClassCastException on assignment instead of the NullPointerException below.
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
        if (appbar == null) {
            // getResourceName turns the integer ID into its package:type/entry form for the
            // message, ending in id/appbar for this lookup. The exception leaves bind at once, and
            // nothing is stored.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Barriers and Groups are views in the tree too, so they are found and checked the same
        // way as the visible widgets.
        id = R.id.barrier_bottom_price_bottom;
        Barrier barrierBottomPriceBottom = ViewBindings.findChildViewById(rootView, id);
        if (barrierBottomPriceBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Declared as a plain View, so this lookup accepts any view class under this ID. It can
        // fail only if the view is absent, never because of its type.
        id = R.id.click_vip_data;
        View clickVipData = ViewBindings.findChildViewById(rootView, id);
        if (clickVipData == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The search reaches any depth below the root, so a view placed inside the coordinator or
        // another container is found as well.
        id = R.id.coordinator;
        CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
        if (coordinator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Both FrameLayout lookups require the element to be a FrameLayout or a subclass of it.
        id = R.id.fl_prefer_info;
        FrameLayout flPreferInfo = ViewBindings.findChildViewById(rootView, id);
        if (flPreferInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.fl_title_bar;
        FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
        if (flTitleBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The element must be the app's CircleImageView class or a subclass. A plain ImageView
        // under this ID fails on assignment.
        id = R.id.iv_avatar;
        CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Image lookups accept ImageView or any subclass of it, such as ImageButton.
        id = R.id.iv_bottom_discount_arrow;
        ImageView ivBottomDiscountArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivBottomDiscountArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_bottom_light_pay_arrow;
        ImageView ivBottomLightPayArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivBottomLightPayArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_light_pay_arrow;
        ImageView ivLightPayArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivLightPayArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_package_msg_hint;
        ImageView ivPackageMsgHint = ViewBindings.findChildViewById(rootView, id);
        if (ivPackageMsgHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The view under this ID must be a FrameLayout or a subclass. An ImageView here would
        // throw ClassCastException.
        id = R.id.iv_pay_bg;
        FrameLayout ivPayBg = ViewBindings.findChildViewById(rootView, id);
        if (ivPayBg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Must be a ProgressBar or a subclass. bind does not start or stop it.
        id = R.id.iv_pay_loading;
        ProgressBar ivPayLoading = ViewBindings.findChildViewById(rootView, id);
        if (ivPayLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_protocol;
        ImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
        if (ivProtocol == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_tag;
        ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
        if (ivTag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Typed as a plain View, unlike the LinearLayout-typed lookups below. The element under
        // this ID may be of any class.
        id = R.id.ll_bottom_discount;
        View llBottomDiscount = ViewBindings.findChildViewById(rootView, id);
        if (llBottomDiscount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_bottom_light_pay_detail;
        View llBottomLightPayDetail = ViewBindings.findChildViewById(rootView, id);
        if (llBottomLightPayDetail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The Group is looked up like any other child. bind does not check the IDs it references,
        // so a Group that points at a view absent from the tree still binds.
        id = R.id.ll_bottom_light_pay_price;
        Group llBottomLightPayPrice = ViewBindings.findChildViewById(rootView, id);
        if (llBottomLightPayPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_bottom_normal_price;
        Group llBottomNormalPrice = ViewBindings.findChildViewById(rootView, id);
        if (llBottomNormalPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // LinearLayout lookups fail with ClassCastException if the layout uses a different
        // container class under these IDs.
        id = R.id.ll_coupon;
        LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
        if (llCoupon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_diff;
        LinearLayout llDiff = ViewBindings.findChildViewById(rootView, id);
        if (llDiff == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_help;
        LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
        if (llHelp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Each nested ConstraintLayout found here is a distinct view from the root.
        id = R.id.ll_info;
        ConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, id);
        if (llInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_light_pay;
        ConstraintLayout llLightPay = ViewBindings.findChildViewById(rootView, id);
        if (llLightPay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_package_msg;
        ConstraintLayout llPackageMsg = ViewBindings.findChildViewById(rootView, id);
        if (llPackageMsg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_payment;
        LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
        if (llPayment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_prefer_info;
        LinearLayout llPreferInfo = ViewBindings.findChildViewById(rootView, id);
        if (llPreferInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Must be an ImageView or a subclass under this ID.
        id = R.id.ll_top;
        ImageView llTop = ViewBindings.findChildViewById(rootView, id);
        if (llTop == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_vip_bottom;
        ConstraintLayout llVipBottom = ViewBindings.findChildViewById(rootView, id);
        if (llVipBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.menu_set;
        ImageView menuSet = ViewBindings.findChildViewById(rootView, id);
        if (menuSet == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The IDs use mixed naming, for example recyclerView_help here and tvReduced further down.
        // Each line pairs one ID with one variable, and a wrong pairing still compiles when the
        // types match.
        id = R.id.recyclerView_help;
        RecyclerView recyclerViewHelp = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewHelp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.recyclerView_payment;
        RecyclerView recyclerViewPayment = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewPayment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.recyclerView_vip;
        RecyclerView recyclerViewVip = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewVip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is the bound ConstraintLayout and is cast rather than looked up, because
        // findChildViewById searches only below rootView. A root of another class throws
        // ClassCastException here, so a missing view among the IDs searched before this line is
        // reported ahead of a wrong root type.
        ConstraintLayout rlVipFragment = (ConstraintLayout) rootView;

        // Lookups resume after the cast. A missing view from here on is reported only if the root
        // has passed the cast.
        id = R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The element must be the library ShadowLayout class or a subclass.
        id = R.id.shadow_bottom_bg;
        ShadowLayout shadowBottomBg = ViewBindings.findChildViewById(rootView, id);
        if (shadowBottomBg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Even this non-drawing Space must carry its ID in the layout, or bind fails here.
        id = R.id.space;
        Space space = ViewBindings.findChildViewById(rootView, id);
        if (space == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.space2;
        Space space2 = ViewBindings.findChildViewById(rootView, id);
        if (space2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Any view class is accepted here, as for the other plain View lookups.
        id = R.id.status_bar;
        View statusBar = ViewBindings.findChildViewById(rootView, id);
        if (statusBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.top_inset;
        View topInset = ViewBindings.findChildViewById(rootView, id);
        if (topInset == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // TextView lookups also accept subclasses such as Button or EditText, since those extend
        // TextView.
        id = R.id.tv_bottom_discount;
        TextView tvBottomDiscount = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomDiscount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Each of the amount, prefix, remain and symbol views below is a separate required lookup.
        // Losing any one of them from the layout makes bind throw.
        id = R.id.tv_bottom_light_pay_amount;
        TextView tvBottomLightPayAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomLightPayAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_bottom_light_pay_prefix;
        TextView tvBottomLightPayPrefix = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomLightPayPrefix == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_bottom_light_pay_remain;
        TextView tvBottomLightPayRemain = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomLightPayRemain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_bottom_light_pay_symbol;
        TextView tvBottomLightPaySymbol = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomLightPaySymbol == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_bottom_price;
        TextView tvBottomPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_bottom_price_symbol;
        TextView tvBottomPriceSymbol = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomPriceSymbol == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_coupon_countdown;
        TextView tvCouponCountdown = ViewBindings.findChildViewById(rootView, id);
        if (tvCouponCountdown == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_coupon_reduce;
        TextView tvCouponReduce = ViewBindings.findChildViewById(rootView, id);
        if (tvCouponReduce == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_coupon_reduce_suffix;
        TextView tvCouponReduceSuffix = ViewBindings.findChildViewById(rootView, id);
        if (tvCouponReduceSuffix == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_coupon_title;
        TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvCouponTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_diff_title;
        TextView tvDiffTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvDiffTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The same pattern holds for this second set of text views: every ID is required, and only
        // the first one missing is reported.
        id = R.id.tv_light_pay_down_payment;
        TextView tvLightPayDownPayment = ViewBindings.findChildViewById(rootView, id);
        if (tvLightPayDownPayment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_light_pay_down_prefix;
        TextView tvLightPayDownPrefix = ViewBindings.findChildViewById(rootView, id);
        if (tvLightPayDownPrefix == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_light_pay_label;
        TextView tvLightPayLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvLightPayLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_light_pay_remain;
        TextView tvLightPayRemain = ViewBindings.findChildViewById(rootView, id);
        if (tvLightPayRemain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_light_pay_total_fee;
        TextView tvLightPayTotalFee = ViewBindings.findChildViewById(rootView, id);
        if (tvLightPayTotalFee == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_light_pay_total_prefix;
        TextView tvLightPayTotalPrefix = ViewBindings.findChildViewById(rootView, id);
        if (tvLightPayTotalPrefix == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Required like all the others. bind sets no text here, so each view keeps whatever the
        // layout gives it until the caller changes it.
        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_package_msg;
        TextView tvPackageMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvPackageMsg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // A TextView subclass such as Button under this ID also passes the lookup.
        id = R.id.tv_pay;
        TextView tvPay = ViewBindings.findChildViewById(rootView, id);
        if (tvPay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_protocol;
        TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
        if (tvProtocol == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_reduce;
        TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
        if (tvReduce == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_reduce_symbol;
        TextView tvReduceSymbol = ViewBindings.findChildViewById(rootView, id);
        if (tvReduceSymbol == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Unlike the snake-case IDs around it, this ID is written in camel case. Renaming the ID
        // in the layout means changing this line to match.
        id = R.id.tvReduced;
        TextView tvReduced = ViewBindings.findChildViewById(rootView, id);
        if (tvReduced == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_service;
        TextView tvService = ViewBindings.findChildViewById(rootView, id);
        if (tvService == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_title_second;
        TextView tvTitleSecond = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleSecond == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_vip_hint;
        TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
        if (tvVipHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The divider lookups accept any view class, since their variables are plain View.
        id = R.id.v_coupon_countdown_divider;
        View vCouponCountdownDivider = ViewBindings.findChildViewById(rootView, id);
        if (vCouponCountdownDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.v_prefer_divider;
        View vPreferDivider = ViewBindings.findChildViewById(rootView, id);
        if (vPreferDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Nearly the same ID as the previous lookup. A mix-up between the two still compiles,
        // because both variables are plain View.
        id = R.id.v_prefer_divider_diff_light_pay;
        View vPreferDividerDiffLightPay = ViewBindings.findChildViewById(rootView, id);
        if (vPreferDividerDiffLightPay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Last lookup. Reaching the next statement means every required view was found with a
        // matching type.
        id = R.id.vip_exclusive_privilege;
        VipExclusivePrivilegeView vipExclusivePrivilege = ViewBindings.findChildViewById(rootView, id);
        if (vipExclusivePrivilege == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Arguments are positional and must match the constructor order exactly. rlVipFragment is
        // passed twice, as the root and as its own field, so both refer to the cast root.
        return new VipFragmentBBinding(
                rlVipFragment,
                appbar,
                barrierBottomPriceBottom,
                clickVipData,
                coordinator,
                flPreferInfo,
                flTitleBar,
                ivAvatar,
                ivBack,
                ivBottomDiscountArrow,
                ivBottomLightPayArrow,
                ivLightPayArrow,
                ivPackageMsgHint,
                ivPayBg,
                ivPayLoading,
                ivProtocol,
                ivTag,
                llBottomDiscount,
                llBottomLightPayDetail,
                llBottomLightPayPrice,
                llBottomNormalPrice,
                llCoupon,
                llDiff,
                llHelp,
                llInfo,
                llLightPay,
                llPackageMsg,
                llPayment,
                llPreferInfo,
                llTop,
                llVipBottom,
                menuSet,
                recyclerViewHelp,
                recyclerViewPayment,
                recyclerViewVip,
                rlVipFragment,
                scrollView,
                shadowBottomBg,
                space,
                space2,
                statusBar,
                topInset,
                tvBottomDiscount,
                tvBottomLightPayAmount,
                tvBottomLightPayPrefix,
                tvBottomLightPayRemain,
                tvBottomLightPaySymbol,
                tvBottomPrice,
                tvBottomPriceSymbol,
                tvCouponCountdown,
                tvCouponReduce,
                tvCouponReduceSuffix,
                tvCouponTitle,
                tvDiffTitle,
                tvLightPayDownPayment,
                tvLightPayDownPrefix,
                tvLightPayLabel,
                tvLightPayRemain,
                tvLightPayTotalFee,
                tvLightPayTotalPrefix,
                tvName,
                tvPackageMsg,
                tvPay,
                tvProtocol,
                tvReduce,
                tvReduceSymbol,
                tvReduced,
                tvService,
                tvTitleSecond,
                tvVipHint,
                vCouponCountdownDivider,
                vPreferDivider,
                vPreferDividerDiffLightPay,
                vipExclusivePrivilege);
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container, and its own
     * layout_ attributes are ignored. Use the three-argument form when a parent is known, so that
     * LayoutParams are built from it.
     */
    @NonNull
    public static VipFragmentBBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the second branch in the overload
        // below never runs from here.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it if asked, then binds. When attachToParent is true, parent
     * must be non-null, because addView is called on it.
     */
    @NonNull
    public static VipFragmentBBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root itself rather
        // than the parent. Passing parent still lets the inflater build LayoutParams for the root
        // from the parent's type.
        View root = inflater.inflate(R.layout.vip_fragment_b, parent, false);
        if (attachToParent) {
            // Appends the root as the last child of parent, keeping the LayoutParams built during
            // inflation.
            parent.addView(root);
        }
        // bind runs after addView. If a required view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }
}
