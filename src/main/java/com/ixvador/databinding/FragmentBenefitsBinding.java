/*
 * Binds the fragment_benefits layout, a RelativeLayout root, to one public final field per
 * required child, so callers reach each widget without their own lookups. inflate creates the view
 * tree from the layout resource and hands its root to bind. bind runs 42 id lookups in a fixed
 * order, turns the two included layouts into nested bindings, and reuses the root itself for one
 * field. It either passes every result to the private constructor or stops at the first id it
 * cannot find and throws, so no instance ever holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;
import com.ixvador.widget.ticker.TickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind through the private constructor, so each field is set once from a
 * view already confirmed non-null and never changes afterwards.
 */
public final class FragmentBenefitsBinding implements ViewBinding {
    /**
     * The same object as rlBenefits; getRoot returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView bannerContainer;

    @NonNull
    public final FrameLayout flInvite;

    /**
     * Holds a nested binding for the layout included under include_title, not the raw view; bind
     * builds it from the view found under that id.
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
    public final RecyclerView recycleViewCost;

    @NonNull
    public final RecyclerView recyclerViewDailyTask;

    @NonNull
    public final RecyclerView recyclerViewNewHandTask;

    @NonNull
    public final SmartRefreshLayout refreshView;

    /**
     * Not looked up by id: bind stores the root itself here, so this field and getRoot() are the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlBenefits;

    @NonNull
    public final NestedScrollView scrollView;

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
    public final TextView tvDays;

    @NonNull
    public final TextView tvInviteDesc;

    @NonNull
    public final TextView tvInviteTitle;

    /**
     * Typed as the app's TickerView, not TextView, so the view under tv_point must be of that
     * class or one derived from it.
     */
    @NonNull
    public final TickerView tvPoint;

    /**
     * Kept as a plain View, so bind only checks that some view carries view_footer, whatever its
     * class.
     */
    @NonNull
    public final View viewFooter;

    /**
     * Another nested binding, built in bind from the view found under vip_item, just as
     * includeTitle is built for include_title.
     */
    @NonNull
    public final DownloadOrBenefitsVipItemBinding vipItem;

