/*
 * Runs the benefits page: it shows the point balance, daily sign-in, task cards, up to five
 * collectable energy bubbles, an exchange-coupon grid and a VIP section. onResume, pull-to-refresh
 * and network recovery call loadBenefits, and the benefitsData observer then fills every section
 * and rebuilds the bubbles from the returned list. Clicks go to onClick, the adapter child
 * listener or the reminder switch, and most of them call view-model methods whose results come
 * back through LiveData observers or callbacks. The bubble ids, the energyBallList reference and
 * the bubble animation runnables are shared across setBubbles, onClick, showMoreBubble and
 * onDestroyView.
 */
package com.ixvador.module_benefits.fragment

import com.ixvador.module_vip.utils.VipAb
import com.ixvador.module_vip.utils.AbScene
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.activity.main.MainActivity
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.BenefitsNewFragmentBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.loadImageSized
import com.ixvador.widget.GridVItemDecoration
import com.ixvador.module_benefits.activity.BenefitPointListActivity
import com.ixvador.module_benefits.activity.BenefitsActivity
import com.ixvador.module_benefits.activity.CardPackageActivity
import com.ixvador.module_benefits.adapter.BenefitsExchangeAdapter
import com.ixvador.module_benefits.bean.BenefitsNewBean
import com.ixvador.module_benefits.dialog.SignRuleDialog
import com.ixvador.module_benefits.dialog.SignSuccessDialog
import com.ixvador.module_benefits.viewmodel.BenefitsNewViewModel
import com.ixvador.module_bind.activity.BindPhoneActivity
import com.ixvador.module_main.fragment.MainFragment
import com.ixvador.module_vip.fragment.BonusVipBFragment
import com.ixvador.module_vip.fragment.BonusVipFragment
import com.ixvador.module_vip.viewmodel.RefreshViewModel
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.MiniProgramUtils
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.language.MyLanguageUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ext.gone
import app.ext.invisible
import app.ext.isEmpty
import app.ext.visible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.click.AntiShake

