/*
 * Shows a bottom sheet for one folder with its icon, name, time and file count, plus move, rename,
 * delete and multiple-select buttons. builder fills the views and wires each button to call the
 * matching IOperateCallback method with the folder, then dismiss the sheet. The secondary
 * constructor adapts a FolderBean and a FolderOperateCallback into an IOperateCallback. For that
 * form, call setup before showing; for the primary form, call builder.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import app.ext.applyTextStyle
import com.ixvador.databinding.CloudOpereteFolderDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_common.ext.loadImageSized
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import com.ixvador.module_fmp.bean.FilesListBean
import app.ext.gone
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 *
 * 文件夹操作
 */
class OperateFolderDialog(context: Context, val callback: IOperateCallback) : BaseSheetDialog<CloudOpereteFolderDialogBinding>(context) {

    /**
     * Set only by the secondary constructor; when it is null, setup does nothing.
     */
    private var folderBean: FilesListBean.FolderBean? = null

    /** The Java lists' form: a folder row of FilesListBean and a [FolderOperateCallback]; show it after [setup]. */
    constructor(context: Context, folder: FilesListBean.FolderBean, folderCallback: FolderOperateCallback) : this(context, object : IOperateCallback {
        // Move and multiple do nothing in this form, and setup hides both buttons.
        override fun onFolderMoveOperate(folderData: FileBean) {}
        // The FileBean is dropped, so FolderOperateCallback gets no data; the caller must keep its
        // own row.
        override fun onFolderRenameOperate(folderData: FileBean) = folderCallback.onRename()
        override fun onFolderDeleteOperate(folderData: FileBean) = folderCallback.onDelete()
        override fun onMultiple() {}
    }) {
        folderBean = folder
    }

    /** Fills the sheet from the Java row; that form offers only rename and delete. */
    fun setup(): OperateFolderDialog {
        val folder = folderBean ?: return this
        // Copies only id, name, ext_icon, intime and fileCount; other FileBean fields keep their
        // defaults.
        builder(FileBean(id = folder.id, name = folder.name, ext_icon = folder.ext_icon, intime = folder.intime, fileCount = folder.fileCount))
        // These run after builder, so the listeners builder set on these two views can't be
        // reached.
        binding.tvMove.gone()
        binding.tvMultiple.gone()
        return this
    }

    interface FolderOperateCallback {
        fun onDelete()
        fun onRename()
    }

    /**
     * Each call replaces all four listeners and the folder they capture, and returns this so calls
     * can be chained.
     */
    fun builder(folderData: FileBean): OperateFolderDialog {
        binding.includeInfo.ivFileIcon.loadImageSized(folderData.ext_icon)
        binding.includeInfo.tvFileName.text = folderData.name
        binding.includeInfo.tvFileName.applyTextStyle()
        // Joins the time and the count with four spaces; intime "t" and fileCount 3 show "t    3".
        binding.includeInfo.tvFileInfo.text = "${folderData.intime}    ${folderData.fileCount}"


        // The callback runs before dismiss, while the sheet is still showing.
        binding.tvMove.setOnClickListener { callback.onFolderMoveOperate(folderData);dismiss() }
        binding.tvRename.setOnClickListener { callback.onFolderRenameOperate(folderData);dismiss() }
        binding.tvDelete.setOnClickListener { callback.onFolderDeleteOperate(folderData);dismiss() }
        binding.tvMultiple.setOnClickListener { callback.onMultiple();dismiss() }


        return this
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    /**
     * Both !! throw NullPointerException if mDialog, or what its get() returns, is null.
     */
    override fun setViewBinding(): CloudOpereteFolderDialogBinding = CloudOpereteFolderDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    interface IOperateCallback {
        fun onFolderMoveOperate(folderData: FileBean)
        fun onFolderRenameOperate(folderData: FileBean)
        fun onFolderDeleteOperate(folderData: FileBean)
        fun onMultiple()
    }
}
