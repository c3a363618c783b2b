/*
 * Shows a bottom sheet for one history file with its icon, full name, time, size and lock state,
 * plus download and delete buttons. builder fills the views and wires each button to call
 * IOperateCallback with the file, then dismiss. The secondary constructor adapts a FilesBean and a
 * HistoryOperateCallback; for that form, call build or setup before showing, and for the primary
 * form, call builder.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import app.ext.applyTextStyle
import com.bumptech.glide.request.RequestOptions
import com.ixvador.databinding.CloudOpereteHistoryDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_common.ext.loadImageWithOptions
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import com.ixvador.module_fmp.bean.FilesListBean
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.ext.setLocked

/**
 *
 * 历史记录操作
 */
class OperateHistoryDialog(context: Context, val callback: IOperateCallback) : BaseSheetDialog<CloudOpereteHistoryDialogBinding>(context) {

    /**
     * Set only by the secondary constructor; when it is null, build returns the dialog unfilled.
     */
    private var filesBean: FilesListBean.FilesBean? = null

    /** The Java lists' form: a row of FilesListBean and a [HistoryOperateCallback]; show it after [build]. */
    constructor(context: Context, file: FilesListBean.FilesBean, historyCallback: HistoryOperateCallback) : this(context, object : IOperateCallback {
        // The down action is onDownload for one list and onDetail for the other; each implements its own.
        override fun onHistoryDownOperate(fileData: FileBean) {
            historyCallback.onDownload()
            // Both hooks run, onDownload first; their defaults are empty, so only the ones a
            // subclass overrides do anything.
            historyCallback.onDetail()
        }

        // The FileBean is dropped, so onDelete gets no data.
        override fun onHistoryDeleteOperate(fileData: FileBean) = historyCallback.onDelete()
    }) {
        filesBean = file
    }

    fun build(): OperateHistoryDialog {
        val file = filesBean ?: return this
        // Maps ext to extension and copies id, name, ext_icon, intime, size and is_locked.
        return builder(FileBean(id = file.id, name = file.name, extension = file.ext, ext_icon = file.ext_icon,
            intime = file.intime, size = file.size, is_locked = file.is_locked))
    }

    /**
     * Another name for build, with the same result.
     */
    fun setup(): OperateHistoryDialog = build()

    /**
     * Only onDelete must be overridden; the other two default to doing nothing.
     */
    abstract class HistoryOperateCallback {
        open fun onDownload() {}
        open fun onDetail() {}
        abstract fun onDelete()
    }

    fun builder(fileData: FileBean): OperateHistoryDialog {

        // The same drawable, picked by extension, is used both while the icon loads and if it
        // fails.
        val options = RequestOptions()
                .placeholder(OperateUtil.getFileHeaderImgById(fileData.extension))
                .error(OperateUtil.getFileHeaderImgById(fileData.extension))
        binding.includeInfo.ivFileIcon.loadImageWithOptions(fileData.ext_icon, options)
        // Name and extension are joined with no separator; "report" and ".pdf" give "report.pdf".
        binding.includeInfo.tvFileName.text = "${fileData.name}${fileData.extension}"
        binding.includeInfo.tvFileName.applyTextStyle()
        binding.includeInfo.tvFileInfo.text = "${fileData.intime}    ${fileData.size}"
        // Only the exact string "1" counts as locked; null or any other value passes false.
        binding.includeInfo.tvFileInfo.setLocked("1" == fileData.is_locked)

        binding.tvFileDown.setOnClickListener { callback.onHistoryDownOperate(fileData);dismiss() }
        binding.tvFileDelete.setOnClickListener { callback.onHistoryDeleteOperate(fileData);dismiss() }


        return this
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    /**
     * Both !! throw NullPointerException if mDialog, or what its get() returns, is null.
     */
    override fun setViewBinding(): CloudOpereteHistoryDialogBinding = CloudOpereteHistoryDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    interface IOperateCallback {
        fun onHistoryDownOperate(fileData: FileBean)
        fun onHistoryDeleteOperate(fileData: FileBean)
    }


}
