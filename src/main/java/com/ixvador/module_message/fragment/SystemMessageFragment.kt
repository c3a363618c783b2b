/*
 * Shows a paged list of system messages with pull-to-refresh, and sends a tap on an item's details
 * view to a destination chosen by the message's type fields. init reads the title and message type
 * from the arguments, wires the refresh layout and scroll listener, and starts an automatic
 * refresh. Refresh, scrolling, load-more and network recovery all request pages through
 * loadMessageList on the view model. createObserver renders each page that arrives, stores whether
 * more data remains, and advances the view model's page counter; it also closes the refresh
 * indicator on error and opens a mini program when auth-code data arrives.
 */
package com.ixvador.module_message.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.AntiShake
import app.ext.setBackgroundColorRes
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.MessageSystemFragmentBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_benefits.activity.CardPackageActivity
import com.ixvador.module_main.fragment.MainFragment
import com.ixvador.module_message.adapter.SystemMessageAdapter
import com.ixvador.module_message.viewmodel.MessageListViewModel
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.MiniProgramUtils
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SystemMessageFragment : BaseFragment<MessageSystemFragmentBinding, MessageListViewModel>(),
    OnRefreshLoadMoreListener {


    /**
     * Created on first use without locking, so it must only be touched from the main thread.
     */
    private val mAdapter: SystemMessageAdapter by lazy(LazyThreadSafetyMode.NONE) { SystemMessageAdapter() }
    private val footerView by lazy(LazyThreadSafetyMode.NONE) { createFooterView(mContext) }
    private var title = ""
    override fun addOnclickListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (AntiShake.check("" + view.id + position)) return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_details -> {
                    mAdapter.getItem(position)?.let {
                        if (!TextUtils.isEmpty(it.mtid)) {
                            // mtid is checked first, and "5", "6" and "30" each have a fixed
                            // destination. Any other non-empty mtid falls through to
                            // app_jump_type, and an app_jump_type that matches no branch does
                            // nothing.
                            when (it.mtid) {
                                "5" -> {
                                    WebPageLauncher.launchWebPage(mContext)
                                }
                                "6" -> {
                                    startActivity(CardPackageActivity::class.java) //卡包
                                }
                                "30" -> {
                                    // The URL and title come from mAdapter.data at the clicked
                                    // position, not from the item already fetched into it.
                                    LoadWebActivity.start(mContext, mAdapter.data[position]?.h5_url, mAdapter.data[position]?.h5_title)
                                }
                                else -> {
                                    // 其余类型按 app_jump_type 跳转
                                    if (!TextUtils.isEmpty(it.app_jump_type)) {
                                        when (it.app_jump_type) {
                                            "8", "9" -> {
                                                WebPageLauncher.launchWebPage(mContext)
                                            }
                                            "10" -> {
                                                // Posts a RouterBean for MainFragment.TAB_CLOUD on
                                                // the "fragment_router" channel, so this fragment
                                                // does not switch tabs itself; whatever observes
                                                // that key does.
                                                LiveDataBus.getInstance().with("fragment_router").value =
                                                    RouterBean(MainFragment.TAB_CLOUD, 0, 0)
                                            }
                                            "11" -> {
                                                WebPageLauncher.launchDefaultPage(mContext)
                                            }
                                            "12" -> {
                                                // The page is opened with an empty title.
                                                LoadWebActivity.start(mContext, it.app_jump_url, "")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * These argument keys are read in init; a missing key is treated as an empty string.
         */
        const val BUNDLE_TITLE = "bundle_title"
        const val BUNDLE_MSGTYPE = "bundle_msgType"
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): MessageSystemFragmentBinding {
        return MessageSystemFragmentBinding.inflate(inflater, container, false)
    }

    override fun createObserver() {
        mViewModel.messageListData().observe(viewLifecycleOwner) {
            it?.let {
                // The Boolean that showListData returns is kept as isNoMoreData, and the current
                // page number is passed along with the new list.
                mViewModel.isNoMoreData = (
                    showListData(
                        mViewModel.currentPage(),
                        it.list,
                        binding.recyclerview,
                        mAdapter,
                        binding.includeEmpty.llEmpty,
                        footerView,
                        binding.refreshView,
                        null
                    )
                )

                // The page counter goes up by one after every delivered page, including an empty
                // one, so the next loadMessageList(false) asks for the following page.
                mViewModel.updatePage(mViewModel.currentPage() + 1)
            }

        }
        mViewModel.refreshError.observe(viewLifecycleOwner) {
            it?.let {
                // Only a true value closes the header or footer; false and null are ignored.
                if (it) binding.refreshView.closeHeaderOrFooter()
            }
        }
        // 打开小程序
        mViewModel.authCodeData().observe(viewLifecycleOwner) {
            it?.let {
                MiniProgramUtils.openMiniAi(
                    mContext,
                    it.applet_id,
                    it.jump_url,
                    it.code
                )
            }
        }
    }


    override fun init() {
        arguments?.let {
            title = it.getString(BUNDLE_TITLE) ?: ""
            mViewModel.updateMsgType(it.getString(BUNDLE_MSGTYPE) ?: "")
        }

        binding.includeTitle.tvTitle.text = (title)
        binding.includeTitle.llTitle.setBackgroundColorRes(R.color.white)
        binding.includeEmpty.tvEmptyMsg.text = "暂无相关消息"
        binding.includeEmpty.ivEmptyImg.setDrawableResource(R.drawable.empty_benefits)
        binding.refreshView.run {
            setOnRefreshLoadMoreListener(this@SystemMessageFragment)
            setEnableRefresh(true)
            // With load-more turned off in the layout, further pages are requested by the scroll
            // listener below instead.
            setEnableLoadMore(false)
            // The listener is set first, so this automatic refresh reaches onRefresh and loads the
            // first page with loadMessageList(true).
            autoRefresh()
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // recycleScroll decides from the scroll deltas when to run the block, and the
                // block asks for the next page.
                recycleScroll(
                    recyclerView, dx, dy
                ) {
                    mViewModel.loadMessageList(false)
                }
            }
        })
    }

    override fun lazyLoadData() {
    }

    override fun onClick(v: View) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadMessageList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMessageList(false)
    }

    override fun onNetworkStateChanged() {
        // The list is reloaded only when the adapter holds no items, so a restored connection does
        // not replace a list that is already shown.
        if (mAdapter.data.isNullOrEmpty()) mViewModel.loadMessageList(true)
    }
}
