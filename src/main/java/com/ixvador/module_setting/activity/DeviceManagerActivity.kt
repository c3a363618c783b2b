/*
 * Lists the account's devices in two tabs, bound and logged-in, plus browser sessions, and lets
 * the user log one out. currentTab decides which request loadCurrentTab sends and which of the two
 * device observers renders, so a response for the other tab is ignored. When opened with a
 * non-empty login mark after a login hits the device limit, the browser section is hidden and not
 * loaded. A token then arriving in loginInfoData after a device logout completes the login through
 * OperateUtil and sets RESULT_OK. Browser sessions come from a separate BrowserLoginModel.
 */
package com.ixvador.module_setting.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake
import app.ext.gone
import app.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.DeviceManagerActivityBinding
import com.ixvador.module_setting.bean.BrowserLoginAddress
import com.ixvador.module_setting.bean.DeviceBean
import com.ixvador.module_setting.viewmodel.BrowserLoginModel
import com.ixvador.module_setting.viewmodel.DeviceManagerViewModel
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.OperateUtil

/**
 * 设备管理：常用设备 / 登录设备两个列表，可退出某台设备；下方为浏览器登录记录，可按 IP 归属地退出。
 * 登录时设备数达上限会带着 login_mark 进入，退出一台设备后服务端返回 token 即完成登录。
 */
class DeviceManagerActivity : BaseActivity<DeviceManagerActivityBinding, DeviceManagerViewModel>() {

    companion object {
        /**
         * start stores a null mark as "", so init reads an empty string on normal entry.
         */
        private const val BUNDLE_LOGIN_MARK = "bundle_login_mark"
        private const val TAB_BIND = 0
        private const val TAB_LOGIN = 1

        /** requestCode 大于等于 0 且 context 为 Activity 时以 startActivityForResult 打开 */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, loginMark: String?, requestCode: Int = -1) {
            val intent = Intent(context, DeviceManagerActivity::class.java)
            intent.putExtra(BUNDLE_LOGIN_MARK, loginMark ?: "")
            // The default requestCode of -1 means a plain start; a non-Activity context needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (requestCode >= 0 && context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    private var loginMark = ""
    private var currentTab = TAB_BIND
    private val deviceAdapter = DeviceAdapter()
    private val browserAdapter = BrowserAdapter()
    /**
     * A second view model, scoped to this activity, that serves only the browser-session list and
     * its logout.
     */
    private val browserModel: BrowserLoginModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[BrowserLoginModel::class.java]
    }

    override fun setViewBinding(): DeviceManagerActivityBinding = DeviceManagerActivityBinding.inflate(layoutInflater)

    override fun init() {
        loginMark = intent.getStringExtra(BUNDLE_LOGIN_MARK) ?: ""
        binding.includeTitle.tvTitle.text = "设备管理"
        binding.rvDevice.layoutManager = LinearLayoutManager(mContext)
        binding.rvDevice.adapter = deviceAdapter
        binding.rvChrome.layoutManager = LinearLayoutManager(mContext)
        binding.rvChrome.adapter = browserAdapter
        // Pull-to-refresh reloads only the current tab; the dataLoading observer ends the refresh
        // when loading becomes false.
        binding.refreshView.setOnRefreshListener { loadCurrentTab() }
        // 设备数超限登录时只管理设备，不显示浏览器登录记录
        if (loginMark.isNotEmpty()) binding.rlChrome.gone()
        // Selecting the first tab also sends the first device request; the browser list is
        // requested in lazyLoadData.
        selectTab(TAB_BIND)
    }

    override fun lazyLoadData() {
        if (loginMark.isEmpty()) browserModel.getbrowserLoginAddress()
    }

    private fun selectTab(tab: Int) {
        currentTab = tab
        val selected = ContextCompat.getColor(mContext, R.color.theme_orange)
        val normal = ContextCompat.getColor(mContext, R.color.theme_black)
        binding.tvDeviceBind.setTextColor(if (tab == TAB_BIND) selected else normal)
        binding.tvDeviceLogin.setTextColor(if (tab == TAB_LOGIN) selected else normal)
        loadCurrentTab()
    }

    private fun loadCurrentTab() {
        // Both requests carry the login mark, which is empty on normal entry.
        if (currentTab == TAB_BIND) mViewModel.getBindDeviceList(loginMark) else mViewModel.getDeviceList(loginMark)
    }

    override fun createObserver() {
        // Each list is shown only while its own tab is current, so a late reply for the other tab
        // does not overwrite the list.
        mViewModel.bindDeviceData.observe(this) { if (currentTab == TAB_BIND) showDevices(it) }
        mViewModel.deviceData.observe(this) { if (currentTab == TAB_LOGIN) showDevices(it) }
        mViewModel.dataLoading.observe(this) { if (it == false) binding.refreshView.finishRefresh() }
        // After a device logout the view model sets updateListData, and the current tab is
        // reloaded.
        mViewModel.updateListData.observe(this) { if (it == true) loadCurrentTab() }
        mViewModel.loginInfoData.observe(this) {
            // 设备超限登录：退出一台设备后返回 token，按正常登录继续
            if (loginMark.isNotEmpty() && !it?.token.isNullOrEmpty()) {
                // Wraps the returned login info in a BaseResponse with status "1" so
                // OperateUtil.login receives it in the shape of a successful login response.
                OperateUtil.login(this, BaseResponse<com.ixvador.module_setting.bean.LoginInfoBean>().apply {
                    status = "1"
                    data = it
                })
                // Lets a caller that opened this screen with a request code know that login
                // completed.
                setResult(Activity.RESULT_OK)
            }
        }
        browserModel.browserLoginData.observe(this) { showBrowsers(it) }
    }

