package com.ixvador.module_vip.dialog

import android.content.Context
import com.ixvador.databinding.DialogVipLoaddingBinding
import com.ixvador.library_base.base.BaseDialog

/**
 * Blocking spinner while an order is checked after payment; back and outside taps do not close it.
 */
class VipLoadingDialog(context: Context) : BaseDialog<DialogVipLoaddingBinding>(context) {

    init {
        mDialog?.get()?.setCancelable(false)
        mDialog?.get()?.setCanceledOnTouchOutside(false)
    }

    override fun show() {
        if (isShowing()) return
        binding.imgLoading.playAnimation()
        super.show()
    }

    override fun dismiss() {
        binding.imgLoading.cancelAnimation()
        super.dismiss()
    }

    override fun setViewBinding(): DialogVipLoaddingBinding =
        DialogVipLoaddingBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float = 0.3f
}
