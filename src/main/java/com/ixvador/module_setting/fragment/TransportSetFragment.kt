/*
 * Shows the transport settings screen and binds three switches to MMKV flags that store the
 * opposite of what each switch shows. init reads the flags and sets the switches from their
 * negation. addOnclickListener writes the negated state back on every change. Turning the voice
 * switch on also starts a MANAGE_EXTERNAL_STORAGE permission check with MusicPermissionCallback.
 */
package com.ixvador.module_setting.fragment

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.SettingTransportFragmentBinding
import app.permission.PermissionsUtil
import app.storage.MMKVUtil

/**
 * 传输设置
 */
class TransportSetFragment : BaseFragment<SettingTransportFragmentBinding, GeneralViewModel>() {

    override fun init() {
        binding.includeTitle.tvTitle.text = getString(R.string.fm_Transport_settings)
        // A stored false shows as checked: with no key saved, each get returns false, so every
        // switch starts checked.
        val isVoice: Boolean = MMKVUtil.get("isVoices", false)
        val is4G: Boolean = MMKVUtil.get("is4Gs", false)
        val isZip: Boolean = MMKVUtil.get("isZips", false)
        binding.switchVoice.isChecked = !isVoice
        binding.switch4g.isChecked = !is4G
        binding.switchZip.isChecked = !isZip
    }

    /**
     * 创建obsever监听
     */
    override fun createObserver() {}

    /**
     * 添加点击事件
     */
    override fun addOnclickListener() {
        // The flag is written before the permission result arrives, so a refusal only shows a
        // toast and leaves the switch on with isVoices stored as false.
        binding.switchVoice.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVUtil.put("isVoices", !isChecked)
            if (isChecked) {
                // Turning the switch off never runs this check; only the off-to-on change does.
                PermissionsUtil.checkPermissions(mContext, MusicPermissionCallback(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
        }
        binding.switch4g.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVUtil.put("is4Gs", !isChecked)
        }
        binding.switchZip.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVUtil.put("isZips", !isChecked)
        }
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {}

    /**
     * 页面点击事件
     * @param v View
     */
    override fun onClick(v : View?){
    }

    override fun onNetworkStateChanged() {}

    /**
     * The layout is inflated without attaching it to the container, so the container only supplies
     * layout parameters.
     */
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): SettingTransportFragmentBinding {
        return SettingTransportFragmentBinding.inflate(inflater, container, false)
    }
}
