/*
 * Shows a paged, pull-to-refresh list of dynamic-detail entries and routes each tapped entry to
 * another screen. init reads the dynamic type from the arguments, builds the footer text view and
 * subscribes to the "filtrate_date" bus channel. Each date event sets the date filter and issues a
 * reset load. Refresh, load-more and network changes also call HomeModel.loadDynamicDetails with
 * the same two filter fields, and createObserver renders each result, advances the view model's
 * page counter and decides whether load-more stays enabled. goTypePage checks special_type first,
 * then type, and for type 9 it also checks mtid and app_jump_type.
 */
package com.ixvador.module_main.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentFiltrateDateBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.showListData
import com.ixvador.module_benefits.activity.CardPackageActivity
import com.ixvador.module_fmp.dialog.FiltrateDateDialog
import com.ixvador.module_main.adapter.DynamicDetailsAdater
import com.ixvador.module_main.bean.FiltrateDateBean
import com.ixvador.module_main.bean.HomeDynamicDetails
import com.ixvador.module_main.viewmodel.HomeModel
import com.ixvador.module_setting.activity.DeviceManagerActivity
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.MiniProgramUtils
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.createFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ext.gone
import app.ext.jump
import app.ext.navControllerOf
import app.ext.setTextFont
import app.ext.visible

/**
 * 查看更多动态
 */
class FiltrateDateFragment : BaseFragment<FragmentFiltrateDateBinding, HomeModel>(), OnRefreshLoadMoreListener {

    companion object {
        /**
         * Argument key for the dynamic type. init falls back to "1" when the bundle exists but
         * lacks this key.
         */
        const val BUNDLE_DYNAMIC_TYPE = "bundle_dynamic_type"
    }

    /**
     * Set only in init. It stays null when the fragment has no arguments, and then item taps are
     * ignored and loads send the string "null" through toString().
     */
    private var dynamicType: String? = null//动态数据类型
    /**
     * Filled from the dateType of each filtrate_date event. Until an event arrives it is null, so
     * loads pass "null".
     */
    private var filtrateDate: String? = null//筛选日期：1为本月，其它为近三个月

    /**
     * Created in init. The result observer and the date observer both read it, so it must be
     * initialized before either callback runs.
     */
    private lateinit var noMoreDataView: TextView
    /**
     * Holds the list shown in recBot. Its itemCount is used to scroll to the last row once no more
     * data remains.
     */
    private var dynamicDetailsAdater = DynamicDetailsAdater()

    /**
     * 弹窗
     */
    private val filtrateDateDialog: FiltrateDateDialog by lazy(LazyThreadSafetyMode.NONE) {
        // The dialog is built on the first tap of llSelectDate. NONE mode skips locking, so the
        // dialog must be read only from the main thread, as onClick does.
        FiltrateDateDialog(mContext)
            .builder()
    }

    private val footerView by lazy(LazyThreadSafetyMode.NONE) {
        mContext.createFooterView()
    }

