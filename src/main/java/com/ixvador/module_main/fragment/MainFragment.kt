/*
 * MainFragment hosts the main screen's bottom-tab ViewPager and coordinates tab selection, scan
 * results and a chain of home pop-ups. init either builds the pager at once or launches the splash
 * screen and waits for "bus_home_page_load" before initViewPager binds the child pages.
 * createObserver wires LiveDataBus channels and view-model LiveData: popWindowData is routed by
 * popup_id to a dialog or to the next getPopWindow fetch, and scanCode sends scan text through
 * parseJson or straight to ScanTransferActivity. The flags isShowPwdDialog,
 * pendingHomePopWindowAfterH5Navigate and skipNextMainShowPopup carry state into onResume, so a
 * dialog or popup request can resume after the user returns from another screen.
 */
package com.ixvador.module_main.fragment

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixvador.UserManager
import com.ixvador.activity.main.MainActivity
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.MainFragmentBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.module_fmp.activity.WatchVideoDownloadActivity
import com.ixvador.module_fmp.activity.WatchVideoLinkActivity
import com.ixvador.module_main.activity.ScanTransferActivity
import com.ixvador.activity.main.SplashActivity
import com.ixvador.module_vip.bean.PopWindowBean
import com.ixvador.module_main.dialog.AiDialog
import com.ixvador.module_main.dialog.MainSignDialog
import com.ixvador.module_main.dialog.VipDialog
import com.ixvador.module_main.viewmodel.MainViewModel
import com.ixvador.module_vip.utils.ImageVipPopupHelper
import com.ixvador.module_vip.utils.ImageVipPopupPopWindowGate
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.MiniProgramUtils
import com.ixvador.utils.alert.TToast
import com.ixvador.module_webview.AppPopupManager
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.R
import activity.AppManager
import app.ext.gone
import app.ext.hide
import app.ext.isEmptyOrNull
import app.ext.nav
import app.ext.navigateAction
import app.ext.visible
import app.log.LogUtil2
import com.ixvador.module_webview.AppPopupScene as PopupPage
import app.storage.MMKVUtil
import org.json.JSONException
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode

class MainFragment : BaseFragment<MainFragmentBinding, MainViewModel>() {
    /**
     * -1 means no tab has been selected yet; onResume uses it to pick the first tab, and selectTab
     * uses the stored value to ignore a tap on the tab already shown.
     */
    private var currentPosition: Int = -1

    /*显示设置密码弹窗*/
    private var isShowPwdDialog = false
    /**
     * Kept so showSetPwdDialog can rebuild the same dialog from onResume after the user comes back
     * from the set-password screen.
     */
    private var setPwdPopWindowData:PopWindowBean? = null
    /**
     * Set when a home popup closes with NAVIGATE_CONTINUE_H5; onResume consumes it by fetching the
     * next popup and arming skipNextMainShowPopup.
     */
    private var pendingHomePopWindowAfterH5Navigate: Boolean = false
    /** 从 H5 返回后已请求过首页弹窗时，跳过下一次 main_show_pop_window */
    private var skipNextMainShowPopup: Boolean = false

    /**
     * The dialogs are built on first use only, without locking, so they must be touched from the
     * main thread.
     */
    private val signDialog by lazy(LazyThreadSafetyMode.NONE) { MainSignDialog(mContext) }
    private val vipDialog by lazy(LazyThreadSafetyMode.NONE) { VipDialog(mContext) }
    private val aiDialog by lazy(LazyThreadSafetyMode.NONE) { AiDialog(mContext) }
    /**
     * The gate's callback falls back to the app-level home popup; onResume forwards host resumes
     * to it through onHostResume.
     */
    private val imageVipPopWindowGate by lazy(LazyThreadSafetyMode.NONE) {
        ImageVipPopupPopWindowGate { requestHomeAppPopup() }
    }
    /**
     * These indices are mutable and shared by every instance: initViewPager rewrites TAB_TRANSFER
     * and TAB_VIP to 2 and 3 to match its four-page list.
     */
    companion object {
        var TAB_CLOUD = 0
        var TAB_SUBSCRIBE = 1
        var TAB_AI = 2
        var TAB_TRANSFER = 3
        var TAB_VIP = 4
    }
    /**
     * initViewPager forces this to false after reading it, so selectTab and onClick end up with
     * the non-AI layout.
     */
    private var isShowAiFragment = false

    private var scanContent: String = ""

