/*
 * Shows a full-height bottom sheet where the user browses a folder tree and picks a destination
 * for moving files. `builder` resets the navigation state, binds the views and installs click
 * handlers. Each navigation step updates `folderId` and `folderName`, edits the breadcrumb trail,
 * clears the list and asks `IFileMoveCallback` to load that folder. The caller answers through
 * `setFolderList`. Pressing move passes the ids and the current `folderId` to the callback without
 * dismissing the sheet.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvador.R
import com.ixvador.databinding.CloudMoveDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.adapter.DirectoryAdapter
import com.ixvador.module_fmp.adapter.FileMoveAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.ext.loadVideoImage
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ext.gone
import app.ext.hide
import app.ext.show

class MoveDialog(context: Context) : BaseSheetDialog<CloudMoveDialogBinding>(context) {

    /**
     * An empty string marks the root level. Handlers compare against it to skip reloading the
     * folder already shown.
     */
    private var folderId = ""
    /**
     * Shown in the empty view when the current folder has no subfolders.
     */
    private var folderName: String? = ""
    /**
     * Breadcrumb trail of folders entered below root, in order, and not including root itself.
     */
    private val directoryAdapter by lazy(LazyThreadSafetyMode.NONE) { DirectoryAdapter() }
    private val fileMoveAdapter by lazy(LazyThreadSafetyMode.NONE) { FileMoveAdapter() }

    private var moveCallback: MoveCallback? = null
    private var moveIcon: String? = null
    private var moveName: String? = null
    private var moveIds: String? = null

    /**
     * Older callers: the dialog loads each folder level itself and reports (fileIds, targetFolderId)
     * through [MoveCallback]; call [builder] without arguments.
     */
    constructor(context: Context, fileIcon: String?, fileName: String?, fileIds: String?, callback: MoveCallback) : this(context) {
        moveIcon = fileIcon
        moveName = fileName
        moveIds = fileIds
        moveCallback = callback
    }

    override fun isMatchHeight(): Boolean {
        return true
    }

    /**
     * Loads folders through `remoteApiService`, mapping a blank id to "0" so the root request
     * sends "0". On failure nothing happens and the list stays cleared. `folderIds` is ignored,
     * and null file ids become an empty string.
     */
    fun builder(): MoveDialog = builder(moveIcon, "", moveName, moveIds, "", object : IFileMoveCallback {
        override fun onGetFolderList(folderId: String) {
            val map = HashMap<String, String>()
            map["folder_id"] = folderId.ifBlank { "0" }
            remoteApiService.getFolderList(map).remoteResult({ setFolderList(it.list) }, { _, _ -> })
        }

        override fun onFileMove(fileIds: String?, folderIds: String?, targetFolderId: String) {
            moveCallback?.onMoveTo(fileIds ?: "", targetFolderId)
        }
    })

    fun builder(
        fileIcon: String?,
        extension: String?,
        fileName: String?,
        fileIds: String?,
        folderIds: String?,
        callback: IFileMoveCallback
    ): MoveDialog {
        setNavBarColor(R.color.bg_app)

        // Resetting here makes a reused dialog start again at root with an empty trail.
        folderId = ""
        folderName = "全部文件"
        directoryAdapter.data.clear()
        directoryAdapter.notifyDataSetChanged()

        if (!fileIcon.isNullOrEmpty()) {
            binding.ivFileIcon.loadVideoImage(
                fileIcon,
                extension,
                binding.ivVideoStart,
                "0"
            )
        } else {
            binding.ivFileIcon.setDrawableResource(R.drawable.icon_file_move)
            binding.ivVideoStart.hide()
        }
        binding.tvFileName.text = fileName

        binding.includeEmpty.tvEmptyMsg.hide()
        binding.includeEmpty.llEmptyMove.show()
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
        binding.includeEmpty.tvEmptyMoveto.text = "移动到"

        binding.recyclerviewDirectory.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = directoryAdapter
        }
        binding.recyclerview.run {
            layoutManager = LinearLayoutManager(context)
            adapter = fileMoveAdapter
            isNestedScrollingEnabled = true
        }

        // Enables dragging on the sheet's view. Any exception, including a missing view, is
        // printed and the dialog still opens.
        try {
            val view = mDialog?.get()
                ?.let { dialog ->
                    dialog.findViewById<View>(R.id.design_bottom_sheet)
                }
            BottomSheetBehavior.from(view!!).isDraggable = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The first load, for root, runs only after the state reset above.
        requestFolderList(callback)

        // Clicking a breadcrumb jumps back to it. With trail [A, B, C], clicking B at position 1
        // sets `folderId` to B and removes index 2, leaving [A, B].
        directoryAdapter.setOnItemClickListener { _, _, position ->
            directoryAdapter.getItem(position)?.let {
                val id = it.id!!
                if (folderId == id) return@setOnItemClickListener
                folderId = id
                folderName = it.name
                // Drop every breadcrumb after the selected one
                for (x in directoryAdapter.data.size - 1 downTo (position + 1)) {
                    directoryAdapter.remove(x)
                }
                requestFolderList(callback)
            }
        }

        // Entering a subfolder appends it to the trail and scrolls the trail to its end.
        fileMoveAdapter.setOnItemClickListener { _, _, position ->
            fileMoveAdapter.getItem(position)?.let {
                val id = it.id!!
                if (folderId == id) return@setOnItemClickListener
                folderId = id
                folderName = it.name
                directoryAdapter.addData(it)
                binding.recyclerviewDirectory.scrollToPosition(directoryAdapter.data.size - 1)
                requestFolderList(callback)
            }
        }

        // Returns to root and empties the trail. It does nothing when already at root.
        binding.tvAllFile.setOnClickListener {
            if (folderId != "") {
                folderId = ""
                folderName = "全部文件"
                directoryAdapter.data.clear()
                directoryAdapter.notifyDataSetChanged()
                requestFolderList(callback)
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvMove.setOnClickListener {
            // Sends the current `folderId`, which is "" at root. The caller decides whether to
            // dismiss.
            callback.onFileMove(fileIds, folderIds, folderId)
        }

        return this
    }

    /**
     * Clearing first keeps the previous folder's entries from showing while the new list loads.
     */
    private fun requestFolderList(callback: IFileMoveCallback) {
        fileMoveAdapter.data.clear()
        fileMoveAdapter.notifyDataSetChanged()
        callback.onGetFolderList(folderId)
    }

    /**
     * Results that arrive after the sheet is closed are dropped. A null or empty list shows the
     * empty view with `folderName`.
     */
    fun setFolderList(folderList: List<FileListBean.FileBean>?) {
        if (isShowing()) {
            if (!folderList.isNullOrEmpty()) {
                binding.recyclerview.show()
                binding.includeEmpty.llEmpty.gone()
                fileMoveAdapter.setNewData(folderList)
            } else {
                binding.recyclerview.gone()
                binding.includeEmpty.llEmpty.show()
                binding.includeEmpty.tvEmptyFolderName.text = folderName
            }
        }
    }

    interface MoveCallback {
        fun onMoveTo(fileIds: String, targetFolderId: String)
    }

    /**
     * `onGetFolderList` is expected to call `setFolderList` later, since the dialog never fills
     * the list itself.
     */
    interface IFileMoveCallback {
        fun onGetFolderList(folderId: String)
        fun onFileMove(fileIds: String?, folderIds: String?, targetFolderId: String)
    }

    override fun setViewBinding(): CloudMoveDialogBinding {
        // Requires `mDialog` and its referent to be set by the time the binding is created.
        return CloudMoveDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

}
