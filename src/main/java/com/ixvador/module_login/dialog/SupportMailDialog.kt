/*
 * Dialog with a width factor of 0.8 that lists supported mail domains, one per row. setInfos
 * replaces the rows and returns the dialog, so the call can be chained before show.
 */
package com.ixvador.module_login.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.databinding.DialogSupportMailBinding
import com.ixvador.library_base.base.BaseDialog

/**
 * 支持注册的邮箱列表
 */
class SupportMailDialog(context: Context) : BaseDialog<DialogSupportMailBinding>(context) {

    private val mailAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mail_suffix) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.setText(R.id.tv_suffix, item)
        }
    }

    /**
     * Inflates with the dialog's own inflater, so mDialog must already hold a live dialog; the !!
     * calls throw otherwise.
     */
    override fun setViewBinding(): DialogSupportMailBinding = DialogSupportMailBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float = 0.8f

    init {
        binding.tvTitle.text = "支持的邮箱"
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mailAdapter
        mDialog?.get()?.setCanceledOnTouchOutside(true)
    }

    fun setInfos(infos: List<String>?): SupportMailDialog {
        // A null list clears the rows instead of keeping the old ones.
        mailAdapter.setNewData(infos?.toMutableList() ?: mutableListOf())
        return this
    }
}
