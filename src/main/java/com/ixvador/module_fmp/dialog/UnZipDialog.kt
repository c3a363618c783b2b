/*
 * Shows a full-height bottom sheet where the user picks a folder to extract an archive into,
 * browsing folders through a host callback. builder fills the header, seeds a horizontal
 * breadcrumb with the starting folder and asks the callback for that folder's children. The host
 * answers through setFolderList, which shows the list or an empty state. The click handlers keep
 * folderId, folderName and the breadcrumb in step, and each move clears the list and requests it
 * again. Confirming hands the current folder to the callback and dismisses the sheet.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.databinding.CloudMoveDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_common.ext.loadImageWithOptions
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.adapter.DirectoryAdapter
import com.ixvador.module_fmp.adapter.FileMoveAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.OperateUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ext.hide
import app.ext.invisible
import app.ext.setDrawables
import app.ext.show

class UnZipDialog(context: Context, val callback: IFileUnZipCallback) : BaseSheetDialog<CloudMoveDialogBinding>(context) {

    /**
     * An empty id stands for the top "all files" level; the all-files handler resets it to this
     * value.
     */
    private var folderId: String = ""
    private var folderName: String? = ""

    private val directoryAdapter: DirectoryAdapter by lazy(LazyThreadSafetyMode.NONE) { DirectoryAdapter() }
    private val fileMoveAdapter: FileMoveAdapter by lazy(LazyThreadSafetyMode.NONE) { FileMoveAdapter() }

    override fun isMatchHeight(): Boolean = true

    /**
     * Call before showing; it returns the same dialog for chaining.
     */
    fun builder(fileIcon: String?, fileName: String?, fileExt: String?, fileBean: FileListBean.FileBean): UnZipDialog {
        setNavBarColor(R.color.bg_app)
        binding.apply {
            tvMoveName.text = "解压到"
            tvMove.text = "解压到此处"
            tvMove.setDrawables(top = ContextCompat.getDrawable(context, R.drawable.unzip_icon))
            // These root values and the cleared breadcrumb drop anything left from an earlier
            // call; fileBean overrides them further down.
            folderId = ""
            folderName = "全部文件"
            directoryAdapter.data.clear()
            directoryAdapter.notifyDataSetChanged()
            if (fileIcon.isNullOrBlank()) {
                ivFileIcon.setDrawableResource(R.drawable.icon_file_move)
            } else {
                //文件样式
                val options = RequestOptions.bitmapTransform(RoundedCorners(20))
                    .placeholder(OperateUtil.getFileHeaderImgById(fileExt))
                    .error(OperateUtil.getFileHeaderImgById(fileExt))
                ivFileIcon.loadImageWithOptions(fileIcon, options)
            }
            tvFileName.text = fileName
            includeEmpty.tvEmptyMsg.invisible()
            includeEmpty.llEmptyMove.show()
            includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
            includeEmpty.tvEmptyMoveto.text = "解压到"
            // The breadcrumb scrolls sideways, while the folder list below uses the default
            // vertical layout.
            recyclerviewDirectory.layoutManager  = LinearLayoutManager(recyclerviewDirectory.context,LinearLayoutManager.HORIZONTAL,false)
            recyclerviewDirectory.adapter = directoryAdapter

            recyclerview.layoutManager  = LinearLayoutManager(recyclerview.context)
            recyclerview.adapter = fileMoveAdapter
        }

        folderId = "${fileBean.id}"
        folderName = fileBean.name
        directoryAdapter.addData(fileBean)
        loadFolderList(callback)

        // Tapping crumb p cuts the trail back to p. For crumbs A,B,C,D, tapping B (p=1) removes
        // index 3, then 2, leaving A,B. Removing from the end keeps the lower indices valid.
        directoryAdapter.setOnItemClickListener { adapter, view, position ->
            val item = directoryAdapter.getItem(position)
            if (null != item) {
                val newFloderId = item.id!!
                // Tapping the folder already open does nothing, so it is not reloaded.
                if (folderId != newFloderId) {
                    folderId = newFloderId
                    folderName = item.name
                    //移除后面的目录
                    for (index in directoryAdapter.data.size - 1 downTo position + 1) {
                        directoryAdapter.remove(index)
                    }
                    loadFolderList(callback)
                }
            }
        }
        // Opening a subfolder appends it to the breadcrumb, so the trail can be walked back.
        fileMoveAdapter.setOnItemClickListener { adapter, view, position ->
            val item = fileMoveAdapter.getItem(position)

            if (null != item) {
                val newFloderId = item.id!!
                if (folderId != newFloderId) {
                    folderId = newFloderId
                    folderName = item.name
                    directoryAdapter.addData(item)
                    loadFolderList(callback)
                }
            }
        }
        // Going to the root empties the whole breadcrumb, including the starting folder.
        binding.tvAllFile.setOnClickListener {
            if ("" != folderId) {
                folderId = ""
                folderName = "全部文件"
                directoryAdapter.data.clear()
                directoryAdapter.notifyDataSetChanged()
                loadFolderList(callback)
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // If folderName is null, no path is reported, but the sheet still closes.
        binding.tvMove.setOnClickListener {
            folderName?.let { name -> callback.onFileUnZipPath(folderId, name) }
            dismiss()
        }
        return this
    }

    /**
     * The list is emptied before the request so the previous folder's entries don't linger until
     * the host calls setFolderList.
     */
    private fun loadFolderList(callback: IFileUnZipCallback) {
        fileMoveAdapter.data.clear()
        fileMoveAdapter.notifyDataSetChanged()
       callback.onGetFolderList(folderId)
    }

    /**
     * Data is dropped while the sheet is hidden. A null or empty list shows the empty state,
     * labelled with the current folder name.
     */
    fun setFolderList(folderList: MutableList<FileListBean.FileBean>?) {
        if (isShowing()){
            if (folderList.isNullOrEmpty()) {
                binding.apply {
                    recyclerview.hide()
                    includeEmpty.llEmpty.show()
                    includeEmpty.tvEmptyFolderName.text = folderName
                }
            }else {
                binding.apply {
                    recyclerview.show()
                    includeEmpty.llEmpty.hide()
                }
                fileMoveAdapter.setNewData(folderList)
            }
        }
    }

    /**
     * Needs mDialog and its referent to be set when the binding is made; the !! operators throw
     * otherwise.
     */
    override fun setViewBinding(): CloudMoveDialogBinding = CloudMoveDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    /**
     * onGetFolderList is a request, and the host answers it by calling setFolderList;
     * onFileUnZipPath reports the chosen destination.
     */
    interface IFileUnZipCallback {
        fun onFileUnZipPath(folderId: String, folderName: String)
        fun onGetFolderList(folderId: String)
    }
}
