/*
 * Binds the views of the benefits_fragment layout to typed, final fields so callers reach each
 * view without their own findViewById calls. Control enters through either inflate overload, which
 * inflates the layout, optionally attaches it to a parent, and always ends in bind. bind looks up
 * every required id under the root in a fixed order, casts each result to its declared type, and
 * passes them all to the private constructor. If any lookup comes back null, bind skips
 * construction and throws a NullPointerException naming the missing id. The only shared state is
 * the set of view references held by each binding instance; they are assigned once and never
 * changed.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvador.widget.ticker.TickerView;

/**
 * Each instance wraps one inflated or existing view tree, and its fields point into that same
 * tree. A new binding is built for every call to inflate or bind, so two bindings for one root
 * hold references to the same view objects.
 */
public final class BenefitsFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it by casting the view it was
     * given, so that view must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CardView bannerContainer;
    @NonNull
    public final FrameLayout flInvite;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    /**
     * Unlike the other fields this is not a View but a nested binding. bind builds it from the
     * included layout's root view, so its own fields are reached through this object, such as
     * includeTitle.getRoot().
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;
    @NonNull
    public final ImageView ivAppSign;
    @NonNull
    public final ImageView ivClientSign;
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivMiddle;
    @NonNull
    public final ImageView ivRules;
    @NonNull
    public final ImageView ivSuperSign;
    @NonNull
    public final ImageView ivWebSign;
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
    public final LottieAnimationView lottieView;
    @NonNull
    public final LottieAnimationView lottieView1;
    @NonNull
    public final ImageView point;
    @NonNull
    public final RecyclerView recycleViewCost;
    @NonNull
    public final RecyclerView recyclerViewDailyTask;
    @NonNull
    public final RecyclerView recyclerViewNewHandTask;
    @NonNull
    public final SmartRefreshLayout refreshView;
    /**
     * Holds the same object as rootView, because bind casts the root view itself instead of
     * looking it up by id. Changing one's layout changes the other's, since there is only one
     * view.
     */
    @NonNull
    public final RelativeLayout rlBenefits;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Declared as a plain View, so bind does no cast and any view class placed at this id in the
     * layout is accepted; callers needing a subclass must cast it themselves.
     */
    @NonNull
    public final View signLevel;
    @NonNull
    public final SwitchCompat swSignNotice;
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
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvDayLeft;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvExchangeTitle;
    @NonNull
    public final TextView tvInviteDesc;
    @NonNull
    public final TextView tvInviteTitle;
    /**
     * Typed as TickerView rather than TextView, so a layout that declares tv_point as a plain
     * TextView fails the cast in bind with a ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final TickerView tvPoint;
    @NonNull
    public final TextView tvSuperSign;
    /**
     * Like signLevel this is an uncast View, so only its presence under the root is checked, not
     * its class.
     */
    @NonNull
    public final View viewFooter;
    @NonNull
    public final FragmentContainerView vipContent;

    private BenefitsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull CardView bannerContainer,
            @NonNull FrameLayout flInvite, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
            @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivAppSign,
            @NonNull ImageView ivClientSign, @NonNull ImageView ivGift, @NonNull ImageView ivHeader,
            @NonNull ImageView ivMiddle, @NonNull ImageView ivRules, @NonNull ImageView ivSuperSign,
            @NonNull ImageView ivWebSign, @NonNull LinearLayout llBubble1, @NonNull LinearLayout llBubble2,
            @NonNull LinearLayout llBubble3, @NonNull LinearLayout llBubble4, @NonNull LinearLayout llBubble5,
            @NonNull LinearLayout llPoint, @NonNull LottieAnimationView lottieView,
            @NonNull LottieAnimationView lottieView1, @NonNull ImageView point,
            @NonNull RecyclerView recycleViewCost, @NonNull RecyclerView recyclerViewDailyTask,
            @NonNull RecyclerView recyclerViewNewHandTask, @NonNull SmartRefreshLayout refreshView,
            @NonNull RelativeLayout rlBenefits, @NonNull NestedScrollView scrollView, @NonNull View signLevel,
            @NonNull SwitchCompat swSignNotice, @NonNull TextView tvBubblePoint1,
            @NonNull TextView tvBubblePoint2, @NonNull TextView tvBubblePoint3,
            @NonNull TextView tvBubblePoint4, @NonNull TextView tvBubblePoint5,
            @NonNull TextView tvBubbleTitle1, @NonNull TextView tvBubbleTitle2,
            @NonNull TextView tvBubbleTitle3, @NonNull TextView tvBubbleTitle4,
            @NonNull TextView tvBubbleTitle5, @NonNull TextView tvCoupon, @NonNull TextView tvDayLeft,
            @NonNull TextView tvDays, @NonNull TextView tvExchangeTitle, @NonNull TextView tvInviteDesc,
            @NonNull TextView tvInviteTitle, @NonNull TickerView tvPoint,
            @NonNull TextView tvSuperSign, @NonNull View viewFooter, @NonNull FragmentContainerView vipContent) {
        // Plain one-to-one assignments with no checks or copies; the order has no effect because
        // every argument was already resolved by bind before this runs.
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.flInvite = flInvite;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.includeTitle = includeTitle;
        this.ivAppSign = ivAppSign;
        this.ivClientSign = ivClientSign;
        this.ivGift = ivGift;
        this.ivHeader = ivHeader;
        this.ivMiddle = ivMiddle;
        this.ivRules = ivRules;
        this.ivSuperSign = ivSuperSign;
        this.ivWebSign = ivWebSign;
        this.llBubble1 = llBubble1;
        this.llBubble2 = llBubble2;
        this.llBubble3 = llBubble3;
        this.llBubble4 = llBubble4;
        this.llBubble5 = llBubble5;
        this.llPoint = llPoint;
        this.lottieView = lottieView;
        this.lottieView1 = lottieView1;
        this.point = point;
        this.recycleViewCost = recycleViewCost;
        this.recyclerViewDailyTask = recyclerViewDailyTask;
        this.recyclerViewNewHandTask = recyclerViewNewHandTask;
        this.refreshView = refreshView;
        this.rlBenefits = rlBenefits;
        this.scrollView = scrollView;
        this.signLevel = signLevel;
        this.swSignNotice = swSignNotice;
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
        this.tvCoupon = tvCoupon;
        this.tvDayLeft = tvDayLeft;
        this.tvDays = tvDays;
        this.tvExchangeTitle = tvExchangeTitle;
        this.tvInviteDesc = tvInviteDesc;
        this.tvInviteTitle = tvInviteTitle;
        this.tvPoint = tvPoint;
        this.tvSuperSign = tvSuperSign;
        this.viewFooter = viewFooter;
        this.vipContent = vipContent;
    }

    /**
     * Satisfies ViewBinding with the covariant type RelativeLayout, so callers such as a
     * fragment's onCreateView can return it without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach. With a null parent LayoutInflater
     * cannot build layout params for the root, so layout_ attributes on the root element of
     * benefits_fragment are not applied until some later parent supplies params.
     */
    @NonNull
    public static BenefitsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is
     * true the parent must be non-null, because the call below dereferences it.
     */
    @NonNull
    public static BenefitsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here even when attaching is requested; the parent is still
        // passed so the root gets layout params generated by that parent, and the attach is done
        // explicitly below so the root view itself is returned rather than the parent.
        View root = inflater.inflate(R.layout.benefits_fragment, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if a required view is missing the exception
            // is thrown after the root is already a child of parent.
            parent.addView(root);
        }
        // Delegates all lookups to bind, so both inflate overloads share the same missing-view
        // checks and error message.
        return bind(root);
    }

    /**
     * Wraps an already inflated view tree, as when a fragment's view was created elsewhere. Every
     * lookup is done under rootView, and the first id that is absent ends the method with an
     * exception, so callers get either a fully filled binding or none at all.
     */
    @NonNull
    public static BenefitsFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so that when a break leaves the block it still
        // names the view that was not found and the error path can report it.
        int id;
        // Labelled block used as a forward jump: every break missingId skips the return at the end
        // of the block and falls through to the exception below. Reaching the return means every
        // lookup succeeded.
        missingId: {
            id = R.id.banner_container;
            // ViewBindings.findChildViewById searches the children of rootView rather than
            // matching rootView itself. If a view with this id exists but is not a CardView, the
            // cast throws ClassCastException instead of taking the missing-id path.
            CardView bannerContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.fl_invite;
            FrameLayout flInvite = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flInvite == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.include_title;
            // The include tag is looked up as a plain View first so that its absence follows the
            // same break path; only a found view is handed to the nested binding.
            View includeInclude_title = ViewBindings.findChildViewById(rootView, id);
            if (includeInclude_title == null) {
                break missingId;
            }
            // Builds the nested binding from the included root view. It is created before the
            // remaining lookups, so a later missing view still discards this object along with the
            // rest.
            IncludeTitleBinding includeTitle = IncludeTitleBinding.bind(includeInclude_title);

            id = R.id.iv_app_sign;
            ImageView ivAppSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAppSign == null) {
                break missingId;
            }

            id = R.id.iv_client_sign;
            ImageView ivClientSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClientSign == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_middle;
            ImageView ivMiddle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMiddle == null) {
                break missingId;
            }

            id = R.id.iv_rules;
            ImageView ivRules = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRules == null) {
                break missingId;
            }

            id = R.id.iv_super_sign;
            ImageView ivSuperSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSuperSign == null) {
                break missingId;
            }

            id = R.id.iv_web_sign;
            ImageView ivWebSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWebSign == null) {
                break missingId;
            }

            id = R.id.ll_bubble1;
            LinearLayout llBubble1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBubble1 == null) {
                break missingId;
            }

            id = R.id.ll_bubble2;
            LinearLayout llBubble2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBubble2 == null) {
                break missingId;
            }

            id = R.id.ll_bubble3;
            LinearLayout llBubble3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBubble3 == null) {
                break missingId;
            }

            id = R.id.ll_bubble4;
            LinearLayout llBubble4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBubble4 == null) {
                break missingId;
            }

            id = R.id.ll_bubble5;
            LinearLayout llBubble5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBubble5 == null) {
                break missingId;
            }

            id = R.id.ll_point;
            LinearLayout llPoint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPoint == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.lottie_view1;
            LottieAnimationView lottieView1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieView1 == null) {
                break missingId;
            }

            id = R.id.point;
            ImageView point = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (point == null) {
                break missingId;
            }

            id = R.id.recycleView_cost;
            RecyclerView recycleViewCost = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleViewCost == null) {
                break missingId;
            }

            id = R.id.recyclerView_daily_task;
            RecyclerView recyclerViewDailyTask = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDailyTask == null) {
                break missingId;
            }

            id = R.id.recyclerView_new_hand_task;
            RecyclerView recyclerViewNewHandTask = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewNewHandTask == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            SmartRefreshLayout refreshView = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            // No lookup or null check here and id is not reassigned: the root view is reused and
            // cast, so this cast fails with ClassCastException if the layout's root is not a
            // RelativeLayout. Because it sits after the refresh_view lookup, that failure only
            // surfaces once the earlier ids have all been found.
            RelativeLayout rlBenefits = (RelativeLayout) rootView;

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sign_level;
            // No cast is applied, matching the View type of the signLevel field; only the null
            // check guards this id.
            View signLevel = ViewBindings.findChildViewById(rootView, id);
            if (signLevel == null) {
                break missingId;
            }

            id = R.id.sw_sign_notice;
            SwitchCompat swSignNotice = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (swSignNotice == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point1;
            TextView tvBubblePoint1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBubblePoint1 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point2;
            TextView tvBubblePoint2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBubblePoint2 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point3;
            TextView tvBubblePoint3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBubblePoint3 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point4;
            TextView tvBubblePoint4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBubblePoint4 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point5;
            TextView tvBubblePoint5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBubblePoint5 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title1;
            TextView tvBubbleTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title2;
            TextView tvBubbleTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title3;
            TextView tvBubbleTitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title4;
            TextView tvBubbleTitle4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleTitle4 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title5;
            TextView tvBubbleTitle5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleTitle5 == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_day_left;
            TextView tvDayLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDayLeft == null) {
                break missingId;
            }

            id = R.id.tv_days;
            TextView tvDays = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tv_exchange_title;
            TextView tvExchangeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeTitle == null) {
                break missingId;
            }

            id = R.id.tv_invite_desc;
            TextView tvInviteDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInviteDesc == null) {
                break missingId;
            }

            id = R.id.tv_invite_title;
            TextView tvInviteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTitle == null) {
                break missingId;
            }

            id = R.id.tv_point;
            // Cast to TickerView; the null check below only catches an absent id, not a view of
            // another class.
            TickerView tvPoint = (TickerView) ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_super_sign;
            TextView tvSuperSign = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSuperSign == null) {
                break missingId;
            }

            id = R.id.view_footer;
            View viewFooter = ViewBindings.findChildViewById(rootView, id);
            if (viewFooter == null) {
                break missingId;
            }

            id = R.id.vip_content;
            // Last lookup; if it succeeds the block reaches the return, so id is left holding this
            // value but is no longer read.
            FragmentContainerView vipContent = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (vipContent == null) {
                break missingId;
            }

            // Reached only when every check above passed. The root is cast to RelativeLayout a
            // second time here for the private rootView field, while rlBenefits, already cast, is
            // passed separately, so both fields receive the same object.
            return new BenefitsFragmentBinding((RelativeLayout) rootView, bannerContainer, flInvite,
                    guideline1, guideline2, includeTitle, ivAppSign, ivClientSign, ivGift, ivHeader,
                    ivMiddle, ivRules, ivSuperSign, ivWebSign, llBubble1, llBubble2, llBubble3, llBubble4,
                    llBubble5, llPoint, lottieView, lottieView1, point, recycleViewCost,
                    recyclerViewDailyTask, recyclerViewNewHandTask, refreshView, rlBenefits, scrollView,
                    signLevel, swSignNotice, tvBubblePoint1, tvBubblePoint2, tvBubblePoint3, tvBubblePoint4,
                    tvBubblePoint5, tvBubbleTitle1, tvBubbleTitle2, tvBubbleTitle3, tvBubbleTitle4,
                    tvBubbleTitle5, tvCoupon, tvDayLeft, tvDays, tvExchangeTitle, tvInviteDesc,
                    tvInviteTitle, tvPoint, tvSuperSign, viewFooter, vipContent);
        }
        // getResourceName turns the numeric id into its full resource name of the form
        // package:type/entry. For example, if no view has id fl_invite, bind breaks right after
        // that lookup with id still set to R.id.fl_invite, and the message ends in id/fl_invite.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException carrying the resource name
        // rather than by returning null, so callers never receive a partly filled binding and a
        // fragment using it fails at bind time instead of at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
