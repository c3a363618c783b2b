/*
 * Spinner dialog shown while an archive's listing loads, with setWidth returning 0.3. Back presses
 * and taps outside cannot close it, so code must call hideLoading or dismissDialog. showLoading
 * and showDialog are interchangeable, as are the two hide methods.
 */
package com.ixvador.module_transfer.dialog

import android.content.Context
import com.ixvador.databinding.DialogZipLoaddingBinding
import com.ixvador.library_base.base.BaseDialog

/**
 * 压缩包目录加载中的转圈弹窗，不可手动关闭。
 */
class LoadingContentDialog(context: Context) : BaseDialog<DialogZipLoaddingBinding>(context) {

    init {
        mDialog?.get()?.setCancelable(false)
        mDialog?.get()?.setCanceledOnTouchOutside(false)
    }

    override fun setViewBinding(): DialogZipLoaddingBinding =
        DialogZipLoaddingBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float = 0.3f

    fun showLoading() = show()

    fun hideLoading() = dismiss()

    fun showDialog() = show()

    fun dismissDialog() = dismiss()
}
