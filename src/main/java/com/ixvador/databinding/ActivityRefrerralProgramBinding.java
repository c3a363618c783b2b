/*
 * Gives calling code typed, final references to the views of the activity_refrerral_program
 * layout, so each view is looked up by id once instead of on every use. A caller either has
 * inflate build the view tree from that layout or passes an existing tree to bind, and both paths
 * end in bind. Bind resolves every required id below the root and then hands all results to the
 * private constructor. Every field is set exactly once there and never reassigned, so an instance
 * is a fixed snapshot of one view tree. If any id is absent, bind throws instead of returning a
 * partly filled object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, whose getRoot contract lets shared code take the top view without
 * knowing this class. Here the root is always a LinearLayout, because bind casts the passed view
 * to that type.
 */
public final class ActivityRefrerralProgramBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the view passed to bind, not one found
     * by id, so it is the layout's top element itself.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a view but a nested binding object, built by IncludeTitleBinding.bind from the view
     * under R.id.include_title, so the children of that included part are reached through this
     * field's own members.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;

    /**
     * Typed as ImageView, and bind assigns the found view to that type. A layout element of
     * another class under R.id.iv_top_image would therefore fail with ClassCastException rather
     * than with the missing-view error.
     */
    @NonNull
    public final ImageView ivTopImage;

    @NonNull
    public final LinearLayout llRuleDetailsDesc;

    /**
     * Declared as TextView, so only TextView members are reachable through it. A TextView subclass
     * in the layout still binds, but its extra methods need a cast by the caller.
     */
    @NonNull
    public final TextView rbShareIncome;

    @NonNull
    public final TextView rbVipTime;

    /**
     * The type comes from the SmartRefreshLayout library, and the view under R.id.refresh_view
     * must be that class or a subclass for bind to succeed.
     */
    @NonNull
    public final SmartRefreshLayout refreshView;

    /**
     * Typed as LinearLayout, so only LinearLayout members are reachable through this reference
     * without a cast.
     */
    @NonNull
    public final LinearLayout rgType;

    @NonNull
    public final TextView ruleSubTitle;

    @NonNull
    public final TextView ruleSubTitle2;

    @NonNull
    public final TextView ruleTitle;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Held only as a reference: this class never sets text or listeners, so what each TextView
     * shows is decided entirely by the code that holds the binding.
     */
    @NonNull
    public final TextView tvCopyLinkOne;

    @NonNull
    public final TextView tvCopyLinkTwo;

    @NonNull
    public final TextView tvCurrentReward;

    @NonNull
    public final TextView tvGrantDayIncome;

    @NonNull
    public final TextView tvGrantDayIncomeMoney;

    @NonNull
    public final TextView tvGrantDayReward;

    @NonNull
    public final TextView tvGrantDayRewardNum;

    @NonNull
    public final TextView tvGrantDayRewardTip;

    @NonNull
    public final TextView tvGrantDayTimeUpdate;

    @NonNull
    public final TextView tvIncomeRecord;

    @NonNull
    public final TextView tvInviteCloudMasterTro;

    @NonNull
    public final TextView tvInviteDesc;

    @NonNull
    public final TextView tvInviteRecord;

    @NonNull
    public final TextView tvInviteRewardTitle;

    @NonNull
    public final TextView tvInviteType;

    @NonNull
    public final TextView tvInviteTypeTro;

    @NonNull
    public final TextView tvInvitedCount;

    @NonNull
    public final TextView tvInvitedCountNum;

    @NonNull
    public final TextView tvLinkOne;

    @NonNull
    public final TextView tvLinkTwo;

    @NonNull
    public final TextView tvOpenVipAlreadyReceivedReward;

    @NonNull
    public final TextView tvOpenVipAlreadyReceivedRewardTime;

    @NonNull
    public final TextView tvOpenVipGrantDayRewardReward;

    @NonNull
    public final TextView tvOpenVipGrantDayRewardRewardTime;

    @NonNull
    public final TextView tvOpenVipPendingProcessingReward;

    @NonNull
    public final TextView tvOpenVipPendingProcessingRewardTime;

    @NonNull
    public final TextView tvOpenVipPendingProcessingRewardTip;

    @NonNull
    public final TextView tvOpenVipRewardTitle;

    @NonNull
    public final TextView tvOpenVipShareIncome;

    @NonNull
    public final TextView tvOpenVipShareIncomeGrantDayMoney;

    @NonNull
    public final TextView tvOpenVipShareIncomeGrantDayReward;

    @NonNull
    public final TextView tvRebateRewardTitle;

    @NonNull
    public final TextView tvRuleDesc;

    @NonNull
    public final TextView tvRuleDetails;

    @NonNull
    public final TextView tvRuleDetailsDesc2;

    @NonNull
    public final TextView tvShareIncomeAlreadyReceivedMoney;

    @NonNull
    public final TextView tvShareIncomeAlreadyReceivedReward;

    @NonNull
    public final TextView tvShareIncomePendingProcessingMoney;

    @NonNull
    public final TextView tvShareIncomePendingProcessingReward;

    @NonNull
    public final TextView tvShareIncomePendingProcessingRewardTip;

    @NonNull
    public final TextView tvTimeUpdate;

    @NonNull
    public final TextView tvTodayIncome;

    @NonNull
    public final TextView tvTodayIncomeMoney;

    /**
     * The fields are public and final, so callers may change a view's state freely but cannot
     * point a field at a different view.
     */
    @NonNull
    public final TextView tvTopTitle;

    @NonNull
    public final TextView tvTopTitleDesc;

    @NonNull
    public final TextView tvValidInvitedCount;

    @NonNull
    public final TextView tvValidInvitedCountNum;

    @NonNull
    public final TextView tvValidInvitedCountTip;

    @NonNull
    public final TextView tvVipTimeReward;

    @NonNull
    public final TextView tvYesterdayIncome;

    @NonNull
    public final TextView tvYesterdayIncomeMoney;

    @NonNull
    public final TextView tvYesterdayTimeUpdate;

    /**
     * Plain View, so any element class under R.id.view_income_one fits, and only View members are
     * available through this field.
     */
    @NonNull
    public final View viewIncomeOne;

    @NonNull
    public final View viewIncomeThree;

    @NonNull
    public final View viewIncomeTwo;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewOpenVipShareIncomeOne;

    @NonNull
    public final View viewOpenVipShareIncomeThree;

    @NonNull
    public final View viewOpenVipShareIncomeTwo;

    @NonNull
    public final View viewOpenVipTimeOne;

    @NonNull
    public final View viewOpenVipTimeThree;

    @NonNull
    public final View viewOpenVipTimeTwo;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewTwo;

    private ActivityRefrerralProgramBinding(@NonNull LinearLayout rootView,
        @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivTopImage,
        @NonNull LinearLayout llRuleDetailsDesc, @NonNull TextView rbShareIncome,
        @NonNull TextView rbVipTime, @NonNull SmartRefreshLayout refreshView,
        @NonNull LinearLayout rgType, @NonNull TextView ruleSubTitle,
        @NonNull TextView ruleSubTitle2, @NonNull TextView ruleTitle,
        @NonNull NestedScrollView scrollView, @NonNull TextView tvCopyLinkOne,
        @NonNull TextView tvCopyLinkTwo, @NonNull TextView tvCurrentReward,
        @NonNull TextView tvGrantDayIncome, @NonNull TextView tvGrantDayIncomeMoney,
        @NonNull TextView tvGrantDayReward, @NonNull TextView tvGrantDayRewardNum,
        @NonNull TextView tvGrantDayRewardTip, @NonNull TextView tvGrantDayTimeUpdate,
        @NonNull TextView tvIncomeRecord, @NonNull TextView tvInviteCloudMasterTro,
        @NonNull TextView tvInviteDesc, @NonNull TextView tvInviteRecord,
        @NonNull TextView tvInviteRewardTitle, @NonNull TextView tvInviteType,
        @NonNull TextView tvInviteTypeTro, @NonNull TextView tvInvitedCount,
        @NonNull TextView tvInvitedCountNum, @NonNull TextView tvLinkOne,
        @NonNull TextView tvLinkTwo, @NonNull TextView tvOpenVipAlreadyReceivedReward,
        @NonNull TextView tvOpenVipAlreadyReceivedRewardTime,
        @NonNull TextView tvOpenVipGrantDayRewardReward,
        @NonNull TextView tvOpenVipGrantDayRewardRewardTime,
        @NonNull TextView tvOpenVipPendingProcessingReward,
        @NonNull TextView tvOpenVipPendingProcessingRewardTime,
        @NonNull TextView tvOpenVipPendingProcessingRewardTip,
        @NonNull TextView tvOpenVipRewardTitle, @NonNull TextView tvOpenVipShareIncome,
        @NonNull TextView tvOpenVipShareIncomeGrantDayMoney,
        @NonNull TextView tvOpenVipShareIncomeGrantDayReward,
        @NonNull TextView tvRebateRewardTitle, @NonNull TextView tvRuleDesc,
        @NonNull TextView tvRuleDetails, @NonNull TextView tvRuleDetailsDesc2,
        @NonNull TextView tvShareIncomeAlreadyReceivedMoney,
        @NonNull TextView tvShareIncomeAlreadyReceivedReward,
        @NonNull TextView tvShareIncomePendingProcessingMoney,
        @NonNull TextView tvShareIncomePendingProcessingReward,
        @NonNull TextView tvShareIncomePendingProcessingRewardTip,
        @NonNull TextView tvTimeUpdate, @NonNull TextView tvTodayIncome,
        @NonNull TextView tvTodayIncomeMoney, @NonNull TextView tvTopTitle,
        @NonNull TextView tvTopTitleDesc, @NonNull TextView tvValidInvitedCount,
        @NonNull TextView tvValidInvitedCountNum, @NonNull TextView tvValidInvitedCountTip,
        @NonNull TextView tvVipTimeReward, @NonNull TextView tvYesterdayIncome,
        @NonNull TextView tvYesterdayIncomeMoney, @NonNull TextView tvYesterdayTimeUpdate,
        @NonNull View viewIncomeOne, @NonNull View viewIncomeThree, @NonNull View viewIncomeTwo,
        @NonNull View viewOne, @NonNull View viewOpenVipShareIncomeOne,
        @NonNull View viewOpenVipShareIncomeThree, @NonNull View viewOpenVipShareIncomeTwo,
        @NonNull View viewOpenVipTimeOne, @NonNull View viewOpenVipTimeThree,
        @NonNull View viewOpenVipTimeTwo, @NonNull View viewThree, @NonNull View viewTwo) {
        // The stored root is the exact object passed to bind, so getRoot returns the same instance
        // that a caller inflated or supplied.
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.ivTopImage = ivTopImage;
        this.llRuleDetailsDesc = llRuleDetailsDesc;
        this.rbShareIncome = rbShareIncome;
        this.rbVipTime = rbVipTime;
        // Assignment order here has no effect, since each field is independent and none is read
        // during construction.
        this.refreshView = refreshView;
        this.rgType = rgType;
        this.ruleSubTitle = ruleSubTitle;
        this.ruleSubTitle2 = ruleSubTitle2;
        this.ruleTitle = ruleTitle;
        this.scrollView = scrollView;
        this.tvCopyLinkOne = tvCopyLinkOne;
        this.tvCopyLinkTwo = tvCopyLinkTwo;
        this.tvCurrentReward = tvCurrentReward;
        this.tvGrantDayIncome = tvGrantDayIncome;
        this.tvGrantDayIncomeMoney = tvGrantDayIncomeMoney;
        this.tvGrantDayReward = tvGrantDayReward;
        this.tvGrantDayRewardNum = tvGrantDayRewardNum;
        this.tvGrantDayRewardTip = tvGrantDayRewardTip;
        this.tvGrantDayTimeUpdate = tvGrantDayTimeUpdate;
        this.tvIncomeRecord = tvIncomeRecord;
        this.tvInviteCloudMasterTro = tvInviteCloudMasterTro;
        this.tvInviteDesc = tvInviteDesc;
        this.tvInviteRecord = tvInviteRecord;
        this.tvInviteRewardTitle = tvInviteRewardTitle;
        this.tvInviteType = tvInviteType;
        this.tvInviteTypeTro = tvInviteTypeTro;
        this.tvInvitedCount = tvInvitedCount;
        this.tvInvitedCountNum = tvInvitedCountNum;
        this.tvLinkOne = tvLinkOne;
        this.tvLinkTwo = tvLinkTwo;
        this.tvOpenVipAlreadyReceivedReward = tvOpenVipAlreadyReceivedReward;
        this.tvOpenVipAlreadyReceivedRewardTime = tvOpenVipAlreadyReceivedRewardTime;
        this.tvOpenVipGrantDayRewardReward = tvOpenVipGrantDayRewardReward;
        this.tvOpenVipGrantDayRewardRewardTime = tvOpenVipGrantDayRewardRewardTime;
        this.tvOpenVipPendingProcessingReward = tvOpenVipPendingProcessingReward;
        this.tvOpenVipPendingProcessingRewardTime = tvOpenVipPendingProcessingRewardTime;
        this.tvOpenVipPendingProcessingRewardTip = tvOpenVipPendingProcessingRewardTip;
        this.tvOpenVipRewardTitle = tvOpenVipRewardTitle;
        this.tvOpenVipShareIncome = tvOpenVipShareIncome;
        this.tvOpenVipShareIncomeGrantDayMoney = tvOpenVipShareIncomeGrantDayMoney;
        this.tvOpenVipShareIncomeGrantDayReward = tvOpenVipShareIncomeGrantDayReward;
        this.tvRebateRewardTitle = tvRebateRewardTitle;
        this.tvRuleDesc = tvRuleDesc;
        this.tvRuleDetails = tvRuleDetails;
        this.tvRuleDetailsDesc2 = tvRuleDetailsDesc2;
        this.tvShareIncomeAlreadyReceivedMoney = tvShareIncomeAlreadyReceivedMoney;
        this.tvShareIncomeAlreadyReceivedReward = tvShareIncomeAlreadyReceivedReward;
        this.tvShareIncomePendingProcessingMoney = tvShareIncomePendingProcessingMoney;
        this.tvShareIncomePendingProcessingReward = tvShareIncomePendingProcessingReward;
        this.tvShareIncomePendingProcessingRewardTip = tvShareIncomePendingProcessingRewardTip;
        this.tvTimeUpdate = tvTimeUpdate;
        this.tvTodayIncome = tvTodayIncome;
        this.tvTodayIncomeMoney = tvTodayIncomeMoney;
        this.tvTopTitle = tvTopTitle;
        this.tvTopTitleDesc = tvTopTitleDesc;
        this.tvValidInvitedCount = tvValidInvitedCount;
        this.tvValidInvitedCountNum = tvValidInvitedCountNum;
        this.tvValidInvitedCountTip = tvValidInvitedCountTip;
        this.tvVipTimeReward = tvVipTimeReward;
        this.tvYesterdayIncome = tvYesterdayIncome;
        this.tvYesterdayIncomeMoney = tvYesterdayIncomeMoney;
        this.tvYesterdayTimeUpdate = tvYesterdayTimeUpdate;
        this.viewIncomeOne = viewIncomeOne;
        this.viewIncomeThree = viewIncomeThree;
        this.viewIncomeTwo = viewIncomeTwo;
        this.viewOne = viewOne;
        this.viewOpenVipShareIncomeOne = viewOpenVipShareIncomeOne;
        this.viewOpenVipShareIncomeThree = viewOpenVipShareIncomeThree;
        this.viewOpenVipShareIncomeTwo = viewOpenVipShareIncomeTwo;
        this.viewOpenVipTimeOne = viewOpenVipTimeOne;
        this.viewOpenVipTimeThree = viewOpenVipTimeThree;
        this.viewOpenVipTimeTwo = viewOpenVipTimeTwo;
        this.viewThree = viewThree;
        this.viewTwo = viewTwo;
    }

    /**
     * Returns LinearLayout rather than View, narrowing the return type of the ViewBinding method,
     * so callers get the top element with its concrete type and need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
     * does not turn the root element's layout_ attributes into layout parameters, so whatever
     * container later receives the root must supply them.
     */
    @NonNull
    public static ActivityRefrerralProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, LayoutInflater uses it to build the root's layout parameters even
     * though attaching is deferred. Passing attachToParent as true requires a non-null parent,
     * because the view is then added to it.
     */
    @NonNull
    public static ActivityRefrerralProgramBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot fixed to false because LayoutInflater returns the parent, not
        // the new root, when it attaches. Attaching by hand below keeps root as the layout's top
        // element for bind.
        View root = inflater.inflate(R.layout.activity_refrerral_program, parent, false);
        if (attachToParent) {
            // addView appends root after the parent's existing children, using the layout
            // parameters that inflate derived from parent.
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing id throws only after root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Also the entry point for a view tree inflated elsewhere. rootView must be the top
     * LinearLayout of this layout, and every id below must exist somewhere beneath it. Each call
     * returns a new object, so binding the same tree twice gives two objects that share the same
     * views.
     */
    @NonNull
    public static ActivityRefrerralProgramBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its resource name.
        int id;
        // A labeled block rather than a loop. Each failed lookup breaks out of it with id still
        // holding the id that failed, and only a full pass reaches the return inside, so the code
        // after the block runs only on failure.
        missingId: {
            // Setting id before each lookup is what lets the failure path name the right view. A
            // lookup added without first updating id would be reported under the previous view's
            // id.
            id = R.id.include_title;
            // Searches the tree below rootView and returns null when no view has the id. That null
            // becomes the break rather than an immediate exception.
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root view is found, before any later id
            // is checked. An exception thrown inside IncludeTitleBinding.bind therefore propagates
            // before the remaining lookups run.
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            // Lookups run in this fixed order, which only decides which id is reported when
            // several are missing. For example, with both iv_top_image and tv_link_one absent, the
            // break comes at iv_top_image and tv_link_one is never checked.
            id = R.id.iv_top_image;
            ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTopImage == null) {
                break missingId;
            }

            id = R.id.ll_rule_details_desc;
            // The generic lookup takes its return type from the variable it is assigned to, so the
            // declared local type is the only type check each view receives.
            LinearLayout llRuleDetailsDesc = ViewBindings.findChildViewById(rootView, id);
            if (llRuleDetailsDesc == null) {
                break missingId;
            }

            id = R.id.rb_share_income;
            TextView rbShareIncome = ViewBindings.findChildViewById(rootView, id);
            if (rbShareIncome == null) {
                break missingId;
            }

            id = R.id.rb_vip_time;
            TextView rbVipTime = ViewBindings.findChildViewById(rootView, id);
            if (rbVipTime == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            // The found view is cast to SmartRefreshLayout on assignment. A different class under
            // refresh_view raises ClassCastException here, not the missing-view error after the
            // block.
            SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.rg_type;
            LinearLayout rgType = ViewBindings.findChildViewById(rootView, id);
            if (rgType == null) {
                break missingId;
            }

            id = R.id.rule_sub_title;
            TextView ruleSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (ruleSubTitle == null) {
                break missingId;
            }

            id = R.id.rule_sub_title2;
            TextView ruleSubTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (ruleSubTitle2 == null) {
                break missingId;
            }

            id = R.id.rule_title;
            TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
            if (ruleTitle == null) {
                break missingId;
            }

            // Unlike its neighbours this id is written in camel case, R.id.scrollView, so the
            // layout must use exactly that spelling and not an underscored form.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_copy_link_one;
            TextView tvCopyLinkOne = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyLinkOne == null) {
                break missingId;
            }

            id = R.id.tv_copy_link_two;
            TextView tvCopyLinkTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyLinkTwo == null) {
                break missingId;
            }

            id = R.id.tv_current_reward;
            TextView tvCurrentReward = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentReward == null) {
                break missingId;
            }

            id = R.id.tv_grant_day_income;
            TextView tvGrantDayIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvGrantDayIncome == null) {
                break missingId;
            }

            id = R.id.tv_grant_day_income_money;
            TextView tvGrantDayIncomeMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvGrantDayIncomeMoney == null) {
                break missingId;
            }

            id = R.id.tv_grant_day_reward;
            TextView tvGrantDayReward = ViewBindings.findChildViewById(rootView, id);
            if (tvGrantDayReward == null) {
                break missingId;
            }

            id = R.id.tv_grant_day_reward_num;
            TextView tvGrantDayRewardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGrantDayRewardNum == null) {
                break missingId;
            }

            id = R.id.tv_grant_day_reward_tip;
            TextView tvGrantDayRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (tvGrantDayRewardTip == null) {
                break missingId;
            }

            id = R.id.tv_grant_day_time_update;
            TextView tvGrantDayTimeUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvGrantDayTimeUpdate == null) {
                break missingId;
            }

            id = R.id.tv_income_record;
            TextView tvIncomeRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeRecord == null) {
                break missingId;
            }

            id = R.id.tv_invite_cloud_master_tro;
            TextView tvInviteCloudMasterTro = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCloudMasterTro == null) {
                break missingId;
            }

            id = R.id.tv_invite_desc;
            TextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteDesc == null) {
                break missingId;
            }

            id = R.id.tv_invite_record;
            TextView tvInviteRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteRecord == null) {
                break missingId;
            }

            id = R.id.tv_invite_reward_title;
            TextView tvInviteRewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteRewardTitle == null) {
                break missingId;
            }

            id = R.id.tv_invite_type;
            TextView tvInviteType = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteType == null) {
                break missingId;
            }

            id = R.id.tv_invite_type_tro;
            TextView tvInviteTypeTro = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTypeTro == null) {
                break missingId;
            }

            id = R.id.tv_invited_count;
            TextView tvInvitedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitedCount == null) {
                break missingId;
            }

            id = R.id.tv_invited_count_num;
            TextView tvInvitedCountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitedCountNum == null) {
                break missingId;
            }

            id = R.id.tv_link_one;
            TextView tvLinkOne = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkOne == null) {
                break missingId;
            }

            id = R.id.tv_link_two;
            TextView tvLinkTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkTwo == null) {
                break missingId;
            }

            // Each R.id constant must exist at build time, so an id renamed or removed in the
            // layout breaks compilation here rather than failing when the screen opens.
            id = R.id.tv_open_vip_already_received_reward;
            TextView tvOpenVipAlreadyReceivedReward = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipAlreadyReceivedReward == null) {
                break missingId;
            }

            id = R.id.tv_open_vip_already_received_reward_time;
            TextView tvOpenVipAlreadyReceivedRewardTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipAlreadyReceivedRewardTime == null) {
                break missingId;
            }

            id = R.id.tv_open_vip_grant_day_reward_reward;
            TextView tvOpenVipGrantDayRewardReward = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipGrantDayRewardReward == null) {
                break missingId;
            }

            id = R.id.tv_open_vip_grant_day_reward_reward_time;
            TextView tvOpenVipGrantDayRewardRewardTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipGrantDayRewardRewardTime == null) {
                break missingId;
            }

            id = R.id.tv_open_vip_pending_processing_reward;
            TextView tvOpenVipPendingProcessingReward = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipPendingProcessingReward == null) {
                break missingId;
            }

            id = R.id.tv_open_vip_pending_processing_reward_time;
            TextView tvOpenVipPendingProcessingRewardTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipPendingProcessingRewardTime == null) {
                break missingId;
            }

            id = R.id.tv_open_vip_pending_processing_reward_tip;
            TextView tvOpenVipPendingProcessingRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipPendingProcessingRewardTip == null) {
                break missingId;
            }

            id = R.id.tv_open_vip_reward_title;
            TextView tvOpenVipRewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipRewardTitle == null) {
                break missingId;
            }

            id = R.id.tv_open_vip_share_income;
            TextView tvOpenVipShareIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipShareIncome == null) {
                break missingId;
            }

            id = R.id.tv_open_vip_share_income_grant_day_money;
            TextView tvOpenVipShareIncomeGrantDayMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipShareIncomeGrantDayMoney == null) {
                break missingId;
            }

            id = R.id.tv_open_vip_share_income_grant_day_reward;
            TextView tvOpenVipShareIncomeGrantDayReward = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipShareIncomeGrantDayReward == null) {
                break missingId;
            }

            id = R.id.tv_rebate_reward_title;
            TextView tvRebateRewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRebateRewardTitle == null) {
                break missingId;
            }

            id = R.id.tv_rule_desc;
            TextView tvRuleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleDesc == null) {
                break missingId;
            }

            id = R.id.tv_rule_details;
            TextView tvRuleDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleDetails == null) {
                break missingId;
            }

            id = R.id.tv_rule_details_desc2;
            TextView tvRuleDetailsDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleDetailsDesc2 == null) {
                break missingId;
            }

            id = R.id.tv_share_income_already_received_money;
            TextView tvShareIncomeAlreadyReceivedMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvShareIncomeAlreadyReceivedMoney == null) {
                break missingId;
            }

            id = R.id.tv_share_income_already_received_reward;
            TextView tvShareIncomeAlreadyReceivedReward = ViewBindings.findChildViewById(rootView, id);
            if (tvShareIncomeAlreadyReceivedReward == null) {
                break missingId;
            }

            id = R.id.tv_share_income_pending_processing_money;
            TextView tvShareIncomePendingProcessingMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvShareIncomePendingProcessingMoney == null) {
                break missingId;
            }

            id = R.id.tv_share_income_pending_processing_reward;
            TextView tvShareIncomePendingProcessingReward = ViewBindings.findChildViewById(rootView, id);
            if (tvShareIncomePendingProcessingReward == null) {
                break missingId;
            }

            id = R.id.tv_share_income_pending_processing_reward_tip;
            TextView tvShareIncomePendingProcessingRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (tvShareIncomePendingProcessingRewardTip == null) {
                break missingId;
            }

            id = R.id.tv_time_update;
            TextView tvTimeUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeUpdate == null) {
                break missingId;
            }

            id = R.id.tv_today_income;
            TextView tvTodayIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayIncome == null) {
                break missingId;
            }

            id = R.id.tv_today_income_money;
            TextView tvTodayIncomeMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayIncomeMoney == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            id = R.id.tv_top_title_desc;
            TextView tvTopTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitleDesc == null) {
                break missingId;
            }

            id = R.id.tv_valid_invited_count;
            TextView tvValidInvitedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvValidInvitedCount == null) {
                break missingId;
            }

            id = R.id.tv_valid_invited_count_num;
            TextView tvValidInvitedCountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvValidInvitedCountNum == null) {
                break missingId;
            }

            // This tip view is required like every other id here. The layout has no optional views
            // in this binding, since each lookup breaks on null.
            id = R.id.tv_valid_invited_count_tip;
            TextView tvValidInvitedCountTip = ViewBindings.findChildViewById(rootView, id);
            if (tvValidInvitedCountTip == null) {
                break missingId;
            }

            id = R.id.tv_vip_time_reward;
            TextView tvVipTimeReward = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTimeReward == null) {
                break missingId;
            }

            id = R.id.tv_yesterday_income;
            TextView tvYesterdayIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvYesterdayIncome == null) {
                break missingId;
            }

            id = R.id.tv_yesterday_income_money;
            TextView tvYesterdayIncomeMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvYesterdayIncomeMoney == null) {
                break missingId;
            }

            id = R.id.tv_yesterday_time_update;
            TextView tvYesterdayTimeUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvYesterdayTimeUpdate == null) {
                break missingId;
            }

            // From here on each view is held as plain View, so no cast occurs and these lookups
            // can fail only when the id is absent.
            id = R.id.view_income_one;
            View viewIncomeOne = ViewBindings.findChildViewById(rootView, id);
            if (viewIncomeOne == null) {
                break missingId;
            }

            id = R.id.view_income_three;
            View viewIncomeThree = ViewBindings.findChildViewById(rootView, id);
            if (viewIncomeThree == null) {
                break missingId;
            }

            id = R.id.view_income_two;
            View viewIncomeTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewIncomeTwo == null) {
                break missingId;
            }

            id = R.id.view_one;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.view_open_vip_share_income_one;
            View viewOpenVipShareIncomeOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOpenVipShareIncomeOne == null) {
                break missingId;
            }

            id = R.id.view_open_vip_share_income_three;
            View viewOpenVipShareIncomeThree = ViewBindings.findChildViewById(rootView, id);
            if (viewOpenVipShareIncomeThree == null) {
                break missingId;
            }

            id = R.id.view_open_vip_share_income_two;
            View viewOpenVipShareIncomeTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewOpenVipShareIncomeTwo == null) {
                break missingId;
            }

            id = R.id.view_open_vip_time_one;
            View viewOpenVipTimeOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOpenVipTimeOne == null) {
                break missingId;
            }

            // Within each group of three, the three lookup runs before the two lookup, so when
            // both are missing the three id is the one reported.
            id = R.id.view_open_vip_time_three;
            View viewOpenVipTimeThree = ViewBindings.findChildViewById(rootView, id);
            if (viewOpenVipTimeThree == null) {
                break missingId;
            }

            id = R.id.view_open_vip_time_two;
            View viewOpenVipTimeTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewOpenVipTimeTwo == null) {
                break missingId;
            }

            id = R.id.view_three;
            View viewThree = ViewBindings.findChildViewById(rootView, id);
            if (viewThree == null) {
                break missingId;
            }

            // Last lookup. After it every local is known to be non-null, which is the only
            // guarantee the constructor relies on.
            id = R.id.view_two;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all children were found, so a root
            // that is not a LinearLayout fails with ClassCastException only when the tree is
            // otherwise complete. Arguments are matched to constructor parameters by position, so
            // this list must follow the constructor's parameter order exactly.
            return new ActivityRefrerralProgramBinding((LinearLayout) rootView, binding_includeTitle,
                ivTopImage, llRuleDetailsDesc, rbShareIncome, rbVipTime, refreshView, rgType,
                ruleSubTitle, ruleSubTitle2, ruleTitle, scrollView, tvCopyLinkOne, tvCopyLinkTwo,
                tvCurrentReward, tvGrantDayIncome, tvGrantDayIncomeMoney, tvGrantDayReward,
                tvGrantDayRewardNum, tvGrantDayRewardTip, tvGrantDayTimeUpdate, tvIncomeRecord,
                tvInviteCloudMasterTro, tvInviteDesc, tvInviteRecord, tvInviteRewardTitle,
                tvInviteType, tvInviteTypeTro, tvInvitedCount, tvInvitedCountNum, tvLinkOne,
                tvLinkTwo, tvOpenVipAlreadyReceivedReward, tvOpenVipAlreadyReceivedRewardTime,
                tvOpenVipGrantDayRewardReward, tvOpenVipGrantDayRewardRewardTime,
                tvOpenVipPendingProcessingReward, tvOpenVipPendingProcessingRewardTime,
                tvOpenVipPendingProcessingRewardTip, tvOpenVipRewardTitle, tvOpenVipShareIncome,
                tvOpenVipShareIncomeGrantDayMoney, tvOpenVipShareIncomeGrantDayReward,
                tvRebateRewardTitle, tvRuleDesc, tvRuleDetails, tvRuleDetailsDesc2,
                tvShareIncomeAlreadyReceivedMoney, tvShareIncomeAlreadyReceivedReward,
                tvShareIncomePendingProcessingMoney, tvShareIncomePendingProcessingReward,
                tvShareIncomePendingProcessingRewardTip, tvTimeUpdate, tvTodayIncome,
                tvTodayIncomeMoney, tvTopTitle, tvTopTitleDesc, tvValidInvitedCount,
                tvValidInvitedCountNum, tvValidInvitedCountTip, tvVipTimeReward,
                tvYesterdayIncome, tvYesterdayIncomeMoney, tvYesterdayTimeUpdate, viewIncomeOne,
                viewIncomeThree, viewIncomeTwo, viewOne, viewOpenVipShareIncomeOne,
                viewOpenVipShareIncomeThree, viewOpenVipShareIncomeTwo, viewOpenVipTimeOne,
                viewOpenVipTimeThree, viewOpenVipTimeTwo, viewThree, viewTwo);
        }
        // Reached only through a break, so id holds the single lookup that failed. getResourceName
        // turns it into a full name of the form package:id/tv_link_one, which the message carries
        // instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers of bind and of both inflate methods never
        // receive a partial binding. The message is the fixed prefix followed by that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
