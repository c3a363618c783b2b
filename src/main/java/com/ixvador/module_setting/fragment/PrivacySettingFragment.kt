/*
 * Shows the privacy settings screen. init sets the title and restores the clipboard switch from
 * MMKV. addOnclickListener sends the explain texts and setting rows to onClick and wires up the
 * clipboard switch. onResume rewrites the four status labels from the current permission and
 * notification state. Because onResume runs again when the user comes back from a system settings
 * page, the labels show any change made there.
 */
package com.ixvador.module_setting.fragment

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.AntiShake
import com.blankj.utilcode.util.NotificationUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.SettingPrivacyFragmentBinding
import com.ixvador.utils.JumpUtil
import androidx.navigation.fragment.findNavController
import app.ext.jump
import app.ext.setBackgroundColorRes
import app.permission.PermissionHelper
import com.ixvador.widget.dialog.ConfirmDialog
import app.storage.MMKVUtil

/**
 * 隐私设置
 */
class PrivacySettingFragment : BaseFragment<SettingPrivacyFragmentBinding, GeneralViewModel>() {

    override fun init() {
        binding.includeTitle.tvTitle.text = getString(R.string.fm_Privacy_Settings)
        binding.includeTitle.llTitle.setBackgroundColorRes(R.color.white)
        // The stored flag defaults to true, so the clipboard switch starts checked until the user
        // confirms turning it off.
        val isClipboard : Boolean = MMKVUtil.get("isClipboard", true)
        binding.swClipboardSetting.isChecked = isClipboard
    }

    /**
     * 创建obsever监听
     */
    override fun createObserver() {

    }

    /**
     * 添加点击事件
     */
    override fun addOnclickListener() {
        // Every explain text and setting row uses this fragment as its listener, so all these taps
        // land in onClick and are told apart by view id.
        binding.tvStorageExplain.setOnClickListener(this)
        binding.tvPhoneExplain.setOnClickListener(this)
        binding.tvPhotoExplain.setOnClickListener(this)
        binding.tvClipboardExplain.setOnClickListener(this)

        binding.llStorageSetting.setOnClickListener(this)
        binding.llPhoneSetting.setOnClickListener(this)
        binding.llPhotoSetting.setOnClickListener(this)
        binding.llNoticeSetting.setOnClickListener(this)

        // Only unchecking asks for confirmation; checking stores true at once in the else branch.
        binding.swClipboardSetting.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                val builder = ConfirmDialog(mContext)
                val dialog = builder.createDialog()
                dialog.setTitle("关闭剪贴板访问权限")
                    .setContentText("关闭后您将无法识别好友分享的口令链接")
                    .setCloseClick(View.OnClickListener {
                        // Re-checking the switch fires this listener again with isChecked true,
                        // which stores true, so closing the dialog leaves both the switch and the
                        // stored flag on.
                        binding.swClipboardSetting.isChecked = true
                    })
                    .setLeftButton("仍需关闭", View.OnClickListener {
                        // Only this button stores false; the switch stays unchecked.
                        MMKVUtil.put("isClipboard", false)
                    })
                    .setRightButton("我再想想", View.OnClickListener {
                        // This takes the same path as the close button: the switch turns back on,
                        // and the listener then stores true.
                        binding.swClipboardSetting.isChecked = true
                    })
                dialog.show()
            }else {
                MMKVUtil.put("isClipboard", true)
            }
        }
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {
    }

    override fun onResume() {
        super.onResume()
        // Storage counts as enabled when either WRITE_EXTERNAL_STORAGE or MANAGE_EXTERNAL_STORAGE
        // is granted; the phone and camera rows each check a single permission.
        if (PermissionHelper.isPermissionGranted(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) || PermissionHelper.isPermissionGranted(
                mContext,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )) {
            binding.tvStorageSetting.text = getString(R.string.fm_privacy_setting_enabled)
        }else {
            binding.tvStorageSetting.text = getString(R.string.fm_privacy_setting_to_set)
        }
        if (PermissionHelper.isPermissionGranted(mContext, Manifest.permission.READ_PHONE_STATE)) {
            binding.tvPhoneSetting.text = getString(R.string.fm_privacy_setting_enabled)
        }else {
            binding.tvPhoneSetting.text = getString(R.string.fm_privacy_setting_to_set)
        }
        if (PermissionHelper.isPermissionGranted(mContext, Manifest.permission.CAMERA)) {
            binding.tvPhotoSetting.text = getString(R.string.fm_privacy_setting_enabled)
        }else {
            binding.tvPhotoSetting.text = getString(R.string.fm_privacy_setting_to_set)
        }
        // Notifications are read from NotificationUtils rather than PermissionHelper, which
        // matches the separate jump target for this row in onClick.
        if (NotificationUtils.areNotificationsEnabled()) {
            binding.tvNoticeSetting.text = getString(R.string.fm_privacy_setting_enabled)
        }else {
            binding.tvNoticeSetting.text = getString(R.string.fm_privacy_setting_to_set)
        }
    }

    /**
     * 页面点击事件
     * @param v View
     */
    override fun onClick(v : View){
        // When AntiShake.check reports true for this view id, the tap is dropped before any
        // navigation.
        if (AntiShake.check(v.id))
            return
        when (v.id) {
            // All four explain texts lead to the same destination, and no argument tells it which
            // text was tapped.
            R.id.tv_storage_explain, R.id.tv_phone_explain,
            R.id.tv_photo_explain, R.id.tv_clipboard_explain -> jump(
                findNavController(),
                R.id.action_privacySettingFragment_to_privacyExplainFragment
            )
            // The storage, phone and camera rows open the app settings page instead of requesting
            // the permission here; onResume refreshes their labels on return.
            R.id.ll_storage_setting, R.id.ll_phone_setting,
            R.id.ll_photo_setting -> PermissionHelper.openAppSettings(mContext)
            R.id.ll_notice_setting -> JumpUtil.jumpToNotifyPage(mContext)
        }
    }

    override fun onNetworkStateChanged() {

    }

    /**
     * The layout is inflated without attaching it to the container, so the container only supplies
     * layout parameters.
     */
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): SettingPrivacyFragmentBinding {
        return SettingPrivacyFragmentBinding.inflate(inflater, container, false)
    }

}
