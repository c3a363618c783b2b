/*
 * Runs the cloud drive screen: a ViewPager of four child fragments sits under a row of image tabs,
 * and the tab icons and label widths follow the current page. A page can change from a tap, a
 * swipe or a "fragment_router" event. Taps and router events go through selectTab, which maps
 * cloud types to page indexes with toPageIndex. While a swipe is in progress, onPageScrolled
 * resizes the labels step by step, and onPageSelected then sets the icons and the upload button.
 * Upload requests come from the toolbar or the "bus_cloud_zallario" bus and pass a bind-phone gate
 * and checkCloudSpace before a picker opens. Picker results come back in onActivityResult and go
 * to FileTaskHelper. The label resizing relies on titles, the fragment list and the tab children
 * all using the same index order.
 */
package com.ixvador.module_main.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import activity.AppManager
import app.click.AntiShake
import app.ext.findNavControllerSafely
import app.ext.hide
import app.ext.jump
import app.ext.show
import app.log.LogUtil2
import app.upload.FileTaskHelper
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.base.interfaces.IEditValueCallback
import com.ixvador.databinding.CloudFragmentBinding
import com.ixvador.event.bean.RouterBean
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.activity.GatherSelectFileActivity
import com.ixvador.module_fmp.bean.UploadHomeBaen
import com.ixvador.module_fmp.dialog.CreateFolderDialog
import com.ixvador.module_fmp.dialog.UploadSheetDialog
import com.ixvador.module_fmp.fragment.CloudFileFragment
import com.ixvador.module_fmp.fragment.CloudRecycleFragment
import com.ixvador.module_fmp.fragment.CloudSetFragment
import com.ixvador.module_fmp.fragment.CloudShareFragment
import com.ixvador.module_main.viewmodel.CloudViewModel
import com.ixvador.module_webview.WebRouteActivity
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.selectFile
import com.ixvador.utils.ext.selectPicture
import com.ixvador.utils.ext.toFloatNum
import com.ixvador.utils.video.upload.FileUtils
import com.ixvador.utils.language.MyLanguageUtils
import com.luck.picture.lib.PictureSelector

/**
 * 云盘
 */
