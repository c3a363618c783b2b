/*
 * Runs the settings screen: each row click is routed to a navigation action, an activity, the web
 * page launcher or a confirm dialog. Observers copy the current user info into the phone fields,
 * the invoice row's visibility and the bind-phone label, and later clicks read those fields.
 * Account deletion takes two steps: the click disables its row and asks the view model for logout
 * details, and the logoutDetailData observer picks one of three destinations and then enables the
 * row again.
 */
package com.ixvador.module_setting.fragment

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.AntiShake
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseFragment
import com.ixvador.database.DbManager
import com.ixvador.databinding.SettingFragmentBinding
import com.ixvador.module_bind.activity.BindPhoneActivity
import com.ixvador.module_service_help.activity.CustomerServiceActivity
import com.ixvador.module_setting.activity.SettingDebugActivity
import com.ixvador.module_setting.viewmodel.SettingViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import app.ext.jump
import app.ext.jumpDestination
import app.ext.nav
import app.ext.visibleOrGone
import app.permission.PermissionHelper
import app.storage.CacheUtil
import app.util.FileUtil

/**
 * 系统设置
 */
class SettingFragment : BaseFragment<SettingFragmentBinding, SettingViewModel>() {

    /**
     * Both permissions must be granted before the package-named folder under the external storage
     * root is deleted during cache clearing.
     */
    private val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

