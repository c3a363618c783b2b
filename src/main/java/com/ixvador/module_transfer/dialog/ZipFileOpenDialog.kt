/*
 * Bottom sheet with four actions for one zip file: open, open-send, open locally and delete. Call
 * builder right after construction, because only builder attaches the click listeners. Each
 * handler passes the same bean to IOperateCallback and then dismisses the sheet. If the bean is
 * null, builder shows a toast and dismisses without wiring any buttons. A type of "1" dims and
 * disables the open-local and delete actions.
 */
package com.ixvador.module_transfer.dialog

import android.content.Context

import com.ixvador.databinding.ZipFileOpenDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.alert.TToast

class ZipFileOpenDialog(context: Context, val callback: IOperateCallback) :
    BaseSheetDialog<ZipFileOpenDialogBinding>(context) {

    /**
     * Both mDialog and the value returned by its get() must be non-null when binding is created,
     * or the !! operators throw.
     */
    override fun setViewBinding(): ZipFileOpenDialogBinding =
        ZipFileOpenDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun isMatchHeight(): Boolean = false

    fun builder(zipData: FileListBean.FileBean?, type: String): ZipFileOpenDialog {
        if (zipData == null) {
            TToast.show("未找到该文件")
            dismiss()
            return this
        }
        // For type "1", open-local and delete get 0.3 alpha and are disabled; any other type gets
        // full opacity and enabled buttons. Open and open-send are never disabled here.
        binding.tvOpenLocal.alpha =if (type=="1") .3f else 1.0f
        binding.tvOpenLocal.isEnabled = type != "1"
        binding.tvDelete.alpha =if (type=="1") .3f else 1.0f
        binding.tvDelete.isEnabled = type != "1"
        binding.tvOpen.setOnClickListener { onOpenClick(zipData) }
        binding.tvOpenSend.setOnClickListener { onOpenSendClick(zipData) }
        binding.tvOpenLocal.setOnClickListener { onOpenLocalClick(zipData) }
        binding.tvDelete.setOnClickListener { onDeleteClick(zipData) }
        return this
    }

    /**
     * The callback runs before dismiss, so the receiver handles the action while the sheet is
     * still showing.
     */
    private fun onOpenClick(bean: FileListBean.FileBean) {
        callback.onOpenOperate(bean)
        dismiss()
    }

    private fun onOpenSendClick(bean: FileListBean.FileBean) {
        callback.onOpenSendOperate(bean)
        dismiss()
    }

    private fun onOpenLocalClick(bean: FileListBean.FileBean) {
        callback.onOpenLocalOperate(bean)
        dismiss()
    }

    private fun onDeleteClick(bean: FileListBean.FileBean) {
        callback.onDeleteOperate(bean)
        dismiss()
    }

    /**
     * One method for each button, and each receives the non-null bean that was passed to builder.
     */
    interface IOperateCallback {
        fun onDeleteOperate(zipData: FileListBean.FileBean)

        fun onOpenLocalOperate(zipData: FileListBean.FileBean)

        fun onOpenOperate(zipData: FileListBean.FileBean)

        fun onOpenSendOperate(zipData: FileListBean.FileBean)
    }
}
