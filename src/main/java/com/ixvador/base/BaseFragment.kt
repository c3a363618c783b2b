/*
 * Adds a shared layer on top of BaseFg that delays the first data load, turns view-model signals
 * into UI actions, and asks for phone binding before an action runs. After the view is created,
 * registerDefUIChange connects the view model's loading, error and back-navigation LiveData to UI
 * calls. onResume then schedules lazyLoadData once. isFirstLoad ties these paths together: until
 * the first load has run, network-reconnect callbacks and scroll paging do nothing. The bind-phone
 * flow starts BindPhoneActivity with request code 1002, and onActivityResult passes that result to
 * BindPhoneUiHelper.
 */
package com.ixvador.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.ixvador.UserManager
import com.ixvador.library_base.base.BaseFg
import com.ixvador.library_base.base.BaseVM
import com.ixvador.library_base.widget.AlertDialog
import com.ixvador.module_bind.activity.BindPhoneActivity
import com.ixvador.network.NetworkConstant
import com.ixvador.utils.BindPhoneUiHelper
import com.ixvador.utils.alert.AlertUtil

abstract class BaseFragment<V : ViewBinding, VM : BaseVM> : BaseFg<V, VM>() {

    /** 是否第一次加载（控制刷新List）*/
    var isFirstLoad = true

    //是否显示手机绑定 异常弹窗
    @get:JvmName("alertDialogLazy")
    val alertDialog: AlertDialog by lazy(LazyThreadSafetyMode.NONE) { AlertDialog(mContext) }

    /**
     * The JvmName on the property getter lets this explicit getAlertDialog exist without a JVM
     * signature clash.
     */
    fun getAlertDialog(): AlertDialog = alertDialog

    //最后一个可见item
    var lastVisibleItemPosition = 0

    /**
     * 最后1项是多列的情况（如双列），LayoutManager 获取最后1项是从头开始数，不是从尾开始数
     */
    private val lastVisible by lazy(LazyThreadSafetyMode.NONE) { IntArray(2) }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * Delay in milliseconds before the first lazyLoadData call.
     */
    open fun lazyLoadTime(): Long {
        return 210
    }

    private fun onVisible() {
        // This is only checked from onResume, and only while isFirstLoad is still true.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirstLoad) {
            // isFirstLoad is cleared inside the delayed task after lazyLoadData returns, not at
            // the time of posting.
            mHandler.postDelayed({ lazyLoadData();isFirstLoad = false }, lazyLoadTime())
        }
    }

    abstract fun lazyLoadData()
    abstract fun onNetworkStateChanged()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * 注册 UI 事件
         */
        registerDefUIChange()
    }

    /**
     * 注册 UI 事件
     */
    private fun registerDefUIChange() {
        // The observers are bound to viewLifecycleOwner, so they live as long as the current view
        // and are added again on each onViewCreated.
        mViewModel.run {
            showLoading.observe(viewLifecycleOwner) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            showNoBackLoading.observe(viewLifecycleOwner){
                if (it) {
                    showNoBackLoading()
                } else {
                    hideNoBackLoading()
                }
            }
            // Only the real-name authentication code is handled here. Other non-null codes are
            // ignored, and the dialog shows whatever errorMsg currently holds.
            errorCode.observe(viewLifecycleOwner){
                if(it!=null){
                    if(it == NetworkConstant.COMPLETE_REAL_NAME_AUTHENTICATION)AlertUtil.showRealNameDialog(mContext,errorMsg.value)
                }
            }
            uiChangeLiveData.onBackPressedEvent().observe(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
        }
        // onNetworkStateChanged runs only for a true state after the first load. False, null, or
        // any state before lazyLoadData has run is ignored.
        UserManager.getInstance().networkState.observe(viewLifecycleOwner) {
            it?.let {
                if (!isFirstLoad && it) onNetworkStateChanged()
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the same request code used in startBindPhoneActivity.
        if (requestCode == 1002) {
            BindPhoneUiHelper.handleBindPhoneActivityResult(viewLifecycleOwner, resultCode)
        }
    }

    /**
     * 防止重复刷新 Detector
     */
    fun recycleScroll(recyclerView: RecyclerView, dx: Int, dy: Int, loadNextPageData: () -> Unit = {}) {
        //如果数据已经全部加载 不用再分页查询 直接返回即可
        if (mViewModel.isNoMoreData) return
        // Paging is skipped before the first load and on callbacks with zero scroll delta.
        if (isFirstLoad) return
        if (dx == 0 && dy == 0) return
        //根据不同的LayoutManager走不同的逻辑判断
        if (recyclerView.layoutManager is LinearLayoutManager) {
            //判断是当前layoutManager是否为LinearLayoutManager
            // 如果是LinearLayoutManager说明还可以获取firstVisibleItem和visibleItemCount以及totalItemCount
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // The check runs only when the last visible position changes, so repeated callbacks at
            // the same spot do not request another page. For example, with 30 items and the last
            // visible at 22, 30 - 22 = 8 < 10, so loadNextPageData runs. At 15 it does not. Lists
            // with 5 or fewer items never page.
            if (lastVisibleItemPosition != linearLayoutManager.findLastVisibleItemPosition()) {
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

                recyclerView.adapter?.let {
                    if (it.itemCount > 5 && (it.itemCount - lastVisibleItemPosition) < 10) {
                        loadNextPageData()
                    }
                }
            }
        }
        if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
            val staggeredGridLayoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
            //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
            val positions = staggeredGridLayoutManager.findLastVisibleItemPositions(
                if (lastVisible.size >= staggeredGridLayoutManager.spanCount) lastVisible else null
            )
            // The second entry of the per-span positions is compared and stored, and the same
            // threshold as the linear case applies.
            if (lastVisibleItemPosition != positions[1]) {
                lastVisibleItemPosition = positions[1]
                recyclerView.adapter?.let {
                    if (it.itemCount > 5 && (it.itemCount - lastVisibleItemPosition) < 10) {
                        loadNextPageData()
                    }
                }
            }
        }
    }


    /**
     * 校验绑定手机号
     * @param message             提示内容
     * @param onContinue          验证通过或绑定成功后的回调
     */
    fun runWithBindPhoneCheck(
        message: String = "请绑定手机号后再继续操作",
        onContinue: () -> Unit
    ) {
        // The check is skipped when user info exists and its isShowBindPhoneDialog flag is off.
        val value = UserManager.getInstance().userInfo.value
        if (value != null && !value.isShowBindPhoneDialog) {
            onContinue()
            return
        }
        val phone: CharSequence? = value?.phone
        // Missing user info gives a null phone, so that case also reaches the bind dialog.
        if (phone.isNullOrEmpty()) {
            showBindPhoneDialog(message, onContinue)
        } else {
            onContinue()
        }
    }

    fun showBindPhoneDialog(
        message: String?,
        onBindSuccess: (() -> Unit)? = null,
        cancel: () -> Unit = {}
    ) {
        // Confirming the dialog opens the bind page, and cancelling runs the given callback.
        BindPhoneUiHelper.showBindPhoneDialog(alertDialog, message, cancel) {
            startBindPhoneActivity(onBindSuccess)
        }
    }

    fun startBindPhoneActivity(onBindSuccess: (() -> Unit)? = null) {
        BindPhoneUiHelper.prepareOpenBindPhonePage()
        // The success callback is registered against the view lifecycle before the page is
        // launched. The page's result returns through onActivityResult under request code 1002.
        BindPhoneUiHelper.registerBindCallback(viewLifecycleOwner, onBindSuccess)
        startActivityForResult(Intent(mContext, BindPhoneActivity::class.java), 1002)
    }

}