    /**
     * Private and called only from bind after every lookup succeeds. Many neighbouring parameters
     * share a type, such as the eight ImageViews and the ten bubble TextViews, so a swapped
     * argument at the call in bind would still compile; the order there must match this list
     * exactly.
     */
    private FragmentBenefitsBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView bannerContainer, @NonNull FrameLayout flInvite,
            @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivAppSign,
            @NonNull ImageView ivClientSign, @NonNull ImageView ivGift, @NonNull ImageView ivHeader,
            @NonNull ImageView ivMiddle, @NonNull ImageView ivRules,
            @NonNull ImageView ivSuperSign, @NonNull ImageView ivWebSign,
            @NonNull LinearLayout llBubble1, @NonNull LinearLayout llBubble2,
            @NonNull LinearLayout llBubble3, @NonNull LinearLayout llBubble4,
            @NonNull LinearLayout llBubble5, @NonNull LinearLayout llPoint,
            @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView lottieView1,
            @NonNull RecyclerView recycleViewCost, @NonNull RecyclerView recyclerViewDailyTask,
            @NonNull RecyclerView recyclerViewNewHandTask,
            @NonNull SmartRefreshLayout refreshView, @NonNull RelativeLayout rlBenefits,
            @NonNull NestedScrollView scrollView, @NonNull SwitchCompat swSignNotice,
            @NonNull TextView tvBubblePoint1, @NonNull TextView tvBubblePoint2,
            @NonNull TextView tvBubblePoint3, @NonNull TextView tvBubblePoint4,
            @NonNull TextView tvBubblePoint5, @NonNull TextView tvBubbleTitle1,
            @NonNull TextView tvBubbleTitle2, @NonNull TextView tvBubbleTitle3,
            @NonNull TextView tvBubbleTitle4, @NonNull TextView tvBubbleTitle5,
            @NonNull TextView tvCoupon, @NonNull TextView tvDays, @NonNull TextView tvInviteDesc,
            @NonNull TextView tvInviteTitle, @NonNull TickerView tvPoint,
            @NonNull View viewFooter, @NonNull DownloadOrBenefitsVipItemBinding vipItem) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.flInvite = flInvite;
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
        this.recycleViewCost = recycleViewCost;
        this.recyclerViewDailyTask = recyclerViewDailyTask;
        this.recyclerViewNewHandTask = recyclerViewNewHandTask;
        this.refreshView = refreshView;
        this.rlBenefits = rlBenefits;
        this.scrollView = scrollView;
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
        this.tvDays = tvDays;
        this.tvInviteDesc = tvInviteDesc;
        this.tvInviteTitle = tvInviteTitle;
        this.tvPoint = tvPoint;
        this.viewFooter = viewFooter;
        this.vipItem = vipItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, which bind needs to
        // search and cast; attaching, if asked for, happens by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_benefits, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBenefitsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.banner_container;
            // findViewById infers its return type from the variable, so a view of the wrong class
            // under an id fails with a ClassCastException at assignment rather than taking the
            // missing-view path.
            CardView bannerContainer = rootView.findViewById(id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.fl_invite;
            FrameLayout flInvite = rootView.findViewById(id);
            // Checks stop at the first miss: if banner_container is present but both fl_invite and
            // iv_gift are absent, only fl_invite is reported.
            if (flInvite == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before any later lookup
            // here, so IncludeTitleBinding.bind runs even when a later view of this layout turns
            // out to be missing.
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.iv_app_sign;
            ImageView ivAppSign = rootView.findViewById(id);
            if (ivAppSign == null) {
                break missingId;
            }

            id = R.id.iv_client_sign;
            ImageView ivClientSign = rootView.findViewById(id);
            if (ivClientSign == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = rootView.findViewById(id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_middle;
            ImageView ivMiddle = rootView.findViewById(id);
            if (ivMiddle == null) {
                break missingId;
            }

            id = R.id.iv_rules;
            ImageView ivRules = rootView.findViewById(id);
            if (ivRules == null) {
                break missingId;
            }

            id = R.id.iv_super_sign;
            ImageView ivSuperSign = rootView.findViewById(id);
            if (ivSuperSign == null) {
                break missingId;
            }

            id = R.id.iv_web_sign;
            ImageView ivWebSign = rootView.findViewById(id);
            if (ivWebSign == null) {
                break missingId;
            }

            // The five bubble containers, and below them the five point texts and five title
            // texts, are separate fields with numeric suffixes, not an array; code that picks one
            // by number must map 1 to 5 onto these fields itself.
            id = R.id.ll_bubble1;
            LinearLayout llBubble1 = rootView.findViewById(id);
            if (llBubble1 == null) {
                break missingId;
            }

            id = R.id.ll_bubble2;
            LinearLayout llBubble2 = rootView.findViewById(id);
            if (llBubble2 == null) {
                break missingId;
            }

            id = R.id.ll_bubble3;
            LinearLayout llBubble3 = rootView.findViewById(id);
            if (llBubble3 == null) {
                break missingId;
            }

            id = R.id.ll_bubble4;
            LinearLayout llBubble4 = rootView.findViewById(id);
            if (llBubble4 == null) {
                break missingId;
            }

            id = R.id.ll_bubble5;
            LinearLayout llBubble5 = rootView.findViewById(id);
            if (llBubble5 == null) {
                break missingId;
            }

            id = R.id.ll_point;
            LinearLayout llPoint = rootView.findViewById(id);
            if (llPoint == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.lottie_view1;
            LottieAnimationView lottieView1 = rootView.findViewById(id);
            if (lottieView1 == null) {
                break missingId;
            }

            id = R.id.recycleView_cost;
            RecyclerView recycleViewCost = rootView.findViewById(id);
            if (recycleViewCost == null) {
                break missingId;
            }

            id = R.id.recyclerView_daily_task;
            RecyclerView recyclerViewDailyTask = rootView.findViewById(id);
            if (recyclerViewDailyTask == null) {
                break missingId;
            }

            id = R.id.recyclerView_new_hand_task;
            RecyclerView recyclerViewNewHandTask = rootView.findViewById(id);
            if (recyclerViewNewHandTask == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            SmartRefreshLayout refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            // No lookup and no change to id here: the root is cast directly, so this step never
            // enters the missing-id path; a root that is not a RelativeLayout throws
            // ClassCastException instead.
            RelativeLayout rlBenefits = (RelativeLayout) rootView;

            // Each lookup sets id before calling findViewById, so after a break id always names
            // the view just tried, not the one before it.
            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sw_sign_notice;
            SwitchCompat swSignNotice = rootView.findViewById(id);
            if (swSignNotice == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point1;
            TextView tvBubblePoint1 = rootView.findViewById(id);
            if (tvBubblePoint1 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point2;
            TextView tvBubblePoint2 = rootView.findViewById(id);
            if (tvBubblePoint2 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point3;
            TextView tvBubblePoint3 = rootView.findViewById(id);
            if (tvBubblePoint3 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point4;
            TextView tvBubblePoint4 = rootView.findViewById(id);
            if (tvBubblePoint4 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_point5;
            TextView tvBubblePoint5 = rootView.findViewById(id);
            if (tvBubblePoint5 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title1;
            TextView tvBubbleTitle1 = rootView.findViewById(id);
            if (tvBubbleTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title2;
            TextView tvBubbleTitle2 = rootView.findViewById(id);
            if (tvBubbleTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title3;
            TextView tvBubbleTitle3 = rootView.findViewById(id);
            if (tvBubbleTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title4;
            TextView tvBubbleTitle4 = rootView.findViewById(id);
            if (tvBubbleTitle4 == null) {
                break missingId;
            }

            id = R.id.tv_bubble_title5;
            TextView tvBubbleTitle5 = rootView.findViewById(id);
            if (tvBubbleTitle5 == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = rootView.findViewById(id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_days;
            TextView tvDays = rootView.findViewById(id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tv_invite_desc;
            TextView tvInviteDesc = rootView.findViewById(id);
            if (tvInviteDesc == null) {
                break missingId;
            }

            id = R.id.tv_invite_title;
            TextView tvInviteTitle = rootView.findViewById(id);
            if (tvInviteTitle == null) {
                break missingId;
            }

            // The tv_point lookup must produce a TickerView, so a plain TextView under that id
            // fails the cast even though its name starts with tv.
            id = R.id.tv_point;
            TickerView tvPoint = rootView.findViewById(id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.view_footer;
            // Only presence is checked: any View class under view_footer is accepted.
            View viewFooter = rootView.findViewById(id);
            if (viewFooter == null) {
                break missingId;
            }

            id = R.id.vip_item;
            View vipItem = rootView.findViewById(id);
            if (vipItem == null) {
                break missingId;
            }
            // Like include_title, the included layout's root is checked here and its nested
            // binding is built before the constructor call.
            DownloadOrBenefitsVipItemBinding binding_vipItem = DownloadOrBenefitsVipItemBinding.bind(vipItem);

            // The root is cast once more for the rootView parameter while rlBenefits carries the
            // same object from the earlier cast, so both fields point at one view.
            return new FragmentBenefitsBinding((RelativeLayout) rootView, bannerContainer, flInvite,
                    binding_includeTitle, ivAppSign, ivClientSign, ivGift, ivHeader, ivMiddle,
                    ivRules, ivSuperSign, ivWebSign, llBubble1, llBubble2, llBubble3, llBubble4,
                    llBubble5, llPoint, lottieView, lottieView1, recycleViewCost,
                    recyclerViewDailyTask, recyclerViewNewHandTask, refreshView, rlBenefits,
                    scrollView, swSignNotice, tvBubblePoint1, tvBubblePoint2, tvBubblePoint3,
                    tvBubblePoint4, tvBubblePoint5, tvBubbleTitle1, tvBubbleTitle2, tvBubbleTitle3,
                    tvBubbleTitle4, tvBubbleTitle5, tvCoupon, tvDays, tvInviteDesc, tvInviteTitle,
                    tvPoint, viewFooter, binding_vipItem);
        }
        // Reached only through a break, so id holds the id that was not found; getResourceName
        // gives the package:type/name form, for example <package>:id/tv_coupon when tv_coupon is
        // the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull contract of bind, so callers
        // can use any field of the result without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
