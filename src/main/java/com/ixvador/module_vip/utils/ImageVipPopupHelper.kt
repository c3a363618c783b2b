package com.ixvador.module_vip.utils

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.storage.MMKVUtil
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.ixvador.R
import com.ixvador.databinding.DialogImageVipPopupBinding
import com.ixvador.module_vip.bean.ImageVipPopupBean
import com.ixvador.module_vip.bean.ImageVipPopupLayoutResolver
import com.ixvador.module_vip.bean.ImageVipPopupStyle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows an image VIP popup: the background picture, an offer countdown, the latest purchase
 * records and a "don't show today" switch. Tapping the picture calls onOpen with its link.
 */
object ImageVipPopupHelper {

    private const val KEY_HIDDEN_DAY = "image_vip_popup_hidden_day"

    fun show(context: Context, bean: ImageVipPopupBean?, onOpen: (String?) -> Unit) {
        show(context, bean, onOpen) {}
    }

    /** onClosed(navigated) tells whether the popup was left through the picture. */
    fun show(context: Context, bean: ImageVipPopupBean?, onOpen: (String?) -> Unit, onClosed: (Boolean) -> Unit): Boolean {
        val today = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date())
        if (bean == null || bean.bg_url.isNullOrBlank() || MMKVUtil.get(KEY_HIDDEN_DAY, "") == today) {
            onClosed(false)
            return false
        }
        val dialog = Dialog(context, R.style.NoBgDialogStyle)
        val binding = DialogImageVipPopupBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        val style = ImageVipPopupStyle.fromKey(bean.style) ?: ImageVipPopupStyle.POP_01
        val config = ImageVipPopupLayoutResolver.resolve(style, bean)
        val dp = ScreenUtils.getScreenWidth() / ImageVipPopupStyle.DESIGN_BASE_WIDTH
        binding.flPopupContent.layoutParams = binding.flPopupContent.layoutParams.apply {
            width = (config.designWidth * dp).toInt()
            height = (config.designHeight * dp).toInt()
        }
        Glide.with(context).load(bean.bg_url).into(binding.ivBg)

        var timer: CountDownTimer? = null
        val seconds = bean.countdown_seconds ?: 0L
        if (seconds > 0) {
            binding.llCountdown.visibility = View.VISIBLE
            binding.llCountdown.translationY = config.countdownY * dp
            binding.tvCountdownPrefix.text = bean.countdown_prefix
            binding.tvCountdownSuffix.text = bean.countdown_suffix
            binding.tvCountdownTime.textSize = config.countdownTextSizeSp
            timer = object : CountDownTimer(seconds * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val s = millisUntilFinished / 1000
                    binding.tvCountdownTime.text = String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
                }

                override fun onFinish() {
                    binding.llCountdown.visibility = View.GONE
                }
            }.start()
        } else {
            binding.llCountdown.visibility = View.GONE
        }

        bean.records.orEmpty().forEach { record ->
            binding.vfPurchaseRecords.addView(TextView(context).apply { text = record })
        }
        if (binding.vfPurchaseRecords.childCount > 1) binding.vfPurchaseRecords.startFlipping()

        var navigated = false
        binding.llDontShowToday.setOnClickListener {
            binding.ivDontShowToday.isSelected = !binding.ivDontShowToday.isSelected
        }
        val close = View.OnClickListener { dialog.dismiss() }
        binding.ivClose.setOnClickListener(close)
        binding.vCloseHit.setOnClickListener(close)
        binding.ivBg.setOnClickListener {
            navigated = true
            dialog.dismiss()
            onOpen(bean.jump_url)
        }
        dialog.setOnDismissListener {
            timer?.cancel()
            binding.vfPurchaseRecords.stopFlipping()
            if (binding.ivDontShowToday.isSelected) MMKVUtil.put(KEY_HIDDEN_DAY, today)
            onClosed(navigated)
        }
        dialog.show()
        return true
    }
}

/**
 * Shows the image VIP popup of a page; the result callback gets true when the user went on to
 * the VIP page through it, false when it was closed (or not shown).
 */
class PopWindowHelper private constructor() {

    fun show(context: Context, bean: ImageVipPopupBean?, onResult: (Boolean) -> Unit) {
        ImageVipPopupHelper.show(context, bean, { }, onResult)
    }

    companion object {
        @JvmStatic
        val instance: PopWindowHelper by lazy { PopWindowHelper() }
    }
}

/**
 * When no image popup matched a page, the page's ordinary popup (action) runs instead, once per
 * visit of the page; a new visit (resume) opens the gate again.
 */
class ImageVipPopupPopWindowGate @JvmOverloads constructor(private val action: () -> Unit = {}) {

    private var done = false

    /** No image popup matched: run the ordinary popup now. */
    fun markMatchEmpty() {
        if (done) return
        done = true
        action()
    }

    fun tryShow() = markMatchEmpty()

    fun showPopup() = markMatchEmpty()

    /** The page is shown again. */
    fun onHostResume() {
        done = false
    }

    fun refresh() = onHostResume()

    fun onPageResume() = onHostResume()

    /** The image popup closed; when the user stayed on the page its ordinary popup may follow. */
    fun onNavigated(navigated: Boolean) {
        if (!navigated) markMatchEmpty()
    }

    companion object {
        private val shared by lazy { ImageVipPopupPopWindowGate() }

        @JvmStatic
        fun getInstance(): ImageVipPopupPopWindowGate = shared
    }
}
