/*
 * Shows the player's file list as a full-height panel docked to the window's end edge. builder
 * sizes and places the window, wires the list to a reused adapter, marks the given position as
 * selected and scrolls to it. Tapping a different row moves the highlight, reports the file and
 * index to the callback and dismisses. Tapping the selected row, or a position with no item, does
 * nothing.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.databinding.PlayerHFileListDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.widget.VerticalItemDecoration
import com.ixvador.module_fmp.adapter.PlayerListAdapter
import com.ixvador.module_fmp.bean.FileListBean

/**
 * 横屏文件列表弹窗
 */
class PlayerHListDialog(context: Context, val callback: PlayerListDialog.IFileSelectCallback) :
    BaseDialog<PlayerHFileListDialogBinding>(context) {

    /**
     * One adapter per dialog, so repeated builder calls replace its data instead of creating a new
     * adapter.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { PlayerListAdapter(true) }

    /** builder() under the name the player calls. */
    fun bindFiles(files: MutableList<FileListBean.FileBean>, position: Int) = builder(files, position)

    fun builder(files: MutableList<FileListBean.FileBean>, position: Int): PlayerHListDialog {
        // The root wraps its content horizontally and fills the height.
        binding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        setStatusBarColorIfPossible(R.color.white)

        //设置窗口位置
        val window = mDialog?.get()?.window
        // END docks the panel to the right in left-to-right layouts and to the left in
        // right-to-left ones.
        window?.setGravity(Gravity.END)
        window?.setWindowAnimations(R.style.main_menu_animStyle01)
        //设置窗口高度、宽度
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT)


        binding.recyclerView.run {
            // Added on every builder call, so calling builder twice stacks the spacing.
            addItemDecoration(
                VerticalItemDecoration(
                    SizeUtils.dp2px(24f),
                    SizeUtils.dp2px(12f)
                )
            )
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter

            mAdapter.setOnItemClickListener { _, _, pos ->
                onItemClick(pos)
            }

            // The selection is set before the data so the first bind already draws the highlight.
            mAdapter.setSelectPosition(position)
            mAdapter.setNewData(files)
            // Brings the current file into view; position is expected to be a valid index into
            // files.
            scrollToPosition(position)
        }
        return this
    }

    private fun onItemClick(pos: Int) {
        val item = mAdapter.getItem(pos)
        // A null item or a tap on the current row returns early, with no callback and the dialog
        // left open.
        if (item == null || mAdapter.getSelectPosition() == pos) return

        mAdapter.setSelectPosition(pos)
        // A full refresh redraws both the old and the new highlighted rows.
        mAdapter.notifyDataSetChanged()

        callback.onFileSelect(item, pos)
        dismiss()
    }

    override fun setWidth() = 0.4f

    override fun setViewBinding(): PlayerHFileListDialogBinding {
        // Assumes the wrapped dialog exists when the binding is inflated; the !! throws if it does
        // not.
        return PlayerHFileListDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }
}