    /**
     * The launcher has to be registered while the fragment is being created, before it is started,
     * so it is a property initializer. Only an OK result with data is handled; both extras go to
     * the view model along with a predicate that treats http-prefixed content as a link.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val rawData = result.data!!.getStringExtra("scan_raw_content")
            val content = result.data!!.getStringExtra("codedContent")
            mViewModel.dispatchScanResult(rawData, content) { it.startsWith("http") }
        }
    }

    /**
     * With 4 pages the limit becomes 3, so every page stays attached instead of only the
     * neighbours of the current one.
     */
    private fun refreshViewPager() {
        val adapter = binding.mViewPager.adapter
        if (adapter != null) {
            // 更新预加载页数为当前总页数-1，确保所有页面纳入缓存管理
            binding.mViewPager.offscreenPageLimit = adapter.count - 1
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * routerObserver uses observeForever and so outlives the view; onDestroyView must remove it.
     * Observers bound to `this` follow the fragment's lifecycle, and the others follow the view's
     * lifecycle.
     */
    override fun createObserver() {
        LiveDataBus.getInstance()
            .with("fragment_router", RouterBean::class.java)
            .observeForever(routerObserver)
        // A null value is ignored; otherwise WebPageLauncher builds the scan intent and the result
        // comes back through scanLauncher.
        LiveDataBus.getInstance().with("action_scan", String::class.java).observe(viewLifecycleOwner) {
            it ?:return@observe
            WebPageLauncher.requestScan(mContext) { intent ->
                scanLauncher.launch(intent)
            }
        }
        // A true value asks for the home popup, but only when no alertDialog is currently showing.
        LiveDataBus.getInstance().with("main_show_pop_window", Boolean::class.java, false).observe(this){
            if (it){
                // onResume has already fetched the popup after an H5 return, so the next request
                // is dropped once to avoid asking twice.
                if (skipNextMainShowPopup) {
                    skipNextMainShowPopup = false
                    return@observe
                }
                if (alertDialog.isShowing){
                }else{
                    requestHomeAppPopup()
                }
            }
        }
        // Clears the flag so the next onResume does not reopen the set-password dialog.
        LiveDataBus.getInstance().with("close_setpwd_dialog", Boolean::class.java, false).observe(this){
            if (it){
                isShowPwdDialog = false
            }

        }
        // Multi-select mode on the cloud page shows or hides clMain; a null value is ignored.
        LiveDataBus.getInstance().with("bus_cloud_multiple", Boolean::class.java).observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.clMain.apply { if (it) visible() else gone() }
        }
        // The posted value is not read: any open event shows clMain and any close event hides it.
        LiveDataBus.getInstance().with("bus_download_open_multiple", Boolean::class.java).observe(this) {
            binding.clMain.visible()
        }
        LiveDataBus.getInstance().with("bus_download_close_multiple", Boolean::class.java).observe(this) {
            binding.clMain.gone()
        }
        mViewModel.apply {
            imageVipPopupData.observe(viewLifecycleOwner) {
                ImageVipPopupHelper.show(mContext, it) {
                    WebPageLauncher.openVip(mContext)
                }
            }
            // When no image VIP popup matched, the gate decides whether to fall back to
            // requestHomeAppPopup.
            imageVipPopupMatchEmpty.observe(viewLifecycleOwner){
                if (it == true){
                    imageVipPopWindowGate.tryShow()
                }
            }
            // The update time is compared as a string. For example, stored "100" and new 120
            // stores "120" and posts UPDATE_HOME; an equal value posts nothing. Then popup_id "7"
            // shows the image dialog, "12", "16" and "24" fetch the next popup, "18" shows the
            // set-password dialog, and any other id is ignored.
            popWindowData.observe(viewLifecycleOwner) {
                it?.let {
                    LogUtil2.e("",""+it.app_home_update_time)
                    if (MMKVUtil.get("app_home_update_time","") != it.app_home_update_time.toString()){
                        MMKVUtil.put("app_home_update_time",it.app_home_update_time.toString())
                        LiveDataBus.getInstance().with("UPDATE_HOME").setValue(true)
                    }
                    when (it.popup_id) {
                        "7"->{
                            showHomePopWindow(it)
                        }
                        "12","16","24" -> {
                            mViewModel.getPopWindow()
                        }
                        "18" -> {
                            setPwdPopWindowData = it
                            showSetPwdDialog()
                        }
                    }
                }
            }
            scanCode.observe(viewLifecycleOwner) {
                if (null == it) return@observe
                if (1 == it) {
                    // Inside mViewModel.apply, scanContent resolves to the view model's property,
                    // because the apply receiver is the closer implicit receiver, not the fragment
                    // field.
                    parseJson(scanContent)
                } else if (2 == it) {
                    try {
                        // Any exception from parsing or starting the activity ends in the failure
                        // toast. The local scanContent is the extracted field, while
                        // this.scanContent is the view model's raw text.
                        val jsonObject = JSONObject(scanContent)
                        val scanContent = jsonObject.optString("")
                        val event = jsonObject.optString("type")
                        ScanTransferActivity.start(mContext,this.scanContent,scanContent,event,"",scanMsg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        TToast.show("解析失败，不识别当前二维码")
                    }
                }
            }
            // Results of mViewModel.scanQrCodeInfo, started by parseJson case "5", are handed to
            // handleClipInfo.
            scanQrCodeInfo.observe(viewLifecycleOwner) {it?.let { WebPageLauncher.handleClipInfo(mContext,it) }}
            pickUpClipInfo.observe(viewLifecycleOwner){
                WebPageLauncher.handleClipInfo(mContext,it)
            }
        }
        // Fed by getAuthCode from the AI dialog's agree button; the bean's applet id, URL and code
        // open the mini program.
        mViewModel.authCodeBean.observe(viewLifecycleOwner){
            it?.let { MiniProgramUtils.openMiniAi(mContext, it.applet_id,it.jump_url,it.code) }
        }
    }

    /**
     * Every activity except MainActivity is closed first, so the chosen tab is shown on top. Null
     * is skipped because onDestroyView posts null to clear the channel.
     */
    private val routerObserver = Observer<RouterBean> { value ->
        if (value == null) return@Observer
        AppManager.getInstanceLazy().removeOtherAllActivity(MainActivity::class.java)
        selectTab(value.firstPosition)
    }

    /**
     * Fires once the splash flow reports that the home page can load; initViewPager then
     * unregisters it, so it builds the pager only once.
     */
    private val initUiObserver: Observer<Boolean> = Observer { hasData ->
        if (hasData == null) return@Observer
        initViewPager()
    }
    /**
     * The AI flag from user info is read and then overridden, the AI button is hidden, and the
     * page indices become 0 Home, 1 MainCloud, 2 Transfer, 3 VipTabPlaceholder.
     */
    private fun initViewPager() {
        if (UserManager.get().getUserInfo().value != null) {
            isShowAiFragment = UserManager.get().getUserInfo().value!!.isShowAiFragment//是否显示Ai智能格式
        }
        //移除监听
        LiveDataBus.getInstance().with("bus_home_page_load", Boolean::class.java).removeObserver(initUiObserver)
        isShowAiFragment = false
        binding.llAi.hide()
        TAB_TRANSFER = 2
        TAB_VIP = 3

        val fragments = listOf(
            HomeFragment(),
            MainCloudFragment(),
            TransferFragment(),
            VipTabPlaceholderFragment()
        )
        binding.mViewPager.bindFragment(childFragmentManager, 1, fragments)
        // Asked only after the pager exists; its answer arrives through imageVipPopupData or
        // imageVipPopupMatchEmpty.
        mViewModel.matchImageVipPopup()
    }

    /**
     * When the splash flag is set, the pager build is deferred to initUiObserver, the splash opens
     * with no transition, and the flag is cleared so the next creation builds directly. With no
     * token, the host is finished and the bar colours are skipped.
     */
    override fun init() {
        val splashStatus: Boolean = MMKVUtil.get("is_show_splash", false)
        if (splashStatus) {
            LiveDataBus.getInstance().with("bus_home_page_load", Boolean::class.java).observe(viewLifecycleOwner, initUiObserver)
            startActivity(SplashActivity::class.java)
            activity?.overridePendingTransition(0,0)
            MMKVUtil.put("is_show_splash",false)
            if (DeviceUtil.getToken().isEmptyOrNull()){
                activity?.finish()
                return
            }
        } else {
            initViewPager()
        }
        // Posted so the colours are applied after the first layout pass.
        binding.bottomHeight.post { applyBottomBarColor() }
    }

    private fun applyBottomBarColor() {
        setEndColor(R.color.main_bar_bg)
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.main_bar_bg)
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) = MainFragmentBinding.inflate(inflater, container, false)

    override fun lazyLoadData() {
        loadInitialData()
    }

    /**
     * Has no body, so lazyLoadData currently loads nothing.
     */
    private fun loadInitialData() {}

    override fun addOnclickListener() {
        binding.apply {
            llSub.setOnClickListener(this@MainFragment)
            llCloud.setOnClickListener(this@MainFragment)
            ibTransfer.setOnClickListener(this@MainFragment)
            llVip.setOnClickListener(this@MainFragment)
            llAi.setOnClickListener(this@MainFragment)
            ivBlur.setOnClickListener(this@MainFragment)
        }
    }

    /**
     * Tabs switch by index, while the VIP button opens the VIP web page instead of the VIP tab.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_sub -> {
                selectTab(TAB_SUBSCRIBE)
            }

            R.id.ll_cloud -> selectTab(if (isShowAiFragment) TAB_CLOUD else TAB_CLOUD)

            R.id.ib_transfer -> selectTab(if (isShowAiFragment) TAB_TRANSFER else TAB_TRANSFER)
            R.id.ll_vip -> WebPageLauncher.openVip(mContext)
            R.id.ll_ai -> selectTab(if (isShowAiFragment) TAB_AI else TAB_AI)
        }
    }

    override fun onNetworkStateChanged() {}

    /**
     * Switches the page without animation and logs any pager exception instead of crashing. It
     * then clears every bottom button and highlights the one for the index. For example, with
     * isShowAiFragment false, 2 highlights ibTransfer and 3 highlights llVip.
     */
    private fun selectTab(position: Int) {
        if (currentPosition == position) return

        currentPosition = position
        UserManager.get().refreshState()
        try{
            binding.mViewPager.setCurrentItem(position, false)
        }catch (e:Exception){
            e.printStackTrace()
        }

        val count = binding.llBottom.childCount
        for (i in 0 until count) {
            val view = binding.llBottom.getChildAt(i)
            view.isSelected = false
        }
        binding.ibTransfer.isSelected = false
        // 按页面下标高亮底部按钮
        when (position) {
            0 -> {
                binding.llCloud.isSelected = true
            }

            1 -> {
                binding.llSub.isSelected = true
            }

            3 -> {
                if (isShowAiFragment)  binding.ibTransfer.isSelected = true else binding.llVip.isSelected = true
            }

            4 -> {
                binding.llVip.isSelected = true
            }

            2 -> {
                if (isShowAiFragment) binding.llAi.isSelected = true else binding.ibTransfer.isSelected = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A limit of 1 means refreshViewPager has not widened the cache yet; posting waits until
        // the adapter is attached.
        if (binding.mViewPager.offscreenPageLimit == 1) {
            binding.mViewPager.post {
                refreshViewPager()
            }
        }
        // On the first resume the cloud tab is selected, unless the host intent asks to open the
        // transfer tab.
        if (currentPosition == -1) {
            val hostActivity = activity
            val hostIntent = hostActivity?.intent
            val shouldOpenTransferTab = hostActivity != null &&
                hostIntent?.getBooleanExtra("extra_open_main_transfer", false) == true
            if (!shouldOpenTransferTab) {
                selectTab(TAB_CLOUD)
            }
        }
        UserManager.get().refreshState()
        // Reopens the set-password dialog after returning from that screen, unless
        // close_setpwd_dialog cleared the flag first.
        if (isShowPwdDialog) {
            isShowPwdDialog = false
            showSetPwdDialog()
        }
        // The skip flag is set only after the fetch, so the main_show_pop_window event that
        // follows is ignored once.
        if (pendingHomePopWindowAfterH5Navigate) {
            pendingHomePopWindowAfterH5Navigate = false
            mViewModel.getPopWindow()
            skipNextMainShowPopup = true
        }
        imageVipPopWindowGate.onHostResume()
    }

    /**
     * Does nothing without a stored type-18 bean. The left button moves on to the next popup; the
     * right opens the set-password screen and arms isShowPwdDialog so onResume can show the dialog
     * again.
     */
    private fun showSetPwdDialog() {
        val popWindowData = setPwdPopWindowData ?: return
        alertDialog.setGone()
            .setTitle(popWindowData.popup_title?:"")
            .setMsg(popWindowData.popup_content ?:"")
            .setLeftButton("") { _ ->
                mViewModel.getPopWindow()
            }
            .setRightButton("", R.color.theme_orange) { _ ->
                nav().navigateAction(
                    R.id.action_mainFragment_to_setPwdFragment,
                )
                isShowPwdDialog = true
            }
            .show()
    }

    /**
     * Posting null replaces the bus's last route so a later observer does not replay it, and
     * routerObserver ignores that null before it is removed.
     */
    override fun onDestroyView() {
        AppPopupManager.dismissPopup(activity, "main_destroy_view")
        super.onDestroyView()
        LiveDataBus.getInstance().with("fragment_router").setValue(null)
        LiveDataBus.getInstance()
            .with("fragment_router", RouterBean::class.java)
            .removeObserver(routerObserver)
        LiveDataBus.getInstance().with("bus_home_page_load", Boolean::class.java).removeObserver(initUiObserver)
    }
    /**
     * Agreeing requests an auth code, which the authCodeBean observer turns into a mini-program
     * launch.
     */
    private fun showAiDialog(it: PopWindowBean) {
        aiDialog.builder(it)
            .setCloseClick {
            }
            .setAgreeClick {
                mViewModel.getAuthCode()
            }
            .show()
    }

    /**
     * Nothing is shown for a blank URL or a detached fragment. The image is preloaded into the
     * data disk cache and the dialog opens only when it is ready; returning false lets Glide
     * finish normally, and a failed load shows no dialog.
     */
    private fun showHomePopWindow(popWindowData: PopWindowBean) {
        val bgUrl = popWindowData.bg_url
        if (!bgUrl.isNullOrBlank() && context != null) {
            // 背景图预加载完成后再弹窗
            Glide.with(context!!).load(bgUrl).diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable?, model: Any?, target: Target<Drawable>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        // The image opens the pop-up's page; closing asks for the next pop-up.
                        signDialog.builder(bgUrl)
                            .setAgreeClick { LoadWebActivity.start(mContext, popWindowData.h5_url, popWindowData.h5_title) }
                            .setCloseClick { mViewModel.getPopWindow() }
                            .show()
                        return false
                    }
                }).preload()
        }
    }

