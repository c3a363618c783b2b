/*
 * Shows one feedback record. init reads the record id and the refresh flag from the arguments,
 * sets up the reply list and asks HelpServiceViewModel to load the detail. The feedbackDetail
 * observer then fills the header and the message list. When the refresh flag is set, each
 * delivered detail also posts a ProductionHisBeanIntent on the bus key
 * bus_refresh_problem_history_change with new_reply "0", so a listener can mark that history row
 * as read. Back navigates up within the navigation graph.
 */
package com.ixvador.module_service_help.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.nav
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentProblemFeedbackDetailsBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_service_help.bean.ProductionHisData
import com.ixvador.module_service_help.viewmodel.HelpServiceViewModel

/**
 * 反馈详情：反馈标题、类型、处理状态，以及用户与客服的往来消息。
 * 打开后回复即为已读，need_refresh_problem_feedback 为 true 时通知反馈记录更新这一条
 */
class ProblemFeedbackDetailsFragment : BaseFragment<FragmentProblemFeedbackDetailsBinding, HelpServiceViewModel>() {

    private val replyAdapter = ReplyAdapter()
    /**
     * Empty when the argument is missing. It is still passed to loadFeedbackDetail and used as the
     * fallback id for the bus update.
     */
    private var detailsId = ""
    private var needRefresh = false

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProblemFeedbackDetailsBinding =
        FragmentProblemFeedbackDetailsBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        binding.include.tvTitle.text = "反馈详情"
        detailsId = arguments?.getString("details_id") ?: ""
        // Defaults to false, so without this argument no bus update is ever posted.
        needRefresh = arguments?.getBoolean("need_refresh_problem_feedback") ?: false
        binding.rcData.layoutManager = LinearLayoutManager(mContext)
        binding.rcData.adapter = replyAdapter
        // Starts the load once per init; the result arrives through feedbackDetail, which
        // createObserver observes.
        mViewModel.loadFeedbackDetail(detailsId)
    }

    override fun createObserver() {
        mViewModel.feedbackDetail.observe(viewLifecycleOwner) {
            // A null value leaves everything already shown unchanged.
            it ?: return@observe
            binding.title.text = it.title
            binding.tvType.text = it.type_name
            // Uses the same mapping as the history list: "1" is replied, "2" is finished, and
            // anything else is in progress.
            binding.reply.text = when (it.status) {
                "1" -> "已回复"
                "2" -> "已完结"
                else -> "处理中"
            }
            // A null thread becomes an empty list, so earlier messages are cleared rather than
            // kept.
            replyAdapter.setNewData(it.list ?: mutableListOf())
            if (needRefresh) {
                // Runs on every delivered detail, not just the first, so each reload posts the
                // update again.
                LiveDataBus.getInstance().with("bus_refresh_problem_history_change").value =
                    ProductionHisData.ProductionHisBeanIntent().apply {
                        // Prefers the id from the loaded detail and falls back to the id from the
                        // arguments.
                        id = it.id ?: detailsId
                        new_reply = "0"
                        status = it.status
                    }
            }
        }
    }

    override fun addOnclickListener() {
        binding.include.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) nav().navigateUp()
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}

    /** 往来消息；附件地址逐行列出 */
    private class ReplyAdapter : BaseQuickAdapter<ProductionHisData.ReplyBean, BaseViewHolder>(R.layout.item_problem_feedback_details) {
        override fun convert(helper: BaseViewHolder?, item: ProductionHisData.ReplyBean?) {
            if (helper == null || item == null) return
            helper.setText(R.id.tv_type, if (item.type == "1") "客服回复" else "我的反馈")
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.create_time)
            val files = helper.getView<LinearLayout>(R.id.lin_file)
            // Row views are recycled, so attachment lines from a previous item are removed before
            // this item's are added.
            files.removeAllViews()
            // Adds one TextView per attachment address, showing the raw URL string.
            item.files?.forEach { url ->
                files.addView(TextView(mContext).apply { text = url })
            }
        }
    }
}
