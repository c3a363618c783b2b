/*
 * Builds a tip dialog with a fixed title that closes from its single button. showTip puts msg in
 * the body and data.prompt on a second line, using empty text when prompt is null, then shows the
 * dialog in one call.
 */
package com.ixvador.module_setting.dialog

import android.content.Context
import com.ixvador.databinding.DialogPasswordTipBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.module_login.bean.SMSCodeBean

/**
 * 找回密码时服务端拒绝发送验证码（状态 90300）的说明弹窗
 */
class PassWordTipDialog(context: Context) : BaseDialog<DialogPasswordTipBinding>(context) {

    override fun setViewBinding(): DialogPasswordTipBinding =
        DialogPasswordTipBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float = 0.8f

    init {
        binding.tvKnow.setOnClickListener { dismiss() }
    }

    /** msg 为服务端提示；data.prompt 为补充说明（如可再次操作的时间） */
    fun showTip(data: SMSCodeBean, msg: String) {
        binding.tvTitle.text = "温馨提示"
        binding.tvContent.text = msg
        binding.tvTime.text = data.prompt ?: ""
        show()
    }
}
