/*
 * Shows a bottom sheet of open and delete actions for one unzipped entry and passes the user's
 * choice to the IOperateCallback given at construction. builder must run before the buttons
 * respond, because it sets the open button's visibility and attaches both click listeners; it
 * returns the dialog so calls can be chained.
 */
package com.ixvador.module_transfer.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.ixvador.databinding.UnzipOperateDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_transfer.bean.UnZipInfoBean
import com.ixvador.utils.alert.TToast
import app.ext.gone
import app.ext.visible

/**
 * 解压缩完成操作窗
 */
class UnZipCompleteDialog: BaseSheetDialog<UnzipOperateDialogBinding> {
    /**
     * Receives the entry the user acted on; the dialog itself carries out neither action.
     */
    interface IOperateCallback {
        fun onOpenOperate(zipData: UnZipInfoBean.UnZipBean)

        fun onDeleteOperate(zipData: UnZipInfoBean.UnZipBean)
    }

    val callback: IOperateCallback

    constructor(context: Context, callback: IOperateCallback) : super(context) {
        this.callback = callback
    }

    override fun setViewBinding(): UnzipOperateDialogBinding {
        // Both !! assertions throw if mDialog or the dialog it refers to is null when the binding
        // is created.
        return UnzipOperateDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    fun builder(zipData: UnZipInfoBean.UnZipBean): UnZipCompleteDialog {
        //没有保存位置时不显示打开
        if (zipData.saveAs.isNullOrBlank()) {
            binding.tvOpen.gone()
        } else {
            binding.tvOpen.visible()
        }

        //打开操作
        binding.tvOpen.setOnClickListener {
            // Open reaches the callback only while a network connection is reported; otherwise
            // only a toast appears, and the sheet is dismissed either way.
            if(NetworkUtils.isConnected())
                callback.onOpenOperate(zipData)
            else
                TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
            dismiss()
        }

        //删除操作
        binding.tvDelete.setOnClickListener { v: View ->
            callback.onDeleteOperate(zipData)
            dismiss()
        }
        return this
    }
}
