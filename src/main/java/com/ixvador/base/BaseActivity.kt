/*
 * Base activity that turns a view model's loading, error and back-press signals and the shared
 * UserManager streams into dialogs and navigation, and runs a delayed one-time data load after the
 * screen first becomes visible. onCreate registers all observers. onResume posts the lazy load,
 * and the isFirstLoad flag it clears is read by the network observer and by recycleScroll, so
 * neither does anything until that first load has run. The bind-phone flow goes from the dialog to
 * openBindPhonePage, which starts the page with request code 1002, and onActivityResult hands that
 * result back to BindPhoneUiHelper.
 */
package com.ixvador.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.log.LogUtil2
import app.util.JsonUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.library_base.base.BaseAc
import com.ixvador.library_base.base.BaseVM
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.library_base.widget.ClipBoardDialog
import com.ixvador.module_bind.activity.BindPhoneActivity
import com.ixvador.module_main.dialog.UpdateAppDialog
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.network.NetworkConstant
import com.ixvador.utils.BindPhoneUiHelper
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.language.MyLanguageUtils

abstract class BaseActivity<V : ViewBinding, VM : BaseVM> : BaseAc<V, VM>() {

    /**
     * The Kotlin getter would otherwise compile to getAlertDialog and clash with the explicit
     * function below, so it gets its own JVM name. NONE skips synchronization, so the first access
     * must come from a single thread.
     */
    @get:JvmName("alertDialogLazy")
    val alertDialog: AlertDialog by lazy(LazyThreadSafetyMode.NONE) {
        AlertDialog(mContext)
    }

    fun getAlertDialog(): AlertDialog = alertDialog

    /**
     * Stays true until the posted lazy-load runnable has run.
     */
    private var isFirstLoad = true

    /**
     * Never reset, so the lazy load is posted at most once per activity instance.
     */
    private var isLazyLoadPosted = false

    /**
     * 由子类决定延迟多久加载数据（毫秒）
     */
    open fun lazyLoadTime(): Long {
        // Default delay of 210 ms, measured from the first onResume.
        return 210
    }

    /**
     * 懒加载开始时该做的操作
     */
    abstract fun lazyLoadData()

