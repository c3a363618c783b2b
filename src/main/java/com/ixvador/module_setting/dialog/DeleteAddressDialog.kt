/*
 * Shows a dismissable notice built from either a LoginInfoBean or a QuitLoginAddress; both go
 * through fill into the same five text views. The two with-builders return the dialog so a caller
 * can chain show(). They differ only in viewBro, which is hidden for a device and visible for a
 * browser address. handleLoginInfo is withLoginInfo followed by show.
 */
package com.ixvador.module_setting.dialog

import android.content.Context
import app.ext.gone
import app.ext.visible
import com.ixvador.databinding.DialogDeleteAddressBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.module_setting.bean.LoginInfoBean
import com.ixvador.module_setting.bean.QuitLoginAddress

/**
 * 设备管理：退出某台设备或某个浏览器登录地址时，服务端要求确认的提示（设备、IP 归属地、登录时间）
 */
class DeleteAddressDialog(context: Context) : BaseDialog<DialogDeleteAddressBinding>(context) {

    override fun setViewBinding(): DialogDeleteAddressBinding =
        DialogDeleteAddressBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float = 0.8f

    init {
        binding.tvKnow.setOnClickListener { dismiss() }
    }

    /** 填入被退出设备的信息 */
    fun withLoginInfo(bean: LoginInfoBean): DeleteAddressDialog {
        fill(bean.title, bean.content, bean.device_name, bean.ip_home_place, bean.login_time)
        binding.viewBro.gone()
        return this
    }

    /** 填入设备信息并显示 */
    fun handleLoginInfo(bean: LoginInfoBean) {
        withLoginInfo(bean).show()
    }

    /** 填入浏览器登录地址的信息 */
    fun withQuitLoginAddress(bean: QuitLoginAddress): DeleteAddressDialog {
        fill(bean.title, bean.content, bean.browser_name, bean.ip_home_place, bean.login_time)
        binding.viewBro.visible()
        return this
    }

    private fun fill(title: String?, content: String?, device: String?, address: String?, time: String?) {
        // A null title falls back to "提示"; every other null becomes empty text so no view shows
        // "null".
        binding.tvTitle.text = title ?: "提示"
        binding.tvContent.text = content ?: ""
        binding.tvDevice.text = device ?: ""
        binding.tvAddress.text = address ?: ""
        binding.tvTime.text = time ?: ""
    }
}
