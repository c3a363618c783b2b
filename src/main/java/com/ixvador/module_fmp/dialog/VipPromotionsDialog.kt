/*
 * Shows a VIP promotion popup driven by one VipPromotionsPopupBean. The setters store the bean and
 * callbacks, then builder() binds the images, click handlers, coupon list and countdown, so
 * setData must come before builder. show() replays a scale animation on the commit button. The
 * countdown restarts itself every ten minutes until dismiss() cancels both the timer and the
 * animation.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import app.log.LogUtil2

import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.databinding.DialogVipPromotionsBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.module_fmp.adapter.VipPromotionsCouponAdapter
import com.ixvador.module_fmp.bean.VipPromotionsCouponItem
import com.ixvador.module_fmp.bean.VipPromotionsPopupBean

/**
 * VIP活动优惠弹窗
 */
class VipPromotionsDialog(context: Context) :
    BaseDialog<DialogVipPromotionsBinding>(context, R.style.IosDialogStyle) {

    /**
     * Receives the bound bean when commit is tapped, before the dialog closes.
     */
    private var callback: ((VipPromotionsPopupBean) -> Unit)? = null
    /**
     * Receives the bound bean after the dialog closes from the close icon; builder blocks
     * back-press and outside-touch closing.
     */
    private var cancelListener: ((VipPromotionsPopupBean) -> Unit)? = null

    override fun setWidth() = 0.872f

    override fun setViewBinding(): DialogVipPromotionsBinding {
        // Uses the live dialog's inflater, so mDialog must already hold a dialog when the binding
        // is requested, or the !! calls throw.
        return DialogVipPromotionsBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    /**
     * Receives the checkbox's new state, only for changes the user pressed.
     */
    private var todayNotShowListener: ((Boolean) -> Unit)? = null
    /**
     * Stays null until setData; builder binds nothing while it is null.
     */
    private var vipPromotionsPopupBean: VipPromotionsPopupBean? = null

    /** 优惠券列表适配器 */
    private var couponAdapter: VipPromotionsCouponAdapter? = null

    /** 活动倒计时 */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 是否是升级用户
     */
    fun isUpgrade(isUpgrade: Boolean) = apply {

    }

    /**
     * 点击提交按钮回调
     */
    fun setCallBack(callback: (VipPromotionsPopupBean) -> Unit) = apply {
        this.callback = callback
    }

    /**
     * 点击关闭按钮回调
     */
    fun setCancelListener(cancelListener: (VipPromotionsPopupBean) -> Unit) = apply {
        this.cancelListener = cancelListener
    }

    fun setData(vipPromotionsPopupBean: VipPromotionsPopupBean) = apply {
        this.vipPromotionsPopupBean = vipPromotionsPopupBean
    }

    fun setTodayNotShowListener(todayToShowListener: (Boolean) -> Unit) = apply {
        this.todayNotShowListener = todayToShowListener
    }

    /**
     * Calling builder again replaces the listeners and adapter, and restarts the countdown because
     * initCountdown cancels any earlier timer.
     */
    fun builder() = apply {
        vipPromotionsPopupBean?.let { vipPromotionsPopupBean ->
            binding.ivPopupImgTitle.loadImagePath(vipPromotionsPopupBean.popup_img_title)
            binding.ivVipPromotions.loadImagePath(vipPromotionsPopupBean.popup_img)
            // Commit notifies before dismissing, while the close icon dismisses first and then
            // notifies.
            binding.commit.setOnClickListener {
                callback?.invoke(vipPromotionsPopupBean)
                dismiss()
            }
            binding.ivDismiss.setOnClickListener {
                dismiss()
                cancelListener?.invoke(vipPromotionsPopupBean)
            }
            // 今日不再提示
            binding.cbPromptAgain.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                LogUtil2.e("VipPromotionsDialog", "isChecked: $isChecked")
                todayNotShowListener?.invoke(isChecked)
            }

            // type_id is compared as a string; any value other than "1" takes the 59dp margins.
            val isMember = vipPromotionsPopupBean.type_id == "1"
            couponAdapter = VipPromotionsCouponAdapter(isMember)
            binding.rvCouponList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = couponAdapter
                // 动态设置列表位置，会员充值的边长要大些
                val layoutParams = layoutParams
                // Margins are applied only when the parent gives ConstraintLayout params; the
                // params are assigned back so the new margins are applied to the view.
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.marginStart = SizeUtils.dp2px(
                        if (isMember) 61f else 59f
                    )
                    layoutParams.marginEnd = SizeUtils.dp2px(
                        if (isMember) 61f else 59f
                    )
                    layoutParams.topMargin = SizeUtils.dp2px(11f)
                    this.layoutParams = layoutParams
                }
            }
            couponAdapter?.setNewData(buildCouponItems(vipPromotionsPopupBean))

            startCountdownLoop()
        }

        // The dialog is made non-cancelable even when no bean was set.
        mDialog?.get()?.setCancelable(false)
        mDialog?.get()?.setCanceledOnTouchOutside(false)
    }

    /**
     * 构建优惠券列表项
     */
    private fun buildCouponItems(bean: VipPromotionsPopupBean): List<VipPromotionsCouponItem> {
        val couponList = bean.coupon_list
        // hasSeparator is false only for the last item: three coupons give true, true, false, and
        // an empty coupon_list gives an empty list.
        return couponList.mapIndexed { index, item ->
            VipPromotionsCouponItem(
                money = item.money,
                title = item.title,
                label = item.label,
                hasSeparator = index < couponList.size - 1
            )
        }
    }

    override fun show() {
        super.show()
        // Clearing any running animation first lets each show restart the scale from the
        // beginning.
        startCommitButtonAnimation()
    }

    /**
     * 提交按钮缩放动画
     */
    private fun startCommitButtonAnimation() {
        binding.commit.clearAnimation()
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_vip_promotions_commit_scale)
        binding.commit.startAnimation(anim)
    }

    /**
     * 启动倒计时
     */
    private fun startCountdownLoop() {
        binding.llCountdown.visibility = View.VISIBLE
        binding.tvCountdownSuffix.text = context.getString(R.string.fm_vip_promotions_expire_suffix)
        initCountdown()
    }

    /**
     * 初始化倒计时
     */
    private fun initCountdown() {
        countDownTimer?.cancel()
        // Ticks once per second over 600,000 ms.
        countDownTimer = object : CountDownTimer(COUNTDOWN_DURATION_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 599,500 ms left shows as 599 s, which formats as
                // 00:09:59.
                val totalSeconds = millisUntilFinished / 1000
                binding.tvCountdownTime.text = formatCountdown(totalSeconds)
            }

            // Starting a fresh timer here keeps the countdown looping until dismiss cancels it.
            override fun onFinish() {
                // 倒计时结束后循环
                initCountdown()
            }
        }
        countDownTimer?.start()
    }

    /**
     * 格式化倒计时 hh:mm:ss
     */
    private fun formatCountdown(seconds: Long): String {
        // For example, 3725 s gives 1 hour, 2 minutes and 5 seconds, which formats as 01:02:05.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }

    override fun dismiss() {
        // Cancelling stops further ticks from writing to the view and keeps onFinish from starting
        // another cycle.
        countDownTimer?.cancel()
        countDownTimer = null
        binding.commit.clearAnimation()
        super.dismiss()
    }

    companion object {
        /** 倒计时总时长（10分钟 = 600秒） */
        private const val COUNTDOWN_DURATION_MS = 10 * 60 * 1000L
    }
}
