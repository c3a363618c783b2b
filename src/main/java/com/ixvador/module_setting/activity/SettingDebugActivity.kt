/*
 * A debug screen with one working switch, which stores or clears an MMKV override forcing layout B
 * for the member benefits page. The switch reads its start state from the same key, so only the
 * value "B" shows as on; unchecking removes the key rather than writing another value. Only the
 * back button is registered for clicks, and onClick closes the screen.
 */
package com.ixvador.module_setting.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.ext.gone
import app.storage.MMKVUtil
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.constant.CacheConstant
import com.ixvador.databinding.ActivitySettingDebugBinding

/**
 * 调试工具（设置页入口默认隐藏）：手动切换会员权益页布局 B
 */
class SettingDebugActivity : BaseActivity<ActivitySettingDebugBinding, GeneralViewModel>() {

    /**
     * Called as SettingDebugActivity.starter.start(context); a non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    object starter {
        fun start(context: Context) {
            val intent = Intent(context, SettingDebugActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun setViewBinding(): ActivitySettingDebugBinding = ActivitySettingDebugBinding.inflate(layoutInflater)

    override fun init() {
        binding.includeTitle.tvTitle.text = "调试工具"
        // 路由 H5 调试没有可切换的开关，不显示
        binding.rlAppRouteDebug.gone()
        // The start state is set before the listener is attached, so restoring it does not write
        // the key back.
        binding.switchVipLayoutB.isChecked = MMKVUtil[CacheConstant.MMKV_VIP_LAYOUT_OVERRIDE, ""] == "B"
        binding.switchVipLayoutB.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) MMKVUtil.put(CacheConstant.MMKV_VIP_LAYOUT_OVERRIDE, "B")
            else MMKVUtil.removeKey(CacheConstant.MMKV_VIP_LAYOUT_OVERRIDE)
        }
    }

    override fun createObserver() {}

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The back button is the only view routed here, so any click finishes the screen.
        finish()
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
