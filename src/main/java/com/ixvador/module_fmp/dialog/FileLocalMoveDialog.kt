/*
 * A bottom-sheet folder picker that browses local storage from the external storage root and
 * reports the chosen folder path through IFileMoveCallback. builder wires the views and listeners,
 * then asks the callback for the root's folder list. The host answers later by calling
 * setFolderList, which either fills the list or shows the empty view. currentPath and
 * currentFolderName are shared state changed by three routes: tapping a listed folder goes down a
 * level, tapping a breadcrumb cuts the trail back, and the all-files label returns to root.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvador.R
import com.ixvador.databinding.CloudMoveDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.adapter.DirectoryAdapter
import com.ixvador.module_fmp.adapter.FileMoveAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.OperateUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ext.gone
import app.ext.hide
import app.ext.show

class FileLocalMoveDialog(context: Context) : BaseSheetDialog<CloudMoveDialogBinding>(context) {
    /**
     * Root path for the all-files level, which has no entry of its own in directoryAdapter.
     */
    private val rootPath = Environment.getExternalStorageDirectory().absolutePath
    private var currentPath = rootPath
    /**
     * Folder name shown in the empty view when the current folder has no subfolders.
     */
    private var currentFolderName: String? = ""

    /**
     * Unsynchronized lazy init, which holds as long as the adapters are only created from the main
     * thread.
     */
    private val directoryAdapter: DirectoryAdapter by lazy(LazyThreadSafetyMode.NONE) { DirectoryAdapter() }
    private val fileMoveAdapter: FileMoveAdapter by lazy(LazyThreadSafetyMode.NONE) { FileMoveAdapter() }

    override fun isMatchHeight(): Boolean {
        return true
    }

    override fun setViewBinding(): CloudMoveDialogBinding {
        return CloudMoveDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    fun builder(extension: String?, fileName: String?, callback: IFileMoveCallback): FileLocalMoveDialog {
        setNavBarColor(R.color.bg_app)
        // Navigation state is reset on every builder call, so a reused dialog starts again at the
        // root with an empty breadcrumb trail.
        currentPath = rootPath
        currentFolderName = "全部文件"
        directoryAdapter.data.clear()
        directoryAdapter.notifyDataSetChanged()
        //文件类型图标
        if (!extension.isNullOrEmpty()) {
            binding.ivFileIcon.setImageResource(OperateUtil.getFileHeaderImgById(extension))
        } else {
            binding.ivFileIcon.setDrawableResource(R.drawable.icon_file_move)
            binding.ivVideoStart.hide()
        }
        //设置文件名称
        binding.tvFileName.setText(fileName)

        binding.includeEmpty.tvEmptyMsg.hide()
        binding.includeEmpty.llEmptyMove.show()
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
        binding.includeEmpty.tvEmptyMoveto.text = "移动到"

        // Horizontal breadcrumb row, with one entry for each folder entered below root.
        binding.recyclerviewDirectory.let {
            val linearLayoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.layoutManager = linearLayoutManager
            it.adapter = directoryAdapter
        }

        binding.recyclerview.let {
            val linearLayoutManager = LinearLayoutManager(it.context)
            it.layoutManager = linearLayoutManager
            it.adapter = fileMoveAdapter
            // 显式地设置可以嵌套滚动
            it.isNestedScrollingEnabled = true
        }

        // 设置Dialog可以拖拽改变高度
        try {
            // The !! throws if the sheet container is not found; the catch below absorbs that and
            // leaves the default drag behaviour.
            val inflatedView = mDialog?.get()?.findViewById<View>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(inflatedView)
            // 打开拖拽功能
            behavior.isDraggable = true
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

        // First request, for the root listing; results come back through setFolderList.
        requestFolderList(callback)

        directoryAdapter.setOnItemClickListener { _, _, position ->
            val bean = directoryAdapter.getItem(position)
            bean?.let {
                val path = it.local_absolutePath ?: ""
                // Tapping the breadcrumb already being viewed does nothing.
                if (currentPath != path) {
                    currentPath = path
                    currentFolderName = it.name
                    // Trims the trail after the tapped entry: for [A, B, C] and a tap on A
                    // (position 0), indices 2 then 1 are removed, leaving [A]. Removing from the
                    // end keeps the lower indices valid.
                    for (i in directoryAdapter.data.size - 1 downTo position + 1) {
                        directoryAdapter.remove(i)
                    }

                    requestFolderList(callback)
                }
            }
        }

        fileMoveAdapter.setOnItemClickListener { _, _, position ->
            val bean = fileMoveAdapter.getItem(position)
            bean?.let {
                // A null path becomes "", which differs from currentPath, so it is still navigated
                // to.
                val id = it.local_absolutePath ?: ""
                if (currentPath != id) {
                    currentPath = id
                    currentFolderName = it.name
                    // The tapped folder becomes the last breadcrumb, and the row scrolls so that
                    // it is visible.
                    directoryAdapter.addData(it)
                    binding.recyclerviewDirectory.scrollToPosition(directoryAdapter.data.size - 1)

                    requestFolderList(callback)
                }
            }
        }

        binding.tvAllFile.setOnClickListener {
            if (rootPath != currentPath) {
                currentPath = rootPath
                currentFolderName = "全部文件"
                directoryAdapter.data.clear()
                directoryAdapter.notifyDataSetChanged()

                requestFolderList(callback)
            }
        }

        binding.tvCancel.setOnClickListener { dismiss() }
        // Reports the folder currently being viewed; closing the dialog is left to the caller.
        binding.tvMove.setOnClickListener { callback.onFileMove(currentPath) }

        return this@FileLocalMoveDialog
    }

    //获取文件夹列表
    private fun requestFolderList(callback: IFileMoveCallback) {
        // Clearing before the request keeps the previous folder's items from showing while the
        // host loads.
        fileMoveAdapter.data.clear()
        fileMoveAdapter.notifyDataSetChanged()

        callback.onGetFolderList(currentPath)
    }

    fun setFolderList(list: MutableList<FileListBean.FileBean>?) {
        // Results that arrive after the dialog has closed are dropped.
        if (isShowing()) {
            // A null list and an empty list both show the empty view, labelled with the current
            // folder name.
            if (list.isNullOrEmpty()) {
                binding.recyclerview.gone()
                binding.includeEmpty.llEmpty.show()
                binding.includeEmpty.tvEmptyFolderName.text = currentFolderName
            } else {
                binding.recyclerview.show()
                binding.includeEmpty.llEmpty.gone()

                fileMoveAdapter.setNewData(list)
            }
        }
    }

    /**
     * Both methods receive local absolute paths; onGetFolderList is expected to be answered with
     * setFolderList.
     */
    interface IFileMoveCallback {
        fun onGetFolderList(folderId: String)
        fun onFileMove(targetFolderId: String)
    }
}