    /**
     * Same preload-then-show pattern as showHomePopWindow, showing vipDialog with the whole bean.
     */
    private fun showVipDialog(popWindowData: PopWindowBean) {
        val bgUrl = popWindowData.bg_url
        if (!bgUrl.isNullOrBlank() && context != null) {
            // 背景图预加载完成后再弹窗
            Glide.with(context!!).load(bgUrl).diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable?, model: Any?, target: Target<Drawable>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        vipDialog.setData(popWindowData).show()
                        return false
                    }
                }).preload()
        }
    }

    /**
     * "23" and "24" open the video screens only when the view model already holds scanQrCodeBean.
     * Case "5" stores share_code (empty if absent) before the lookup whose result reaches the
     * scanQrCodeInfo observer. Only JSONException is caught here.
     */
    private fun parseJson(text: String) {
        try {
            LogUtil2.e(TAG, "jsonParse: $text")
            val jsonObject = JSONObject(text)
            val event = jsonObject.optString("type")
            val type = jsonObject.optString("")
            when (type) {
                "1","22" -> {
                    mViewModel.updateScanStatus()
                    ScanTransferActivity.start(mContext,text,type,event,"")
                }
                "23" -> {
                    val url = jsonObject.optString("")
                    val bean = mViewModel.scanQrCodeBean
                    if (null != bean) {
                        WatchVideoDownloadActivity.start(
                            mContext, url, bean.os, bean.fshort, bean.pucode, bean.scan_plat_id
                        )
                    }
                }
                "24" -> {
                    val url = jsonObject.optString("")
                    val bean = mViewModel.scanQrCodeBean
                    if (null != bean) {
                        WatchVideoLinkActivity.start(
                            mContext, url, bean.os, bean.fshort, bean.pucode, bean.scan_plat_id,
                            bean.userid, ""
                        )
                    }
                }
                "5" -> {
                    val pucode = jsonObject.optString("")
                    val scanplatid = jsonObject.optString("pucode")
                    val userid = jsonObject.optString("")
                    mViewModel.share_code = jsonObject.optString("share_code","")
                    mViewModel.scanQrCodeInfo(pucode, scanplatid, type, event)
                }
                else -> {

                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            TToast.show("解析失败，不识别当前二维码")
        }
    }

    /**
     * Asks the app popup manager for the home page popup, with a callback that fetches the native
     * popup chain. On close, CONTINUE_H5 and FALLBACK_NATIVE fetch the next popup at once,
     * NAVIGATE_CONTINUE_H5 defers it to onResume, and other actions do nothing.
     */
    private fun requestHomeAppPopup() {
        AppPopupManager.requestPopup(
            activity,
            PopupPage.HOME,
            { mViewModel.getPopWindow() },
            JSONObject().apply { put("page_code", "home") },
            { action ->
                when (action) {
                    AppPopupManager.CloseAction.CONTINUE_H5 -> mViewModel.getPopWindow()
                    AppPopupManager.CloseAction.NAVIGATE_CONTINUE_H5 -> pendingHomePopWindowAfterH5Navigate = true
                    AppPopupManager.CloseAction.FALLBACK_NATIVE -> mViewModel.getPopWindow()
                    else -> Unit
                }
            }
        )
    }
}