    /**
     * 网络状态改变监听
     */
    abstract fun onNetworkStateChanged()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every observer uses this activity as its lifecycle owner, so LiveData removes them when
        // the activity is destroyed.
        registerDefUIChange()
    }

    private fun onVisible() {
        // The load is scheduled only when the state is exactly STARTED and the first load has not
        // run. isLazyLoadPosted keeps a later onResume from posting again before the delay elapses.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirstLoad && !isLazyLoadPosted) {
            isLazyLoadPosted = true
            mHandler.postDelayed({
                lazyLoadData()
                // The network observer registered in registerDefUIChange ignores deliveries until
                // this flips.
                isFirstLoad = false
            }, lazyLoadTime())
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
        // Runs on every resume, not only the first.
        retryPendingLoginExpiredDialog()
    }

    private fun retryPendingLoginExpiredDialog() {
        UserManager.getInstance().retryPendingLoginExpiredDialog()
    }

    var showClipBoardDialog = true

    private var mClipBoardDialog: ClipBoardDialog? = null

    private fun registerDefUIChange() {
        mViewModel.showLoading.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        mViewModel.showNoBackLoading.observe(this, Observer {
            if (it) {
                showNoBackLoading()
            } else {
                hideNoBackLoading()
            }
        })
        // errorMsg is read when errorCode is delivered, so errorMsg must already hold its value by
        // then. Every other code is ignored here.
        mViewModel.errorCode.observe(this, Observer {
            if (it == NetworkConstant.COMPLETE_REAL_NAME_AUTHENTICATION) {
                AlertUtil.showRealNameDialog(mContext, mViewModel.errorMsg.value)
            }
        })
        // Any emission finishes the activity, whatever its value.
        mViewModel.uiChangeLiveData.onBackPressedEvent().observe(this, Observer {
            finish()
        })
        val userVM = UserManager.getInstance()

        userVM.refreshEvent.observe(this) {
        }
        // Only a true value after the first load calls onNetworkStateChanged. A reconnect that
        // arrives during the lazy-load delay is dropped.
        userVM.networkState.observe(this, Observer {
            if (!isFirstLoad) {
                if (it) {
                    onNetworkStateChanged()
                }
            }
        })

        userVM.bindPhoneStatus.observe(this, Observer {
            // These user streams are shared by every open activity. Only the resumed one reacts,
            // so a value delivered while this activity is merely STARTED is dropped.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@Observer
            }
            // 绑定手机号页面自身不再弹绑定手机号弹框
            if (this is BindPhoneActivity) {
                return@Observer
            }
            if (it != null && it.code == NetworkConstant.BINDPHONE_ERROR) {
                LogUtil2.e(TAG, "phoneStatus.observe NetworkConstant.ERROR_40001")
                showBindPhoneDialog(it.msg)
            }
        })
        userVM.deviceLimitStatus.observe(this) {
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@observe
            }
            if (it == null) {
                return@observe
            }
            if (!it) {
                return@observe
            }
            // A new dialog is built for each true value rather than reusing alertDialog. The left
            // button opens device management and the right button posts true on the LiveDataBus
            // channel.
            AlertDialog(this).setGone().setTitle("该账号登录下载的设备已达上限")
                .setMsg("需要对已绑定的设备进行管理，才能继续使用")
                .setLeftButton(
                    "管理设备",
                    R.color.theme_orange
                ) {
                    WebPageLauncher.openDeviceManagePage(this)
                }.setRightButton(
                    "取消",
                    R.color.theme_black
                ) {
                    LiveDataBus.getInstance().with("清除账号与密码")
                        .setValue(true)
                }.show()
        }
        userVM.clipInfo.observe(this) { it ->
            LogUtil2.e(TAG, "clipInfo " + JsonUtils.toJson(it))
            // The dialog is shown only when all of these hold: a value is present, the activity is
            // resumed, a token exists, the update dialog is not showing, and showClipBoardDialog
            // is set.
            if (it == null || lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@observe
            }
            var token = DeviceUtil.getToken()
            if (token.isEmpty()) {
                return@observe
            }
            if (UpdateAppDialog.isShowing) {
                return@observe
            }
            if (!showClipBoardDialog) {
                return@observe
            }
            // Built once and reused. Each later emission sets the icon, name, confirm action and
            // content again on the same instance.
            if (mClipBoardDialog == null) {
                mClipBoardDialog = ClipBoardDialog(mContext).builder()
            }
            mClipBoardDialog?.setFileIcon(OperateUtil.getFileHeaderImgById(it.ext))?.setName(
                "查看 ${it.uname}的分享文件"
            )?.setConfirmText(
                it.btnLabel
            ) { _ ->
                WebPageLauncher.openClipShare(mContext, it)
            }

            if (!TextUtils.isEmpty(it.pucode)) {
                mClipBoardDialog?.setContent("密码（${it.pucode}）已自动填充")
            } else {
                mClipBoardDialog?.setContent("来自剪贴板")
            }
            mClipBoardDialog?.show()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping the base context lets every resource lookup in the activity use the locale
        // chosen by MyLanguageUtils.
        super.attachBaseContext(MyLanguageUtils.setLocal(newBase))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtil2.e(
            TAG,
            "Configuration changed to: ${newConfig.locale.language}  fontScale ${newConfig.fontScale}  ${newConfig}"
        )
    }

    /**
     * 实时监听ViewModel加载情况
     */
    fun addViewModelListener(viewmodel: BaseViewModel) {
        // Same wiring as registerDefUIChange for an extra view model, minus showNoBackLoading.
        // Call it once per view model, since each call adds new observers.
        viewmodel.showLoading.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        viewmodel.errorCode.observe(this, Observer {
            if (it == NetworkConstant.COMPLETE_REAL_NAME_AUTHENTICATION) {
                AlertUtil.showRealNameDialog(mContext, viewmodel.errorMsg.value)
            }
        })
        viewmodel.uiChangeLiveData.onBackPressedEvent().observe(this, Observer {
            finish()
        })
    }

    /**
     * Last position seen by recycleScroll. It is kept across calls so a repeated position does not
     * trigger another page load.
     */
    var lastVisibleItemPosition = 0

    /**
     * 展示绑定手机号弹框
     * @param message 展示的信息
     * @param onBindSuccess 需要重新执行的接口
     * @param cancel 未绑和取消的回调
     */
    fun showBindPhoneDialog(
        message: String?,
        onBindSuccess: (() -> Unit)? = null,
        cancel: () -> Unit = {}
    ) {
        // The helper shows the shared alertDialog. Its confirm action opens the bind page, and
        // cancel goes to the helper.
        BindPhoneUiHelper.showBindPhoneDialog(alertDialog, message, cancel) {
            openBindPhonePage(onBindSuccess)
        }
    }

    fun openBindPhonePage(onBindSuccess: (() -> Unit)? = null) {
        // The callback is registered before the page starts, so handleBindPhoneActivityResult can
        // find it when request 1002 returns.
        BindPhoneUiHelper.prepareOpenBindPhonePage()
        BindPhoneUiHelper.registerBindCallback(this, onBindSuccess)
        startActivityForResult(Intent(mContext, BindPhoneActivity::class.java), 1002)
    }

    fun runWithBindPhoneCheck(
        message: String = "请绑定手机号后再继续操作",
        onContinue: () -> Unit
    ) {
        // A null userInfo has no phone, so it falls through to the dialog. Non-null info that does
        // not ask for the dialog continues at once. Otherwise an empty phone shows the dialog with
        // onContinue as the retry, and a non-empty phone continues.
        var userInfo = UserManager.getInstance().userInfo.value
        if (userInfo != null && !userInfo.isShowBindPhoneDialog()) {
            onContinue()
            return
        }
        if (userInfo?.phone.isNullOrEmpty()) {
            showBindPhoneDialog(message, onContinue)
        } else {
            onContinue()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 matches the request code used in openBindPhonePage.
        if (requestCode == 1002) {
            BindPhoneUiHelper.handleBindPhoneActivityResult(this, resultCode)
        }
    }

    fun openUrlWithDefaultOrChooser(context: Context, url: String?) {
        try {
            // 1. 先尝试在本应用内打开链接
            if (url.isNullOrBlank()) {
                TToast.show("链接为空")
                return
            }

            // setPackage limits resolution to this app's own activities. If none accepts the URI,
            // startActivity throws and the catch falls back to a chooser.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
            context.startActivity(intent)

        } catch (e: Exception) {
            // 2. 如果直接调用失败，使用选择器显示
            val chooserIntent = Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty())), "选择浏览器")
            try {
                context.startActivity(chooserIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                TToast.show("未找到可用的浏览器应用")
            }
        }
    }

    /**
     * 列表滑动分页加载
     */
    fun recycleScroll(
        recyclerView: RecyclerView, dx: Int, dy: Int,
        loadNextPageData: () -> Unit = {}
    ) {
        // Paging stops once the view model reports no more data, and stays off until the first
        // lazy load has finished.
        if (mViewModel.isNoMoreData) {
            return
        }
        if (isFirstLoad) {
            //防止多次加载初始数据
            return
        }
        if (dx == 0 && dy == 0) {
            //防止加载完成时再次加载数据
            return
        }
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Only a change in the last visible position is considered. For example, 20 items with
            // position 12 visible gives 20 - 12 = 8, which is under 10, so the next page loads.
            // Lists of 5 or fewer items never page.
            if (lastVisibleItemPosition != layoutManager.findLastVisibleItemPosition()) {
                //判断是否是同一个位置，防止摇晃时重复调用
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                val adapter = recyclerView.adapter
                if (adapter != null && adapter.itemCount > 5 && ((adapter.itemCount - lastVisibleItemPosition) < 10)) {
                    //满足加载下一页条件
                    loadNextPageData()
                }
            }
        }
    }

}
