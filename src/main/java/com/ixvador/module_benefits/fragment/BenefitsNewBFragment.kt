/*
 * Runs a points-and-rewards page whose content all comes from BenefitsNewViewModel. createObserver
 * binds the view model's LiveData to the task rows, the sign-in block, up to five floating energy
 * bubbles, the two-column exchange grid and a VIP child fragment in vip_content. Data is reloaded
 * by loadBenefits on every onResume, on pull-to-refresh, after a sign-in and when the VIP-opened
 * bus event arrives, so the same observer repaints the page many times and must give the same
 * result each time. Every click goes through one onClick guarded by AntiShake, and actions that
 * need a bound phone go through checkBindPhone or showBindPhoneDialog. Layout depends on the host:
 * inside MainActivity an ancestor MainBenefitsFragment owns the title bar, otherwise this fragment
 * shows and colours its own included title.
 */
package com.ixvador.module_benefits.fragment

import com.ixvador.module_vip.utils.VipAb
import com.ixvador.module_vip.utils.AbScene
import android.animation.Animator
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
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.click.AntiShake
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.activity.main.MainActivity
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.BenefitsNewFragmentBBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.loadWithAutoMirrored
import com.ixvador.widget.GridVItemDecoration
import com.ixvador.module_benefits.activity.BenefitPointListActivity
import com.ixvador.module_benefits.activity.BenefitsActivity
import com.ixvador.module_benefits.activity.CardPackageActivity
import com.ixvador.module_benefits.adapter.BenefitsExchangeBAdapter
import com.ixvador.module_benefits.bean.BenefitsNewBean.EnergyBallList
import com.ixvador.module_benefits.bean.BenefitsNewBean.TaskBean
import com.ixvador.module_benefits.dialog.SignRuleDialog
import com.ixvador.module_benefits.dialog.SignSuccessDialog
import com.ixvador.module_benefits.viewmodel.BenefitsNewViewModel
import com.ixvador.module_bind.activity.BindPhoneActivity
import com.ixvador.module_main.fragment.MainBenefitsFragment
import com.ixvador.module_main.fragment.MainFragment
import com.ixvador.module_vip.fragment.BonusVipBFragment
import com.ixvador.module_vip.fragment.BonusVipFragment
import com.ixvador.module_vip.viewmodel.RefreshViewModel
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.MiniProgramUtils
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.language.MyLanguageUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ext.gone
import app.ext.invisible
import app.ext.isTrue
import app.ext.setViewBackgroundColor
import app.ext.visible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BenefitsNewBFragment : BaseFragment<BenefitsNewFragmentBBinding, BenefitsNewViewModel>(),
    OnRefreshLoadMoreListener {

    /**
     * Copied from the tapped exchange item so the confirm dialog's callback, which runs later,
     * still knows which item to exchange.
     */
    private var exchangeDesc = ""
    private var exchangeTid = ""

    /**
     * NONE mode skips locking; the adapter is only touched from init and click listeners on the
     * main thread.
     */
    private val exchangeAdapter by lazy(LazyThreadSafetyMode.NONE) { BenefitsExchangeBAdapter() }


    /**
     * Created on first use and reused for every successful sign-in; it needs mContext, so it must
     * not be touched before the fragment is attached.
     */
    private val sigSuccessnDialog by lazy(LazyThreadSafetyMode.NONE) {
        SignSuccessDialog(mContext)
    }

    /**
     * Built once and shared by the signRuleData observer and the rules icon click; each of them
     * only swaps in a new rule list before showing it.
     */
    private val signRuleDialog by lazy(LazyThreadSafetyMode.NONE) {
        SignRuleDialog(mContext)
            .build()
    }

    /**
     * Pending delayed starts of the float animation for bubble slots 1 to 5, kept so setBubbles
     * and onDestroyView can cancel them with removeCallbacks before they touch the binding.
     */
    private var bubble1AnimationRunnable: Runnable? = null
    private var bubble2AnimationRunnable: Runnable? = null
    private var bubble3AnimationRunnable: Runnable? = null
    private var bubble4AnimationRunnable: Runnable? = null
    private var bubble5AnimationRunnable: Runnable? = null

    private var signRewardSuccess = true
    /**
     * Set when the switch sends the user to the system notification page; onResume reads it,
     * finishes or reverts the toggle, then clears it.
     */
    private var isJumpToNotifySetting = false
    private var isHaveRetry: Boolean = false
    /**
     * Null until the first applyTitleBarByScroll call, so that first call always applies a state,
     * even for false.
     */
    private var titleBarScrolled: Boolean? = null
    /**
     * The last LiveData value already shown. LiveData hands its current value to each new
     * observer, for example after the view is recreated, and the !== identity check keeps the same
     * object from opening its dialog a second time.
     */
    private var handledSignRuleData: Any? = null
    private var handledSignData: Any? = null

    /**
     * Passes false so the inflated view is not attached to container here.
     */
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): BenefitsNewFragmentBBinding {
        return BenefitsNewFragmentBBinding.inflate(inflater, container, false)
    }

    private fun setupScrollListener() {
        // Applies the unscrolled look before any scroll event; after that, any offset above zero
        // counts as scrolled, and applyTitleBarByScroll drops repeated states.
        applyTitleBarByScroll(false)
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            applyTitleBarByScroll(scrollY > 0)
        })
    }

    /**
     * Every view listed routes its clicks to onClick; the switch and the exchange grid get their
     * own handlers below.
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
        // isChecked is also set from code, in the benefitsData observer and in onResume; the
        // isPressed check skips those changes so only a real tap sends setSignRemind.
        binding.swSignNotice.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }

            // Turning the switch on while notifications are blocked sends nothing yet; onResume
            // completes or reverts the change after the user comes back from the settings page.
            if (isChecked) {
                if (NotificationUtils.areNotificationsEnabled()) {
                    mViewModel.setSignRemind("1", "1")
                } else {
                    isJumpToNotifySetting = true
                    JumpUtil.jumpToNotifyPage(mContext)
                }
            } else {
                mViewModel.setSignRemind("1", "0")
            }

        }

        exchangeAdapter.setOnItemChildClickListener { _, view, position ->
            if (AntiShake.isFastClick("${view.id}$position")) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.tv_exchange -> {
                    exchangeAdapter.getItem(position)?.apply {
                        // 判断状态是否可以点击兑换(status:1-可兑换 -1-不可兑换) ;
                        if ("1" == status) {
                            exchangeDesc = this.desc ?: ""
                            exchangeTid = this.tid ?: ""

                            // A null userInfo counts as not bound, so the flow falls through to
                            // checkBindPhone.
                            val isBind = UserManager.getInstance().userInfo.value?.run {
                                !this.isShowBindPhoneDialog
                            } ?: false
                            if (isBind) {
                                alertDialog.setGone()
                                    .setTitle("确认兑换")
                                    .setMsg(exchangeDesc)
                                    .setRightButton(getString(R.string.Cancel), null)
                                    .setLeftButton("确认兑换", R.color.theme_orange) {
                                        // A blank tid means there is nothing to send, so the
                                        // confirm button then only closes the dialog.
                                        if (exchangeTid.isNotBlank()) {
                                            mViewModel.exchange(exchangeTid)
                                        }
                                    }.show()
                            } else {
                                checkBindPhone {
                                    if (exchangeTid.isNotBlank()) {
                                        mViewModel.exchange(exchangeTid)
                                    }
                                }
                            }
                        } else if ("-1" == status) {
                            // Status -1 only shows the item's desc as the reason; any status other
                            // than "1" or "-1" does nothing.
                            alertDialog.setGone()
                                .setTitle("提示")
                                .setMsg(this.desc)
                                .setRightButton("确定", R.color.theme_orange, null)
                                .show()
                        }
                    }

                }
            }
        }
    }

    /**
     * Grows the layout from 10% to full size over 400 ms, then shows it or hides it as
     * isVisibility says. The listener sits on scaleY, which ends together with scaleX because both
     * play in one set with one duration.
     */
    private fun startZoomInAnimation(layout: LinearLayout, isVisibility: Boolean) {
        // 缩放动画
        val scaleX = ObjectAnimator.ofFloat(layout, "scaleX", 0.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(layout, "scaleY", 0.1f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.duration = 400
        scaleY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (isVisibility) layout.visible() else layout.gone()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
    }

    /**
     * Shrinks the layout to 10% over 400 ms. With isShowStart it then grows back through
     * startZoomInAnimation, which is how a refilled bubble slot is replayed; without it the layout
     * is hidden at the end.
     */
    private fun startZoomOutAnimation(layout: LinearLayout, isShowStart: Boolean) {

        val scaleX = ObjectAnimator.ofFloat(layout, "scaleX", 1f, 0.1f)
        val scaleY = ObjectAnimator.ofFloat(layout, "scaleY", 1f, 0.1f)

        val animatorSet = AnimatorSet()
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.duration = 400
        scaleX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Stops the anim_up_down float that setBubbles started, so it does not run during
                // the grow-back.
                layout.clearAnimation()
                if (isShowStart) startZoomInAnimation(layout, true) else layout.gone()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
    }

    private var videoTaskAid = ""
    private var videoTaskPoint = "" //视频广告领取积分
    private var signTaskPoint = "" //签到任务积分

    /**
     * Registers all observers. The two bus listeners and the RefreshViewModel and authCodeData
     * observers are tied to the fragment's own lifecycle, while the page data uses
     * viewLifecycleOwner so binding is only touched while a view exists.
     */
    override fun createObserver() {
        LiveDataBus.getInstance()
            .with("bus_finish_instance", Boolean::class.java, false)
            .observe(this) {
                // Only finishes when hosted in BenefitsActivity; inside MainActivity the signal is
                // ignored. The slide pair is applied to that finish.
                if (it == true && activity is BenefitsActivity) {
                    activity?.finish()
                    activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                }
            }
        LiveDataBus.getInstance()
            .with("bus_vip_open_success", Boolean::class.java, false)
            .observe(this) {
                if (it) {
                    // Reloads only while this fragment is resumed; otherwise the loadBenefits call
                    // in onResume picks up the change later.
                    if (lifecycle.currentState != Lifecycle.State.RESUMED) return@observe
                    mViewModel.loadBenefits()
                }
            }
        mViewModel.run {
            // Only false, meaning the load is over, closes the refresh header or footer; true and
            // null leave it as it is.
            loading.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (!it) {
                        binding.refreshView.closeHeaderOrFooter()
                    }
                }
            }
            benefitsData.observe(viewLifecycleOwner) {
                it?.let { response ->
                    if (UserManager.getInstance().shouldReportEvent().isTrue()) {
                        if (activity is MainActivity) {
                            UserManager.getInstance().reportEvent("B15", "")
                        } else {
                            UserManager.getInstance().reportEvent("B31", "")
                        }
                    }
                    binding.refreshView.closeHeaderOrFooter()
                    // Each task block is skipped when it is null, which leaves the texts from the
                    // previous response on screen.
                    response.daily_tasks?.apply {
                        binding.ivVideo.loadWithAutoMirrored(this.icon)
                        binding.tvVideo.text = this.status_name
                        binding.tvLook.text = this.name
                        binding.tvReadVideoGetBenefits.text = this.desc
                    }
                    binding.tvBonus.text = response.point

                    response.applet_tasks?.apply {
                        binding.ivVideoMiniProgram.loadWithAutoMirrored(this.icon)
                        binding.tvVideoMiniProgram.text = this.status_name
                        binding.tvAddMiniProgram.text = this.point
                        binding.tvLookMiniProgram.text = this.name
                        binding.tvOpenMiniProgram.text = this.desc
                    }

                    response.jumao_ai_tasks?.apply {
                        binding.ivAiBenefits.loadWithAutoMirrored(this.icon)
                        binding.tvAiBenefits.text = this.status_name
                        binding.tvAiAdd.text = this.point
                        binding.tvAiLook.text = this.name
                        binding.tvAiBenefitsPoints.text = this.desc
                    }

                    // toString on a null value gives the text "null", so a missing daily_tasks or
                    // point_value shows as "+null"; signTaskPoint behaves the same way.
                    videoTaskPoint = response.daily_tasks?.point_value.toString()
                    binding.tvAdd.text = "+" + videoTaskPoint
                    signTaskPoint = response.sign_point_text.toString()
                    binding.tvSignAdd.text = "+" + signTaskPoint

                    binding.tvPoint.setText(response.point, true)
                    binding.tvContinuousSign.text =
                        getString(R.string.fm_benefits_checked_in_consecutively) + response.sigcount + getString(
                            R.string.fm_benefits_benefits_day
                        )
                    //是否需要开启消息通知
                    binding.swSignNotice.isChecked = "1" == response.is_sign_remind()

                    // Any value other than "0", null included, is treated as signed in and dims
                    // the button to 30%.
                    if ("0" == response.is_APP_sign()) { //是否完成签到任务(1-是 0-否)
                        //未签到
                        binding.tvSignInNow.text = getString(R.string.fm_benefits_check_in_now)
                        binding.btnSignInNowWrap.alpha = 1F
                    } else {
                        binding.tvSignInNow.text = getString(R.string.fm_benefits_checked_in)
                        binding.btnSignInNowWrap.alpha = 0.3F
                    }

                    // The whole task card shows when either the video switch or the jumao_ai
                    // switch is "1"; the groups inside are toggled one by one below, and the
                    // divider shows only when both are on.
                    if ("1" == response.welfareTaskSwitch || "1" == response.jumaoAiTaskSwitch) {
                        binding.ctlayoutPoint.visible()
                    } else {
                        binding.ctlayoutPoint.gone()
                    }

                    //微信小程序任务开关,1为开启
                    if ("1" == response.welfare_applet_task_switch) {
                        binding.ctlayoutOpenMiniProgram.visible()
                    } else {
                        binding.ctlayoutOpenMiniProgram.gone()
                    }
                    //福利领取视频任务开关,1为开启
                    if ("1" == response.welfareTaskSwitch) {
                        binding.groupVideo.visible()
                    } else {
                        binding.groupVideo.gone()
                    }
                    //是否开启巨猫AI任务(1-开启,其他-不开启)
                    if ("1" == response.jumaoAiTaskSwitch) {
                        binding.groupAi.visible()
                        //福利领取视频任务开关和“是否开启巨猫AI任务”都显示则分割线显示(1-开启,其他-不开启)
                        if ("1" == response.welfareTaskSwitch) {
                            binding.lineAiDiv.visible()
                        } else {
                            binding.lineAiDiv.gone()
                        }
                    } else {
                        binding.groupAi.gone()
                    }
                    // setBubbles fills the first five slots from this list; the same list object
                    // is kept in energyBallList, and showMoreBubble later removes entries from it
                    // as bubbles are collected.
                    setBubbles(response.energyBall_list)
                    energyBallList = response.energyBall_list
                    response.member_info?.let { info ->
                        VipAb.setVipPageModel(info.vip_page_model)
                        if (!isAdded) return@observe
                        VipAb.attachBonusVip(childFragmentManager, R.id.vip_content).setMemberInfo(info)
                    }

                    exchangeAdapter.setNewData(response.exchange_list)
                }
            }
            // Shows the rules only for a value not shown before; it arrives after loadSignRule is
            // called from the rules icon.
            signRuleData.observe(viewLifecycleOwner) { signRuleBean ->
                if (signRuleBean != null && signRuleBean !== handledSignRuleData) {
                    handledSignRuleData = signRuleBean
                    signRuleDialog.setRules(signRuleBean.list).show()
                }
            }
            // For a new sign result, the reward dialog opens only when add is present, the button
            // is marked as signed at once, and loadBenefits then brings points and bubbles up to
            // date.
            signData.observe(viewLifecycleOwner) {
                if (it != null && it !== handledSignData) {
                    handledSignData = it
                    it.add?.apply {
                        sigSuccessnDialog.showRewardResult(true, this)
                            .show()
                    }
                    //签到成功更新文案
                    binding.tvSignInNow.text = getString(R.string.fm_benefits_checked_in)
                    binding.btnSignInNowWrap.alpha = 0.3F
                    binding.tvContinuousSign.text =
                        getString(R.string.fm_benefits_checked_in_consecutively) + it.sigcount + getString(
                            R.string.fm_benefits_benefits_day
                        )
                    mViewModel.loadBenefits()
                }
            }
        }

        // This view model is scoped to the activity, so VIP changes posted there by other screens
        // reach this page and are passed on to updateVipInfo.
        ViewModelProvider(requireActivity()).get(RefreshViewModel::class.java)
            .refreshVipInfo
            .observe(this) {
                mViewModel.updateVipInfo(it)
            }
        // Requested by doTask for type "11"; when the code arrives the mini program opens with the
        // returned applet_id, jump_url and code.
        mViewModel.authCodeData.observe(this) {
            it?.apply {
                MiniProgramUtils.openMiniAi(mContext, this.applet_id, this.jump_url, this.code)
            }
        }
    }

    /**
     * Flies a 20dp copy of the given image along a quadratic curve to binding.point in 500 ms,
     * then removes it. Window positions are made relative to rlBenefitsTop by subtracting its top,
     * and the start X is half of lottieView's bottom. The control point sits 140 px left of the
     * midpoint, at the start height. Example: startXs 300 and endXs 600 give controlX
     * (300+600)/2-140 = 310.
     */
    private fun addGoodsToCart(views: ImageView) {
        // 将图片添加到ViewGroup中，并设置初始位置
        val view = ImageView(requireContext()).apply {
            setImageDrawable(views.drawable)
        }
        binding.rlBenefitsTop.addView(view, RelativeLayout.LayoutParams(SizeUtils.dp2px(20f), SizeUtils.dp2px(20f)))

        // 获取添加图片的起始位置
        val start = IntArray(2)
        binding.rlBenefitsTop.getLocationInWindow(start)

        // 获取添加按钮的位置
        val startLocation = IntArray(2)
        views.getLocationInWindow(startLocation)

        // 获取积分按钮的位置
        val endLocation = IntArray(2)
        binding.point.getLocationInWindow(endLocation)

        // 计算起始位置和结束位置的偏移量
        val startXs = binding.lottieView.bottom / 2
        val startYs = startLocation[1] - start[1] + views.height / 2
        val endXs = endLocation[0]
        val endYs = endLocation[1] - start[1]

        // 计算路径
        val path = Path().apply {
            moveTo(startXs.toFloat(), startYs.toFloat())
            val controlX = (startXs.toFloat() + endXs.toFloat()) / 2 - 140
            val controlY = startYs
            quadTo(controlX, controlY.toFloat(), endXs.toFloat(), endYs.toFloat())
        }

        // 创建PathMeasure对象，用于计算路径上的坐标点
        pathMeasure = PathMeasure(path, false)

        // 创建动画
        val animator = ValueAnimator.ofFloat(0f, pathMeasure!!.length).apply {
            duration = 500
            interpolator = LinearInterpolator()

            addUpdateListener {
                // 获取当前动画进度
                val value = it.animatedValue as Float

                // Writes the x and y of the point at the current distance into the shared pos
                // array, which avoids a new array on every frame.
                pathMeasure!!.getPosTan(value, pos, null)

                // 设置图片的坐标
                view.translationX = pos[0]
                view.translationY = pos[1]
            }
        }
        // The end listener is added just after start, but the animation ends on a later frame, so
        // the view is still removed.
        animator.start()

        // 动画结束后移除与view
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                binding.rlBenefitsTop.removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private var pathMeasure: PathMeasure? = null
    private val pos = FloatArray(2)

    /**
     * Sets the top padding of the scroll content. Inside MainActivity the host draws the title, so
     * the padding is the status bar plus 44dp plus 16dp. Otherwise the own title is shown and the
     * padding waits for post, because the title's height is only known after layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        setEndColor(R.color.white)
        if (activity is MainActivity) {
            binding.viewFooter.visible()
            binding.includeTitle.llTitle.gone()
            var top = ImmersionBar.getStatusBarHeight(requireActivity()) + SizeUtils.dp2px(44f) + SizeUtils.dp2px(
                16f
            )
            binding.llScrollContent.setPadding(
                binding.llScrollContent.paddingLeft,
                top,
                binding.llScrollContent.paddingRight,
                binding.llScrollContent.paddingBottom
            )
        } else {
            binding.viewFooter.gone()
            binding.includeTitle.tvTitle.text = getString(R.string.fm_benefits_welfare_society)
            binding.includeTitle.llTitle.visible()
            // Brings the title in front of the scroll content, which scrolls under it.
            binding.includeTitle.root.bringToFront()
            binding.includeTitle.llTitle.post {
                // 内容顶部留出标题栏高度
                val titleHeight = binding.includeTitle.llTitle.height
                binding.llScrollContent.setPadding(
                    binding.llScrollContent.paddingLeft,
                    titleHeight + SizeUtils.dp2px(16f),
                    binding.llScrollContent.paddingRight,
                    binding.llScrollContent.paddingBottom
                )
            }
        }

        binding.refreshView.apply {
            setOnRefreshLoadMoreListener(this@BenefitsNewBFragment)
            // Only pull-to-refresh is used; onLoadMore does nothing.
            setEnableLoadMore(false)
        }
        // Keeps children such as the exchange RecyclerView from taking focus, which would make the
        // scroll view jump to them when they lay out.
        binding.scrollView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        setupScrollListener()

        binding.recycleViewCost.apply {
            layoutManager = GridLayoutManager(activity, 2)
            addItemDecoration(
                GridVItemDecoration(
                    2,
                    SizeUtils.dp2px(10f),
                    SizeUtils.dp2px(10f)
                )
            )
            adapter = exchangeAdapter
        }

        binding.lottieView.setImageAssetsFolder("images/")
    }

    /**
     * Resets all five slots first (cancels pending starts, stops floats, hides them), then fills
     * slot i+1 from tasks[i] for the first min(size, 5) items, each float starting after the same
     * 200 ms. Example: with 3 tasks, slots 1 to 3 show and slots 4 and 5 stay gone, keeping their
     * old bubbleId values.
     */
    private fun setBubbles(tasks: MutableList<EnergyBallList>?) {
        bubble1AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble2AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble3AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble4AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble5AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        binding.llBubble1.apply {
            clearAnimation()
            gone()
        }
        binding.llBubble2.apply {
            clearAnimation()
            gone()
        }
        binding.llBubble3.apply {
            clearAnimation()
            gone()
        }
        binding.llBubble4.apply {
            clearAnimation()
            gone()
        }
        binding.llBubble5.apply {
            clearAnimation()
            gone()
        }
        // A null or empty list leaves every slot hidden.
        if (tasks.isNullOrEmpty()) return
        val delayMs = 200L // 动画延迟启动时间

        // 使用 Handler 来延迟每个动画的启动
        for (i in 0 until minOf(tasks.size, 5)) {
            when (i) {
                0 -> {
                    bubbleId_1 = tasks[0].id
                    binding.llBubble1.visibility = View.VISIBLE
                    binding.tvBubbleTitle1.text = tasks[0].title
                    binding.tvBubblePoint1.text = tasks[0].point

                    // Kept in its field so the next setBubbles call or onDestroyView can cancel it
                    // before it runs.
                    bubble1AnimationRunnable = Runnable {
                        binding.llBubble1.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_up_down))
                    }
                    mHandler.postDelayed(bubble1AnimationRunnable!!, delayMs)
                }

                1 -> {
                    bubbleId_2 = tasks[1].id
                    binding.llBubble2.visibility = View.VISIBLE
                    binding.tvBubbleTitle2.text = tasks[1].title
                    binding.tvBubblePoint2.text = tasks[1].point
                    bubble2AnimationRunnable = Runnable {
                        binding.llBubble2.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_up_down))
                    }
                    mHandler.postDelayed(bubble2AnimationRunnable!!, delayMs)
                }

                2 -> {
                    bubbleId_3 = tasks[2].id
                    binding.llBubble3.visibility = View.VISIBLE
                    binding.tvBubbleTitle3.text = tasks[2].title
                    binding.tvBubblePoint3.text = tasks[2].point
                    bubble3AnimationRunnable = Runnable {
                        binding.llBubble3.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_up_down))
                    }
                    mHandler.postDelayed(bubble3AnimationRunnable!!, delayMs)
                }

                3 -> {
                    bubbleId_4 = tasks[3].id
                    binding.llBubble4.visibility = View.VISIBLE
                    binding.tvBubbleTitle4.text = tasks[3].title
                    binding.tvBubblePoint4.text = tasks[3].point
                    bubble4AnimationRunnable = Runnable {
                        binding.llBubble4.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_up_down))
                    }
                    mHandler.postDelayed(bubble4AnimationRunnable!!, delayMs)
                }

                4 -> {
                    bubbleId_5 = tasks[4].id
                    binding.llBubble5.visibility = View.VISIBLE
                    binding.tvBubbleTitle5.text = tasks[4].title
                    binding.tvBubblePoint5.text = tasks[4].point
                    bubble5AnimationRunnable = Runnable {
                        binding.llBubble5.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_up_down))
                    }
                    mHandler.postDelayed(bubble5AnimationRunnable!!, delayMs)
                }
            }
        }
    }

    /**
     * The same list object as response.energyBall_list; showMoreBubble removes entries from it,
     * and entries from index 5 on are used to refill collected slots.
     */
    private var energyBallList: MutableList<EnergyBallList>? = null
    override fun lazyLoadData() {}

    override fun onClick(v: View) {
        // Here the key is only the view id, so fast taps on the same view are dropped.
        if (AntiShake.isFastClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.tv_coupon -> {

                startActivity(CardPackageActivity::class.java)
            }

            R.id.cl_my_bonus, R.id.tv_more -> { //积分明细
                startActivity(BenefitPointListActivity::class.java)
            }

            R.id.tv_video, R.id.rl_video -> {
                // Reads the cached response. Status "2" stops with a toast; other statuses pass
                // the phone check and go to doTask, which only acts on "0" or "1".
                val status = mViewModel.benefitsData.value?.daily_tasks?.status
                if ("2" == status) {
                    TToast.show("今日已获得所有奖励，明天再来吧")
                    return
                }

                checkBindPhone {
                    doTask(mViewModel.benefitsData.value?.daily_tasks)
                }
            }

            R.id.tv_video_mini_program, R.id.ctlayout_open_mini_program -> {
                // A non-empty phone counts as logged in, and a null userInfo counts as not; the
                // mini program open is handed to the bind dialog as its continuation.
                val isLogin = UserManager.getInstance().userInfo.value?.let { userInfo ->
                    !userInfo.phone.isNullOrEmpty()
                } ?: false
                if (!isLogin) {
                    showBindPhoneDialog("请绑定手机号后再继续操作", {
                        MiniProgramUtils.open(mContext)
                    })
                    return
                }

                MiniProgramUtils.open(mContext)
            }

            // Unlike the video task, this path runs doTask without a phone check.
            R.id.rl_ai_benefits, R.id.tv_ai_benefits -> {
                val status = mViewModel.benefitsData.value?.jumao_ai_tasks?.status
                if ("2" == status) {
                    TToast.show("今日已获得所有奖励，明天再来吧")
                    return
                }
                doTask(mViewModel.benefitsData.value?.jumao_ai_tasks)
            }

            R.id.tv_sign_in_now, R.id.rl_sign -> {
                val isLogin = UserManager.getInstance().userInfo.value?.let { userInfo ->
                    !userInfo.phone.isNullOrEmpty()
                } ?: false
                if (!isLogin) {
                    showBindPhoneDialog("请绑定手机号后再继续操作", {
                        mViewModel.signIn()
                    })
                } else
                    mViewModel.signIn()
            }

            R.id.iv_rules -> { //签到规则
                // Uses the cached rules when present; otherwise loadSignRule is called and the
                // signRuleData observer opens the dialog once they arrive.
                val data = mViewModel.signRuleData.value
                if (data != null) {
                    signRuleDialog
                        .setRules(mViewModel.signRuleData.value?.list)
                        .show()
                } else mViewModel.loadSignRule()

            }

            R.id.ll_point -> { //积分明细
                startActivity(BenefitPointListActivity::class.java)
            }

            R.id.ll_bubble1 -> {
                // On success: posts UPDATE_HOME, shows the new points, then refills or hides slot
                // 1 (list index 0), storing the id of any bubble moved into it. The other four
                // slots follow the same steps with indices 1 to 4.
                mViewModel.receiveEnergyBall(bubbleId_1, R.id.ll_bubble1) {
                    LiveDataBus.getInstance()
                        .with("UPDATE_HOME")
                        .value = true
                    binding.tvPoint.text = it.data?.point
                    // energyBallList is only null when no response or no list has arrived, and
                    // then the slot is just hidden.
                    if (energyBallList == null) {
                        binding.llBubble1.clearAnimation()
                        binding.llBubble1.gone()
                    } else showMoreBubble(energyBallList, binding.llBubble1, binding.tvBubbleTitle1, binding.tvBubblePoint1, 0) {
                        bubbleId_1 = it
                    }
                    TToast.show(it.msg)
                }

            }

            R.id.ll_bubble2 -> {
                mViewModel.receiveEnergyBall(bubbleId_2, R.id.ll_bubble2) {
                    LiveDataBus.getInstance()
                        .with("UPDATE_HOME")
                        .value = true
                    binding.tvPoint.text = it.data?.point
                    if (energyBallList == null) {
                        binding.llBubble2.clearAnimation()
                        binding.llBubble2.gone()
                    } else showMoreBubble(energyBallList, binding.llBubble2, binding.tvBubbleTitle2, binding.tvBubblePoint2, 1) {
                        bubbleId_2 = it
                    }
                    TToast.show(it.msg)
                }
            }

            R.id.ll_bubble3 -> {
                mViewModel.receiveEnergyBall(bubbleId_3, R.id.ll_bubble3) {
                    LiveDataBus.getInstance()
                        .with("UPDATE_HOME")
                        .value = true
                    binding.tvPoint.text = it.data?.point
                    if (energyBallList == null) {
                        binding.llBubble3.clearAnimation()
                        binding.llBubble3.gone()
                    } else showMoreBubble(energyBallList, binding.llBubble3, binding.tvBubbleTitle3, binding.tvBubblePoint3, 2) {
                        bubbleId_3 = it
                    }
                    TToast.show(it.msg)
                }

            }

            R.id.ll_bubble4 -> {
                mViewModel.receiveEnergyBall(bubbleId_4, R.id.ll_bubble4) {
                    LiveDataBus.getInstance()
                        .with("UPDATE_HOME")
                        .value = true
                    binding.tvPoint.text = it.data?.point
                    if (energyBallList == null) {
                        binding.llBubble4.clearAnimation()
                        binding.llBubble4.gone()
                    } else showMoreBubble(energyBallList, binding.llBubble4, binding.tvBubbleTitle4, binding.tvBubblePoint4, 3) {
                        bubbleId_4 = it
                    }
                    TToast.show(it.msg)
                }

            }

            R.id.ll_bubble5 -> {
                mViewModel.receiveEnergyBall(bubbleId_5, R.id.ll_bubble5) {
                    LiveDataBus.getInstance()
                        .with("UPDATE_HOME")
                        .value = true
                    binding.tvPoint.text = it.data?.point
                    if (energyBallList == null) {
                        binding.llBubble5.clearAnimation()
                        binding.llBubble5.gone()
                    } else showMoreBubble(energyBallList, binding.llBubble5, binding.tvBubbleTitle5, binding.tvBubblePoint5, 4) {
                        bubbleId_5 = it
                    }
                    TToast.show(it.msg)
                }

            }
        }
    }

    /**
     * Server ids of the bubbles now in slots 1 to 5, sent to receiveEnergyBall when a slot is
     * tapped.
     */
    private var bubbleId_1: String? = null
    private var bubbleId_2: String? = null
    private var bubbleId_3: String? = null
    private var bubbleId_4: String? = null
    private var bubbleId_5: String? = null

    /**
     * The list holds the shown bubbles at indices 0 to 4 and the waiting ones from 5 on. With more
     * than five entries, the slot's texts change at once to entry 5, its id goes to onBubbleId,
     * the slot shrinks and grows back, and the entry at position is removed. With exactly five,
     * the entry is removed and the slot shrinks away; with fewer, only the slot is hidden.
     */
    private fun showMoreBubble(
        bubbleList: MutableList<EnergyBallList>?,
        llBubble: LinearLayout,
        tvBubbleTitle: TextView,
        tvBubblePoint: TextView,
        position: Int,
        onBubbleId: (index: String) -> Unit = {}
    ) {
        // A null list returns without touching the slot.
        val size = bubbleList?.size ?: return
        if (size > 5) {
            if (5 > size) return
            startZoomOutAnimation(llBubble, true)
            tvBubbleTitle.text = bubbleList[5].title
            tvBubblePoint.text = bubbleList[5].point
            bubbleList[5].id?.let { onBubbleId(it) }
            bubbleList.removeAt(position)
        } else {
            if (size == 5) {
                bubbleList.removeAt(position)
            }
            llBubble.clearAnimation()
            startZoomOutAnimation(llBubble, false)
        }
    }

    /**
     * Cancels any pending float starts so they do not run against a view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bubble1AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble2AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble3AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble4AnimationRunnable?.let { mHandler.removeCallbacks(it) }
        bubble5AnimationRunnable?.let { mHandler.removeCallbacks(it) }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    /**
     * Reloads after a network change only when nothing has been loaded yet.
     */
    override fun onNetworkStateChanged() {
        if (mViewModel.benefitsData.value == null) {
            mViewModel.loadBenefits()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadBenefits()
    }

    /**
     * Runs on every return to the page: checks the VIP child, finishes a pending notification
     * toggle, reloads the page, reports B15, re-applies the title state and sets the ornaments for
     * the language.
     */
    override fun onResume() {
        super.onResume()
        refreshVipMemberInfo()
        //是否需要开启消息通知
        if (isJumpToNotifySetting) {
            if (NotificationUtils.areNotificationsEnabled()) {
                mViewModel.setSignRemind("1", "1")
            } else {
                // Notifications are still off, so the switch is reverted; since this is set from
                // code, the isPressed check keeps it from sending setSignRemind.
                binding.swSignNotice.isChecked = false
            }
            isJumpToNotifySetting = false
        }
        mViewModel.loadBenefits()
        UserManager.getInstance().reportEvent("B15", "")
        // Reads scrollY only while a view exists, since binding is tied to it.
        view?.let {
            val shouldShadow = binding.scrollView.scrollY > 0
            applyTitleBarByScroll(shouldShadow)
        }
        if (MyLanguageUtils.isEnglish()) {
            // invisible keeps the ornaments' space, so the layout does not shift between
            // languages.
            binding.ivBenefitLeftOrnament.invisible()
            binding.ivBenefitRightOrnament.invisible()
        } else {
            binding.ivBenefitLeftOrnament.visible()
            binding.ivBenefitRightOrnament.visible()
        }
    }

    /**
     * Drops repeated states so scrolling does not update the background or the host on every
     * pixel. Inside MainActivity the state goes to the nearest MainBenefitsFragment ancestor; if
     * none is found nothing changes on screen, yet titleBarScrolled is still updated.
     */
    private fun applyTitleBarByScroll(scrolled: Boolean) {
        if (scrolled == titleBarScrolled) return
        titleBarScrolled = scrolled

        if (activity is MainActivity) {
            findMainBenefitsHost()?.setTitleBarScrolled(scrolled)
        } else {
            binding.includeTitle.llTitle.setViewBackgroundColor(
                if (scrolled) R.color.white else R.color.TRANSLUCENT
            )
        }
    }

    /**
     * 是否绑定手机号
     */
    private fun checkBindPhone(success: () -> Unit) {
        // A null or empty phone opens the bind dialog with success as its continuation; when that
        // runs depends on showBindPhoneDialog. With a phone, success runs at once.
        val phone = UserManager.getInstance().userInfo.value?.phone
        if (phone.isNullOrEmpty()) {
            showBindPhoneDialog("请绑定手机号后再继续操作", {
                success.invoke()
            })
            return
        }
        success.invoke()
    }

    private fun doTask(tasks: TaskBean?) {
        if (tasks?.status == "0" || tasks?.status == "1") {
            when (tasks?.type) {
                "1" -> {
                    mContext.startActivity(Intent(mContext, BindPhoneActivity::class.java))
                }

                "4" -> {

                    LiveDataBus.getInstance()
                        .with("fragment_router")
                        .value = RouterBean(MainFragment.TAB_SUBSCRIBE, 0, 0)
                }

                "5" -> {
                    LiveDataBus.getInstance()
                        .with("fragment_router")
                        .value = RouterBean(MainFragment.TAB_SUBSCRIBE, 1, 0)
                }

                "8" -> {
                    TToast.show(tasks.todo)
                }

                "10" -> {
                    MiniProgramUtils.openGetPoint(mContext, mViewModel.benefitsData.value?.video_ad_task_token)
                }

                "11" -> {
                    mViewModel.requestAiAuthCode()
                }

            }
        }
    }

    private fun emitFlow(): Flow<Int> {
        return flow {

        }
    }

    /**
     * Swaps the VIP child only when its class does not match the current plan, and returns early
     * when not added or when data or member_info is missing. Example: plan B with a
     * BonusVipBFragment already present keeps it; plan A with that same child replaces it.
     */
    private fun refreshVipMemberInfo() {
        if (!isAdded) return
        val benefits = mViewModel.benefitsData.value ?: return
        val memberInfo = benefits.member_info ?: return

        val currentFragment = childFragmentManager.findFragmentById(R.id.vip_content)
        val isB = VipAb.isPlanB(AbScene.BENEFITS)
        if (isB && currentFragment is BonusVipBFragment) return
        if (!isB && currentFragment is BonusVipFragment) return

        VipAb.replaceBonusVip(childFragmentManager, R.id.vip_content)
            .setMemberInfo(memberInfo)
    }

    /**
     * Walks the whole parent chain, not only the direct parent, so a MainBenefitsFragment found
     * several levels up is still returned; null means none exists.
     */
    private fun findMainBenefitsHost(): MainBenefitsFragment? {
        var parent: Fragment? = parentFragment
        while (parent != null) {
            if (parent is MainBenefitsFragment) return parent
            parent = parent.parentFragment
        }
        return null
    }

    /**
     * The back icon only finishes the page in BenefitsActivity; inside MainActivity this title is
     * hidden.
     */
    override fun setBackListener() {
        binding.includeTitle.ivBack.setOnClickListener {
            finishBenefitsPageIfNeeded()
        }
    }

    private fun finishBenefitsPageIfNeeded() {
        if (activity is BenefitsActivity) {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    var adType: String = "1"
}
