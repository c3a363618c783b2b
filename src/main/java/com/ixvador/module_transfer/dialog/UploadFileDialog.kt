/*
 * Shows a bottom sheet of actions for one upload, passes the chosen action to the IOperateCallback
 * given at construction, then closes. builder sets which of start, pause, retry and open are
 * visible from the upload's status code, attaches the click listeners for those and for delete,
 * and returns the dialog for chaining. Delete's visibility is never changed here.
 */
package com.ixvador.module_transfer.dialog

import android.content.Context
import android.view.View
import com.ixvador.databinding.UploadOperateDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_transfer.upload.UploadInfo
import app.ext.gone
import app.ext.visible

/**
 * 上传操作窗
 */
class UploadFileDialog: BaseSheetDialog<UploadOperateDialogBinding> {
    interface IOperateCallback {
        fun onStartOperate(uploadInfo: UploadInfo)

        fun onRetryOperate(uploadInfo: UploadInfo)

        fun onPauseOperate(uploadInfo: UploadInfo)

        fun onOpenOperate(uploadInfo: UploadInfo)

        fun onDeleteOperate(uploadInfo: UploadInfo)
    }

    val callback: IOperateCallback

    constructor(context: Context, callback: IOperateCallback) : super(context) {
        this.callback = callback
    }

    override fun setViewBinding(): UploadOperateDialogBinding {
        // Both !! assertions throw if mDialog or the dialog it refers to is null when the binding
        // is created.
        return UploadOperateDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    fun builder(uploadInfo: UploadInfo): UploadFileDialog {
        //不同状态下，要隐藏掉不需要的状态
        when (uploadInfo.status) {
            1,  //正在上传
            2,
            10 -> {
                binding.tvStart.gone()
                binding.tvPause.visible()
                binding.tvRetry.gone()
                binding.tvOpen.gone()
            }

            4 -> {
                //上传失败
                binding.tvStart.gone()
                binding.tvPause.gone()
                binding.tvRetry.visible()
                binding.tvOpen.gone()
            }

            5 -> {
                //上传成功
                binding.tvStart.gone()
                binding.tvPause.gone()
                binding.tvRetry.gone()
                binding.tvOpen.visible()
            }

            6 -> {
                //暂停上传
                binding.tvStart.visible()
                binding.tvPause.gone()
                binding.tvRetry.gone()
                binding.tvOpen.gone()
            }
        }

        //开始操作
        binding.tvStart.setOnClickListener { v: View ->
            callback.onStartOperate(uploadInfo)
            dismiss()
        }

        //暂停操作
        binding.tvPause.setOnClickListener { v: View ->
            callback.onPauseOperate(uploadInfo)
            dismiss()
        }

        //重试操作
        binding.tvRetry.setOnClickListener { v: View ->
            callback.onRetryOperate(uploadInfo)
            dismiss()
        }

        //打开操作
        binding.tvOpen.setOnClickListener { v: View ->
            callback.onOpenOperate(uploadInfo)
            dismiss()
        }

        //删除操作
        binding.tvDelete.setOnClickListener { v: View ->
            callback.onDeleteOperate(uploadInfo)
            dismiss()
        }
        return this
    }
}
