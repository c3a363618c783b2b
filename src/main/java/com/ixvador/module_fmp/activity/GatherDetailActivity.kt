/*
 * Shows a shared file collection's detail screen: the gather id, code and fetch code are read from
 * the launching intent into the view model, then gather info is loaded and rendered whenever
 * gatherListData emits. Pull-to-refresh and the first load call loadGatherShareInfo(true), while
 * load-more calls it with false. Each non-null emission fills the header, picks the file list or
 * cancelled layout, appends files via showListData and then advances page. Collect actions go
 * through the view model, and setCollectStatus writes the resulting state back into the cached
 * gatherListData value so the next collect click takes the right branch.
 */
package com.ixvador.module_fmp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.GatherDetailActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.loadImageUrl
import com.ixvador.library_common.ext.loadImageWithOptions
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_fmp.adapter.GatherShareFileAdapter
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.WithoutShareDialog
import com.ixvador.module_fmp.viewmodel.GatherShareFileViewModel
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.click.AntiShake
import app.ext.background
import app.ext.gone
import app.ext.hide
import app.ext.isEmptyText
import app.ext.setDrawables
import app.ext.show

class GatherDetailActivity : BaseActivity<GatherDetailActivityBinding, GatherShareFileViewModel>(), OnRefreshLoadMoreListener {
    /**
     * The same avatar_error drawable serves as both placeholder and error image for the sharer's
     * avatar.
     */
    private val options by lazy(LazyThreadSafetyMode.NONE) { RequestOptions().error(R.drawable.avatar_error).placeholder(R.drawable.avatar_error) }
    /**
     * Created once and handed to showListData on every emission.
     */
    private val footerView by lazy(LazyThreadSafetyMode.NONE) { createFooterView(mContext) }
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { GatherShareFileAdapter() }
    /**
     * The dialog is built once and reused; setupDialog reconfigures it with the current share_url
     * before each show.
     */
    private val mShareDialog by lazy(LazyThreadSafetyMode.NONE) { WithoutShareDialog(mContext) }

    override fun onNetworkStateChanged() {}

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadGatherShareInfo(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadGatherShareInfo(false)
    }

    override fun onClick(v: View) {
        // A repeated click on the same view id is dropped.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {
            R.id.iv_right -> {//Sub-details of the share（More）分享
                // Before the first successful load the value is null, so share and collect clicks
                // do nothing.
                mViewModel.gatherListData.value?.let {
                    if (it.share_url.isNullOrBlank()) {
                        TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
                    } else {
                        mShareDialog.setupDialog("", it.share_url, "", false, ShareDialogListener())
                        mShareDialog.show()
                    }
                }
            }
            R.id.ll_collect -> {
                mViewModel.gatherListData.value?.let {
                    // is_collect "1" means already collected, so a confirmation dialog is shown
                    // and only its left button cancels the collection; setCollectStatus keeps
                    // is_collect in step with collect_id.
                    if (it.is_collect == "1") {
                        alertDialog.setGone().setTitle("")
                                .setMsg("")
                                .setLeftButton(getString(R.string.determine)) {
                                    mViewModel.cancelGatherCollect()
                                }
                                .setRightButton("", R.color.theme_orange, null).show()
                    } else {
                        mViewModel.gatherCollect()
                    }
                }
            }
            // help_url may still be null if data has not loaded; it is passed as is.
            R.id.tv_help -> LoadWebActivity.start(mContext, mViewModel.gatherListData.value?.help_url, "")
            // Reporting requires a bound phone number. The gather's code is sent as the source.
            R.id.tv_report -> runWithBindPhoneCheck("请绑定手机号后再继续操作") {
                WebPageLauncher.openReport(mContext, dataType = "1", sourceUrl = mViewModel.gatherListData.value?.gather?.code)
            }
            //Sub-details of the share 违规投诉
            R.id.tv_violation -> LoadWebActivity.start(mContext, mViewModel.gatherListData.value?.violation_url, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The disclaimer text view's animation is stopped after the base teardown.
        binding.tvPubNickname.stopAnim()
    }

    override fun setViewBinding(): GatherDetailActivityBinding {
        return GatherDetailActivityBinding.inflate(layoutInflater)
    }

    override fun addOnclickListener() {
        binding.run {
            tvReport.setOnClickListener(this@GatherDetailActivity)//Sub-details of the share 点击举报
            includeTitle.ivRight.setOnClickListener(this@GatherDetailActivity)//Sub-details of the share（More）分享
            tvViolation.setOnClickListener(this@GatherDetailActivity)//违规投诉
            tvHelp.setOnClickListener(this@GatherDetailActivity)
            llCollect.setOnClickListener(this@GatherDetailActivity)//合集收藏
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShake.check(view.id.toString() + position)) {
                return@setOnItemClickListener
            }
            // Rows with a null bean, null id or empty id ignore the click.
            val fileBean = mAdapter.data[position] as FileListBean.FileBean?
            fileBean?.id?.let {
                if (it.isNotEmpty()) {
                    val fshort = fileBean.fshort
                    val go_url = fileBean.go_url
                    // Opens the file with its own fshort and go_url plus the gather's name, code
                    // and fetch code from the loaded data.
                    WebPageLauncher.openFileDetail(mContext, "", fshort, go_url, "",
                            mViewModel.gatherListData.value?.gather?.gather_name,
                            mViewModel.gatherListData.value?.gather?.code,
                            mViewModel.gatherListData.value?.gather?.fetch_code)
                }
            }

        }
    }

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        binding.includeTitle.llTitle.background(R.color.white)
        binding.includeTitle.ivRight.show()
        binding.includeTitle.ivRight.setDrawableResource(R.drawable.icon_sub_details_share)

