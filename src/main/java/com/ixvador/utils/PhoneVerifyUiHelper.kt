package com.ixvador.utils

import android.content.Context
import android.content.res.ColorStateList
import android.telephony.TelephonyManager
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvador.MyApplication
import com.ixvador.R
import com.ixvador.module_setting.bean.EmailRegisterSuffix

/**
 * Which way the phone-verification pages offer: the one-click check of this device's number needs
 * a ready SIM card; without one only the SMS code is offered.
 */
object PhoneVerifyUiHelper {

    /** The colour of the emphasised button. */
    enum class PrimaryColor(val colorRes: Int) { ORANGE(R.color.theme_orange), BLACK(R.color.theme_black) }

    fun shouldShowOneClickVerify(suffix: EmailRegisterSuffix? = null): Boolean {
        val context = MyApplication.getInstance() ?: return false
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return tm.simState == TelephonyManager.SIM_STATE_READY
    }

    /** Shows the one-click button (emphasised) when it can work; else the SMS button leads. */
    fun applyFromUserInfo(oneKey: View, sms: View, color: PrimaryColor = PrimaryColor.ORANGE) =
        apply(oneKey, sms, shouldShowOneClickVerify(), color)

    fun applyFromSuffix(oneKey: View, sms: View, suffix: EmailRegisterSuffix?, color: PrimaryColor = PrimaryColor.ORANGE) =
        apply(oneKey, sms, shouldShowOneClickVerify(suffix), color)

    private fun apply(oneKey: View, sms: View, showOneKey: Boolean, color: PrimaryColor) {
        oneKey.visibility = if (showOneKey) View.VISIBLE else View.GONE
        val primary = if (showOneKey) oneKey else sms
        primary.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(primary.context, color.colorRes))
    }
}
