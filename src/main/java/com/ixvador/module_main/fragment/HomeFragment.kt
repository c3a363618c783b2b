/*
 * Runs the home tab: a RecyclerView of home sections filled from HomeModel.homeInfo, reloaded by
 * pull-to-refresh, by the "UPDATE_HOME" bus, by a network-state change and by the first lazy load.
 * Adapter callbacks either post RouterBean values on the "fragment_router" bus, navigate, or open
 * a recent file through onFileOpen, which picks a preview activity by extension. Zip files take a
 * round trip: onFileOpen stores homeFileData and clears the password, requestZipDetail runs, error
 * codes 30001/30002 open ZipPasswordDialog, its onUnzip retries with the password, and a zipDetail
 * result starts ZipDetailActivity. The isOpenFile and isUserInfoData flags carry intent across the
 * async user-info fetch, and the userInfo observer reads and clears them.
 */
package com.ixvador.module_main.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.AntiShake
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentHomeBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertIconDialog
import com.ixvador.widget.VerticalItemDecoration
import com.ixvador.module_fmp.activity.preview.ImagePlayerActivity
import com.ixvador.module_fmp.activity.preview.MusicPlayerActivity
import com.ixvador.module_fmp.activity.preview.NonSupportPlayerActivity
import com.ixvador.module_fmp.activity.preview.TxtPlayerActivity
import com.ixvador.module_fmp.activity.preview.VideoPlayerActivity
import com.ixvador.module_fmp.activity.preview.WpsPlayerActivity
import com.ixvador.module_fmp.activity.preview.ZipDetailActivity
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import com.ixvador.module_fmp.bean.UploadHomeBaen
import com.ixvador.module_fmp.dialog.ZipPasswordDialog
import com.ixvador.module_main.activity.ReferralProgramActivity
import com.ixvador.module_main.adapter.HomeAdapter
import com.ixvador.module_main.bean.HomeInfo
import com.ixvador.module_main.bean.HomeMultiBean
import com.ixvador.module_main.viewmodel.HomeModel
import com.ixvador.module_setting.activity.DeviceManagerActivity
import com.ixvador.module_transfer.dialog.LoadingContentDialog
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import app.ext.hide
import app.ext.jump
import app.ext.setPaddings
import app.ext.show
import app.log.LogUtil2
import app.storage.MMKVUtil

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeModel>(), OnRefreshListener, ZipPasswordDialog.IUnzipCallback {
    /**
     * Set by onFileOpen when the cached user has no phone; cleared by the userInfo or
     * userInfoError observer, so the bind-phone dialog appears only for a fetch that a file tap
     * started.
     */
    private var isOpenFile = false

    /**
     * Set when the file section is toggled; the scroll listener then zeroes its accumulated offset
     * on the next scroll event and clears this flag again.
     */
    private var isTotalScrollDis: Boolean = false
    lateinit var homeAdapter: HomeAdapter
    /**
     * Set in onResume when no user info is cached yet, so the "B34" event is sent once from the
     * userInfo observer after the fetch, rather than from onResume.
     */
    private var isUserInfoData = false
    /**
     * The zip file being opened; the zipDetail observer builds its display name from it and the
     * errorBean observer binds it to the password dialog.
     */
    var homeFileData: FileBean? = null


    /**
     * Built on first use; LazyThreadSafetyMode.NONE skips locking, so first access must not race
     * between threads.
     */
    private val zipPwdDialog by lazy(LazyThreadSafetyMode.NONE) { ZipPasswordDialog(mContext, this) }
    private val zipLoadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingContentDialog(mContext) }
    /**
     * Inflated once on the first tips tap and reused; only the text of tv_show_details changes
     * between shows.
     */
    private val expertPopup: PopupWindow by lazy {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_home_expert_level_details, null, false)
        PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false)


    /**
     * Taps on the three top icons go to onClick, pull-to-refresh goes to onRefresh.
     */
    override fun addOnclickListener() {
        binding.ivScan.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        binding.ivUpload.setOnClickListener(this)
        binding.smartLayout.setOnRefreshListener(this)
    }

    /**
     * Holds "y*x" of the last ACTION_UP on the upgrade dialog's left button, sent with the "C17"
     * event when that button fires.
     */
    private var touchYX: String = ""

    //显示弹出专家介绍
    private fun showExpertDetailsPopup(view: View, tips: String) {
        // Anchors the popup just below the view: x is the view's left plus 1dp, y is its top plus
        // its height plus 3.5dp; at density 2 a 60px-high view at (40, 500) gives (42, 567).
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        expertPopup.contentView.findViewById<TextView>(R.id.tv_show_details).text = tips
        expertPopup.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            location[0] + ConvertUtils.dp2px(1f),
            location[1] + view.height + ConvertUtils.dp2px(3.5f)
        )
    }

    /**
     * Uses the grandparent fragment's nav controller, which owns the search action; if either
     * parent is missing the call does nothing.
     */
    fun toSearch() {
        val bundle = Bundle()
        bundle.putInt("bundle_search_type", 0)
        parentFragment?.parentFragment?.findNavController()?.jump(R.id.action_mainFragment_to_searchRecordFragment, bundle)
    }

    override fun createObserver() {
        // Stops both refresh and load-more spinners before updating the adapter; each guard keeps
        // a result that arrives before init from touching uninitialised views.
        mViewModel.homeInfo.observe(viewLifecycleOwner) { data ->
            if (isBindingInitialized()) {
                binding.run {
                    smartLayout.finishLoadMore()
                    smartLayout.finishRefresh()
                }
            }
            if (::homeAdapter.isInitialized) {
                //  刷新刷新数据
                homeAdapter.updateInfo(data)
            }
        }

        // Only a false value collapses the refresh header; true or null are ignored.
        mViewModel.closeHeader.observe(viewLifecycleOwner) {
            if (it == false && isBindingInitialized()) {
                binding.smartLayout.closeHeaderOrFooter()
            }
        }

        // Opens the folder page with the same bundle keys that onRecentClick uses for a recent
        // folder.
        mViewModel.checkFolder.observe(viewLifecycleOwner) {
            it?.let { data ->
                val bundle = Bundle().apply {
                    putString("bundle_folder_id", data.folder_id)
                    putString("bundle_folder_name", data.name)
                    putBoolean("bundle_is_search", true)
                    putBoolean("bundle_is_search_to", true)
                }
                findNavController().jump(R.id.cloudFolderFragment, bundle)
            }
        }

        // A true value reloads home data; false values are ignored.
        LiveDataBus.getInstance().with("UPDATE_HOME", Boolean::class.java, false).observe(viewLifecycleOwner) {
            if (it) {
                mViewModel.loadData()
            }
        }

        // Dismisses the password dialog first, then starts ZipDetailActivity only when the
        // response carries cloud_unzip_folder_id; the title is name and extension joined with no
        // separator, or "" when the name is null.
        mViewModel.zipDetail.observe(viewLifecycleOwner) {
            it?.let { data ->
                zipPwdDialog.dismiss()
                data.cloud_unzip_folder_id?.let { folderId ->
                    ZipDetailActivity.start(
                        mContext,
                        folderId,
                        homeFileData?.name?.let { fileName -> fileName + homeFileData?.extension } ?: "",
                        mViewModel.zipPath ,
                        homeFileData!!
                    )
                }
            }
        }
        // Shows the loading dialog only if it is not already showing, so repeated true values do
        // not stack; false hides it.
        mViewModel.loadingState.observe(viewLifecycleOwner) {
            it?.let { data ->
                if (data) {
                    if (!zipLoadingDialog.isShowing) {
                        zipLoadingDialog.showLoading()
                    }
                } else {
                    zipLoadingDialog.hideLoading()
                }
            }
        }
        // The two checks are independent: code 82000 shows the member dialog, and the same error
        // can still be toasted below when the password dialog is open.
        mViewModel.errorBean.observe(viewLifecycleOwner) {
            if (it.code == 82000) {
                AlertIconDialog(mContext)
                    .setGone()
                    .setIcon(R.drawable.vip_up_icon)
                    .setMsg(it.msg, R.color.theme_black)
                    .setLeftButtonTouch { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            // Returning false after recording the touch lets the button's click
                            // still reach the left-button handler.
                            touchYX = event.y.toString() + "*" + event.x
                        }
                        false
                    }.setLeftButton("开通会员", R.color.theme_orange) {
                        UserManager.getInstance().trackEvent("C17", touchYX)
                        WebPageLauncher.openPage(mContext)
                    }.setRightButton(getString(R.string.Not_available_at_the_moment), null)
                    .show()
            }
            // While the password dialog is open, an error is shown as a toast and the dialog stays
            // up for another try; otherwise codes 30001/30002 open it for the current zip file.
            if (zipPwdDialog.isShowing) {
                TToast.show(it.msg)
            } else if (it.code == 30001 || it.code == 30002) {
                homeFileData?.let { fileData ->
                    zipPwdDialog.bindFileData(fileData)?.show()
                }
            }
        }

        // One user-info update serves both pending intents: the bind-phone prompt for a blocked
        // file open and the deferred "B34" event.
        UserManager.getInstance().userInfo.observe(viewLifecycleOwner) {
            it?.let {
                if (isOpenFile) {
                    if (it.phone.isNullOrEmpty()) {
                        showBindPhoneDialog("请绑定手机号后再继续操作")
                    }
                    isOpenFile = false
                }
                if (isUserInfoData)
                {
                    UserManager.getInstance().trackEvent("B34", "")
                    isUserInfoData = false
                }
            }
        }
        // A failed fetch drops the pending file open, so a later, unrelated user-info update does
        // not show the bind dialog.
        UserManager.getInstance().userInfoError.observe(viewLifecycleOwner) {
            it?.let { error ->
                if (error && isOpenFile) isOpenFile = false
            }
        }


    }

    override fun init() {
        // Pads the top bar by the status-bar height so it sits below the status bar.
        binding.rlTop.setPaddings(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        //  配置滚动布局
        homeAdapter = HomeAdapter(requireActivity(), lifecycle, listOf(HomeMultiBean(0), HomeMultiBean(1), HomeMultiBean(2)))
        // The adapter is created with three section entries (types 0, 1, 2); rl_open later
        // refreshes position 1, the HomeMultiBean(1) entry.
        binding.run {
            // Load-more stays off; only pull-to-refresh loads data.
            smartLayout.setEnableLoadMore(false)
            recyclerHome.adapter = homeAdapter
            recyclerHome.layoutManager = LinearLayoutManager(mContext)
            recyclerHome.addItemDecoration(VerticalItemDecoration(SizeUtils.dp2px(12f), SizeUtils.dp2px(12f)))
        }
        binding.recyclerHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            //存储累计的偏移量
            var scrollOffset = 0
            // Shows the toolbar search icon once the estimated scroll distance reaches 100 pixels
            // and hides it below that.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isTotalScrollDis) {
                    scrollOffset = 0
                }
                isTotalScrollDis = false
                //累加偏移量
                scrollOffset -= dy
                if (getScollYDistance() >= 100) {

                    binding.ivSearch.show()
                } else {
                    binding.ivSearch.hide()
                }
            }
        })

        // adapter 中顶部点击事件
        homeAdapter.setOnItemClickListener(object : HomeAdapter.ItemClickListener {
            override fun onViewClick(view: View) {
                // Category taps post a RouterBean with TAB_SUBSCRIBE and a third value per
                // category: document 3, image 4, zip 1, video and music both 2.
                when (view.id) {
                    R.id.tv_document -> {
                        //跳转到云盘类型页
                        LiveDataBus.getInstance().with("fragment_router")
                            .setValue(RouterBean(MainFragment.TAB_SUBSCRIBE, 0, 3))
                    }

                    R.id.tv_image -> {
                        //跳转到云盘类型页
                        LiveDataBus.getInstance().with("fragment_router")
                            .setValue(RouterBean(MainFragment.TAB_SUBSCRIBE, 0, 4))
                    }

                    R.id.tv_zip -> {
                        //跳转到云盘类型页
                        LiveDataBus.getInstance().with("fragment_router")
                            .setValue(RouterBean(MainFragment.TAB_SUBSCRIBE, 0, 1))
                    }

                    R.id.tv_video, R.id.tv_music -> {
                        //跳转到云盘类型页
                        LiveDataBus.getInstance().with("fragment_router")
                            .setValue(RouterBean(MainFragment.TAB_SUBSCRIBE, 0, 2))
                    }

                    R.id.rl_search -> {
                        toSearch()
                    }

                    R.id.rl_open -> {
                        // Flips the persisted "home_show_file" flag and rebinds the file section;
                        // when the section is being opened the toolbar search icon is hidden.
                        isTotalScrollDis = true
                        val isOpen = MMKVUtil.get("home_show_file", false)
                        if (!isOpen) {
                            binding.ivSearch.hide()
                        }
                        MMKVUtil.put("home_show_file", !isOpen)
                        homeAdapter.notifyItemChanged(1)
                    }

                    R.id.rl_home_benefits -> {
                        WebPageLauncher.openBenefits(mContext)
                    }

                }
            }

            // Known tags route to share, recycle, history or device screens; any other tag is
            // handed to openItem with the item's name.
            override fun onTagClick(name: String, tag: String) {
                when (tag) {
                    "share" -> {
                        LiveDataBus.getInstance().with("fragment_router")
                            .setValue(RouterBean(MainFragment.TAB_SUBSCRIBE, 1, 0))
                    }

                    "recycle" -> {
                        LiveDataBus.getInstance().with("fragment_router")
                            .setValue(RouterBean(MainFragment.TAB_SUBSCRIBE, 3, 0))
                    }

                    "download_history" -> {
                        binding.recyclerHome.findNavController().jump(R.id.cloudHistoryFragment)
                    }

                    "device_manage" -> {
                        startActivity(DeviceManagerActivity::class.java)
                    }

                    else -> {
                        mViewModel.openItem(name)
                    }
                }
            }

            // The touchYX parameter comes from the adapter and shadows the field of the same name.
            override fun onWebClick(touchYX: String) {
                WebPageLauncher.openPage(mContext)
                UserManager.getInstance().trackEvent("C37", touchYX)
            }

            override fun onRecentClick(recently: HomeInfo.RecentlyFileLog) {
                // A folder_id of "0" goes to the cloud tab instead of a folder page.
                if ("0" == recently.folder_id) {
                    //跳转到云盘类型页
                    LiveDataBus.getInstance().with("fragment_router")
                        .setValue(RouterBean(MainFragment.TAB_SUBSCRIBE, 0, 0))
                } else {
                    val bundle = Bundle().apply {
                        putString("bundle_folder_id", recently.folder_id)
                        putString("bundle_folder_name", recently.folder_name)
                        putBoolean("bundle_is_search", true)
                        putBoolean("bundle_is_search_to", true)
                    }
                    binding.recyclerHome.findNavController().jump(R.id.cloudFolderFragment, bundle)
                }
            }

            // Position 1 asks users with no phone to bind one, passing the referral launch as the
            // dialog's callback; other positions than 0 and 1 do nothing.
            override fun onMenuClick(position: Int) {
                when (position) {
                    0 -> {
                        WebPageLauncher.openBenefits(mContext)
                    }
                    1->{
                        if (UserManager.getInstance().userInfo.value?.phone.isNullOrEmpty()) {
                            showBindPhoneDialog("请绑定手机号后再继续操作", { startActivity(ReferralProgramActivity::class.java) })
                        }else{
                            startActivity(ReferralProgramActivity::class.java)
                        }
                    }
                }

            }

            override fun onFileClick(data: HomeInfo.RecentlyFileLog) {
                onFileOpen(data)
            }

            override fun onTipsClick(view: View, tips: String) {
                showExpertDetailsPopup(view, tips)
            }
        })
    }

    /**
     * First data load, triggered by the base class's lazy loading rather than in init.
     */
    override fun lazyLoadData() {
        // 请求数据 (懒加载) 数据
        mViewModel.loadData()
    }

    //转化为所需要的 fileBean
    fun copyToFrom(recently: HomeInfo.RecentlyFileLog): FileBean {
        // Copies field by field; any FileBean field not listed here keeps its default value.
        val fileBean = FileBean()
        fileBean.id = recently.id
        fileBean.fshort = recently.fshort
        fileBean.name = recently.name
        fileBean.is_file = recently.is_file
        fileBean.ext = recently.ext
        fileBean.extension = recently.extension
        fileBean.ext_icon = recently.ext_icon
        fileBean.intime = recently.intime
        fileBean.file_downs = recently.file_downs
        fileBean.file_views = recently.file_views
        fileBean.in_share_gather = recently.in_share_gather
        fileBean.size = recently.size
        fileBean.good_count = recently.good_count
        fileBean.isover = recently.isover
        fileBean.isshare = recently.isshare
        fileBean.share_link = recently.share_link
        fileBean.go_url = recently.go_url
        fileBean.share_indate_id = recently.share_indate_id
        fileBean.share_indate = recently.share_indate
        fileBean.is_allowed_share = recently.is_allowed_share
        fileBean.is_locked = recently.is_locked
        fileBean.show_view_down_model = recently.show_view_down_model
        fileBean.is_office_preview = recently.is_office_preview
        return fileBean
    }

    /**
     * Order matters: the lock check, then the phone gate, then extension dispatch where the first
     * matching branch wins, so a text extension never reaches the office or zip checks.
     */
    fun onFileOpen(fileLog: HomeInfo.RecentlyFileLog) {
        if ("1" == fileLog.is_locked) {
            TToast.show("无法完成操作，该文件已被锁定")
            return
        }
        val fileBean: FileBean = copyToFrom(fileLog)
        // Without a phone the file is not opened: the fetched user info only leads to the bind
        // prompt, and nothing here reopens the file afterwards.
        if (UserManager.getInstance().userInfo.value?.phone.isNullOrEmpty()) {
            isOpenFile = true
            UserManager.getInstance().getUserinfo()
            return
        }
        when {
            OperateUtil.isTxt(fileBean.extension) -> {
                TxtPlayerActivity.start(mContext, fileBean)
            }

            // The office check reads ext while the other checks read extension; an office file
            // without is_office_preview "1" falls through to the later checks.
            OperateUtil.isOffice(fileBean.ext) && "1" == fileBean.is_office_preview -> {
                WpsPlayerActivity.start(mContext, fileBean)
            }

            OperateUtil.isZip(fileBean.extension) -> {
                // The first zip request goes without a password; a password error then brings up
                // the dialog, whose onUnzip sets the real one.
                mViewModel.password = ""
                homeFileData = fileBean
                fileBean.id?.let { mViewModel.requestZipDetail(it) }
            }

            OperateUtil.isMusic(fileBean.extension) -> {
                // Players take a list and a start index; here the list holds only the tapped file
                // at index 0.
                val mediaInfoList: ArrayList<FileBean> = ArrayList<FileBean>()
                mediaInfoList.add(fileBean)
                MusicPlayerActivity.start(mContext, false, mediaInfoList, 0)
            }

            OperateUtil.isVideo(fileBean.extension) -> {
                val mediaInfoList: ArrayList<FileBean> = ArrayList<FileBean>()
                mediaInfoList.add(fileBean)
                VideoPlayerActivity.launch(
                    context = mContext,
                    isLike = false,
                    items = mediaInfoList,
                    index = 0
                )
            }

            OperateUtil.isImage(fileBean.extension) -> {
                val mediaInfoList: ArrayList<FileBean> = ArrayList<FileBean>()
                mediaInfoList.add(fileBean)
                ImagePlayerActivity.launch(
                    context = mContext,
                    isLike = false,
                    items = mediaInfoList,
                    index = 0
                )
            }

            else -> {
                NonSupportPlayerActivity.start(mContext, fileBean)
            }
        }


    }

    fun onUploadScan() {
        // Posts "fmp" on the "action_scan" bus; whoever observes that key starts the scan.
        LiveDataBus.getInstance().with("action_scan").value = "fmp"
    }

    /*顶部搜索滚动监听*/
    fun getScollYDistance(): Int {
        // Estimates the offset as position times the first visible item's height minus its top;
        // first visible item 2, 300px high, top -50 gives 2*300+50 = 650. This treats earlier
        // items as the same height as the visible one.
        val layoutManager = binding.recyclerHome.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView = layoutManager.findViewByPosition(position)
        if (firstVisiableChildView != null) {
            val itemHeight = firstVisiableChildView!!.height
            val scrollY = position * itemHeight - firstVisiableChildView.top
            return scrollY
        }
        return 0
    }

    override fun onClick(v: View) {
        // When AntiShake.check reports true for this view id, the tap is dropped.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_scan -> {
                onUploadScan()
            }

            R.id.iv_search -> {
                val bundle = Bundle()
                bundle.putInt("bundle_search_type", 0)
                parentFragment?.parentFragment?.findNavController()
                    ?.jump(R.id.action_mainFragment_to_searchRecordFragment, bundle)
            }

            R.id.iv_upload -> {
                // Posts UploadHomeBaen("home", "home") on the "bus_cloud_zallario" bus for its
                // observer to start the upload flow.
                val baen = UploadHomeBaen("home", "home")
                LiveDataBus.getInstance().with("bus_cloud_zallario").setValue(baen)
            }
        }
    }

    override fun onNetworkStateChanged() {
        // Reloads only when networkState's current value is false; true or null do nothing.
        if (mViewModel.networkState.value == false) {
            // 重新加载
            mViewModel.loadData()
        }

    }

    /**
     * Reloads home data and user data; the refresh spinner is stopped by the homeInfo observer
     * when the data arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.loadData()

        UserManager.getInstance().refreshUserData()
    }

    /**
     * Keeps the entered password on the view model and repeats the request; the result comes back
     * through the zipDetail or errorBean observer.
     */
    override fun onUnzip(fileData: FileBean, password: String) {
        mViewModel.password = password
        fileData.id?.let { mViewModel.requestZipDetail(it) }
    }

    /**
     * With no cached user, the early return defers "B34" to the userInfo observer via
     * isUserInfoData and skips the density log below; otherwise "B34" is sent at once.
     */
    override fun onResume() {
        super.onResume()
        UserManager.getInstance().refreshUserData()
        LiveDataBus.getInstance().with("main_show_pop_window").value = true

        if (UserManager.getInstance().userInfo.value == null) {
            isUserInfoData = true
            UserManager.getInstance().getUserinfo()
            return
        } else {
            UserManager.getInstance().trackEvent("B34", "")
        }

        LogUtil2.e(
            TAG,
            "width : density："
                    + resources.displayMetrics.density
                    + " densityDpi ："
                    + resources.displayMetrics.densityDpi
                    + " scaledDensity： "
                    + resources.displayMetrics.scaledDensity
        )
    }
}