    /**
     * 根据内容是否超出一屏来控制：
     * - 未超出一屏：关闭自动加载，并显示底部提示条
     * - 已超出一屏：开启自动加载，隐藏提示条
     */
    private fun updateLayoutState() {
        // The body runs in post so that it measures after the RecyclerView has laid out the newly
        // bound items. Without the post, the scroll range could still reflect the old list.
        binding.recBot.post {
            // computeVerticalScrollRange gives the total content height in pixels. It is 0 when
            // nothing has been laid out yet.
            val contentHeight = binding.recBot.computeVerticalScrollRange()
            val viewHeight = binding.refreshView.height

            // 当内容小于可视区域时，禁用自动加载
            val shouldDisableAutoLoad = contentHeight > 0 && contentHeight < viewHeight

            // Example: content 600px inside a 1200px refresh view disables load-more and shows
            // tvTips. Content of 0 or at least 1200px keeps load-more on and hides the tips.
            if (shouldDisableAutoLoad) {
                // 内容未超过一屏：关闭上拉自动加载，显示底部提示
                binding.refreshView.setEnableLoadMore(false)
                binding.tvTips.visibility = View.VISIBLE
            } else {
                // 内容已超出一屏：开启自动加载，隐藏底部提示
                binding.refreshView.setEnableLoadMore(true)
                binding.tvTips.visibility = View.GONE
            }
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFiltrateDateBinding {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return FragmentFiltrateDateBinding.inflate(inflater, container, false)
    }

    override fun addOnclickListener() {
        // The fragment itself is the listener, so the tap ends up in onClick below.
        binding.llSelectDate.setOnClickListener(this)
    }

    /**
     * A pull-down passes true as the first argument to request a reset, keeping the current type
     * and date filters.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadDynamicDetails(
            true,//是否重置
            dynamicType.toString(),
            filtrateDate.toString()
        )
    }

    /**
     * false asks for the following page. The page number was already advanced by the result
     * observer.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadDynamicDetails(
            false,//是否重置
            dynamicType.toString(),
            filtrateDate.toString()
        )
    }

    /**
     * 处理查看更多动态列表点击
     */
    fun goTypePage(model: HomeDynamicDetails.Details) {
        // special_type takes precedence but returns only when its required fields are present.
        // Example: special_type "1" with a blank app_jump_title falls through to the type dispatch
        // below.
        if (model.special_type != null) {
            // A non-numeric special_type becomes null and hits the empty else branch, so routing
            // continues by type.
            when (model.special_type?.toIntOrNull()) {
                1 -> {//H5页
                    if (model.app_jump_url != null && !model.app_jump_title.isNullOrBlank()) {
                        LoadWebActivity.start(
                            mContext,
                            model.app_jump_url,
                            model.app_jump_title
                        )
                        return
                    }
                }
                2 -> {//提示
                    if (!model.app_toast_msg.isNullOrBlank()) {
                        TToast.show(model.app_toast_msg)
                        return
                    }
                }
                else -> {}
            }
        }
        // A missing or non-numeric type maps to -1. That value, like unlisted numbers such as
        // 19–21, does nothing.
        when (model.type?.toIntOrNull() ?: -1) {
            1 -> {//这个是自己的云盘文件夹
                // Types 1, 4 and 17 share this logic. They open the folder when both the id and
                // the name are usable, and otherwise post a TAB_CLOUD router event.
                if (model.folder_id != null && !model.folder_name.isNullOrBlank()) {
                    navControllerOf().jump(
                        R.id.cloudFolderFragment,
                        Bundle().apply {
                            putString("bundle_folder_id", model.folder_id)
                            putString("bundle_folder_name", model.folder_name)
                            putBoolean("bundle_is_search", true)
                        }
                    )
                    return
                }
                // Posts a RouterBean(TAB_CLOUD, 0, 0) on the "fragment_router" bus channel for
                // whatever observes that channel.
                LiveDataBus.getInstance().with("fragment_router").value = RouterBean(
                    MainFragment.TAB_CLOUD,//首页
                    0,
                    0//不需要任何操作
                )
            }
            2 -> {//这个是自己的分享文件夹
                // Types 2 and 3 open the collect page with mode "2", while types 18 and 22 pass
                // CollectFragment.COLLECT_FILE instead.
                navControllerOf().jump(
                    R.id.collectFragment,
                    Bundle().apply {
                        putString(CollectFragment.BUNDLE_FILE_MODE, "2")
                    }
                )
            }
            3 -> {//这个通知有文件分享
                navControllerOf().jump(
                    R.id.collectFragment,
                    Bundle().apply {
                        putString(CollectFragment.BUNDLE_FILE_MODE, "2")
                    }
                )
            }
            4 -> {//云盘文件夹
                if (model.folder_id != null && !model.folder_name.isNullOrBlank()) {
                    navControllerOf().jump(
                        R.id.cloudFolderFragment,
                        Bundle().apply {
                            putString("bundle_folder_id", model.folder_id)
                            putString("bundle_folder_name", model.folder_name)
                            putBoolean("bundle_is_search", true)
                        }
                    )
                    return
                }
                LiveDataBus.getInstance().with("fragment_router").value = RouterBean(
                    MainFragment.TAB_CLOUD,//首页
                    0,
                    0//不需要任何操作
                )
            }
            5 -> {//设备管理

                // Types 5 through 8 all open DeviceManagerActivity.
                startActivity(DeviceManagerActivity::class.java)
            }
            6 -> {//设备管理

                startActivity(DeviceManagerActivity::class.java)
            }
            7 -> {//设备管理

                startActivity(DeviceManagerActivity::class.java)
            }
            8 -> {//客户端登录

                startActivity(DeviceManagerActivity::class.java)
            }
            9 -> {
                //is_jump是否可以跳转：1是/0否
                if (model.is_jump != "1") return//不可跳转的话 直接结束

                // mtid is checked before app_jump_type. Each matching mtid returns, and any other
                // mtid falls through to the app_jump_type dispatch.
                when (model.mtid) {
                    "5" -> {//续费vip
                        WebPageLauncher.openVipPage(mContext)
                        return
                    }
                    "6" -> {//查看权益包
                        //权益包
                        startActivity(CardPackageActivity::class.java)
                        return
                    }
                    "30" -> {//活动详情

                        // h5_url and h5_title are passed without a null or blank check, unlike the
                        // special_type H5 branch.
                        LoadWebActivity.start(
                            mContext,
                            model.h5_url,
                            model.h5_title
                        )
                        return
                    }
                    "42" -> {//问题反馈详情

                        navControllerOf().jump(
                            R.id.problemFeedbackDetailsFragment,
                            Bundle().apply {
                                putString("details_id", model.app_jump_id)
                                putBoolean("need_refresh_problem_feedback", true)//需要刷新
                            }
                        )
                        return
                    }
                }
                val type = model.app_jump_type
                // TextUtils.isEmpty is true for both null and "", so either skips the dispatch,
                // and any unlisted value does nothing. For "13" the result comes back through
                // authCodeLive, which opens the mini program.
                if (!TextUtils.isEmpty(type)) {
                    when (type) {
                        "8", "9" -> {//vip特权列表、未购买特权页面
                            WebPageLauncher.openVipPage(mContext)
                        }
                        "10" -> {//我的

                            LiveDataBus.getInstance().with("fragment_router").value = RouterBean(
                                MainFragment.TAB_CLOUD,//我的
                                0,//不需要任何操作
                                0//不需要任何操作
                            )
                        }
                        "11" -> {//邀请好友

                            WebPageLauncher.openInvitePage(mContext)
                        }
                        "12" -> {//h5页面

                            LoadWebActivity.start(
                                mContext,
                                model.app_jump_url,
                                model.h5_title
                            )
                        }
                        "13" -> {//直达小程序显示需要先请求接口

                            //请求接口
                            mViewModel.requestAuthCode()
                        }
                    }
                }
            }
            10 -> {

                // Types 10, 11, 12, 14 and 15 all open the VIP page.
                WebPageLauncher.openVipPage(mContext)
            }
            11 -> {//购买vip页\续费vip页

                WebPageLauncher.openVipPage(mContext)
            }
            12 -> {

                WebPageLauncher.openVipPage(mContext)
            }
            13 -> {//云贝信息页（秒传）、秒传工具包

                // An empty string goes in the url position, so only fshort and go_url carry the
                // link.
                WebPageLauncher.openFileLink(
                    mContext,
                    "",//url
                    model.fshort,
                    model.go_url
                )
            }
            14 -> {//宣传页面

                WebPageLauncher.openVipPage(mContext)
            }
            15 -> {//活动页面

                WebPageLauncher.openVipPage(mContext)
            }
            16 -> {//点击签到

                // Sign-in differs from the other router events only in its second value, 3 instead
                // of 0.
                LiveDataBus.getInstance().with("fragment_router").value = RouterBean(
                    MainFragment.TAB_CLOUD,//首页
                    3,
                    0//不需要任何操作
                )
            }
            17 -> {//这个是自己的云盘文件夹

                if (model.folder_id != null && !model.folder_name.isNullOrBlank()) {
                    navControllerOf().jump(
                        R.id.cloudFolderFragment,
                        Bundle().apply {
                            putString("bundle_folder_id", model.folder_id)
                            putString("bundle_folder_name", model.folder_name)
                            putBoolean("bundle_is_search", true)
                        }
                    )
                    return
                }
                LiveDataBus.getInstance().with("fragment_router").value = RouterBean(
                    MainFragment.TAB_CLOUD,//首页
                    0,
                    0//不需要任何操作
                )
            }
            18 -> {//这个通知有文件分享
                navControllerOf().jump(
                    R.id.collectFragment,
                    Bundle().apply {
                        putString(CollectFragment.BUNDLE_FILE_MODE, CollectFragment.COLLECT_FILE)
                    }
                )
            }
            22 -> {
                navControllerOf().jump(
                    R.id.collectFragment,
                    Bundle().apply {
                        putString(CollectFragment.BUNDLE_FILE_MODE, CollectFragment.COLLECT_FILE)
                    }
                )
            }
            23 -> {//这个通知是外链分享的标题
                // Type 23 opens the share link from fshort and go_url.
                WebPageLauncher.openShareLink(
                    mContext,
                    model.fshort,
                    model.go_url
                )
            }
            else -> {}
        }
    }

    /**
     * Registers three observers: the list result, the folder lookup that opens the folder, and the
     * auth code that launches the mini program.
     */
    override fun createObserver() {
        //查看更多动态
        mViewModel.dynamicDetailsLive().observe(this) {
            // A null emission is ignored entirely, and the page counter is not advanced.
            if (it != null) {

                binding.recBot.isVerticalScrollBarEnabled = false
                // showListData receives the page number before it is incremented, so page 1 marks
                // the first page. Its Boolean result becomes the view model's no-more-data flag.
                mViewModel.setNoMoreData(
                    showListData(mViewModel.page(), it.list, binding.recBot, dynamicDetailsAdater, null, noMoreDataView, binding.refreshView)
                )
                // The empty view is toggled only for the first page here. A null list leaves both
                // views unchanged.
                if (mViewModel.page() == 1) {

                    it.list?.let {
                        if (it.isEmpty()) {
                            binding.includeEmpty.visible()
                            binding.recBot.gone()
                        } else {
                            binding.recBot.visible()
                            binding.includeEmpty.gone()
                        }
                    }
                }
                // The page advances after every non-null result. Example: after page 1 arrives it
                // becomes 2, which the next onLoadMore requests.
                mViewModel.setPage(mViewModel.page().plus(1))
                if (mViewModel.isNoMoreData()) {

                    // When the data is exhausted, the footer gets a 50dp start inset, the tips bar
                    // is hidden and the list scrolls to its last row.
                    binding.refreshView.setFooterInsetStartPx(SizeUtils.dp2px(50f))
                    // 没有更多数据时，滑动到底部
                    binding.tvTips.setVisibility(View.GONE)
                    binding.recBot.scrollToPosition(dynamicDetailsAdater.itemCount - 1)
                } else {//每次加载数据后更新加载更多状态

                    // While more pages remain, the inset is reset and updateLayoutState decides
                    // from the measured heights whether load-more stays on.
                    binding.refreshView.setFooterInsetStartPx(0)
                    // 使用 post 确保RecyclerView已经完成布局计算后再更新加载更多状态
                    updateLayoutState()
                    // This empty check runs on every page while more data remains, not only the
                    // first.
                    it.list?.let {
                        if (it.isEmpty()) {
                            binding.includeEmpty.visible()
                            binding.recBot.gone()
                        } else {
                            binding.recBot.visible()
                            binding.includeEmpty.gone()
                        }
                    }
                }
            }
        }
        //查看当前点击动态的文件(所在的文件夹并且进入)
        mViewModel.checkFolderLive().observe(viewLifecycleOwner) {
            // Opens the folder with the extra flag bundle_is_search_to, unlike the plain folder
            // jumps in goTypePage.
            if (it != null) {
                navControllerOf().jump(
                    R.id.cloudFolderFragment,
                    Bundle().apply {
                        putString("bundle_folder_id", it.folder_id)
                        putString("bundle_folder_name", it.name)
                        putBoolean("bundle_is_search", true)
                        putBoolean("bundle_is_search_to", true)// 查看当前动态所在的文件夹
                    }
                )
            }
        }
        //拉起小程序获取code
        mViewModel.authCodeLive().observe(viewLifecycleOwner) {
            if (it != null) {

                // Passes the applet id, jump url and code from the response. This completes the
                // app_jump_type "13" path started in goTypePage.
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

        // With no arguments at all, dynamicType stays null.
        arguments?.let {
            dynamicType = it.getString(BUNDLE_DYNAMIC_TYPE, "1")
        }
        //设置导航栏图标颜色
        setNavigationBarDarkIcon(true)

        // The footer view is built in code and handed to showListData. Its text is replaced on
        // every date event.
        noMoreDataView = TextView(context).apply {

            text = "暂无更多动态，最多展示近三个月动态"
            textSize = 12f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#ffbdbdbe"))
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, SizeUtils.dp2px(24f), 0, SizeUtils.dp2px(59f))
            }
        }.also {
            // The font is applied after the apply block, once the view exists.
            it.setTextFont(R.font.sanscn_regular)
        }

        //监听本月和近3个月
        LiveDataBus.getInstance().with("filtrate_date", FiltrateDateBean::class.java, true).observe(viewLifecycleOwner) {

            // Each event sets the label and the filter, issues a reset load, and then overwrites
            // the label according to dateType. This means dateString shows only until the lines
            // below run.
            binding.tvDate.text = it.dateString
            // dateType is turned into a string, for example 1 becomes "1", which the check below
            // compares against.
            filtrateDate = it.dateType.toString()
            mViewModel.loadDynamicDetails(
                true,//是否重置
                dynamicType.toString(),
                filtrateDate.toString()
            )
            // Only "1" means this month. Any other value, including "null", selects the
            // three-month texts for the label, the tips bar and the footer.
            if (filtrateDate == "1") {
                binding.tvDate.text = "本月"
                binding.tvTips.text = "已加载本月动态，可切换查看近三个月动态"
                noMoreDataView.text = "已加载本月动态，可切换查看近三个月动态"
            } else {

                binding.tvDate.text = "近三个月"
                binding.tvTips.text = "暂无更多动态，最多展示近三个月动态"
                noMoreDataView.text = "暂无更多动态，最多展示近三个月动态"
            }
        }

        binding.includeTitle.tvTitle.text = "查看更多动态"
        // One listener serves both the pull-down refresh and the bottom load-more.
        binding.refreshView.setOnRefreshLoadMoreListener(this)
        binding.recBot.layoutManager = LinearLayoutManager(binding.recBot.context)
        binding.recBot.adapter = dynamicDetailsAdater
        dynamicDetailsAdater.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // getItem gives null for a position outside the list, and then the tap does
                // nothing.
                dynamicDetailsAdater.getItem(position)?.let {
                    if (dynamicType != null) {
                        goTypePage(it)
                    }
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_select_date -> {
                // Only taps on the date selector open the dialog, and other ids fall into the
                // empty branch.
                filtrateDateDialog.show()
            }
            else -> {}
        }
    }

    /**
     * No load is issued here. In this class, loads start from the date observer, refresh,
     * load-more or a network change.
     */
    override fun lazyLoadData() {

    }

    override fun onNetworkStateChanged() {
        //未加载完成时重新加载
        if (mViewModel.loadFinished().value == false) {
            mViewModel.loadDynamicDetails(
                true,//是否重置
                dynamicType.toString(),
                filtrateDate.toString()
            )
        }
    }
}