    /**
     * These three fields stay null until the user info observer first emits, so a bind-phone click
     * before then opens BindPhoneActivity.
     */
    private var phone: String? = null
    private var tel: String? = null              //pcode
    private var phoneFormat: String? = null

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): SettingFragmentBinding {
        return SettingFragmentBinding.inflate(inflater, container, false)
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.tvEditInfo.setOnClickListener(this)
        binding.tvTransportSet.setOnClickListener(this)
        binding.tvBindPhone.setOnClickListener(this)
        binding.tvKefu.setOnClickListener(this)
        binding.tvInvoiceManager.setOnClickListener(this)
        binding.tvDestroyAccount.setOnClickListener(this)
        binding.tvAboutUs.setOnClickListener(this)
        binding.tvClearCache.setOnClickListener(this)
        binding.tvLoginOut.setOnClickListener(this)
        binding.tvPrivacySettings.setOnClickListener(this)
        binding.tvDeviceManager.setOnClickListener(this)
        binding.tvDynamicSettings.setOnClickListener(this)
        binding.tvTransportLanguages.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // A click for which AntiShake.check returns true is dropped before the when dispatch.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> {
                activity?.finish()
            }
            R.id.tv_about_us -> {
                jump(nav(), R.id.action_settingFragment_to_aboutUsFragment)
            }
            R.id.tv_edit_info -> {
                jump(nav(), R.id.action_settingFragment_to_editInfoFragment)
            }
            R.id.tv_transport_languages -> {
                jump(nav(), R.id.action_settingFragment_to_languageFragment)
            }
            R.id.tv_transport_set -> {
                jump(nav(), R.id.action_settingFragment_to_transportSetFragment)
            }
            R.id.tv_kefu -> {
                startActivity(CustomerServiceActivity::class.java)
            }
            R.id.tv_invoice_manager -> {
                jump(nav(), R.id.action_settingFragment_to_invoiceManagerFragment)
            }
            R.id.tv_destroy_account -> {
                // The row stays disabled while the logout details are awaited, so repeated taps
                // cannot send more requests; the logoutDetailData observer enables it again.
                binding.tvDestroyAccount.isEnabled = false
                mViewModel.getLogoutDetail()
            }
            R.id.tv_clear_cache -> {
                getAlertDialog().setGone()
                    .setTitle("提示")
                    .setMsg("是否清除所有缓存")
                    .setLeftButton("取消", R.color.theme_orange, null)
                    .setRightButton(getString(R.string.determine)) {
                        showLoading()
                        // The size is read before clearing so the toast can report how much space
                        // was freed; if reading fails, the error is only logged and clearing still
                        // runs.
                        var totalCacheSize: String = ""
                        try {
                            totalCacheSize = CacheUtil.getTotalCacheSize(mContext)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        CacheUtil.clearAllCache(mContext)
                        hideLoading()
                        // Clears the package-named folder under the external cache directory in
                        // addition to what CacheUtil.clearAllCache removes.
                        FileUtil.deleteDirectory(
                            "${mContext.externalCacheDir}/${mContext.packageName}"
                        )
                        if (PermissionHelper.hasPermissions(mContext, permissions)) {
                            FileUtil.deleteDirectory(
                                "${Environment.getExternalStorageDirectory()}/${mContext.packageName}")
                        }
                        // Also empties the images table, so database rows do not outlive the
                        // deleted cache files.
                        DbManager.getDb().imagesDao().deleteAllImage()
                        // A size string of exactly "0" gets the plain cleared message; any other
                        // value is inserted into the freed-space message.
                        if (totalCacheSize == "0") {
                            TToast.show("缓存已清理")
                        } else {
                            TToast.show("为您腾出${totalCacheSize}空间")
                        }
                    }
                    .show()
            }
            R.id.tv_login_out -> {
                getAlertDialog().setGone()
                    .setTitle("提示")
                    .setMsg("确定要退出登录？")
                    .setLeftButton("取消", R.color.theme_orange, null)
                    .setRightButton(getString(R.string.determine)) {
                        // Logout runs only when the right button of the confirm dialog is pressed.
                        OperateUtil.logout(mContext)
                    }
                    .show()
            }
            R.id.tv_bind_phone -> {
                // A null or empty phone means there is no bound number, so the bind flow opens.
                // Otherwise a change_phone_switch of "1" opens the change-phone screen with phone,
                // pcode and formatted phone. Any other value only shows a toast.
                if (phone.isNullOrEmpty()) {
                    startActivity(BindPhoneActivity::class.java)
                } else {
                    if (UserManager.getInstance().getUserInfo().value?.switchs?.change_phone_switch == "1") {
                        jump(nav(), R.id.action_settingFragment_to_changePhoneFragment, Bundle().apply {
                            putString("bundle_phone", phone)
                            putString("bundle_tel", tel)
                            putString("bundle_phone_format", phoneFormat)
                        })
                    } else {
                        TToast.show("您已经绑定过手机")
                    }
                }
            }
            R.id.tv_privacy_settings -> {
                jump(nav(), R.id.action_settingFragment_to_privacySettingFragment)
            }
            R.id.tv_device_manager -> {
                WebPageLauncher.openDeviceManager(mContext)
            }
            R.id.tv_dynamic_settings -> {
                jump(nav(), R.id.action_settingFragment_to_dynamicSettingFragment)
            }
            R.id.tv_debug_tools -> {
                SettingDebugActivity.starter
                    .start(mContext)
            }
        }
    }

    /**
     * The current user info value sets the invoice row's visibility right away; the observer in
     * createObserver keeps it updated as new values arrive.
     */
    override fun init() {
        binding.includeTitle.tvTitle.text = getString(R.string.fm_Settings)
        UserManager.getInstance().getUserinfo()
        UserManager.getInstance().getUserInfo().value?.let {
            binding.tvInvoiceManager.visibleOrGone(it.isOpenInvoiceManagement())
        }
        initDebugToolsEntry()
    }

    /**
     * The debug-tools row is hidden whenever init runs.
     */
    private fun initDebugToolsEntry() {
        binding.tvDebugTools
            .setVisibility(View.GONE)
    }

    override fun createObserver() {
        // Refreshes the cached phone fields for the bind-phone click and picks the row label:
        // change-phone text when change_phone_switch is "1", bind-phone text otherwise.
        UserManager.getInstance().getUserInfo().observe(viewLifecycleOwner) {
            it?.let {
                phone = it.phone
                phoneFormat = it.phone_format
                tel = it.pcode
                binding.tvInvoiceManager.visibleOrGone(it.isOpenInvoiceManagement())
                binding.tvBindPhone.text = getString(if (it.switchs?.change_phone_switch == "1") R.string.fm_change_phone else R.string.fm_Bind_mobile_phone)
            }
        }
        // Chooses a destination from the logout details. A non-empty id goes to the success screen
        // with id, title and label. Otherwise a non-empty phone goes to the check screen with
        // username, phone, cell_phone and the user's pcode, which defaults to "+86". Failing both,
        // the message screen opens.
        mViewModel.logoutDetailData.observe(viewLifecycleOwner) {
            it?.let {
                if (!it.id.isNullOrEmpty()) {
                    jumpDestination(nav(), R.id.logoutSuccessFragment, Bundle().apply {
                        putString("bundle_id", it.id)
                        putString("bundle_msg1", it.title)
                        putString("bundle_msg2", it.label)
                    })
                } else {
                    if (!it.phone.isNullOrEmpty()) {
                        jump(nav(), R.id.action_settingFragment_to_logoutCheckFragment, Bundle().apply {
                            putString("bundle_account", it.username)
                            putString("bundle_phone", it.phone)
                            putString(
                                "bundle_tel",
                                UserManager.getInstance().getUserInfo().value?.pcode ?: "+86"
                            )
                            putString("bundle_call_phone", it.cell_phone)
                        })
                    } else {
                        jumpDestination(nav(), R.id.logoutMessageFragment)
                    }
                }
                // LiveData hands its latest value to each new observer, so clearing it stops a
                // recreated view from navigating again. The null this emits is skipped by the let
                // block.
                mViewModel.logoutDetailData.value = null
            }
            // Runs on every emission, null included, so the destroy-account row is enabled again
            // after each response.
            binding.tvDestroyAccount.isEnabled = true
        }
    }

    /**
     * The fragment does nothing when the network state changes.
     */
    override fun onNetworkStateChanged() {
    }

    /**
     * No data is loaded lazily; user info is requested in init instead.
     */
    override fun lazyLoadData() {

    }
}