    private fun showDevices(bean: DeviceBean?) {
        val list = bean?.list ?: emptyList()
        deviceAdapter.setNewData(list.toMutableList())
        binding.tvMessage.text = bean?.message ?: ""
        // Example: limit "5" with count 3 shows "3/5台"; with no limit, two listed devices show
        // "2台"; a missing count falls back to the list size.
        binding.tvDeviceNum.text = if (bean?.limit.isNullOrEmpty()) "${list.size}台" else "${bean?.count ?: list.size}/${bean?.limit}台"
        if (list.isEmpty()) {
            binding.ivEmpty.visible()
            binding.tvEmpty.visible()
            binding.tvEmpty.text = "暂无设备"
        } else {
            binding.ivEmpty.gone()
            binding.tvEmpty.gone()
        }
    }

    private fun showBrowsers(bean: BrowserLoginAddress?) {
        val list = bean?.list ?: emptyList()
        browserAdapter.setNewData(list.toMutableList())
        // The server's count is preferred over the number of listed sessions.
        binding.tvChromeNum.text = "${bean?.count ?: list.size}个"
        if (list.isEmpty()) binding.layoutChromeEmpty.visible() else binding.layoutChromeEmpty.gone()
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.tvDeviceBind.setOnClickListener(this)
        binding.tvDeviceLogin.setOnClickListener(this)
        // A position that no longer maps to an item makes getItem return null, and the click is
        // ignored.
        deviceAdapter.setOnItemChildClickListener { _, _, position ->
            val item = deviceAdapter.getItem(position) ?: return@setOnItemChildClickListener
            alertDialog.setGone().setTitle("提示")
                .setMsg("确定退出设备 ${item.device_alias_name.takeUnless { it.isNullOrEmpty() } ?: item.device_name ?: ""} 吗？")
                .setLeftButton("确定", R.color.theme_orange) {
                    // The bind tab and the login tab use different quit calls, and each passes its
                    // own dialog helper to the view model.
                    val id = item.login_id ?: ""
                    if (currentTab == TAB_BIND) {
                        mViewModel.quitBindLogin(id, loginMark, ShowLoginInfoDeleteDialog(this))
                    } else {
                        mViewModel.quitLogin(id, loginMark, DeleteLoginInfoDialog(this))
                    }
                }
                .setRightButton("取消", null)
                .show()
        }
        // Browser sessions are logged out by IP location, not by a per-entry id.
        browserAdapter.setOnItemChildClickListener { _, _, position ->
            val item = browserAdapter.getItem(position) ?: return@setOnItemChildClickListener
            browserModel.getQuitLoginAddress(item.ip_home_place ?: "") {
                // On success the browser list is reloaded; otherwise the response is handed to
                // ShowQuitAddressDialog.
                if (it.status == "1") browserModel.getbrowserLoginAddress() else ShowQuitAddressDialog(this).invoke(it)
            }
        }
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> finish()
            // Tapping the tab that is already current does nothing, so it does not trigger a
            // reload.
            R.id.tv_device_bind -> if (currentTab != TAB_BIND) selectTab(TAB_BIND)
            R.id.tv_device_login -> if (currentTab != TAB_LOGIN) selectTab(TAB_LOGIN)
        }
    }

    /**
     * Only the current device tab is reloaded on a network change; the browser list is not.
     */
    override fun onNetworkStateChanged() {
        loadCurrentTab()
    }

    /** 设备列表：本机显示“本机”标记且不可退出 */
    private class DeviceAdapter : BaseQuickAdapter<DeviceBean.ListBean, BaseViewHolder>(R.layout.item_device) {
        override fun convert(helper: BaseViewHolder?, item: DeviceBean.ListBean?) {
            if (helper == null || item == null) return
            // is_local "1" marks this device: it shows the tv_show_my tag and hides the logout
            // button, so it cannot be logged out here.
            val isLocal = item.is_local == "1"
            helper.setText(R.id.tv_device_name, item.device_alias_name.takeUnless { it.isNullOrEmpty() } ?: item.device_name)
                .setText(R.id.tv_device_address, item.ip_home_place)
                .setText(R.id.tv_device_time, item.login_time)
                .setText(R.id.tv_logout, "退出")
                .setGone(R.id.tv_show_my, isLocal)
                .setGone(R.id.tv_logout, !isLocal)
                .setImageResource(R.id.iv_icon, R.drawable.ic_login_register_phone)
                .addOnClickListener(R.id.tv_logout)
        }
    }

    /** 浏览器登录记录 */
    private class BrowserAdapter : BaseQuickAdapter<BrowserLoginAddress.ListBean, BaseViewHolder>(R.layout.item_device) {
        override fun convert(helper: BaseViewHolder?, item: BrowserLoginAddress.ListBean?) {
            if (helper == null || item == null) return
            // Reuses the device row layout with the local tag always hidden, so every browser
            // session can be logged out.
            helper.setText(R.id.tv_device_name, item.browser_name)
                .setText(R.id.tv_device_address, item.ip_home_place)
                .setText(R.id.tv_device_time, item.login_time)
                .setText(R.id.tv_logout, "退出")
                .setGone(R.id.tv_show_my, false)
                .addOnClickListener(R.id.tv_logout)
        }
    }
}