        intent?.let {
            // Missing extras become empty strings, so the check below never sees null.
            mViewModel.gatherId = it.getStringExtra(BUNDLE_GATHER_ID).orEmpty()
            mViewModel.gatherCode = it.getStringExtra(BUNDLE_GATHER_FSHORT).orEmpty()
            mViewModel.fetchCode = it.getStringExtra("fetch_code").orEmpty()
        }
        // At least one of id or code is required; otherwise the screen closes, and return skips
        // all list setup and loading.
        if (mViewModel.gatherId.isEmptyText() && mViewModel.gatherCode.isEmptyText()) {
            TToast.show("")
            finish()
            return
        }

        binding.includeEmpty.run {
            ivEmptyImg.setDrawableResource(R.drawable.empty_img_fmp)
            tvEmptyMsg.text = getString(R.string.There_are_no_files)
        }

        binding.recyclerview.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            // Every scroll event is forwarded to recycleScroll together with a
            // LoadMoreScrollCallback bound to this activity.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recycleScroll(recyclerView, dx, dy, LoadMoreScrollCallback(this@GatherDetailActivity))
                }
            })
        }
        binding.refreshView.run {
            setOnRefreshLoadMoreListener(this@GatherDetailActivity)
            setEnableRefresh(true)
        }
        binding.includeTitle.tvBack.gone()
        binding.includeTitle.ivBack.show()
        // The first load uses true, the same flag as pull-to-refresh.
        mViewModel.loadGatherShareInfo(true)
    }

    override fun lazyLoadData() {}

    override fun createObserver() {
        mViewModel.run {
            gatherListData.observe(this@GatherDetailActivity) {
                // Null emissions leave the screen unchanged.
                if (it != null) {
                    binding.includeTitle.tvTitle.text = it.gather?.gather_name
                    binding.ivHead.loadImageWithOptions(it.user?.avatar, options)// 分享者头像
                    binding.ivImg.loadImageUrl(it.status_icon)// 条件
                    binding.tvContent.text = it.status_text
                    binding.tvName.text = it.user?.uname
                    // An empty or null total is shown as "0".
                    binding.tvNum.text = if (TextUtils.isEmpty(it.total)) "0" else it.total// 合集中文件总数
                    binding.tvPubNickname.text = it.share_disclaimer// 免责声明

                    // Code "80001" hides the file area and shows the cancel layout; any other code
                    // shows the files and derives the collect state, with a null collect_id
                    // treated as "" and so as not collected.
                    when (it.code) {
                        "80001" -> {
                            binding.rlFile.hide()
                            binding.llCancel.show()
                        }
                        else -> {
                            binding.rlFile.show()
                            binding.llCancel.hide()
                            setCollectStatus(it.collect_id ?: "")
                        }
                    }

                    // showListData gets the current page and the new gather_files, and its result
                    // is passed to setNoMoreData. page grows by one after every non-null emission,
                    // so if this emission used page 1, the next load sees page 2.
                    setNoMoreData(showListData(page, it.gather_files, binding.recyclerview, mAdapter, binding.includeEmpty.llEmpty, footerView, binding.refreshView, null))
                    page++
                    LiveDataBus.getInstance().with("bus_collect_update").value = it.id
                }
            }
            refreshError.observe(this@GatherDetailActivity) {
                // A failed load closes whichever header or footer is animating, so the spinner
                // stops.
                if (it == true) {
                    binding.refreshView.closeHeaderOrFooter()
                }
            }

            collectId.observe(this@GatherDetailActivity) {
                // A non-empty id means a collect just succeeded and the hint dialog appears; an
                // empty id means the collection was cancelled and only the button state changes.
                if (it != null) {
                    setCollectStatus(it)
                    if (it.isNotEmpty()) {
                        //收藏成功
                        alertDialog.setGone()
                                .setTitle("").setMsg("请前往收藏-收藏合集查看")
                                .setRightButton("", R.color.theme_orange, null).show()
                    }
                }
            }
        }
    }

    /** 设置是否已经收藏 */
    private fun setCollectStatus(collect_id: String) {
        // The collect button is shown in both states; only its look and the cached flags differ.
        binding.llCollect.show()
        // An empty id restores full opacity and the collect icon and sets is_collect "0", so the
        // next click calls gatherCollect. A non-empty id dims the button to 0.3, clears its
        // drawables and sets is_collect "1", so the next click asks to cancel.
        if (collect_id.isEmptyText()) {
            //未收藏
            binding.llCollect.alpha = 1.0f
            binding.tvCollect.text = ""
            binding.tvCollect.setDrawables(ContextCompat.getDrawable(mContext, R.drawable.gather_collect_icon))
            mViewModel.gatherListData.value?.is_collect = "0"
            mViewModel.gatherListData.value?.collect_id = ""

        } else {
            //已经收藏
            binding.llCollect.alpha = 0.3f
            binding.tvCollect.text = ""
            binding.tvCollect.setDrawables()
            mViewModel.gatherListData.value?.collect_id = collect_id
            mViewModel.gatherListData.value?.is_collect = "1"
        }
    }

    companion object {
        /**
         * These keys must match the ones read in init; the fetch code is written and read with the
         * literal "fetch_code" key.
         */
        const val BUNDLE_GATHER_ID = "gather_id"
        const val BUNDLE_GATHER_FSHORT = "gather_fshort"
        const val BUNDLE_FETCH_CODE = ""

        // 跳到分享人的分享合集详情
        @JvmStatic
        fun start(context: Context, gather_id: String?, gather_fshort: String?, fetch_code: String? = "") {
            // When both identifiers are null or blank, only a toast is shown and nothing is
            // launched.
            if (gather_id.isNullOrBlank() && gather_fshort.isNullOrBlank()) {
                TToast.show("")
                return
            }
            // The launch carries the id, code and fetch code, and the intent also gets
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent(context, GatherDetailActivity::class.java).apply {
                putExtra(BUNDLE_GATHER_ID, gather_id)
                putExtra(BUNDLE_GATHER_FSHORT, gather_fshort)
                putExtra("fetch_code", fetch_code)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            // The context is cast to Activity for the transition animation, so callers are
            // expected to pass an Activity.
            JumpUtil.jumpAnim(context as Activity)
        }
    }
}
