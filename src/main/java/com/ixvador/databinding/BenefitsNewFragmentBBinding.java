/*
 * Gives typed access to every required view of the benefits_new_fragment_b layout, so callers
 * reach each view without their own findViewById calls. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required id under that root in a fixed order. It
 * stops at the first id it cannot find and throws a NullPointerException naming that resource;
 * otherwise it passes every view to the private constructor. A returned binding therefore never
 * holds a null view, and the root itself is stored twice: privately for getRoot and publicly as
 * rlBenefits.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvador.widget.ticker.TickerView;

/**
 * Implements ViewBinding, whose only required method is getRoot. Every field is final and set once
 * in the constructor, so an instance always refers to the same views for its whole life.
 */
public final class BenefitsNewFragmentBBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind stores this same object in rlBenefits, so both names refer
     * to one RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The four shadow-layout wrappers are only stored here. Any drawing or touch behaviour comes
     * from EnhancedInnerShadowLayout itself, not from this binding.
     */
    @NonNull
    public final EnhancedInnerShadowLayout btnAiBenefitsWrap;

    @NonNull
    public final EnhancedInnerShadowLayout btnSignInNowWrap;

    @NonNull
    public final EnhancedInnerShadowLayout btnVideoMiniProgramWrap;

    @NonNull
    public final EnhancedInnerShadowLayout btnVideoWrap;

    @NonNull
    public final ConstraintLayout clMyBonus;

    @NonNull
    public final ConstraintLayout clMySignIn;

    @NonNull
    public final ConstraintLayout ctlayoutOpenMiniProgram;

    @NonNull
    public final ConstraintLayout ctlayoutPoint;

    /**
     * This is a public field holding a TextView, not an accessor method, even though its name
     * starts with get. The same goes for getBonusPoint below.
     */
    @NonNull
    public final TextView getBonusMiniProgram;

    @NonNull
    public final TextView getBonusPoint;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the views it
     * references, so hiding groupAi or groupVideo hides those views as well.
     */
    @NonNull
    public final Group groupAi;

    @NonNull
    public final Group groupVideo;

    /**
     * This is a second binding, not a View. IncludeTitleBinding.bind builds it over the included
     * layout's root, so views inside the include are reached through its own fields.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final ImageView ivAddMiniProgram;

    @NonNull
    public final ImageView ivAiAdd;

    @NonNull
    public final ImageView ivAiBenefits;

    @NonNull
    public final ImageView ivBenefitLeftOrnament;

    @NonNull
    public final ImageView ivBenefitRightOrnament;

    @NonNull
    public final ImageView ivBezie;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivRules;

    @NonNull
    public final ImageView ivSignAdd;

    @NonNull
    public final ImageView ivSignIn;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView ivVideoAdd;

    @NonNull
    public final ImageView ivVideoMiniProgram;

    /**
     * Typed as a plain View, so only View methods are available without a cast. The same holds for
     * viewFooter, viewHeaderGradient and viewPageBg.
     */
    @NonNull
    public final View lineAiDiv;

    /**
     * llBubble1 to llBubble5 are five separate fields rather than an array. Code that treats them
     * alike must name each one.
     */
    @NonNull
    public final LinearLayout llBubble1;

    @NonNull
    public final LinearLayout llBubble2;

    @NonNull
    public final LinearLayout llBubble3;

    @NonNull
    public final LinearLayout llBubble4;

    @NonNull
    public final LinearLayout llBubble5;

    @NonNull
    public final LinearLayout llPoint;

    @NonNull
    public final LinearLayout llScrollContent;

    /**
     * LottieAnimationView plays Lottie animations. bind loads and starts nothing, so choosing and
     * playing an animation is up to the caller.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * An ImageView despite its short name. bind finds it under R.id.point.
     */
    @NonNull
    public final ImageView point;

    /**
     * bind sets neither an adapter nor a layout manager on this RecyclerView; both are left to the
     * code that uses the binding.
     */
    @NonNull
    public final RecyclerView recycleViewCost;

    /**
     * A SmartRefreshLayout from the SmartRefresh library. bind attaches no refresh or load
     * listeners to it.
     */
    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final RelativeLayout rlAiBenefits;

    /**
     * Not looked up by id. bind assigns the root view itself here, so rlBenefits and getRoot() are
     * the same object on every binding.
     */
    @NonNull
    public final RelativeLayout rlBenefits;

    @NonNull
    public final RelativeLayout rlBenefitsTop;

    @NonNull
    public final RelativeLayout rlExchange;

    @NonNull
    public final RelativeLayout rlLeft;

    @NonNull
    public final RelativeLayout rlSign;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * bind attaches no checked-change listener to this SwitchCompat; its state handling belongs to
     * the caller.
     */
    @NonNull
    public final SwitchCompat swSignNotice;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAddMiniProgram;

    @NonNull
    public final TextView tvAiAdd;

    @NonNull
    public final TextView tvAiBenefits;

    @NonNull
    public final TextView tvAiBenefitsPoints;

    @NonNull
    public final TextView tvAiLook;

    @NonNull
    public final TextView tvBonus;

    /**
     * tvBubblePoint1 to tvBubblePoint5 and tvBubbleTitle1 to tvBubbleTitle5 are ten separate
     * TextViews, each resolved by its own id. A layout lacking any one of them makes bind fail.
     */
    @NonNull
    public final TextView tvBubblePoint1;

    @NonNull
    public final TextView tvBubblePoint2;

    @NonNull
    public final TextView tvBubblePoint3;

    @NonNull
    public final TextView tvBubblePoint4;

    @NonNull
    public final TextView tvBubblePoint5;

    @NonNull
    public final TextView tvBubbleTitle1;

    @NonNull
    public final TextView tvBubbleTitle2;

    @NonNull
    public final TextView tvBubbleTitle3;

    @NonNull
    public final TextView tvBubbleTitle4;

    @NonNull
    public final TextView tvBubbleTitle5;

    @NonNull
    public final TextView tvContinuousSign;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvExchangeTitle;

    @NonNull
    public final TextView tvLook;

    @NonNull
    public final TextView tvLookMiniProgram;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvMyBonus;

    @NonNull
    public final TextView tvMySignIn;

    @NonNull
    public final TextView tvOpenMiniProgram;

    /**
     * Despite the tv prefix, this is a TickerView, not a TextView. Code that handles every tv
     * field as a TextView must treat this one apart.
     */
    @NonNull
    public final TickerView tvPoint;

    @NonNull
    public final TextView tvReadVideoGetBenefits;

    @NonNull
    public final TextView tvSignAdd;

    @NonNull
    public final TextView tvSignBenefit;

    @NonNull
    public final TextView tvSignInNow;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvVideoMiniProgram;

    @NonNull
    public final View viewFooter;

    @NonNull
    public final View viewHeaderGradient;

    @NonNull
    public final View viewPageBg;

    /**
     * A FragmentContainerView is a container meant to host a fragment. The binding only holds the
     * view and adds no fragment to it.
     */
    @NonNull
    public final FragmentContainerView vipContent;

    /**
     * Private, so bind is the only way to create a binding. It receives views that bind has
     * already null-checked, and it stores each reference as given. The fields therefore point into
     * the live view tree.
     */
    private BenefitsNewFragmentBBinding(@NonNull RelativeLayout rootView,
            @NonNull EnhancedInnerShadowLayout btnAiBenefitsWrap,
            @NonNull EnhancedInnerShadowLayout btnSignInNowWrap,
            @NonNull EnhancedInnerShadowLayout btnVideoMiniProgramWrap,
            @NonNull EnhancedInnerShadowLayout btnVideoWrap, @NonNull ConstraintLayout clMyBonus,
            @NonNull ConstraintLayout clMySignIn, @NonNull ConstraintLayout ctlayoutOpenMiniProgram,
            @NonNull ConstraintLayout ctlayoutPoint, @NonNull TextView getBonusMiniProgram,
            @NonNull TextView getBonusPoint, @NonNull Group groupAi, @NonNull Group groupVideo,
            @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivAddMiniProgram,
            @NonNull ImageView ivAiAdd, @NonNull ImageView ivAiBenefits,
            @NonNull ImageView ivBenefitLeftOrnament, @NonNull ImageView ivBenefitRightOrnament,
            @NonNull ImageView ivBezie, @NonNull ImageView ivHeader, @NonNull ImageView ivRules,
            @NonNull ImageView ivSignAdd, @NonNull ImageView ivSignIn, @NonNull ImageView ivVideo,
            @NonNull ImageView ivVideoAdd, @NonNull ImageView ivVideoMiniProgram,
            @NonNull View lineAiDiv, @NonNull LinearLayout llBubble1, @NonNull LinearLayout llBubble2,
            @NonNull LinearLayout llBubble3, @NonNull LinearLayout llBubble4,
            @NonNull LinearLayout llBubble5, @NonNull LinearLayout llPoint,
            @NonNull LinearLayout llScrollContent, @NonNull LottieAnimationView lottieView,
            @NonNull ImageView point, @NonNull RecyclerView recycleViewCost,
            @NonNull SmartRefreshLayout refreshView, @NonNull RelativeLayout rlAiBenefits,
            @NonNull RelativeLayout rlBenefits, @NonNull RelativeLayout rlBenefitsTop,
            @NonNull RelativeLayout rlExchange, @NonNull RelativeLayout rlLeft,
            @NonNull RelativeLayout rlSign, @NonNull RelativeLayout rlVideo,
            @NonNull NestedScrollView scrollView, @NonNull SwitchCompat swSignNotice,
            @NonNull TextView tvAdd, @NonNull TextView tvAddMiniProgram, @NonNull TextView tvAiAdd,
            @NonNull TextView tvAiBenefits, @NonNull TextView tvAiBenefitsPoints,
            @NonNull TextView tvAiLook, @NonNull TextView tvBonus, @NonNull TextView tvBubblePoint1,
            @NonNull TextView tvBubblePoint2, @NonNull TextView tvBubblePoint3,
            @NonNull TextView tvBubblePoint4, @NonNull TextView tvBubblePoint5,
            @NonNull TextView tvBubbleTitle1, @NonNull TextView tvBubbleTitle2,
            @NonNull TextView tvBubbleTitle3, @NonNull TextView tvBubbleTitle4,
            @NonNull TextView tvBubbleTitle5, @NonNull TextView tvContinuousSign,
            @NonNull TextView tvCoupon, @NonNull TextView tvExchangeTitle, @NonNull TextView tvLook,
            @NonNull TextView tvLookMiniProgram, @NonNull TextView tvMore,
            @NonNull TextView tvMyBonus, @NonNull TextView tvMySignIn,
            @NonNull TextView tvOpenMiniProgram, @NonNull TickerView tvPoint,
            @NonNull TextView tvReadVideoGetBenefits, @NonNull TextView tvSignAdd,
            @NonNull TextView tvSignBenefit, @NonNull TextView tvSignInNow, @NonNull TextView tvVideo,
            @NonNull TextView tvVideoMiniProgram, @NonNull View viewFooter,
            @NonNull View viewHeaderGradient, @NonNull View viewPageBg,
            @NonNull FragmentContainerView vipContent) {
        this.rootView = rootView;
        this.btnAiBenefitsWrap = btnAiBenefitsWrap;
        this.btnSignInNowWrap = btnSignInNowWrap;
        this.btnVideoMiniProgramWrap = btnVideoMiniProgramWrap;
        this.btnVideoWrap = btnVideoWrap;
        this.clMyBonus = clMyBonus;
        this.clMySignIn = clMySignIn;
        this.ctlayoutOpenMiniProgram = ctlayoutOpenMiniProgram;
        this.ctlayoutPoint = ctlayoutPoint;
        this.getBonusMiniProgram = getBonusMiniProgram;
        this.getBonusPoint = getBonusPoint;
        this.groupAi = groupAi;
        this.groupVideo = groupVideo;
        // includeTitle receives the nested binding built in bind, not the raw included view.
        this.includeTitle = includeTitle;
        this.ivAddMiniProgram = ivAddMiniProgram;
        this.ivAiAdd = ivAiAdd;
        this.ivAiBenefits = ivAiBenefits;
        this.ivBenefitLeftOrnament = ivBenefitLeftOrnament;
        this.ivBenefitRightOrnament = ivBenefitRightOrnament;
        this.ivBezie = ivBezie;
        this.ivHeader = ivHeader;
        this.ivRules = ivRules;
        this.ivSignAdd = ivSignAdd;
        this.ivSignIn = ivSignIn;
        this.ivVideo = ivVideo;
        this.ivVideoAdd = ivVideoAdd;
        this.ivVideoMiniProgram = ivVideoMiniProgram;
        this.lineAiDiv = lineAiDiv;
        this.llBubble1 = llBubble1;
        this.llBubble2 = llBubble2;
        this.llBubble3 = llBubble3;
        this.llBubble4 = llBubble4;
        this.llBubble5 = llBubble5;
        this.llPoint = llPoint;
        this.llScrollContent = llScrollContent;
        this.lottieView = lottieView;
        this.point = point;
        this.recycleViewCost = recycleViewCost;
        this.refreshView = refreshView;
        this.rlAiBenefits = rlAiBenefits;
        this.rlBenefits = rlBenefits;
        this.rlBenefitsTop = rlBenefitsTop;
        this.rlExchange = rlExchange;
        this.rlLeft = rlLeft;
        this.rlSign = rlSign;
        this.rlVideo = rlVideo;
        this.scrollView = scrollView;
        // Each argument goes to the field of the same name. Assignment order has no effect,
        // because nothing here reads one field while setting another.
        this.swSignNotice = swSignNotice;
        this.tvAdd = tvAdd;
        this.tvAddMiniProgram = tvAddMiniProgram;
        this.tvAiAdd = tvAiAdd;
        this.tvAiBenefits = tvAiBenefits;
        this.tvAiBenefitsPoints = tvAiBenefitsPoints;
        this.tvAiLook = tvAiLook;
        this.tvBonus = tvBonus;
        this.tvBubblePoint1 = tvBubblePoint1;
        this.tvBubblePoint2 = tvBubblePoint2;
        this.tvBubblePoint3 = tvBubblePoint3;
        this.tvBubblePoint4 = tvBubblePoint4;
        this.tvBubblePoint5 = tvBubblePoint5;
        this.tvBubbleTitle1 = tvBubbleTitle1;
        this.tvBubbleTitle2 = tvBubbleTitle2;
        this.tvBubbleTitle3 = tvBubbleTitle3;
        this.tvBubbleTitle4 = tvBubbleTitle4;
        this.tvBubbleTitle5 = tvBubbleTitle5;
        this.tvContinuousSign = tvContinuousSign;
        this.tvCoupon = tvCoupon;
        this.tvExchangeTitle = tvExchangeTitle;
        this.tvLook = tvLook;
        this.tvLookMiniProgram = tvLookMiniProgram;
        this.tvMore = tvMore;
        this.tvMyBonus = tvMyBonus;
        this.tvMySignIn = tvMySignIn;
        this.tvOpenMiniProgram = tvOpenMiniProgram;
        this.tvPoint = tvPoint;
        this.tvReadVideoGetBenefits = tvReadVideoGetBenefits;
        this.tvSignAdd = tvSignAdd;
        this.tvSignBenefit = tvSignBenefit;
        this.tvSignInNow = tvSignInNow;
        this.tvVideo = tvVideo;
        this.tvVideoMiniProgram = tvVideoMiniProgram;
        this.viewFooter = viewFooter;
        this.viewHeaderGradient = viewHeaderGradient;
        this.viewPageBg = viewPageBg;
        this.vipContent = vipContent;
    }

    /**
     * The return type is the narrower RelativeLayout instead of the View that ViewBinding
     * declares. Callers can therefore use RelativeLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. The root's layout_ attributes then get no
     * parent to build LayoutParams from. The caller must add the returned root to a hierarchy
     * itself.
     */
    @NonNull
    public static BenefitsNewFragmentBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it if asked, then binds it. When attachToParent is true,
     * parent must be non-null, because parent.addView is called on it directly with no check.
     */
    @NonNull
    public static BenefitsNewFragmentBBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes the inflater return the layout's own root rather
        // than parent, which is the view bind needs. Passing parent still lets the inflater build
        // LayoutParams of parent's type from the root's layout attributes.
        View root = inflater.inflate(R.layout.benefits_new_fragment_b, parent, false);
        // Adding the view by hand after inflating gives the same tree as attaching during
        // inflation, while root keeps pointing at the inflated view instead of at parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView. If a required view is missing, the exception is thrown while
        // the inflated root is already attached to parent.
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout, or on any tree with the same ids and view
     * classes. A missing view ends the labeled block and leads to the throw at the bottom. A found
     * view of the wrong class throws ClassCastException at its assignment instead.
     */
    @NonNull
    public static BenefitsNewFragmentBBinding bind(@NonNull View rootView) {
        // id is set just before each lookup. When a lookup breaks out of the block, id still holds
        // the id that failed, and the message after the block relies on this.
        int id;
        // The only normal exit from this block is the return at its end. Reaching the code after
        // the block therefore always means some break missingId ran because a view was not found.
        missingId: {
            id = R.id.btn_ai_benefits_wrap;
            // findChildViewById searches rootView's descendants but never rootView itself, and
            // returns null on no match. If rootView is not a ViewGroup, it finds nothing, so this
            // first lookup already breaks. The generic return type casts the result to the local's
            // declared type.
            EnhancedInnerShadowLayout btnAiBenefitsWrap = ViewBindings.findChildViewById(rootView, id);
            if (btnAiBenefitsWrap == null) {
                break missingId;
            }

            // Lookups run in a fixed order, and the first failure stops the rest. For example, if
            // both btn_sign_in_now_wrap and tv_coupon were absent, the message would name
            // btn_sign_in_now_wrap and tv_coupon would never be checked.
            id = R.id.btn_sign_in_now_wrap;
            EnhancedInnerShadowLayout btnSignInNowWrap = ViewBindings.findChildViewById(rootView, id);
            if (btnSignInNowWrap == null) {
                break missingId;
            }

            id = R.id.btn_video_mini_program_wrap;
            EnhancedInnerShadowLayout btnVideoMiniProgramWrap = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoMiniProgramWrap == null) {
                break missingId;
            }

            id = R.id.btn_video_wrap;
            EnhancedInnerShadowLayout btnVideoWrap = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoWrap == null) {
                break missingId;
            }

            id = R.id.cl_my_bonus;
            ConstraintLayout clMyBonus = ViewBindings.findChildViewById(rootView, id);
            if (clMyBonus == null) {
                break missingId;
            }

            id = R.id.cl_my_sign_in;
            ConstraintLayout clMySignIn = ViewBindings.findChildViewById(rootView, id);
            if (clMySignIn == null) {
                break missingId;
            }

            id = R.id.ctlayout_open_mini_program;
            ConstraintLayout ctlayoutOpenMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (ctlayoutOpenMiniProgram == null) {
                break missingId;
            }

            id = R.id.ctlayout_point;
            ConstraintLayout ctlayoutPoint = ViewBindings.findChildViewById(rootView, id);
            if (ctlayoutPoint == null) {
                break missingId;
            }

            id = R.id.get_bonus_mini_program;
            TextView getBonusMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (getBonusMiniProgram == null) {
                break missingId;
            }

            id = R.id.get_bonus_point;
            TextView getBonusPoint = ViewBindings.findChildViewById(rootView, id);
            if (getBonusPoint == null) {
                break missingId;
            }

            id = R.id.group_ai;
            // A Group is itself a View in the tree, so it is found by id like any other widget. It
            // must be a ConstraintLayout Group, or the assignment throws ClassCastException.
            Group groupAi = ViewBindings.findChildViewById(rootView, id);
            if (groupAi == null) {
                break missingId;
            }

            id = R.id.group_video;
            Group groupVideo = ViewBindings.findChildViewById(rootView, id);
            if (groupVideo == null) {
                break missingId;
            }

            id = R.id.include_title;
            // The include's root is fetched as a plain View, because only IncludeTitleBinding
            // deals with its concrete type.
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The nested binding is built at once, before the remaining lookups. Any exception it
            // raises surfaces here and stops bind before the views below are checked.
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.iv_add_mini_program;
            ImageView ivAddMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (ivAddMiniProgram == null) {
                break missingId;
            }

            id = R.id.iv_ai_add;
            ImageView ivAiAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAiAdd == null) {
                break missingId;
            }

            id = R.id.iv_ai_benefits;
            ImageView ivAiBenefits = ViewBindings.findChildViewById(rootView, id);
            if (ivAiBenefits == null) {
                break missingId;
            }

            id = R.id.iv_benefit_left_ornament;
            ImageView ivBenefitLeftOrnament = ViewBindings.findChildViewById(rootView, id);
            if (ivBenefitLeftOrnament == null) {
                break missingId;
            }

            id = R.id.iv_benefit_right_ornament;
            ImageView ivBenefitRightOrnament = ViewBindings.findChildViewById(rootView, id);
            if (ivBenefitRightOrnament == null) {
                break missingId;
            }

            id = R.id.iv_bezie;
            ImageView ivBezie = ViewBindings.findChildViewById(rootView, id);
            if (ivBezie == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_rules;
            ImageView ivRules = ViewBindings.findChildViewById(rootView, id);
            if (ivRules == null) {
                break missingId;
            }

            id = R.id.iv_sign_add;
            ImageView ivSignAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivSignAdd == null) {
                break missingId;
            }

            id = R.id.iv_sign_in;
            ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
            if (ivSignIn == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.iv_video_add;
            ImageView ivVideoAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoAdd == null) {
                break missingId;
            }

            id = R.id.iv_video_mini_program;
            ImageView ivVideoMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoMiniProgram == null) {
                break missingId;
            }

            id = R.id.line_ai_div;
            // Declared as View, so any view class under line_ai_div satisfies this lookup. Only a
            // missing id can fail here, never a wrong type.
            View lineAiDiv = ViewBindings.findChildViewById(rootView, id);
            if (lineAiDiv == null) {
                break missingId;
            }

            id = R.id.ll_bubble1;
            LinearLayout llBubble1 = ViewBindings.findChildViewById(rootView, id);
            if (llBubble1 == null) {
                break missingId;
            }

            id = R.id.ll_bubble2;
            LinearLayout llBubble2 = ViewBindings.findChildViewById(rootView, id);
            if (llBubble2 == null) {
                break missingId;
            }

            id = R.id.ll_bubble3;
            LinearLayout llBubble3 = ViewBindings.findChildViewById(rootView, id);
            if (llBubble3 == null) {
                break missingId;
            }

            id = R.id.ll_bubble4;
            LinearLayout llBubble4 = ViewBindings.findChildViewById(rootView, id);
            if (llBubble4 == null) {
                break missingId;
            }

            id = R.id.ll_bubble5;
            LinearLayout llBubble5 = ViewBindings.findChildViewById(rootView, id);
            if (llBubble5 == null) {
                break missingId;
            }

            id = R.id.ll_point;
            LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
            if (llPoint == null) {
                break missingId;
            }

            id = R.id.ll_scroll_content;
            LinearLayout llScrollContent = ViewBindings.findChildViewById(rootView, id);
            if (llScrollContent == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            // The view must be a LottieAnimationView or a subclass. Any other class under
            // lottie_view throws ClassCastException here rather than the missing-view
            // NullPointerException.
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.point;
            ImageView point = ViewBindings.findChildViewById(rootView, id);
            if (point == null) {
                break missingId;
            }

            id = R.id.recycleView_cost;
            RecyclerView recycleViewCost = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewCost == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.rl_ai_benefits;
            RelativeLayout rlAiBenefits = ViewBindings.findChildViewById(rootView, id);
            if (rlAiBenefits == null) {
                break missingId;
            }

            // The root is taken by cast rather than looked up, because findChildViewById never
            // matches rootView itself. If rootView is not a RelativeLayout, this throws
            // ClassCastException even though every lookup before it succeeded.
            RelativeLayout rlBenefits = (RelativeLayout) rootView;

            id = R.id.rl_benefits_top;
            RelativeLayout rlBenefitsTop = ViewBindings.findChildViewById(rootView, id);
            if (rlBenefitsTop == null) {
                break missingId;
            }

            id = R.id.rl_exchange;
            RelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
            if (rlExchange == null) {
                break missingId;
            }

            id = R.id.rl_left;
            RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
            if (rlLeft == null) {
                break missingId;
            }

            id = R.id.rl_sign;
            RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
            if (rlSign == null) {
                break missingId;
            }

            id = R.id.rl_video;
            RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
            if (rlVideo == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // scrollView and recycleView_cost use mixed-case ids, unlike the snake-case ids around
            // them. The R.id names here must match the layout's ids exactly, or the build fails.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sw_sign_notice;
            // The class under sw_sign_notice must be SwitchCompat or a subclass. A platform Switch
            // there does not extend SwitchCompat and would throw ClassCastException.
            SwitchCompat swSignNotice = ViewBindings.findChildViewById(rootView, id);
            if (swSignNotice == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_add_mini_program;
            TextView tvAddMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMiniProgram == null) {
                break missingId;
            }

            id = R.id.tv_ai_add;
            TextView tvAiAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAiAdd == null) {
                break missingId;
            }

            id = R.id.tv_ai_benefits;
            TextView tvAiBenefits = ViewBindings.findChildViewById(rootView, id);
            if (tvAiBenefits == null) {
                break missingId;
            }

            id = R.id.tv_ai_benefits_points;
            TextView tvAiBenefitsPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvAiBenefitsPoints == null) {
                break missingId;
            }

            id = R.id.tv_ai_look;
            TextView tvAiLook = ViewBindings.findChildViewById(rootView, id);
            if (tvAiLook == null) {
                break missingId;
            }

            id = R.id.tv_bonus;
            TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvBonus == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point1;
            TextView tvBubblePoint1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBubblePoint1 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point2;
            TextView tvBubblePoint2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBubblePoint2 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point3;
            TextView tvBubblePoint3 = ViewBindings.findChildViewById(rootView, id);
            if (tvBubblePoint3 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point4;
            TextView tvBubblePoint4 = ViewBindings.findChildViewById(rootView, id);
            if (tvBubblePoint4 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point5;
            TextView tvBubblePoint5 = ViewBindings.findChildViewById(rootView, id);
            if (tvBubblePoint5 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title1;
            TextView tvBubbleTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title2;
            TextView tvBubbleTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title3;
            TextView tvBubbleTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title4;
            TextView tvBubbleTitle4 = ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleTitle4 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title5;
            TextView tvBubbleTitle5 = ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleTitle5 == null) {
                break missingId;
            }

            id = R.id.tv_continuous_sign;
            TextView tvContinuousSign = ViewBindings.findChildViewById(rootView, id);
            if (tvContinuousSign == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_exchange_title;
            TextView tvExchangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeTitle == null) {
                break missingId;
            }

            id = R.id.tv_look;
            TextView tvLook = ViewBindings.findChildViewById(rootView, id);
            if (tvLook == null) {
                break missingId;
            }

            id = R.id.tv_look_mini_program;
            TextView tvLookMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvLookMiniProgram == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_my_bonus;
            TextView tvMyBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvMyBonus == null) {
                break missingId;
            }

            id = R.id.tv_my_sign_in;
            TextView tvMySignIn = ViewBindings.findChildViewById(rootView, id);
            if (tvMySignIn == null) {
                break missingId;
            }

            id = R.id.tv_open_mini_program;
            TextView tvOpenMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenMiniProgram == null) {
                break missingId;
            }

            id = R.id.tv_point;
            // The view under tv_point must be a TickerView. A plain TextView with that id throws
            // ClassCastException at this assignment.
            TickerView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_read_video_get_benefits;
            TextView tvReadVideoGetBenefits = ViewBindings.findChildViewById(rootView, id);
            if (tvReadVideoGetBenefits == null) {
                break missingId;
            }

            id = R.id.tv_sign_add;
            TextView tvSignAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvSignAdd == null) {
                break missingId;
            }

            id = R.id.tv_sign_benefit;
            TextView tvSignBenefit = ViewBindings.findChildViewById(rootView, id);
            if (tvSignBenefit == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_now;
            TextView tvSignInNow = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInNow == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.tv_video_mini_program;
            TextView tvVideoMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoMiniProgram == null) {
                break missingId;
            }

            id = R.id.view_footer;
            // view_footer, view_header_gradient and view_page_bg are typed View, so, like
            // line_ai_div, they only need to exist under rootView.
            View viewFooter = ViewBindings.findChildViewById(rootView, id);
            if (viewFooter == null) {
                break missingId;
            }

            id = R.id.view_header_gradient;
            View viewHeaderGradient = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderGradient == null) {
                break missingId;
            }

            id = R.id.view_page_bg;
            View viewPageBg = ViewBindings.findChildViewById(rootView, id);
            if (viewPageBg == null) {
                break missingId;
            }

            id = R.id.vip_content;
            // This is the last lookup. Reaching the return below means every required view was
            // found with a matching type.
            FragmentContainerView vipContent = ViewBindings.findChildViewById(rootView, id);
            if (vipContent == null) {
                break missingId;
            }

            // The constructor takes its arguments by position, and many of them share a type, so
            // two swapped TextViews would still compile. Keep this list in the constructor's
            // parameter order. rootView is cast again here; it is the same object already passed
            // as rlBenefits.
            return new BenefitsNewFragmentBBinding((RelativeLayout) rootView, btnAiBenefitsWrap,
                    btnSignInNowWrap, btnVideoMiniProgramWrap, btnVideoWrap, clMyBonus, clMySignIn,
                    ctlayoutOpenMiniProgram, ctlayoutPoint, getBonusMiniProgram, getBonusPoint,
                    groupAi, groupVideo, binding_includeTitle, ivAddMiniProgram, ivAiAdd,
                    ivAiBenefits, ivBenefitLeftOrnament, ivBenefitRightOrnament, ivBezie, ivHeader,
                    ivRules, ivSignAdd, ivSignIn, ivVideo, ivVideoAdd, ivVideoMiniProgram,
                    lineAiDiv, llBubble1, llBubble2, llBubble3, llBubble4, llBubble5, llPoint,
                    llScrollContent, lottieView, point, recycleViewCost, refreshView, rlAiBenefits,
                    rlBenefits, rlBenefitsTop, rlExchange, rlLeft, rlSign, rlVideo, scrollView,
                    swSignNotice, tvAdd, tvAddMiniProgram, tvAiAdd, tvAiBenefits,
                    tvAiBenefitsPoints, tvAiLook, tvBonus, tvBubblePoint1, tvBubblePoint2,
                    tvBubblePoint3, tvBubblePoint4, tvBubblePoint5, tvBubbleTitle1, tvBubbleTitle2,
                    tvBubbleTitle3, tvBubbleTitle4, tvBubbleTitle5, tvContinuousSign, tvCoupon,
                    tvExchangeTitle, tvLook, tvLookMiniProgram, tvMore, tvMyBonus, tvMySignIn,
                    tvOpenMiniProgram, tvPoint, tvReadVideoGetBenefits, tvSignAdd, tvSignBenefit,
                    tvSignInNow, tvVideo, tvVideoMiniProgram, viewFooter, viewHeaderGradient,
                    viewPageBg, vipContent);
        }
        // Reached only through break missingId. getResourceName turns the failing id into its full
        // name in package:type/entry form, such as one ending in id/tv_coupon. If rootView's
        // resources do not know the id, Resources.NotFoundException is thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of inflate and bind need no throws clause.
        // The message ends with the resource name built above, which tells which id the layout
        // lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
