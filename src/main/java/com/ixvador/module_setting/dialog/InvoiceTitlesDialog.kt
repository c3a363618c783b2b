/*
 * Lists invoice titles in a bottom sheet and reports the user's choice through
 * OnSelectTitleCallBack. builder() sets up the empty-state view and the list, then maps three
 * gestures to callbacks: a child-view tap selects a title, a row tap edits it, and the add button
 * asks for a new one. Each gesture closes the dialog afterwards. setData() picks whether the list
 * or the empty state shows, and show() returns the list to its top.
 */
package com.ixvador.module_setting.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.gone
import app.ext.setMargins
import app.ext.visible
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.databinding.InvoiceTitleDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_setting.adapter.InvoiceTitlesAdapter
import com.ixvador.module_setting.bean.InvoiceTitleBean
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 查看抬头
 */
class InvoiceTitlesDialog(context: Context, val callback: OnSelectTitleCallBack) :
    BaseSheetDialog<InvoiceTitleDialogBinding>(context) {
    override fun isMatchHeight(): Boolean = false

    /**
     * With LazyThreadSafetyMode.NONE the adapter is created on first use without locking, so it
     * should only be touched from one thread.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { InvoiceTitlesAdapter(R.layout.invoice_dialog_title_item, true) }

    fun builder(): InvoiceTitlesDialog {
        binding.includeEmpty.ivEmptyImg.setMargins(0, SizeUtils.dp2px(90f), 0, 0)
        binding.includeEmpty.tvEmptyMsg.text = "暂无发票抬头，请前往添加"
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_benefits)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = this.mAdapter
        // Child-view clicks select and whole-row clicks edit. In both cases the callback runs
        // before the sheet is dismissed.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            callback.onTitleSelectListener(mAdapter.getItem(position))
            this.dismiss()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            callback.onTitleEditListener(mAdapter.getItem(position))
            this.dismiss()
        }
        binding.tvAddtitle.setOnClickListener {
            callback.onTitleAddListener()
            this.dismiss()
        }
        return this
    }

    /**
     * 设置数据源
     *
     * @param list 发票抬头列表
     */
    fun setData(list: List<InvoiceTitleBean.ListBean>?) {
        // A null list and an empty list both show the empty state. The adapter is not cleared, so
        // its previous items stay loaded behind the hidden list.
        if (list == null || list.isEmpty()) {
            binding.recyclerView.gone()
            binding.includeEmpty.llEmpty.visible()
        } else {
            binding.recyclerView.visible()
            binding.includeEmpty.llEmpty.gone()
            // Only a non-empty list reaches the adapter.
            mAdapter.setNewData(list)
        }
    }


    /**
     * 发票抬头操作回调
     */
    interface OnSelectTitleCallBack {
        /**
         * 选择发票抬头回调
         */
        fun onTitleSelectListener(data: InvoiceTitleBean.ListBean?)

        /**
         * 编辑发票抬头回调
         */
        fun onTitleEditListener(data: InvoiceTitleBean.ListBean?)

        /**
         * 添加发票抬头回调
         */
        fun onTitleAddListener()

    }

    override fun setViewBinding(): InvoiceTitleDialogBinding {
        // Inflation uses the dialog's own inflater, so mDialog must hold a BottomSheetDialog when
        // this runs or the !! checks and the cast throw.
        return InvoiceTitleDialogBinding.inflate((mDialog!!.get()!! as BottomSheetDialog).layoutInflater)
    }

    override fun show() {
        super.show()
        // Every time the sheet opens, the list starts at its first title, even if it was scrolled
        // when it was last closed.
        binding.recyclerView.scrollToPosition(0)
    }
}
