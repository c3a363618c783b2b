package com.ixvador.module_vip.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.storage.MMKVUtil
import com.ixvador.MyApplication
import com.ixvador.R
import com.ixvador.constant.CacheConstant
import com.ixvador.module_vip.bean.PaymentBean
import com.ixvador.module_vip.bean.VipBean

/** A package takes its coupon off the price by default when it has one. */
fun canUseCoupon(meal: VipBean.VipSetMealBean): Boolean = meal.coupon != null

fun defaultUseCoupon(meal: VipBean.VipSetMealBean): Boolean = canUseCoupon(meal)

/** The method checked first: the first one that is not Huabei (which takes no coupon), else 0. */
fun defaultPaymentIndex(list: List<PaymentBean>): Int =
    list.indexOfFirst { !it.isHuabei }.coerceAtLeast(0)

fun defaultPaymentPosition(list: List<PaymentBean>): Int = defaultPaymentIndex(list)

/** Keeps the VIP page layout the server chose for this user. */
fun saveVipPageModel(vipPageModel: String?) {
    if (!vipPageModel.isNullOrEmpty()) MMKVUtil.put(CacheConstant.MMKV_VIP_LAYOUT_SERVER, vipPageModel)
}

fun recordVipPageModel(vipPageModel: String?) = saveVipPageModel(vipPageModel)

object PaymentHelper {
    fun isCouponApplied(meal: VipBean.VipSetMealBean): Boolean = canUseCoupon(meal)

    fun defaultPaymentIndex(list: List<PaymentBean>): Int = com.ixvador.module_vip.utils.defaultPaymentIndex(list)
}

object VipPageTracker {
    fun report(vipPageModel: String?) = saveVipPageModel(vipPageModel)
}

object VipPriceFormat {
    /** A price without trailing zeros: "30.00" → "30", "9.90" → "9.9"; blank gives "". */
    fun format(price: String?): String {
        if (price.isNullOrBlank()) return ""
        return price.toBigDecimalOrNull()?.stripTrailingZeros()?.let {
            if (it.scale() < 0) it.setScale(0).toPlainString() else it.toPlainString()
        } ?: price
    }
}

/** The countdown part of a text shown in the theme orange. */
object CountdownTextUtil {
    fun highlight(full: String, part: String): CharSequence {
        val start = full.indexOf(part)
        if (part.isEmpty() || start < 0) return full
        val span = SpannableString(full)
        val color = ContextCompat.getColor(MyApplication.getInstance(), R.color.theme_orange)
        span.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}

object VipSpanUtils {
    fun highlight(full: String, part: String): CharSequence = CountdownTextUtil.highlight(full, part)
}
