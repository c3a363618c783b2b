/*
 * Shows a bottom sheet listing the player's files and reports the picked file through
 * IFileSelectCallback. The init block attaches a lazily built PlayerListAdapter to the
 * RecyclerView, and builder (or its alias setupWithFiles) must then be called to supply the files
 * and the current position. Tapping a different row moves the selection, calls the callback and
 * dismisses the sheet. Tapping the row that is already selected does nothing, so the sheet stays
 * open.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixvador.R
import com.ixvador.databinding.PlayerFileListDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.widget.VerticalItemDecoration
import com.ixvador.module_fmp.adapter.PlayerListAdapter
import com.ixvador.module_fmp.bean.FileListBean

class PlayerListDialog(context: Context,
					   private val isVideoList: Boolean,
					   val callback: IFileSelectCallback
) : BaseSheetDialog<PlayerFileListDialogBinding>(context) {
	/**
	 * NONE means the adapter is created without locking, so it must first be touched on one thread
	 * only; the init block does that.
	 */
	private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { PlayerListAdapter(isVideoList) }

	override fun setViewBinding(): PlayerFileListDialogBinding {
		return PlayerFileListDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
	}

	override fun isMatchHeight(): Boolean {
		return false
	}

	/** builder() under the name the players call. */
	fun setupWithFiles(files: MutableList<FileListBean.FileBean>, position: Int) = builder(files, position)

	fun builder(files: MutableList<FileListBean.FileBean>, position: Int): PlayerListDialog {
		setNavBarColor(R.color.theme_black_1e)
		// The selected position is stored before the new data is set, so rows bound for these
		// files already know which one is current.
		mAdapter.setSelectedPosition(position)
		mAdapter.setNewData(files)
		// Brings the current file into view; for example, position 40 of 60 would otherwise open
		// off screen at the top of the list.
		binding.recyclerView.scrollToPosition(position)
		return this
	}

	init {
		val recyclerView = binding.recyclerView
		recyclerView.addItemDecoration(
			VerticalItemDecoration(SizeUtils.dp2px(24f), SizeUtils.dp2px(12f))
		)
		recyclerView.layoutManager = LinearLayoutManager(context)
		recyclerView.adapter = mAdapter
		mAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
	}

	private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		// A position with no item is ignored, leaving the selection and the sheet untouched.
		val item = mAdapter.getItem(position) ?: return
		if (mAdapter.getSelectedPosition() == position) return
		mAdapter.setSelectedPosition(position)
		// A full refresh redraws both the previously selected row and the new one.
		mAdapter.notifyDataSetChanged()
		callback.onFileSelect(item, position)
		dismiss()
	}
	
	
	interface IFileSelectCallback {
		fun onFileSelect(fileData: FileListBean.FileBean, position: Int)
	}
}