class BenefitsNewFragment : BaseFragment<BenefitsNewFragmentBinding, BenefitsNewViewModel>(),
    OnRefreshLoadMoreListener {

    private var signRewardSuccess = false
    /**
     * Ids of the energy balls now shown in bubble slots 1 to 5. setBubbles fills them,
     * showMoreBubble's callback replaces them, and onClick sends them to receiveEnergyBall.
     */
    private var bubbleId1: String? = null
    private var bubbleId2: String? = null
    private var bubbleId3: String? = null
    private var bubbleId4: String? = null
    private var bubbleId5: String? = null
    /**
     * Set when the user turns the reminder switch on while notifications are disabled and is sent
     * to settings; onResume reads it once on return and then clears it.
     */
    private var isJumpToNotifySetting = false
    /**
     * Holds the same list object passed to setBubbles, so removals made by showMoreBubble also
     * change the list inside the current benefits data.
     */
    private var energyBallList: MutableList<BenefitsNewBean.EnergyBallList>? = null
    /**
     * Pending delayed starts of each bubble's float animation, kept so they can be removed from
     * mHandler before a rebuild and in onDestroyView.
     */
    private var bubble1AnimationRunnable: Runnable? = null
    private var bubble2AnimationRunnable: Runnable? = null
    private var bubble3AnimationRunnable: Runnable? = null
    private var bubble4AnimationRunnable: Runnable? = null
    private var bubble5AnimationRunnable: Runnable? = null
    private var pathMeasure: PathMeasure? = null
    /**
     * NONE mode skips locking; the adapter is created on the first access, which happens in init.
     */
    private val exchangeAdapter by lazy(LazyThreadSafetyMode.NONE) { BenefitsExchangeAdapter() }
    private var videoTaskAid = ""
    private var dailyPoint = ""
    private var signAddPoint = ""
    /**
     * The tapped coupon's description and id, copied here so the confirm dialog's lambda reads
     * them; each new tap overwrites both.
     */
    private var exchangeDesc = ""
    private var exchangeTid = ""
    var adType = "1"
    private val signSuccessDialog by lazy(LazyThreadSafetyMode.NONE) {
        SignSuccessDialog(mContext)
    }
    /**
     * Built once and reused; every showing replaces its rules through setRules.
     */
    private val signRuleDialog by lazy(LazyThreadSafetyMode.NONE) {
        SignRuleDialog(mContext).build()
    }
    private var isHaveRetry = true

    private val positionTan = FloatArray(2)

    /**
     * Passes attachToParent false, so the fragment machinery adds the inflated view to the
     * container itself.
     */
    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BenefitsNewFragmentBinding {
        return BenefitsNewFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Rebuilds the five bubble slots from scratch. Pending animation starts are removed first, so
     * a reload arriving within 200 ms cannot start an animation on a slot that is being reset.
     * Every slot is then cleared and hidden before the new data is applied.
     */
    private fun setBubbles(list: MutableList<BenefitsNewBean.EnergyBallList>?) {
        // 取消旧的runnable
        bubble1AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble2AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble3AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble4AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble5AnimationRunnable?.let { mHandler.removeCallbacks(it) }

        // 清理动画
        binding.llBubble1.clearAnimation()
        binding.llBubble1.gone()
        binding.llBubble2.clearAnimation()
        binding.llBubble2.gone()
        binding.llBubble3.clearAnimation()
        binding.llBubble3.gone()
        binding.llBubble4.clearAnimation()
        binding.llBubble4.gone()
        binding.llBubble5.clearAnimation()
        binding.llBubble5.gone()

        // On null or empty data all five bubbles stay hidden. The bubbleId fields keep their old
        // values, but their layouts are gone and cannot be clicked.
        if (list.isNullOrEmpty()) return

        // At most five entries are shown; extra entries stay in the list and showMoreBubble uses
        // them later as replacements. For example, a list of 3 fills slots 1 to 3 and leaves slots
        // 4 and 5 hidden.
        for (index in 0 until list.size.coerceAtMost(5)) {
            when (index) {
                0 -> {
                    bubbleId1 = list[index].id
                    binding.llBubble1.visibility = View.VISIBLE
                    binding.tvBubbleTitle1.text = list[index].title
                    binding.tvBubblePoint1.text = list[index].point
                    // The float animation is loaded fresh for each slot, so every bubble runs its
                    // own Animation instance.
                    bubble1AnimationRunnable = Runnable {
                        binding.llBubble1.startAnimation(
                            AnimationUtils.loadAnimation(
                                mContext,
                                R.anim.anim_up_down
                            )
                        )
                    }
                    // Started 200 ms after the slot becomes visible; the runnable is stored so it
                    // can be cancelled.
                    mHandler.postDelayed(bubble1AnimationRunnable!!, 200)
                }

                1 -> {
                    bubbleId2 = list[index].id
                    binding.llBubble2.visibility = View.VISIBLE
                    binding.tvBubbleTitle2.text = list[index].title
                    binding.tvBubblePoint2.text = list[index].point
                    bubble2AnimationRunnable = Runnable {
                        binding.llBubble2.startAnimation(
                            AnimationUtils.loadAnimation(
                                mContext,
                                R.anim.anim_up_down
                            )
                        )
                    }
                    mHandler.postDelayed(bubble2AnimationRunnable!!, 200)
                }

                2 -> {
                    bubbleId3 = list[index].id
                    binding.llBubble3.visibility = View.VISIBLE
                    binding.tvBubbleTitle3.text = list[index].title
                    binding.tvBubblePoint3.text = list[index].point
                    bubble3AnimationRunnable = Runnable {
                        binding.llBubble3.startAnimation(
                            AnimationUtils.loadAnimation(
                                mContext,
                                R.anim.anim_up_down
                            )
                        )
                    }
                    mHandler.postDelayed(bubble3AnimationRunnable!!, 200)
                }

                3 -> {
                    bubbleId4 = list[index].id
                    binding.llBubble4.visibility = View.VISIBLE
                    binding.tvBubbleTitle4.text = list[index].title
                    binding.tvBubblePoint4.text = list[index].point
                    bubble4AnimationRunnable = Runnable {
                        binding.llBubble4.startAnimation(
                            AnimationUtils.loadAnimation(
                                mContext,
                                R.anim.anim_up_down
                            )
                        )
                    }
                    mHandler.postDelayed(bubble4AnimationRunnable!!, 200)
                }

                4 -> {
                    bubbleId5 = list[index].id
                    binding.llBubble5.visibility = View.VISIBLE
                    binding.tvBubbleTitle5.text = list[index].title
                    binding.tvBubblePoint5.text = list[index].point
                    bubble5AnimationRunnable = Runnable {
                        binding.llBubble5.startAnimation(
                            AnimationUtils.loadAnimation(
                                mContext,
                                R.anim.anim_up_down
                            )
                        )
                    }
                    mHandler.postDelayed(bubble5AnimationRunnable!!, 200)
                }
            }

        }
    }

    /**
     * Chooses the page chrome by host. Inside MainActivity the footer is shown and the title bar
     * is hidden; any other host shows its own title bar. It also wires the refresh layout, the
     * two-column coupon grid and the Lottie image folder.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        setEndColor(R.color.white)
        if (activity is MainActivity) {
            binding.viewFooter.visible()
            binding.includeTitle.llTitle.gone()
        } else {
            binding.viewFooter.gone()
            binding.includeTitle.tvTitle.text = getString(R.string.fm_benefits_welfare_society)
            binding.includeTitle.llTitle.visible()
        }
        // Load-more is turned off, so only pull-to-refresh reaches this listener; onLoadMore stays
        // empty.
        binding.refreshView.apply {
            setOnRefreshLoadMoreListener(this@BenefitsNewFragment)
            setEnableLoadMore(false)
        }
        // Two-column grid; the decoration gets the column count plus a 10 dp and a 9 dp gap.
        binding.recycleViewCost.apply {
            layoutManager = GridLayoutManager(activity, 2)
            addItemDecoration(
                GridVItemDecoration(
                    2,
                    SizeUtils.dp2px(10f),
                    SizeUtils.dp2px(9f)
                )
            )
            adapter = exchangeAdapter
        }
        // Lottie resolves the bitmaps used by the animation from the assets folder "images/".
        binding.lottieView.setImageAssetsFolder("images/")
    }

    /**
     * Back only finishes the host when it is a BenefitsActivity, and slides it out to the right;
     * inside MainActivity the title bar with this button is hidden.
     */
    override fun setBackListener() {
        binding.includeTitle.ivBack.setOnClickListener {
            if (activity is BenefitsActivity) {
                activity?.finish()
                activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
    }

    /**
     * Left empty: data is loaded from onResume, onRefresh and onNetworkStateChanged instead.
     */
    override fun lazyLoadData() {
    }

    /**
     * Every view registered here goes to onClick, which throttles repeated taps through AntiShake.
     */
    override fun addOnclickListener() {
        binding.tvCoupon.setOnClickListener(this)
        binding.tvMore.setOnClickListener(this)
        binding.tvVideo.setOnClickListener(this)
        binding.ctlayoutPoint.setOnClickListener(this)
        binding.tvVideoMiniProgram.setOnClickListener(this)
        binding.ctlayoutOpenMiniProgram.setOnClickListener(this)
        binding.rlVideo.setOnClickListener(this)
        binding.rlAiBenefits.setOnClickListener(this)
        binding.tvAiBenefits.setOnClickListener(this)
        binding.clMyBonus.setOnClickListener(this)
        binding.tvSignInNow.setOnClickListener(this)
        binding.ivRules.setOnClickListener(this)
        binding.llPoint.setOnClickListener(this)
        binding.llBubble1.setOnClickListener(this)
        binding.llBubble2.setOnClickListener(this)
        binding.llBubble3.setOnClickListener(this)
        binding.llBubble4.setOnClickListener(this)
        binding.llBubble5.setOnClickListener(this)
        binding.rlSign.setOnClickListener(this)
        // Only presses by the user count. The data observer and onResume set isChecked in code,
        // and those changes must not send reminder requests.
        binding.swSignNotice.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                // Turning the switch on needs system notification permission. Without it the user
                // is sent to the notification settings page, and onResume finishes the request, or
                // reverts the switch, on return.
                if (isChecked) {
                    if (NotificationUtils.areNotificationsEnabled()) {
                        mViewModel.setSignRemind("1", "1")
                    } else {
                        isJumpToNotifySetting = true
                        JumpUtil.jumpToNotifyPage(mContext)
                    }
                } else {
                    // Turning the switch off needs no permission and is sent at once.
                    mViewModel.setSignRemind("1", "0")
                }
            }
        }

        // The throttle key joins view id and position, so taps on different rows are throttled
        // separately.
        exchangeAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (AntiShake.check("${view.id}${position}")) return@setOnItemChildClickListener
            if (view.id == R.id.tv_exchange) {
                val item = exchangeAdapter.getItem(position)
                if (item != null) {
                    // Status "1" means the coupon can be exchanged: a confirm dialog is shown, and
                    // confirming calls exchange with the stored tid. Status "-1" only shows the
                    // item's description as a notice; any other status does nothing.
                    if ("1" == item.status) {
                        exchangeDesc = item.desc ?: ""
                        exchangeTid = item.tid ?: ""
                        val userInfo = UserManager.getInstance().getUserInfo().value
                        // With no user info yet, or when the account is flagged for the bind-phone
                        // prompt, the confirm dialog is shown only after checkBindPhone lets the
                        // action through.
                        if (userInfo == null || userInfo.isShowBindPhoneDialog) {
                            checkBindPhone {
                                getAlertDialog()
                                    .setGone()
                                    .setTitle("确认兑换")
                                    .setMsg(exchangeDesc)
                                    .setRightButton(getString(R.string.Cancel), null)
                                    .setLeftButton("确认兑换", R.color.theme_orange) {
                                        // A blank tid means there is nothing to exchange, so the
                                        // dialog just closes.
                                        if (!exchangeTid.isBlank()) {
                                            mViewModel.exchange(exchangeTid)
                                        }
                                    }.show()
                            }
                        } else {
                            getAlertDialog()
                                .setGone()
                                .setTitle("确认兑换")
                                .setMsg(exchangeDesc)
                                .setRightButton(getString(R.string.Cancel), null)
                                .setLeftButton("确认兑换", R.color.theme_orange) {
                                    if (!exchangeTid.isBlank()) {
                                        mViewModel.exchange(exchangeTid)
                                    }
                                }.show()
                        }
                    } else if ("-1" == item.status) {
                        // The exchange is blocked; its desc explains why.
                        getAlertDialog()
                            .setGone()
                            .setTitle("提示")
                            .setMsg(item.desc)
                            .setRightButton("确定", R.color.theme_orange, null)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Registers every data source that drives the page. Observers of benefitsData and loading are
     * tied to the view lifecycle; the others are tied to the fragment's own lifecycle.
     */
    override fun createObserver() {
        // A global close signal; it acts only when this fragment is hosted by a BenefitsActivity.
        LiveDataBus.getInstance().with("bus_finish_instance", Boolean::class.java, false)
            .observe(
                this,
                Observer {
                    if (it != null && it) {
                        if (activity is BenefitsActivity) {
                            activity?.finish()
                            activity?.overridePendingTransition(
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                            )
                        }
                    }
                })

        // After a VIP purchase the page reloads only while resumed. Otherwise the next onResume
        // calls loadBenefits anyway, so a second request is avoided.
        LiveDataBus.getInstance().with("bus_vip_open_success", Boolean::class.java, false)
            .observe(
                this,
                Observer {
                    if (it) {
                        // 当前不在活动状态-返回
                        if (lifecycle.currentState != Lifecycle.State.RESUMED) return@Observer
                        mViewModel.loadBenefits()
                    }
                })

        // When loading reports false (for example after a failed request), the pull-to-refresh
        // header is closed so the spinner does not hang.
        mViewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it != null && !it) {
                binding.refreshView.closeHeaderOrFooter()
            }
        })

        // Main render path for a loaded benefits response. It fills each section in place and
        // toggles sections by their switch flags; a null value leaves the page unchanged.
        mViewModel.benefitsData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Sets an entry code only when none is stored, using "B15" inside MainActivity and
                // "B31" otherwise; onResume overwrites it on every resume anyway.
                if (isEmpty(UserManager.getInstance().getEntryCode())) {
                    if (activity is MainActivity) {
                        UserManager.getInstance().setEntryCode("B15", "")
                    } else {
                        UserManager.getInstance().setEntryCode("B31", "")
                    }
                }
                binding.refreshView.closeHeaderOrFooter()
                //福利任务-每日视频任务
                it.daily_tasks?.let { daily ->
                    binding.ivVideo.loadImageSized(daily.icon)
                    binding.tvVideo.text = daily.status_name
                    binding.tvLook.text = daily.name
                    binding.tvReadVideoGetBenefits.text = daily.desc
                }
                //福利任务-积分
                binding.tvBonus.text = it.point
                //福利任务-小程序
                it.applet_tasks?.let { applet ->
                    binding.ivVideoMiniProgram.loadImageSized(applet.icon)
                    binding.tvVideoMiniProgram.text = applet.status_name
                    binding.tvAddMiniProgram.text = applet.point
                    binding.tvLookMiniProgram.text = applet.name
                    binding.tvOpenMiniProgram.text = applet.desc
                }
                //AI积分任务
                it.jumao_ai_tasks?.let { ai ->
                    binding.ivAiBenefits.loadImageSized(ai.icon)
                    binding.tvAiBenefits.text = ai.status_name
                    binding.tvAiAdd.text = ai.point
                    binding.tvAiLook.text = ai.name
                    binding.tvAiBenefitsPoints.text = ai.desc
                }
                //福利任务-每日视频任务-积分
                dailyPoint = it.daily_tasks?.point_value.toString()
                binding.tvAdd.text = "+$dailyPoint"
                //福利任务-签到-可获得积分
                signAddPoint = it.sign_point_text.toString()
                binding.tvSignAdd.text = "+$signAddPoint"
                //福利任务-签到-积分
                binding.tvPoint.setText(it.point, true)
                //福利任务-签到-连续签到
                binding.tvContinuousSign.text =
                    getString(R.string.fm_benefits_checked_in_consecutively) + "${it.sigcount}" + getString(
                        R.string.fm_benefits_benefits_day
                    )
                // 签到通知默认状态
                binding.swSignNotice.isChecked = "1" == it.is_sign_remind
                //签到按钮是否可用状态
                if ("0" == it.is_APP_sign) {
                    // is_APP_sign "0" means today's sign-in is still open, so the button is shown
                    // at full opacity; any other value shows the checked-in text at 30% opacity.
                    binding.tvSignInNow.text =
                        getString(R.string.fm_benefits_check_in_now)
                    binding.tvSignInNow.alpha = 1f
                } else {
                    binding.tvSignInNow.text =
                        getString(R.string.fm_benefits_checked_in)
                    binding.tvSignInNow.alpha = 0.3f
                }
                // The task card is shown when either the video task or the AI task is switched on;
                // each row inside it is toggled on its own below.
                if ("1" == it.welfareTaskSwitch || "1" == it.jumaoAiTaskSwitch) {
                    binding.ctlayoutPoint.visible()
                } else {
                    binding.ctlayoutPoint.gone()
                }
                if ("1" == it.welfare_applet_task_switch) {
                    binding.ctlayoutOpenMiniProgram.visible()
                } else {
                    binding.ctlayoutOpenMiniProgram.gone()
                }
                //福利任务-每日视频任务-开关状态
                if ("1" == it.welfareTaskSwitch) {
                    // The video task row follows welfareTaskSwitch alone.
                    binding.groupVideo.visible()
                } else {
                    binding.groupVideo.gone()
                }
                //AI任务-开关状态
                if ("1" == it.jumaoAiTaskSwitch) {
                    // The AI row follows jumaoAiTaskSwitch; its divider appears only when the
                    // video row is also shown above it.
                    binding.groupAi.visible()
                    if ("1" == it.welfareTaskSwitch) {
                        binding.lineAiDiv.visible()
                    } else {
                        binding.lineAiDiv.gone()
                    }
                } else {
                    binding.groupAi.gone()
                }
                // 设置气泡集合
                setBubbles(it.energyBall_list)
                // Stored after setBubbles so bubble clicks can draw replacements from this list.
                energyBallList = it.energyBall_list
                // vip模块（vip广告、vip商品列表）
                it.member_info?.let { info ->
                    VipAb.setVipPageModel(info.vip_page_model)
                    // childFragmentManager may only be used while the fragment is attached.
                    // Returning from the Observer here also skips the exchange-list update below.
                    if (!isAdded) return@Observer
                    // Shows the VIP fragment in vip_content and binds it to this member info.
                    VipAb.showBonusVip(childFragmentManager, R.id.vip_content).bindVipInfo(info)
                }
                //兑换券列表
                exchangeAdapter.setNewData(it.exchange_list)
            }
        })

        // Emits after loadSignRule, which is called when the rules icon is tapped before any rules
        // were cached, and then opens the rules dialog.
        mViewModel.signRuleData.observe(this, Observer {
            it?.let { list ->
                signRuleDialog.setRules(list.list).show()
            }
        })

        // Result of a successful signIn. The reward dialog opens only when the response has an add
        // value. The button and streak text are updated at once, then a full reload refreshes the
        // points and bubbles.
        mViewModel.signData.observe(this, Observer {
            it?.let { bean ->
                bean.add?.let { add ->
                    signSuccessDialog.showRewardResult(true, add).show()
                }
                binding.tvSignInNow.text =
                    getString(R.string.fm_benefits_checked_in)
                binding.tvSignInNow.alpha = 0.3f
                binding.tvContinuousSign.text =
                    getString(R.string.fm_benefits_checked_in_consecutively) + "${bean.sigcount}" + getString(
                        R.string.fm_benefits_benefits_day
                    )
                // Reloads the page; the benefitsData observer then redraws every section from the
                // new response.
                mViewModel.loadBenefits()
            }
        })

        // The RefreshViewModel is scoped to the host activity, so its refreshVipInfo values reach
        // this page and are forwarded to this fragment's view model.
        ViewModelProvider(requireActivity())[RefreshViewModel::class.java].refreshVipInfo.observe(
            this,
            Observer {
                mViewModel.updateVipInfo(it)
            })
        // Emits after requestAiAuthCode (task type "11") and opens the AI mini program with the
        // returned applet id, jump url and code.
        mViewModel.authCodeData.observe(this, Observer {
            it?.let { authCode ->
                MiniProgramUtils.openMiniAi(mContext, authCode.applet_id, authCode.jump_url, authCode.code)
            }
        })
    }

    /**
     * Runs success at once when the cached user has a non-empty phone number; otherwise it shows
     * the bind-phone dialog and hands success to it as the callback.
     */
    private fun checkBindPhone(success: () -> Unit) {
        val phone = UserManager.getInstance().getUserInfo().value?.phone
        if (!phone.isNullOrEmpty()) {
            success()
        } else {
            showBindPhoneDialog("请绑定手机号后再继续操作", { success() })
        }
    }

    private fun emitFlow(): Flow<Int> = flow {
        emit(0)
    }

    private fun addGoodsToCart(goodsImg: ImageView) {
        // 复制一个商品图片，沿贝塞尔曲线飞向积分位置
        val goods = ImageView(requireContext())
        goods.setImageDrawable(goodsImg.drawable)
        val params = RelativeLayout.LayoutParams(SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
        binding.rlBenefitsTop.addView(goods, params)

        val parentLocation = IntArray(2)
        binding.rlBenefitsTop.getLocationInWindow(parentLocation)
        val startLocation = IntArray(2)
        goodsImg.getLocationInWindow(startLocation)
        val endLocation = IntArray(2)
        binding.point.getLocationInWindow(endLocation)

        val startX = binding.lottieView.bottom / 2
        val startY = startLocation[1] - parentLocation[1] + goodsImg.height / 2
        val toX = endLocation[0]
        val toY = (endLocation[1] - parentLocation[1]).toFloat()

        val path = Path()
        path.moveTo(startX.toFloat(), startY.toFloat())
        path.quadTo((startX.toFloat() + toX.toFloat()) / 2 - 140, startY.toFloat(), toX.toFloat(), toY)
        pathMeasure = PathMeasure(path, false)

        val valueAnimator = ValueAnimator.ofFloat(0f, pathMeasure!!.length)
        valueAnimator.duration = 500
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            pathMeasure!!.getPosTan(value, positionTan, null)
            goods.translationX = positionTan[0]
            goods.translationY = positionTan[1]
        }
        valueAnimator.start()
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.rlBenefitsTop.removeView(goods)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Updates a bubble slot after its ball was collected. dataList is the shared energyBallList
     * and index is the slot's 0-based number. With more than five balls, the slot animates out and
     * back in, shows the sixth entry (position 5), reports that entry's id through
     * onBubbleIdChanged, and removes the entry at index. For example, with 7 balls and slot 2
     * tapped, it shows entry 5 and the list drops to 6.
     */
    private fun showMoreBubble(
        dataList: MutableList<BenefitsNewBean.EnergyBallList>?,
        bubbleLayout: LinearLayout,
        title: TextView,
        point: TextView,
        index: Int,
        onBubbleIdChanged: (String) -> Unit = {}
    ) {
        dataList?.let {
            // With five or fewer balls there is no replacement, so the slot shrinks away and ends
            // gone. Only a list of exactly five drops the tapped entry here; shorter lists are
            // left as they are.
            if (dataList.size <= 5) {
                if (dataList.size == 5) {
                    dataList.removeAt(index)
                }
                bubbleLayout.clearAnimation()
                // flag false makes the zoom-out end by hiding the slot instead of zooming back in.
                startZoomOutAnimation(bubbleLayout, false)
            } else if (5 <= it.size) {
                // flag true makes the slot zoom back in after shrinking, while the new title,
                // point and id are set below.
                startZoomOutAnimation(bubbleLayout, true)
                title.text = it[5].title
                point.text = it[5].point
                it[5].id?.let { id -> onBubbleIdChanged(id) }
                dataList.removeAt(index)
            }
        }
    }

    /**
     * Grows the layout from 10% to full size on both axes over 400 ms, and sets its visibility
     * from flag once the Y-scale animator ends.
     */
    private fun startZoomInAnimation(bubbleLayout: LinearLayout, flag: Boolean) {
        val scaleIn = ObjectAnimator.ofFloat(bubbleLayout, "scaleX", 0.1f, 1.0f)
        val scaleOut = ObjectAnimator.ofFloat(bubbleLayout, "scaleY", 0.1f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.play(scaleIn).with(scaleOut)
        animatorSet.duration = 400 // 设置动画时长为0.4秒
        scaleOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (flag) {
                    bubbleLayout.visibility = View.VISIBLE
                } else {
                    bubbleLayout.visibility = View.GONE
                }
            }
        })
        animatorSet.start()
    }

    /**
     * Shrinks the layout from full size to 10% on both axes over 400 ms. When the X-scale animator
     * ends, flag true chains startZoomInAnimation, and flag false hides the layout.
     */
    private fun startZoomOutAnimation(bubbleLayout: LinearLayout, flag: Boolean) {
        val scaleIn = ObjectAnimator.ofFloat(bubbleLayout, "scaleX", 1.0f, 0.1f)
        val scaleOut = ObjectAnimator.ofFloat(bubbleLayout, "scaleY", 1.0f, 0.1f)
        val animatorSet = AnimatorSet()
        animatorSet.play(scaleIn).with(scaleOut)
        animatorSet.duration = 400 // 设置动画时长为0.4秒
        scaleIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (flag) {
                    startZoomInAnimation(bubbleLayout, true)
                } else {
                    bubbleLayout.visibility = View.GONE
                }
            }
        })
        animatorSet.start()
    }

    /**
     * Makes the VIP slot show the fragment type that VipAb currently selects for the benefits
     * scene. The fragment is replaced only when the current type differs, and then it is re-bound
     * to the last loaded member info.
     */
    private fun syncBonusVipWithAbConfig() {
        if (!isAdded) return
        // Nothing to bind before the first response arrives; on first load the benefitsData
        // observer shows the VIP fragment instead.
        val members = mViewModel.benefitsData.value?.member_info ?: return
        val current = childFragmentManager.findFragmentById(R.id.vip_content)
        val shouldUseB = VipAb.shouldUseBFragment(AbScene.BENEFITS)
        val isTarget = if (shouldUseB) {
            current is BonusVipBFragment
        } else {
            current is BonusVipFragment
        }
        if (!isTarget) {
            VipAb.replaceBonusVip(childFragmentManager, R.id.vip_content).bindVipInfo(members)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks the VIP fragment type before the reload, using the member info already on hand.
        syncBonusVipWithAbConfig()
        // Completes the reminder request made from the switch: if permission was granted in
        // settings the reminder is turned on, otherwise the switch is set back off in code, which
        // its pressed-only listener ignores.
        if (isJumpToNotifySetting) {
            if (NotificationUtils.areNotificationsEnabled()) {
                mViewModel.setSignRemind("1", "1")
            } else {
                binding.swSignNotice.isChecked = false
            }
            isJumpToNotifySetting = false
        }
        // Each time the page is resumed, the data is loaded again.
        mViewModel.loadBenefits()
        // Set on every resume: "B15" inside MainActivity, "B31" in other hosts.
        UserManager.getInstance().setEntryCode(if (activity is MainActivity) "B15" else "B31", "")
        // In English the side ornaments are hidden with invisible, so they still keep their layout
        // space.
        if (MyLanguageUtils.isEnglish()) {
            binding.ivBenefitLeftOrnament.invisible()
            binding.ivBenefitRightOrnament.invisible()
        } else {
            binding.ivBenefitLeftOrnament.visible()
            binding.ivBenefitRightOrnament.visible()
        }
    }

    /**
     * Left empty because load-more is disabled in init.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    /**
     * The refresh header closes when benefitsData or loading reports back.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadBenefits()
    }

    /**
     * Routes every registered click. AntiShake keys on the view id, so rapid repeat taps on one
     * view are dropped.
     */
    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.tv_more, R.id.cl_my_bonus -> {
                startActivity(BenefitPointListActivity::class.java)
            }

            R.id.tv_video, R.id.rl_video -> {
                val status = mViewModel.benefitsData.value?.daily_tasks?.status
                // Status "2" means every reward for today has been claimed, so only a toast is
                // shown and no task starts.
                if ("2" == status) {
                    TToast.show("今日已获得所有奖励，明天再来吧")
                    return
                }
                // The video task needs a bound phone; the AI task further down has no such check.
                checkBindPhone {
                    doTask(mViewModel.benefitsData.value?.daily_tasks)
                }
            }

            R.id.ll_point -> {
                startActivity(BenefitPointListActivity::class.java)
            }

            R.id.tv_sign_in_now, R.id.rl_sign -> {
                // Same rule as checkBindPhone, written inline: without a phone number, the bind
                // dialog is shown with signIn as its callback.
                if (UserManager.getInstance().getUserInfo().value?.phone.isNullOrEmpty()) {
                    showBindPhoneDialog("请绑定手机号后再继续操作", { mViewModel.signIn() })
                } else {
                    mViewModel.signIn()
                }
            }
            R.id.iv_rules -> {
                // Uses cached rules if they exist; otherwise it loads them, and the signRuleData
                // observer opens the dialog when they arrive.
                if (mViewModel.signRuleData.value != null) {
                    signRuleDialog.setRules(mViewModel.signRuleData.value?.list).show()
                } else {
                    mViewModel.loadSignRule()
                }
            }

            R.id.tv_coupon -> {
                startActivity(CardPackageActivity::class.java)
            }

            R.id.ctlayout_open_mini_program, R.id.tv_video_mini_program -> {
                if (UserManager.getInstance().getUserInfo().value?.phone.isNullOrEmpty()) {
                    showBindPhoneDialog("请绑定手机号后再继续操作", { MiniProgramUtils.open(mContext) })
                } else {
                    MiniProgramUtils.open(mContext)
                }
            }

            R.id.ll_bubble1 -> {
                // Claims the ball in this slot. The callback sends "UPDATE_HOME" on the bus, shows
                // the new point total, refills or hides the slot with showMoreBubble (slot index
                // 0), and toasts the server message.
                mViewModel.receiveEnergyBall(bubbleId1, R.id.ll_bubble1) { response ->
                    LiveDataBus.getInstance().with("UPDATE_HOME").setValue(true)
                    binding.tvPoint.setText(response.data?.point)
                    energyBallList?.let { modelList ->
                        showMoreBubble(
                            modelList, binding.llBubble1, binding.tvBubbleTitle1, binding.tvBubblePoint1, 0
                        ) { newId ->
                            bubbleId1 = newId
                        }
                    } ?: run {
                        // With no stored ball list there are no replacements, so the slot is
                        // simply hidden.
                        binding.llBubble1.clearAnimation()
                        binding.llBubble1.gone()
                    }
                    TToast.show(response.msg)
                }
            }

            R.id.ll_bubble2 -> {
                mViewModel.receiveEnergyBall(bubbleId2, R.id.ll_bubble2) { response ->
                    LiveDataBus.getInstance().with("UPDATE_HOME").setValue(true)
                    binding.tvPoint.setText(response.data?.point)
                    energyBallList?.let { modelList ->
                        showMoreBubble(
                            modelList, binding.llBubble2, binding.tvBubbleTitle2, binding.tvBubblePoint2, 1
                        ) { newId ->
                            bubbleId2 = newId
                        }
                    } ?: run {
                        binding.llBubble2.clearAnimation()
                        binding.llBubble2.gone()
                    }
                    TToast.show(response.msg)
                }
            }

            R.id.ll_bubble3 -> {
                mViewModel.receiveEnergyBall(bubbleId3, R.id.ll_bubble3) { response ->
                    LiveDataBus.getInstance().with("UPDATE_HOME").setValue(true)
                    binding.tvPoint.setText(response.data?.point)
                    energyBallList?.let { modelList ->
                        showMoreBubble(
                            modelList, binding.llBubble3, binding.tvBubbleTitle3, binding.tvBubblePoint3, 2
                        ) { newId ->
                            bubbleId3 = newId
                        }
                    } ?: run {
                        binding.llBubble3.clearAnimation()
                        binding.llBubble3.gone()
                    }
                    TToast.show(response.msg)
                }
            }

            R.id.ll_bubble4 -> {
                mViewModel.receiveEnergyBall(bubbleId4, R.id.ll_bubble4) { response ->
                    LiveDataBus.getInstance().with("UPDATE_HOME").setValue(true)
                    binding.tvPoint.setText(response.data?.point)
                    energyBallList?.let { modelList ->
                        showMoreBubble(
                            modelList, binding.llBubble4, binding.tvBubbleTitle4, binding.tvBubblePoint4, 3
                        ) { newId ->
                            bubbleId4 = newId
                        }
                    } ?: run {
                        binding.llBubble4.clearAnimation()
                        binding.llBubble4.gone()
                    }
                    TToast.show(response.msg)
                }
            }

            R.id.ll_bubble5 -> {
                mViewModel.receiveEnergyBall(bubbleId5, R.id.ll_bubble5) { response ->
                    LiveDataBus.getInstance().with("UPDATE_HOME").setValue(true)
                    binding.tvPoint.setText(response.data?.point)
                    energyBallList?.let { modelList ->
                        showMoreBubble(
                            modelList, binding.llBubble5, binding.tvBubbleTitle5, binding.tvBubblePoint5, 4
                        ) { newId ->
                            bubbleId5 = newId
                        }
                    } ?: run {
                        binding.llBubble5.clearAnimation()
                        binding.llBubble5.gone()
                    }
                    TToast.show(response.msg)
                }
            }

            R.id.rl_ai_benefits, R.id.tv_ai_benefits -> {
                // Same rule as the video task: status "2" means today's rewards are used up.
                if ("2" == mViewModel.benefitsData.value?.jumao_ai_tasks?.status) {
                    TToast.show("今日已获得所有奖励，明天再来吧")
                    return
                }
                doTask(mViewModel.benefitsData.value?.jumao_ai_tasks)
            }

        }
    }

    /**
     * Starts a task only when its status is "0" or "1". A null bean, any other status or an
     * unknown type does nothing.
     */
    private fun doTask(taskBean: BenefitsNewBean.TaskBean?) {
        if ("0" == taskBean?.status || "1" == taskBean?.status) {
            // The status check above can only pass when taskBean is non-null, so its fields are
            // read here without safe calls.
            when (taskBean.type) {
                "1" -> {
                    mContext.startActivity(Intent(mContext, BindPhoneActivity::class.java))
                }

                "4" -> {
                    // Types "4" and "5" both ask the main screen, through the "fragment_router"
                    // bus, to switch to the subscribe tab; they differ only in the second
                    // RouterBean argument, 0 or 1.
                    LiveDataBus.getInstance().with("fragment_router").value =
                        RouterBean(MainFragment.TAB_SUBSCRIBE, 0, 0)
                }

                "5" -> {
                    LiveDataBus.getInstance().with("fragment_router").value =
                        RouterBean(MainFragment.TAB_SUBSCRIBE, 1, 0)
                }

                "8" -> {
                    TToast.show(taskBean.todo)
                }

                "10" -> {
                    // Opens the points mini program with the video ad task token from the last
                    // loaded data, which may be null.
                    MiniProgramUtils.openGetPoint(
                        mContext, mViewModel.benefitsData.value?.video_ad_task_token
                    )
                }

                "11" -> {
                    // The auth code comes back through authCodeData, whose observer opens the AI
                    // mini program.
                    mViewModel.requestAiAuthCode()
                }
            }
        }
    }

    /**
     * Removes any bubble animation still waiting in mHandler, so none runs after the view is torn
     * down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bubble1AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble2AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble3AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble4AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble5AnimationRunnable?.let { mHandler.removeCallbacks(it) }
    }

    override fun onNetworkStateChanged() {
        // Reloads only when no data has been loaded yet; a page that already has data keeps it.
        if (mViewModel.benefitsData.value == null) mViewModel.loadBenefits()
    }

}
