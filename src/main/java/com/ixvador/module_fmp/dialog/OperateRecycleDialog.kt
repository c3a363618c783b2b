/*
 * Shows a bottom sheet for one recycle-bin item with its icon or video thumbnail, name, two times
 * and lock state, plus restore, delete and multiple-select buttons. Each of the two builder
 * overloads fills the views and wires the buttons, and each click dismisses the sheet. builder()
 * reads the RecycleBean and OperateCallback that the secondary constructor stores and hides
 * multiple select. builder(FileBean) sends each click to IOperateCallback with the item.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.View
import app.ext.applyTextStyle
import com.ixvador.databinding.CloudOpereteRecycleDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import com.ixvador.module_fmp.bean.RecycleListBean
import com.ixvador.utils.ext.loadVideoImage
import com.ixvador.utils.ext.setLocked

/**
 *  回收站功能
 *
 */
class OperateRecycleDialog(context: Context, val callback: IOperateCallback) : BaseSheetDialog<CloudOpereteRecycleDialogBinding>(context) {

    /**
     * These two fields are set together, and only by the secondary constructor.
     */
    private var recycleBean: RecycleListBean.RecycleBean? = null
    private var operateCallback: OperateCallback? = null

    /** The older recycle list (RecycleActivity): one RecycleBean, restore or delete it. */
    constructor(context: Context, bean: RecycleListBean.RecycleBean, operateCallback: OperateCallback) : this(context, object : IOperateCallback {
        // Only builder(FileBean) goes through these; builder() calls operateCallback directly.
        override fun onRestoreOperate(recycleBean: FileBean) = operateCallback.onRestore()
        override fun onDeleteOperate(recycleBean: FileBean) = operateCallback.onDelete()
        override fun onMultiple() {}
    }) {
        this.recycleBean = bean
        this.operateCallback = operateCallback
    }

    fun builder(): OperateRecycleDialog {
        // Throws NullPointerException on a dialog made with the primary constructor, so use
        // builder(FileBean) there.
        val bean = recycleBean!!
        // Passes the extension, the video start view and the lock flag so loadVideoImage can
        // choose how to draw the item.
        binding.includeInfo.ivFileIcon.loadVideoImage(bean.ext_icon, bean.ext, binding.includeInfo.ivVideoStart, bean.is_locked)
        binding.includeInfo.tvFileName.applyTextStyle()
        binding.includeInfo.tvFileName.text = bean.file_folder_name
        // Joins the create time and the expire time with four spaces.
        binding.includeInfo.tvFileInfo.text = "${bean.create_time_text}    ${bean.expire_time_text}"
        binding.includeInfo.tvFileInfo.setLocked("1" == bean.is_locked)
        // The safe call can't skip here, since operateCallback is set whenever recycleBean is.
        binding.tvRestore.setOnClickListener { operateCallback?.onRestore();dismiss() }
        binding.tvDelete.setOnClickListener { operateCallback?.onDelete();dismiss() }
        // The older callback has no multiple selection.
        binding.tvMultiple.visibility = View.GONE
        return this
    }

    /**
     * Used with the primary constructor; all three buttons go to callback with this item.
     */
    fun builder(fileData: FileBean): OperateRecycleDialog {
        binding.includeInfo.ivFileIcon.loadVideoImage(fileData.ext_icon, fileData.extension, binding.includeInfo.ivVideoStart,fileData.is_locked)

        binding.includeInfo.tvFileName.applyTextStyle()
        // Name and extension are joined with no separator, as in the other dialogs.
        binding.includeInfo.tvFileName.text = "${fileData.name}${fileData.extension}"
        // Shows intime where builder() shows create_time_text, then the expire time.
        binding.includeInfo.tvFileInfo.text = "${fileData.intime}    ${fileData.expire_time_text}"
        // Only the exact string "1" counts as locked.
        binding.includeInfo.tvFileInfo.setLocked("1" == fileData.is_locked)

        binding.tvRestore.setOnClickListener { callback.onRestoreOperate(fileData);dismiss() }
        binding.tvDelete.setOnClickListener { callback.onDeleteOperate(fileData);dismiss() }
        // The callback runs before dismiss, while the sheet is still showing.
        binding.tvMultiple.setOnClickListener { callback.onMultiple();dismiss() }

        return this
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    /**
     * Both !! throw NullPointerException if mDialog, or what its get() returns, is null.
     */
    override fun setViewBinding(): CloudOpereteRecycleDialogBinding = CloudOpereteRecycleDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    interface OperateCallback {
        fun onDelete()
        fun onRestore()
    }

    interface IOperateCallback {
        fun onRestoreOperate(recycleBean: FileBean)
        fun onDeleteOperate(recycleBean: FileBean)
        fun onMultiple()
    }


}
