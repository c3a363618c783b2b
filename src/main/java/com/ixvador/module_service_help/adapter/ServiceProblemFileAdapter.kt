/*
 * Lists uploaded feedback attachments by file name. A tap on a row goes to onPreview, and a tap on
 * the delete icon goes to onDelete. The adapter passes itself and the position to onDelete, so
 * removing the item from the list is left to the caller.
 */
package com.ixvador.module_service_help.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_service_help.bean.ProblemFile

/**
 * 已上传的反馈附件：点击预览，点删除移除
 */
class ServiceProblemFileAdapter(
    private val onPreview: (ProblemFile) -> Unit,
    private val onDelete: (adapter: ServiceProblemFileAdapter, data: ProblemFile, position: Int) -> Unit,
) : BaseQuickAdapter<ProblemFile, BaseViewHolder>(R.layout.item_service_problem_file) {

    init {
        // getItem returns null for a position out of range, and then no callback runs.
        setOnItemClickListener { _, _, position -> getItem(position)?.let(onPreview) }
        setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete) getItem(position)?.let { onDelete(this, it, position) }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: ProblemFile?) {
        if (helper == null || item == null) return
        // Registering iv_delete as a child click target is what lets the child-click listener set
        // in init receive its taps.
        helper.setText(R.id.tv_file_name, item.fileName)
            .addOnClickListener(R.id.iv_delete)
    }
}
