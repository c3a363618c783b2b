/*
 * Lets the user turn four activity-feed switches on or off: download, upload, save (stored under
 * the transit key) and collect. Each switch has a local MMKV flag and a field on the view model,
 * and the view model sends the fields to the server. init first shows the cached flags, and
 * lazyLoadData asks the view model for the server state. createObserver then writes that state
 * over both the switches and the cache. Turning a switch on saves at once, while turning it off
 * waits for the user to confirm in a dialog.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.storage.MMKVUtil
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.DynamicSettingFragmentBinding
import com.ixvador.module_setting.bean.AppDynamicsSwitchBean
import com.ixvador.module_setting.viewmodel.DynamicSettingViewModel

class DynamicSettingFragment : BaseFragment<DynamicSettingFragmentBinding, DynamicSettingViewModel>() {

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): DynamicSettingFragmentBinding {
        return DynamicSettingFragmentBinding.inflate(inflater, container, false)
    }

    override fun addOnclickListener() {
        // Changes made from code, such as in the observer, init or the keep-open button, also fire
        // this listener; the isPressed check lets only a real touch reach the server and the
        // cache.
        binding.switchDownloadFile.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            // The dialog warns that switching off clears this feed and that history will not come
            // back if it is switched on again, so nothing is saved until the user picks a button.
            if (!isChecked) {
                alertDialog.setGone().setTitle("").setMsg("关闭后该动态将会被清理，再次开启将不会有历史数据，建议保持开启")
                    .setLeftButton("保持开启", R.color.theme_orange) {
                        // The switch already shows off at this point, so keeping it open resets
                        // the field to "1" and then turns the switch back on.
                        mViewModel.downloadFileSwitch = "1"
                        // Setting isChecked here calls the listener again, but isPressed is false,
                        // so that call returns without sending anything.
                        binding.switchDownloadFile.isChecked = mViewModel.downloadFileSwitch.toString() == "1"
                    }.setRightButton("确认关闭") {
                        // The field is set before updateAppDynamicsSwitch runs, which suggests the
                        // update reads the view model fields; the cache is written afterwards to
                        // match.
                        mViewModel.downloadFileSwitch = "0"
                        mViewModel.updateAppDynamicsSwitch()
                        MMKVUtil.put("is_download_file_dynamic", false)
                    }.show()
            } else {
                // Switching on needs no confirmation: the field, the server update and the cache
                // flag all move to on together.
                mViewModel.downloadFileSwitch = "1"
                mViewModel.updateAppDynamicsSwitch()
                MMKVUtil.put("is_download_file_dynamic", true)
            }
        }

        binding.switchUploadFile.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            if (!isChecked) {
                alertDialog.setGone().setTitle("").setMsg("关闭后该动态将会被清理，再次开启将不会有历史数据，建议保持开启")
                    .setLeftButton("保持开启", R.color.theme_orange) {
                        mViewModel.uploadFileSwitch = "1"
                        binding.switchUploadFile.isChecked = mViewModel.uploadFileSwitch.toString() == "1"
                    }.setRightButton("确认关闭") {
                        mViewModel.uploadFileSwitch = "0"
                        mViewModel.updateAppDynamicsSwitch()
                        MMKVUtil.put("is_upload_file_dynamic", false)
                    }.show()
            } else {
                mViewModel.uploadFileSwitch = "1"
                mViewModel.updateAppDynamicsSwitch()
                MMKVUtil.put("is_upload_file_dynamic", true)
            }
        }

        // The save switch uses saveFileSwitch and the is_transit_file_dynamic key, and the
        // observer reads transit_switch for it, so all three names must change together.
        binding.switchSaveFile.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            if (!isChecked) {
                alertDialog.setGone().setTitle("").setMsg("关闭后该动态将会被清理，再次开启将不会有历史数据，建议保持开启")
                    .setLeftButton("保持开启", R.color.theme_orange) {
                        mViewModel.saveFileSwitch = "1"
                        binding.switchSaveFile.isChecked = mViewModel.saveFileSwitch.toString() == "1"
                    }.setRightButton("确认关闭") {
                        mViewModel.saveFileSwitch = "0"
                        mViewModel.updateAppDynamicsSwitch()
                        MMKVUtil.put("is_transit_file_dynamic", false)
                    }.show()
            } else {
                mViewModel.saveFileSwitch = "1"
                mViewModel.updateAppDynamicsSwitch()
                MMKVUtil.put("is_transit_file_dynamic", true)
            }
        }
        
        // The collect switch follows the same confirm-to-close pattern, using collectFileSwitch
        // and the is_collect_file_dynamic key.
        binding.switchCollectFile.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            if (!isChecked) {
                alertDialog.setGone().setTitle("").setMsg("关闭后该动态将会被清理，再次开启将不会有历史数据，建议保持开启")
                    .setLeftButton("保持开启", R.color.theme_orange) {
                        mViewModel.collectFileSwitch = "1"
                        binding.switchCollectFile.isChecked = mViewModel.collectFileSwitch.toString() == "1"
                    }.setRightButton("确认关闭") {
                        mViewModel.collectFileSwitch = "0"
                        mViewModel.updateAppDynamicsSwitch()
                        MMKVUtil.put("is_collect_file_dynamic", false)
                    }.show()
            } else {
                mViewModel.collectFileSwitch = "1"
                mViewModel.updateAppDynamicsSwitch()
                MMKVUtil.put("is_collect_file_dynamic", true)
            }
        }
    }

    override fun onClick(v: View?) {

    }

    override fun lazyLoadData() {
        // The reply comes back through appDynamicsSwitchData, which createObserver handles.
        mViewModel.getAppDynamicsSwitch()
    }

    override fun createObserver() {
        // Server data is final: each switch is checked only when its value, turned into a string,
        // equals "1", so 1 or "1" gives on and 0, "0" or null gives off.
        mViewModel.appDynamicsSwitchData.observe(this) { data: AppDynamicsSwitchBean ->
            // 更新所有开关状态
            binding.switchDownloadFile.isChecked = data.download_switch.toString() == "1"
            binding.switchUploadFile.isChecked = data.upload_switch.toString() == "1"
            binding.switchSaveFile.isChecked = data.transit_switch.toString() == "1"
            binding.switchCollectFile.isChecked = data.collection_switch.toString() == "1"
            
            // 保存到本地
            MMKVUtil.put("is_download_file_dynamic", data.download_switch.toString() == "1")
            MMKVUtil.put("is_upload_file_dynamic", data.upload_switch.toString() == "1")
            MMKVUtil.put("is_transit_file_dynamic", data.transit_switch.toString() == "1")
            MMKVUtil.put("is_collect_file_dynamic", data.collection_switch.toString() == "1")
        }
    }
    override fun init() {
        binding.includeTitle.tvTitle.text = getString(R.string.fm_Dynamic_Setting)
        // A flag that was never saved defaults to true, so before any server reply every switch
        // shows as on.
        val downloadValue = MMKVUtil.get("is_download_file_dynamic", true)
        val uploadValue = MMKVUtil.get("is_upload_file_dynamic", true)
        val transitValue = MMKVUtil.get("is_transit_file_dynamic", true)
        val collectValue = MMKVUtil.get("is_collect_file_dynamic", true)
        binding.switchDownloadFile.isChecked = downloadValue
        binding.switchUploadFile.isChecked = uploadValue
        binding.switchSaveFile.isChecked = transitValue
        binding.switchCollectFile.isChecked = collectValue
    }


    override fun onNetworkStateChanged() {

    }
}
