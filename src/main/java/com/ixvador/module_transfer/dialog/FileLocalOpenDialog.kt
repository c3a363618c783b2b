/*
 * Bottom sheet for a file that is already on the device. setFileData, also reachable as
 * bindLocalFile, setup and bindFile, dims and disables locate and delete when type is 1, then
 * wires open, send, locate and delete. Each action dismisses the sheet, does its work through the
 * file utilities, the file manager or the download engine, and then notifies the callback.
 */
package com.ixvador.module_transfer.dialog

import android.content.Context
import com.ixvador.databinding.ZipFileOpenDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_fileselect.activity.FileManagementActivity
import com.ixvador.library_fileselect.utils.FileShareUtil
import download.AppDatabase
import java.io.File

/**
 * 已下载到本机的文件的操作窗：用其他应用打开、发送、在文件管理中查看、删除（连同下载记录）。
 * 操作做完后回调页面。type 为 1 时不能查看位置和删除。
 */
class FileLocalOpenDialog(context: Context, private val callback: IOperateCallback) :
    BaseSheetDialog<ZipFileOpenDialogBinding>(context) {

    interface IOperateCallback {
        fun onDeleteOperate()

        fun onOpenLocalOperate()

        fun onOpenOperate()

        fun onOpenSendOperate()
    }

    override fun setViewBinding(): ZipFileOpenDialogBinding =
        ZipFileOpenDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun isMatchHeight(): Boolean = false

    fun setFileData(file: File, downloadKey: String, type: Int): FileLocalOpenDialog {
        // Locked rows are dimmed to 0.3 alpha and disabled, so their click listeners below are not
        // called.
        val locked = type == 1
        binding.tvOpenLocal.alpha = if (locked) .3f else 1.0f
        binding.tvOpenLocal.isEnabled = !locked
        binding.tvDelete.alpha = if (locked) .3f else 1.0f
        binding.tvDelete.isEnabled = !locked
        binding.tvOpen.setOnClickListener {
            dismiss()
            FileShareUtil.openFile(context, file.path)
            callback.onOpenOperate()
        }
        binding.tvOpenSend.setOnClickListener {
            dismiss()
            FileShareUtil.shareFiles(context, listOf(file.path))
            callback.onOpenSendOperate()
        }
        binding.tvOpenLocal.setOnClickListener {
            dismiss()
            FileManagementActivity.start(context, file.path)
            callback.onOpenLocalOperate()
        }
        binding.tvDelete.setOnClickListener {
            dismiss()
            val engine = AppDatabase.getInstance().getDownloadEngine()
            // When the key is non-blank and the engine has a record for it, the engine deletes by
            // key with true passed in. Otherwise only the local file is deleted, and the result of
            // that call is not checked.
            if (downloadKey.isNotBlank() && engine.getDownloadInfoByKey(downloadKey) != null) {
                engine.deleteInfoByKey(downloadKey, true)
            } else {
                file.delete()
            }
            // The callback runs after either branch, even when file.delete returned false.
            callback.onDeleteOperate()
        }
        return this
    }

    fun bindLocalFile(file: File, downloadKey: String, type: Int) = setFileData(file, downloadKey, type)

    fun setup(file: File, downloadKey: String, type: Int) = setFileData(file, downloadKey, type)

    fun bindFile(file: File, downloadKey: String, type: Int) = setFileData(file, downloadKey, type)
}
