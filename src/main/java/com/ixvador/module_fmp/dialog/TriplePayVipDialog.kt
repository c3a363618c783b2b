/*
 * Shows a full-width, non-cancelable payment dialog where the user can switch between two payment
 * methods. The chosen method, the VIP id and the type go to the caller's callback. builder() must
 * run before show(), because it resets the method, positions the panel and sets the click
 * listeners. show() starts a main-thread loop that replays a scale pulse on the pay button, and
 * dismiss() pauses the pulse and removes the loop.
 */
package com.ixvador.module_fmp.dialog

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ext.setDrawable
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.databinding.TriplePayVipDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.module_webview.LoadWebActivity

@SuppressLint("SetTextI18n")
class TriplePayVipDialog(context: Context, val callback: ITriplePayCallback) : BaseDialog<TriplePayVipDialogBinding>(context) {
    private var type = ""
    private var payment = "alipay"
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1200 ms, so each 600 ms pulse is followed by about 600 ms at rest. The
     * loop stops only when dismiss() removes the callback.
     */
    private var runnable: Runnable = object : Runnable {
        override fun run() {
            if (animator != null) {
                animator?.start()
                handler.postDelayed(this, 1200) // 每隔1.2秒重复一次
            }
        }
    }
    /**
     * Nullable only so the runnable can check it. It is assigned once in init and is never cleared
     * afterwards.
     */
    private var animator: ValueAnimator? = null

    private val alipayDrawable = ContextCompat.getDrawable(context, R.drawable.triple_pay_alipay)
    private val wechatDrawable = ContextCompat.getDrawable(context, R.drawable.triple_pay_wechat)
    private val rightDrawable = ContextCompat.getDrawable(context, R.drawable.triple_pay_change)

    init {
        // 创建一个从 1.0 放大到 1.1 再回到 1.0 的动画
        animator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
            duration = 600 // 动画时长 0.6秒
            addUpdateListener { animation ->
                binding.pay.let {
                    val scale = animation.animatedValue as Float
                    it.scaleX = scale
                    it.scaleY = scale
                }
            }
        }
        // The back button and outside taps cannot close the dialog, so only the close icon and the
        // pay button can dismiss it.
        mDialog?.get()?.setCancelable(false)
        mDialog?.get()?.setCanceledOnTouchOutside(false)
    }


    override fun setViewBinding(): TriplePayVipDialogBinding {
        return TriplePayVipDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    @SuppressLint("CheckResult")
    fun builder(type: String, vipId: String): TriplePayVipDialog {
        // Resets to Alipay so a reused dialog does not keep the previous choice.
        payment = "alipay"
        binding.tvPayment.text = context.getString(R.string.Alipay_payment)
        binding.tvPayment.setDrawable(alipayDrawable, null, rightDrawable, null)
        this.type = type
        //编辑界面宽度
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        val screenHeight = ScreenUtils.getScreenHeight().toFloat()
        // Scales the margin by screen height against an 812 dp reference. For example, a 2400 px
        // screen at density 2 gives 2400 / 1624 ≈ 1.48, so the 222 px base margin becomes about
        // 328 px.
        val bili = screenHeight / SizeUtils.dp2px(812f).toFloat()
        layoutParams.bottomMargin = (SizeUtils.dp2px(111f) * bili).toInt()
        binding.llDialog.layoutParams = layoutParams
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
        binding.tvRule.setOnClickListener { onRuleClicked(it) }
        binding.pay.setOnClickListener { onPayClicked(vipId, it) }
        binding.llPayment.setOnClickListener { onPaymentClicked(it) }
        return this
    }


    private fun onCloseClicked(it: View) {
        // Only the close path calls dismissCallBack(); the pay path reports through onTriplePay()
        // instead.
        callback.dismissCallBack()
        dismiss()
    }

    private fun onRuleClicked(it: View) {
        mContext?.get()?.let { LoadWebActivity.start(it, "https://h5.vendor.example/agreement/?code=96", "会员活动规则") }
    }

    private fun onPayClicked(vipID: String, it: View) {
        callback.onTriplePay(payment, vipID, type)
        dismiss()
    }

    private fun onPaymentClicked(it: View) {
        // Any value other than "alipay" switches back to Alipay, so the two strings alternate on
        // each tap.
        if ("alipay" == payment) {
            payment = "wxpay"
            binding.tvPayment.text = context.getString(R.string.WeChat_Pay)
            binding.tvPayment.setDrawable(wechatDrawable, null, rightDrawable, null)
        } else {
            payment = "alipay"
            binding.tvPayment.text = context.getString(R.string.Alipay_payment)
            binding.tvPayment.setDrawable(alipayDrawable, null, rightDrawable, null)
        }
    }


    interface ITriplePayCallback {
        fun onTriplePay(payment: String, vipId: String, showTripleType: String)
        fun dismissCallBack()
    }


    override fun setWidth(): Float {
        return 1f
    }


    override fun show() {
        super.show()
        handler.post(runnable)
    }

    override fun dismiss() {
        super.dismiss()
        // Pausing leaves the button at whatever scale the pulse had reached. Removing the runnable
        // keeps the loop from starting the pulse again.
        animator?.pause()
        handler.removeCallbacks(runnable)
    }
}
