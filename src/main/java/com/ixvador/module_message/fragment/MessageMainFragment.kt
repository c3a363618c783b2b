/*
 * Shows the message list screen, where the view model's messageData fills a RecyclerView that has
 * an empty-state view and a spaced footer, plus a banner asking the user to turn on notifications.
 * Messages reload on every resume, when the shared messageRefresh signal emits a non-null value,
 * and after a network change if the list is empty. Tapping an item whose msg_type is "-1", "1" or
 * "2" opens the system message screen with that item's title and type.
 */
package com.ixvador.module_message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.MessageMainFragmentBinding
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_message.adapter.MessageMainAdapter
import com.ixvador.module_message.viewmodel.MessageMainViewModel
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.ext.createFooterView
import app.click.AntiShake
import app.ext.gone
import app.ext.jump
import app.ext.nav
import app.ext.setMargin
import app.ext.visible

class MessageMainFragment : BaseFragment<MessageMainFragmentBinding, MessageMainViewModel>() {
    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MessageMainFragmentBinding = MessageMainFragmentBinding.inflate(inflater, container, false)

    override fun createObserver() {
        UserManager.getInstance().messageRefresh.observe(viewLifecycleOwner) {
            // Null values are skipped, so only a real refresh signal triggers a reload.
            it ?: return@observe
            mViewModel.loadMessages()
        }
        mViewModel.messageData.observe(viewLifecycleOwner) { msg ->
            val list = msg.list
            // Each emission hands the whole new list to showListData together with the recycler,
            // adapter and empty-state layout.
            showListData(
                1,
                list,
                binding.recyclerView,
                mAdapter,
                binding.includeEmpty.llEmpty,
                null,
                null,
                null,
            )
        }
    }


    override fun init() {
        binding.includeEmpty.tvEmptyMsg.text = getString(R.string.No_messages_have_been_recorded)
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
        // The footer's space view gets a 55dp top margin; the !! throws if the footer layout has
        // no view with that id.
        val params = selectFooter.findViewById<View>(com.ixvador.R.id.space)!!
        params.setMargin(0, SizeUtils.dp2px(55f), 0, 0)
        try {
            // The adapter is created once per fragment instance, so this check keeps a repeated
            // init from adding the footer twice; any exception is only logged.
            if (mAdapter.footerLayoutCount == 0)
                mAdapter.addFooterView(selectFooter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        setNoticeOpen()
    }

    override fun lazyLoadData() {
    }

    override fun addOnclickListener() {
        binding.tvOpen.setOnClickListener(this@MessageMainFragment)
        binding.ivClose.setOnClickListener(this@MessageMainFragment)
        // Items of other message types do nothing when tapped.
        mAdapter.setOnItemClickListener { _, _, position ->
            if ("-1" == mAdapter.data[position].msg_type || "1" == mAdapter.data[position].msg_type || "2" == mAdapter.data[position].msg_type) {
                (nav().jump(R.id.action_mainFragment_to_systemMessageFragment,
                    Bundle().apply {
                        putString("bundle_title", mAdapter.data[position].title)
                        putString("bundle_msgType", mAdapter.data[position].msg_type)
                    })
                )
            }
        }
    }

    override fun onClick(v: View) {
        // Ignore repeated clicks in quick succession
        if (AntiShake.isFastClick(v.id)) return
        when (v.id) {
            com.ixvador.R.id.tv_open -> JumpUtil.jumpToNotifyPage(mContext)
            com.ixvador.R.id.iv_close -> binding.llNoticeOpen.gone()
        }
    }

    override fun onNetworkStateChanged() {
        // Reloading only an empty list avoids refetching data already on screen after a reconnect.
        if (mAdapter.data.isNullOrEmpty()) {
            mViewModel.loadMessages()
        }
    }

    override fun onResume() {
        super.onResume()
        // The user may have changed notification permission in system settings, so the banner is
        // checked again on every resume.
        setNoticeOpen()
        mViewModel.loadMessages()
    }

    /**
     * NONE skips locking; both objects are built on first use and then reused.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { MessageMainAdapter() }
    private val selectFooter by lazy(LazyThreadSafetyMode.NONE) { createFooterView(mContext) }

    /**
     * The banner is hidden when notifications are enabled and shown otherwise.
     */
    private fun setNoticeOpen() = if (NotificationUtils.areNotificationsEnabled()) {
        binding.llNoticeOpen.gone()
    } else {
        binding.llNoticeOpen.visible()
    }
}