class CloudFragment : BaseFragment<CloudFragmentBinding, CloudViewModel>(),
    IEditValueCallback {

    private val dp3 = SizeUtils.dp2px(8f) * 0.9f

    //是否点击了上传
    private var isClickUpload: Boolean = false
    /**
     * Passed to selectFile in onUploadFile and matched again in onActivityResult, so the two must
     * stay equal.
     */
    private val requestFileCode = 4002

    // 上传选择文件对话框
    private val uploadDialog: UploadSheetDialog by lazy(LazyThreadSafetyMode.NONE) {
        UploadSheetDialog(mContext)
            .builder()
    }

    //创建文件夹对话框
    private val createFolderDialog: CreateFolderDialog by lazy(LazyThreadSafetyMode.NONE) {
        // Gets this fragment as its IEditValueCallback, so a folder name typed in the dialog comes
        // back through onValueListener. The dialog closes when mViewModel.dismissDialogData emits
        // true.
        CreateFolderDialog(
            mContext,
            this
        )
    }

    /**
     * Fixed 16dp measuring paint. updateTabLabelWidths uses it to size the labels of tabs that are
     * not current.
     */
    private val paint16 by lazy {
        Paint().apply {
            textSize = dp2Px(mContext, 16f).toFloat()
            isAntiAlias = true
            typeface = ResourcesCompat.getFont(mContext, R.font.sanscn_medium)
        }
    }

    /**
     * Fixed 24dp measuring paint. updateTabLabelWidths uses it to size the label of the current
     * tab.
     */
    private val paint24 by lazy {
        Paint().apply {
            textSize = dp2Px(mContext, 24f).toFloat()
            isAntiAlias = true
            typeface = ResourcesCompat.getFont(mContext, R.font.sanscn_medium)
        }
    }

    /**
     * Shared paint whose size is set on every call by the non-animated paths of textViewLessen and
     * textViewWiden. Those paths run one after the other on the main thread, so they never
     * overlap.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            typeface = ResourcesCompat.getFont(mContext, R.font.sanscn_medium)
        }
    }

    private val widenPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            typeface = ResourcesCompat.getFont(mContext, R.font.sanscn_medium)
        }
    }

    private val lessenPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            typeface = ResourcesCompat.getFont(mContext, R.font.sanscn_medium)
        }
    }

    /**
     * Largest bottom margin a tab label gets. It is zero when the tab is fully selected and dp2
     * when it is fully unselected.
     */
    private val dp2 by lazy { dp2Px(mContext, 2f).toFloat() }
    /**
     * Filled in init in page order. titles[position] is how the resize methods get the text to
     * measure, so its size must match the fragment list.
     */
    private val titles = mutableListOf<String>()

    /**
     * The type constants are not all page indexes. CLOUD_SHARE_SET is 6 but sits on page 2, while
     * CLOUD_COLLECT is 2 and is used directly as a page index.
     */
    companion object {
        const val CLOUD_FILE = 0
        const val CLOUD_SHARE = 1
        const val CLOUD_COLLECT = 2

        const val CLOUD_SHARE_SET = 6
        const val CLOUD_RECYCLE = 3

        const val CLOUD_GATHER_SELECT = 50

        const val CLOUD_HISTORY = 100

        //按页面顺序对应的云盘类型
        val searchTypes = arrayOf(
            CLOUD_FILE,
            CLOUD_SHARE,
            CLOUD_SHARE_SET,
            CLOUD_RECYCLE
        )

        // Returns the page holding a given cloud type, or passes the value through unchanged when
        // it is not a listed type. For example, 6 maps to 2 and 3 maps to 3, while 2
        // (CLOUD_COLLECT) is not in searchTypes and comes back as 2. Out-of-range results are left
        // for the caller to reject.
        fun toPageIndex(cloudTypeOrPage: Int): Int {
            val idx = searchTypes.indexOf(cloudTypeOrPage)
            return if (idx >= 0) idx else cloudTypeOrPage
        }


    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): CloudFragmentBinding {
        return CloudFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Sets the tag before showing the dialog, so the dialog sees which entry point opened it, such
     * as "home" or "folder".
     */
    fun showUploadSheet(tag: String) {
        uploadDialog
            .setTag(tag)
            .show()
    }

    /**
     * Clears titles first so that a second call does not add duplicates and shift the indexes.
     */
    override fun init() {
        titles.clear()
        titles.add(getString(R.string.fm_file_upload_file))
        titles.add(getString(R.string.fm_file_upload_share))
        titles.add(getString(R.string.Collection))
        titles.add(getString(R.string.fm_file_upload_recycle_bin))
        binding.viewpager.bindFragment(
            childFragmentManager, fragments = listOf(
                CloudFileFragment(),
                CloudShareFragment(),
                CloudSetFragment(),
                CloudRecycleFragment()
            )
        )
        // Turns swiping on at start. The multi-select observer later turns it off and on again.
        binding.viewpager.setNoScroll(false)
        updateTabLabelWidths()
        // Gives page 0 the selected icon and every other tab the unselected one, matching the
        // ViewPager's initial item.
        for (i in 0 until binding.viewpager.childCount) {
            val textLayout = binding.tabLayout.getChildAt(i)
            val textView = textLayout as ImageView
            if (i == 0) {
                textView.setImageResource(getSelectedTabIconRes(i))
            } else {
                textView.setImageResource(getUnselectedTabIconRes(i))
            }
        }

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // An offset of exactly 0 means the page is at rest. Skipping it keeps the labels
                // from snapping back to their resting sizes partway through a scroll.
                if (positionOffset.toDouble() == 0.0) {
                    return
                }
                // The last page has no right-hand neighbour, so nothing is resized when the
                // reported position is the final index.
                if (position < binding.viewpager.childCount - 1) {
                    // The icons swap at the halfway point. Below 0.5 the left tab still shows as
                    // selected, and from 0.5 up the right tab does.
                    if (positionOffset < 0.5) {
                        (binding.tabLayout.getChildAt(position) as ImageView).setImageResource(
                            getSelectedTabIconRes(position)
                        )
                        (binding.tabLayout.getChildAt(position + 1) as ImageView).setImageResource(
                            getUnselectedTabIconRes(position + 1)
                        )
                    } else {
                        (binding.tabLayout.getChildAt(position) as ImageView).setImageResource(
                            getUnselectedTabIconRes(
                                position
                            )
                        )
                        (binding.tabLayout.getChildAt(position + 1) as ImageView).setImageResource(
                            getSelectedTabIconRes(position + 1)
                        )
                    }
                    // Shrinks and grows the two labels together. At an offset of 0.3, the left
                    // label goes to 21.6dp and the right one to 18.4dp, so their sizes always add
                    // up to 40dp.
                    textViewLessen(
                        binding.tabLayout.getChildAt(position),
                        position,
                        positionOffset,
                        false
                    )
                    textViewWiden(
                        binding.tabLayout.getChildAt(position + 1),
                        position + 1,
                        positionOffset,
                        false
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Sets the final icon state for all tabs, hides the search icon, and picks the upload
            // button for the new page. This also runs after selectTab calls setCurrentItem.
            override fun onPageSelected(position: Int) {
                for (i in 0 until binding.viewpager.childCount) {
                    val textView = binding.tabLayout.getChildAt(i) as ImageView

                    if (i == position) {
                        textView.setImageResource(getSelectedTabIconRes(i))
                    } else {
                        textView.setImageResource(getUnselectedTabIconRes(i))
                    }
                }
                val iv_history = binding.ivSearch
                hide(iv_history)
                updateUploadButtonByTab(position)
            }
        })
        // Posted so that it runs after layout. selectTab returns at once if page 0 is already
        // current.
        binding.viewpager.post {
            if (binding != null && binding.viewpager != null) {
                selectTab(0)
            }
        }
    }

    override fun createObserver() {
        // Reacts to router events only when they target MainFragment.TAB_SUBSCRIBE. secondPosition
        // is then read as a cloud type or page index and goes through selectTab's mapping and
        // bounds check.
        LiveDataBus.getInstance().with("fragment_router", RouterBean::class.java)
            .observe(viewLifecycleOwner) {
                it?.let { router ->
                    if (router.firstPosition == MainFragment.TAB_SUBSCRIBE) {
                        selectTab(router.secondPosition)
                    }
                }
            }

        // This observer and the next both listen to "bus_cloud_multiple". This one shows or hides
        // the title bar. The next one locks swiping and hides the upload button while multi-select
        // is on.
        LiveDataBus.getInstance().with("bus_cloud_multiple", Boolean::class.java).observe(viewLifecycleOwner)
        {
            it?.let { multiple ->
                if (multiple) show(binding.llTitle) else hide(binding.llTitle)
            }
        }

        LiveDataBus.getInstance().with("bus_cloud_multiple", Boolean::class.java).observe(viewLifecycleOwner)
        {
            it?.let { multiple ->
                //文件多选下禁用滑动
                if (multiple) {
                    binding.viewpager.setNoScroll(true)
                    hide(binding.ivUpload)
                } else {
                    binding.viewpager.setNoScroll(false)
                    // When multi-select ends, the upload button is restored for the current page
                    // rather than simply shown, because the share and recycle pages keep it
                    // hidden.
                    updateUploadButtonByTab(binding.viewpager.currentItem)
                }
            }
        }

        // Carries upload actions coded by id from other screens. The tag "home" marks requests
        // that came from the home screen: each handler then resets the home tag to "0" before
        // acting.
        LiveDataBus.getInstance().with("bus_cloud_zallario", UploadHomeBaen::class.java, false)
            .observe(viewLifecycleOwner) {
                if (it == null) return@observe

                // The checks below drop events unless this fragment's activity is the top one (or
                // no top activity is known) and it is not hidden inside WebRouteActivity. The
                // event then still needs the fragment to be either resumed or hidden.
                val topActivity = AppManager.getInstance().currentActivity()

                // 仅当前页面处理
                if (topActivity != null && topActivity !== activity) return@observe

                // WebRouteActivity 内已隐藏时不处理
                if (activity is WebRouteActivity && isHidden) return@observe

                if (!this.isResumed && !this.isHidden) return@observe

                when (it.id) {
                    "1" -> {
                        onUploadScan()
                    }

                    "2" -> {
                        // Bind-phone gate, repeated in cases "3" and "4". The gate applies when
                        // the user info is missing or flags isShowBindPhoneDialog. If the phone is
                        // then empty, the upload runs only from the dialog's callback. In every
                        // other case it runs at once.
                        val userInfo = UserManager.getEventViewModel().getUserInfo().value
                        if (userInfo == null || userInfo.isShowBindPhoneDialog) {
                            val userInfo2 = UserManager.getEventViewModel().getUserInfo().value
                            val phone = userInfo2?.phone

                            if (phone.isNullOrEmpty()) {
                                showBindPhoneDialog("请绑定手机号后再继续操作", {
                                    if ("home" == it.tag) UserManager.getEventViewModel().setHomeTag("0")
                                    onUploadFile()
                                })
                            } else {
                                if ("home" == it.tag) UserManager.getEventViewModel().setHomeTag("0")
                                onUploadFile()
                            }
                        } else {
                            if ("home" == it.tag) UserManager.getEventViewModel().setHomeTag("0")
                            onUploadFile()
                        }
                    }

                    "3" -> {
                        val userInfo = UserManager.getEventViewModel().getUserInfo().value
                        if (userInfo == null || userInfo.isShowBindPhoneDialog) {
                            val userInfo2 = UserManager.getEventViewModel().getUserInfo().value
                            val phone = userInfo2?.phone

                            if (phone.isNullOrEmpty()) {
                                showBindPhoneDialog("请绑定手机号后再继续操作", {
                                    if ("home" == it.tag) UserManager.getEventViewModel().setHomeTag("0")
                                    onUploadImage()
                                })
                            } else {
                                if ("home" == it.tag) UserManager.getEventViewModel().setHomeTag("0")
                                onUploadImage()
                            }
                        } else {
                            if ("home" == it.tag) UserManager.getEventViewModel().setHomeTag("0")
                            onUploadImage()
                        }
                    }

                    "4" -> {
                        val userInfo = UserManager.getEventViewModel().getUserInfo().value
                        if (userInfo == null || userInfo.isShowBindPhoneDialog) {
                            val userInfo2 = UserManager.getEventViewModel().getUserInfo().value
                            val phone = userInfo2?.phone

                            if (phone.isNullOrEmpty()) {
                                showBindPhoneDialog("请绑定手机号后再继续操作", {
                                    if ("home" == it.tag) UserManager.getEventViewModel().setHomeTag("0")
                                    onUploadVideo()
                                })
                            } else {
                                if ("home" == it.tag) UserManager.getEventViewModel().setHomeTag("0")
                                onUploadVideo()
                            }
                        } else {
                            if ("home" == it.tag) UserManager.getEventViewModel().setHomeTag("0")
                            onUploadVideo()
                        }
                    }

                    "5" -> {
                        if ("home" == it.tag) UserManager.getEventViewModel().setHomeTag("0")
                        onUploadFolder()
                    }
                    "6" -> {
                        // Posts a router event aimed at the TAB_SUBSCRIBE tab. This fragment also
                        // observes that bus, so it may receive the event itself.
                        LiveDataBus.getInstance().with("fragment_router")
                            .setValue(RouterBean(MainFragment.TAB_SUBSCRIBE, 0, -1))
                    }
                    "7" -> {
                        openCloudPage(it.tag)
                    }

                    else -> {
                        openCloudPage(it.tag)
                    }
                }
            }

        UserManager.getEventViewModel().getUserInfo().observe(viewLifecycleOwner) {
            if (!isClickUpload) return@observe
            it?.let { data ->
                val phone = data.phone
                if (phone.isNullOrEmpty()) {
                    // Shows the dialog without a continuation, so the interrupted upload is not
                    // resumed after binding.
                    showBindPhoneDialog("请绑定手机号后再继续操作")
                }
                isClickUpload = false
            }
        }

        UserManager.getEventViewModel().getUserInfoError().observe(viewLifecycleOwner) {
            it?.let { error ->
                if (error && isClickUpload) {
                    isClickUpload = false
                }
            }
        }

        UserManager.getEventViewModel().getCloudSpace().observe(viewLifecycleOwner) {
            it?.let {
                // Keeps the upload sheet's space figure current. Reading uploadDialog here creates
                // it if it does not exist yet.
                uploadDialog.setSpaceNum()
            }
        }

        //关闭新建文件夹的弹框
        mViewModel.dismissDialogData.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    createFolderDialog.dismiss()
                }
            }
        }
    }

    /**
     * The search, scan and upload icons go to onClick, which applies the repeat-tap check. The tab
     * labels and the tabClick views call selectTab directly with cloud-type constants.
     */
    override fun addOnclickListener() {
        binding.apply {
            ivSearch.setOnClickListener(this@CloudFragment)
            ivScan.setOnClickListener(this@CloudFragment)
            ivUpload.setOnClickListener(this@CloudFragment)
            tvFile.setOnClickListener {
                selectTab(CLOUD_FILE)
            }
            tvShare.setOnClickListener {
                selectTab(CLOUD_SHARE)
            }
            tvHistory.setOnClickListener {
                selectTab(CLOUD_COLLECT)
            }
            tvRecycle.setOnClickListener {
                selectTab(CLOUD_RECYCLE)
            }

            tabClick1.setOnClickListener {
                selectTab(CLOUD_FILE)

            }
            tabClick2.setOnClickListener {
                selectTab(CLOUD_SHARE)

            }
            tabClick3.setOnClickListener {
                selectTab(CLOUD_COLLECT)

            }
            tabClick4.setOnClickListener {
                selectTab(CLOUD_RECYCLE)

            }
        }
    }

    override fun lazyLoadData() {
    }

    override fun onClick(v: View) {
        // A true result from AntiShake.check for this view id drops the click.
        if (AntiShake.check(v.id)) {
            return
        }
        binding.apply {
            when (v.id) {
                R.id.iv_search -> {
                    // Navigation runs through the grandparent fragment's controller. If none is
                    // found, the tap does nothing.
                    val navController = parentFragment?.parentFragment?.findNavControllerSafely()
                    if (navController != null) {
                        val args = Bundle().apply {
                            // Passes the cloud type rather than the page index. For example, on
                            // page 2 the search type sent is 6 (CLOUD_SHARE_SET).
                            putInt("bundle_search_type", searchTypes[binding.viewpager.currentItem])
                        }
                        navController.jump(R.id.action_mainFragment_to_searchRecordFragment, args)
                    }
                }
                R.id.iv_scan -> {
                    onUploadScan()
                }
                R.id.iv_upload -> {
                    openCloudPage("folder")
                }
            }
        }
    }

    /**
     * A true result means "stop the upload". That happens when space info is not loaded yet (a
     * refresh is requested) or when the drive is full (the full-space dialog is shown). False lets
     * the upload go on.
     */
    private fun checkCloudSpace(): Boolean {
        val userViewModel = UserManager.getEventViewModel()
        if (userViewModel.getCloudSpace().value == null) {
            //云盘空间信息为空则重新请求
            userViewModel.refreshUserInfo()
            return true
        }
        val cloudSpace = userViewModel.getCloudSpace().value!!
        val selfSize = cloudSpace.self_size
        val cloudSize = cloudSpace.cloud_size

        // Treated as full unless cloud_size is the literal "999999" or cloud_size is strictly
        // greater than self_size. For example, cloud_size "10" with self_size "10" counts as full,
        // while "10" with "9.5" passes.
        return if ("999999" != cloudSize && !(cloudSize.toFloatNum() > selfSize.toFloatNum())) {
            AlertUtil.showEnhancedUpdateDialogForFull(
                mContext,
                "",
                cloudSpace.popup_content,
                cloudSpace.vip_update,
                "C19"
            )
            true
        } else {
            false
        }
    }

    /**
     * On page 2 with a tag other than "home", this opens GatherSelectFileActivity, gated only on
     * the phone. Everything else opens the upload sheet once cloud space is loaded.
     */
    private fun openCloudPage(tag: String) {
        val position = binding.viewpager.currentItem
        if (position == CLOUD_COLLECT && tag != "home") {
            val userInfo = UserManager.getEventViewModel().getUserInfo().value
            val phone = userInfo?.phone
            if (phone.isNullOrEmpty()) {
                showBindPhoneDialog("请绑定手机号后再继续操作", {
                    startActivity(GatherSelectFileActivity::class.java)
                })
            } else {
                startActivity(GatherSelectFileActivity::class.java)
            }
        } else {
            val userInfo = UserManager.getEventViewModel().getUserInfo().value
            if (userInfo == null || userInfo.isShowBindPhoneDialog) {
                val userInfo2 = UserManager.getEventViewModel().getUserInfo().value
                val phone = userInfo2?.phone

                if (phone.isNullOrEmpty()) {
                    showBindPhoneDialog("请绑定手机号后再继续操作", {
                        // After binding, the method calls itself so that all the checks run again
                        // with the new user info.
                        openCloudPage(tag)
                    })
                } else {
                    if (UserManager.getEventViewModel().getCloudSpace().value != null) {
                        showUploadSheet(tag)
                    } else {
                        // When cloud space is not loaded, this only asks for a refresh, and the
                        // sheet is not opened. The user must tap again once the data has arrived.
                        UserManager.getEventViewModel().refreshUserInfo()
                    }
                }
            } else {
                if (UserManager.getEventViewModel().getCloudSpace().value != null) {
                    showUploadSheet(tag)
                } else {
                    UserManager.getEventViewModel().refreshUserInfo()
                }
            }
        }
    }

    internal fun onUploadFile() {
        if (checkCloudSpace()) return
        val uploadLimitExts = UserManager.getEventViewModel().uploadLimitExts.value
        // Without the list of allowed extensions, it requests them and returns. Nothing is picked
        // until the user tries again.
        val extArray = uploadLimitExts?.regex ?: run {
            UserManager.getEventViewModel().requestUploadLimitExts()
            return
        }

        val userInfo = UserManager.getEventViewModel().getUserInfo().value
        var maxSize = userInfo?.upload_max_limit.toString()
        if (maxSize == "null") maxSize = "4294967296"

        selectFile("fmp", extArray.toTypedArray(), requestFileCode, maxSize.toDouble())
    }

    internal fun onUploadImage() {
        if (checkCloudSpace()) return
        selectPicture()
    }

    internal fun onUploadVideo() {
        if (checkCloudSpace()) return
        // Request code 166 is one of the two codes onActivityResult handles as picker results.
        selectPicture(isSelectImage = false, requestCode = 166)
    }

    private fun onUploadScan() {
        // Only posts "fmp" to the "action_scan" bus. The scan itself is handled by whoever
        // observes that bus.
        LiveDataBus.getInstance().with("action_scan").value = "fmp"
    }

    private fun onUploadFolder() {
        createFolderDialog
            .builder()
            .show()
    }

    override fun onValueListener(value: String) {
        // Called by CreateFolderDialog with the entered name. The folder is created under the
        // current folder id, and the ViewModel's dismissDialogData then closes the dialog.
        mViewModel.uploadValue(value, UserManager.getEventViewModel().getCurrentFolderId())
    }

    override fun onResume() {
        super.onResume()
        // Refreshes user info on every resume, which also feeds the cloud-space and user-info
        // observers.
        UserManager.getEventViewModel().refreshUserInfo()
        // Re-applies the icons for the current page, because the language may have changed while
        // paused and the icon names depend on it.
        for (i in 0 until binding.viewpager.childCount) {
            val textLayout = binding.tabLayout.getChildAt(i)
            val textView = textLayout as ImageView
            if (i == binding.viewpager.currentItem) {
                textView.setImageResource(getSelectedTabIconRes(i))
            } else {
                textView.setImageResource(getUnselectedTabIconRes(i))
            }
        }

        // Re-measures the labels for the same reason: the localized titles can change width.
        updateTabLabelWidths()
    }

    override fun onPause() {
        super.onPause()
        // Closes the upload sheet so that it does not stay open over another screen.
        if (uploadDialog.isShowing) uploadDialog.dismiss()
    }

    override fun onNetworkStateChanged() {
    }

    //tab样式
    private fun getUnselectedTabIconRes(i: Int): Int {
        // Adds a language suffix to the drawable name. English gives "_en", Traditional Chinese
        // gives "_tw", and anything else gives none. For example, page 1 in English resolves to
        // "share_2_en".
        var lan_op: String = ""
        if (MyLanguageUtils.isEnglish()) {
            lan_op = "_en"
        } else if (MyLanguageUtils.isChineseTW()) {
            lan_op = "_tw"
        }
        // Resources.getIdentifier returns 0 when no drawable has that name, and indexes outside
        // 0..3 also return 0.
        return when (i) {
            0 -> {
                resources.getIdentifier("file_2$lan_op", "drawable", mContext.packageName)
            }

            1 -> {
                resources.getIdentifier("share_2$lan_op", "drawable", mContext.packageName)
            }

            2 -> {
                resources.getIdentifier(
                    "title_set_2$lan_op",
                    "drawable",
                    mContext.packageName
                )
            }

            3 -> {
                resources.getIdentifier(
                    "recycle_2$lan_op",
                    "drawable",
                    mContext.packageName
                )
            }

            else -> 0
        }
    }

    /**
     * Same lookup as getUnselectedTabIconRes, but with "_1" names. For example, page 0 in
     * Traditional Chinese resolves to "file_1_tw".
     */
    private fun getSelectedTabIconRes(i: Int): Int {
        var lan_op: String = ""
        if (MyLanguageUtils.isEnglish()) {
            lan_op = "_en"
        } else if (MyLanguageUtils.isChineseTW()) {
            lan_op = "_tw"
        }
        return when (i) {
            0 -> {
                resources.getIdentifier("file_1$lan_op", "drawable", mContext.packageName)
            }

            1 -> {
                resources.getIdentifier("share_1$lan_op", "drawable", mContext.packageName)
            }

            2 -> {
                resources.getIdentifier(
                    "title_set_1$lan_op",
                    "drawable",
                    mContext.packageName
                )
            }

            3 -> {
                resources.getIdentifier(
                    "recycle_1$lan_op",
                    "drawable",
                    mContext.packageName
                )
            }

            else -> 0
        }
    }

    private fun selectTab(i: Int) {
        // Takes a cloud type or a page index. Anything that maps outside the current child range
        // is ignored.
        val pageIndex = toPageIndex(i)
        if (pageIndex < 0 || pageIndex >= binding.viewpager.childCount) return
        // Reselecting the current page does nothing, which also keeps the animators from shrinking
        // and growing the same label.
        if (binding.viewpager.currentItem == pageIndex) return
        // Starts both label animations before switching pages. setCurrentItem with smoothScroll
        // false then jumps at once, and onPageSelected updates the icons.
        textViewLessen(binding.tabLayout.getChildAt(binding.viewpager.currentItem), binding.viewpager.currentItem, 1f, true)
        textViewWiden(binding.tabLayout.getChildAt(pageIndex), pageIndex, 1f, true)
        binding.viewpager.setCurrentItem(pageIndex, false)
    }

    /**
     * 根据当前标签页显示/隐藏上传按钮
     */
    private fun updateUploadButtonByTab(position: Int) {
        // position is a page index and is turned into a cloud type through searchTypes. For
        // example, page 2 becomes CLOUD_SHARE_SET and shows the add-share icon.
        if (position < 0 || position >= searchTypes.size) return
        
        when (searchTypes[position]) {
            // The files page uploads and the gathers page makes a gather, each with its own icon.
            CLOUD_FILE  -> {
                show(binding.ivUpload)
                binding.ivUpload.setDrawableResource(R.drawable.icon_fmp_upload)
            }
            
            CLOUD_RECYCLE -> {
                hide(binding.ivUpload)
            }

            CLOUD_SHARE -> {
                hide(binding.ivUpload)
            }


            CLOUD_SHARE_SET -> {
                show(binding.ivUpload)
                binding.ivUpload.setDrawableResource(R.drawable.add_share_icon)
            }

        }
    }

    //文字变小
    private fun textViewLessen(
        textView: View,
        position: Int,
        positionOffset: Float,
        animator: Boolean
    ) {
        // Snaps offsets under 0.1 to 0 and over 0.9 to 1, so a label settles at its full size near
        // the end of a swipe. For example, 0.95 gives exactly 16dp and margin dp2.
        var positionOffset = positionOffset
        if (positionOffset < 0.1) {
            positionOffset = 0f
        }
        if (positionOffset > 0.9) {
            positionOffset = 1f
        }
        // With the offset at 0.5, the text measures at 20dp. The width is 90% of the measured
        // title width, the same factor used everywhere labels are sized.
        paint.textSize = dp2Px(mContext, 24f - 8 * positionOffset).toFloat()
        val params = textView.layoutParams
        if (animator) {
            animateLessen(textView, position, params)
        } else {
            params.width = (paint.measureText(titles[position]) * 0.9f).toInt()
            (params as ViewGroup.MarginLayoutParams).bottomMargin =
                (dp2 * positionOffset).toInt()
            textView.layoutParams = params
        }
    }

    //文字变大
    private fun textViewWiden(
        textView: View,
        position: Int,
        positionOffset: Float,
        animator: Boolean
    ) {
        LogUtil2.e(TAG, "textViewWiden  $positionOffset")
        var positionOffsets = positionOffset
        if (positionOffsets < 0.1) {
            positionOffsets = 0f
        }
        if (positionOffsets > 0.9) {
            positionOffsets = 1f
        }
        // The counterpart of textViewLessen. The offset clamped the same way gives 16dp plus up to
        // 8dp, and the margin shrinks from dp2 to 0.
        paint.textSize = dp2Px(mContext, 16f + 8 * positionOffsets).toFloat()
        val params = textView.layoutParams
        if (animator) {
            animateWiden(textView, position, params)
        } else {
            params.width = (paint.measureText(titles[position]) * 0.9f).toInt()
            (params as ViewGroup.MarginLayoutParams).bottomMargin =
                (dp2 * (1 - positionOffsets)).toInt()
            textView.layoutParams = params
        }
    }

    // 文字变大-动画
    private fun animateWiden(textView: View, position: Int, params: ViewGroup.LayoutParams) {
        // Runs from 0 to 1 over 300 ms. Text grows from 16dp to 24dp (at 0.5 it is 20dp), and the
        // bottom margin falls from dp2 to 0. This uses its own widenPaint because the paired shrink
        // animation runs at the same time. A shared Paint would let one animator measure with the
        // other's text size.
        val va = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
        va.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val newSize = 8 * value
            widenPaint.textSize = dp2Px(mContext, 16f + newSize).toFloat()
            params.width = (widenPaint.measureText(titles[position]) * 0.9f).toInt()
            LogUtil2.e(
                TAG,
                "binding.file setAnimationWiden : ${params.width} title ${titles[position]}" +
                        "  value ：$value size：$newSize paint.size: ${widenPaint.textSize}"
            )
            (params as ViewGroup.MarginLayoutParams).bottomMargin = (dp2 * (1 - value)).toInt()
            textView.layoutParams = params
        }
        va.start()
    }

    // 文字变小-动画
    private fun animateLessen(textView: View, position: Int, params: ViewGroup.LayoutParams) {
        // The mirror of animateWiden: text goes from 24dp down to 16dp and the bottom margin rises
        // from 0 to dp2. It uses lessenPaint for the same reason.
        val va = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
        va.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            lessenPaint.textSize = dp2Px(mContext, 24f - 8 * value).toFloat()
            params.width = (lessenPaint.measureText(titles[position]) * 0.9f).toInt()
            (params as ViewGroup.MarginLayoutParams).bottomMargin = (dp2 * value).toInt()
            textView.layoutParams = params
        }
        va.start()
    }

    //按标题文字同步标签宽度
    private fun updateTabLabelWidths() {
        // Each block uses the larger paint for the page that is current, so this must run after
        // the current item is set. The titles are read from the top activity and are skipped when
        // no activity is available.
        if (isBindingInitialized && binding.tvFile != null) {
            val tvFileParams = binding.tvFile.layoutParams
            val selectedTitle = AppManager.getInstance().currentActivity()?.getString(R.string.fm_file_upload_file)
            if (!selectedTitle.isNullOrEmpty()) {
                tvFileParams.width = ((if (binding.viewpager.currentItem == CLOUD_FILE) paint24 else paint16).measureText(selectedTitle) * 0.9f).toInt()
                binding.tvFile.layoutParams = tvFileParams
            }
        }
        if (isBindingInitialized && binding.tvShare != null) {
            val tvShareParams = binding.tvShare.layoutParams
            val selectedTitle = AppManager.getInstance().currentActivity()?.getString(R.string.fm_file_upload_share)
            if (!selectedTitle.isNullOrEmpty()) {
                tvShareParams.width = ((if (binding.viewpager.currentItem == CLOUD_SHARE) paint24 else paint16).measureText(selectedTitle) * 0.9f).toInt()
                binding.tvShare.layoutParams = tvShareParams
            }
        }
        if (isBindingInitialized && binding.tvHistory != null) {
            val tvCollectionParams = binding.tvHistory.layoutParams
            val selectedTitle = AppManager.getInstance().currentActivity()?.getString(R.string.Collection)
            if (!selectedTitle.isNullOrEmpty()) {
                // The collection label is compared against CLOUD_COLLECT (2), which is also page
                // 2's index, so it grows when the third page is current.
                tvCollectionParams.width = ((if (binding.viewpager.currentItem == CLOUD_COLLECT) paint24 else paint16).measureText(selectedTitle) * 0.9f).toInt()
                binding.tvHistory.layoutParams = tvCollectionParams
            }
        }
        if (isBindingInitialized && binding.tvRecycle != null) {
            val tvRecycleParams = binding.tvRecycle.layoutParams
            val selectedTitle = AppManager.getInstance().currentActivity()?.getString(R.string.fm_file_upload_recycle_bin)
            if (!selectedTitle.isNullOrEmpty()) {
                tvRecycleParams.width = ((if (binding.viewpager.currentItem == CLOUD_RECYCLE) paint24 else paint16).measureText(selectedTitle) * 0.9f).toInt()
                binding.tvRecycle.layoutParams = tvRecycleParams
            }
        }
        
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 166 comes from onUploadVideo. Both codes return PictureSelector results, which
                // are uploaded to the current folder.
                909,166 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (!selectList.isNullOrEmpty()) {
                        val arrayList = ArrayList<String>()
                        for (localMedia in selectList) {
                            var path = localMedia.realPath
                            if (path.startsWith("content://")) {
                                path =
                                    FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext)
                            }
                            if (TextUtils.isEmpty(path)) continue
                            arrayList.add(path)
                        }
                        // Nothing is uploaded or announced when every selected path was dropped.
                        if (arrayList.isNotEmpty()) {

                            FileTaskHelper.uploadFiles(
                                arrayList,
                                UserManager.getEventViewModel().getCurrentFolderId(),

                                "upload_file_fmp"

                            )
                            AlertUtil.showToTransferUpToast(mContext, binding.root)

                        }
                    }
                }

                // For the file picker, this only shows the transfer toast. No upload is started
                // here.
                requestFileCode -> {
                    (AlertUtil.showToTransferUpToast(mContext, binding.root))
                }
            }
        }
    }
}
