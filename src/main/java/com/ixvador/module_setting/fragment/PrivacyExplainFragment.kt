/*
 * Shows explanations for the storage, phone, photo and clipboard permissions under tappable
 * titles. Each title click goes through onClick to toggle, which flips the matching text between
 * visible and gone. The fragment loads no data and observes nothing.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.SettingExplainFragmentBinding

/**
 * 各项权限的说明，点击标题展开或收起说明文字（初始全部展开）
 */
class PrivacyExplainFragment : BaseFragment<SettingExplainFragmentBinding, GeneralViewModel>() {

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): SettingExplainFragmentBinding =
        SettingExplainFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = "隐私设置"
    }

    override fun createObserver() {}

    override fun addOnclickListener() {
        binding.titleStorage.setOnClickListener(this)
        binding.titlePhone.setOnClickListener(this)
        binding.titlePhoto.setOnClickListener(this)
        binding.titleClipboard.setOnClickListener(this)
    }

    /**
     * Clicks on views other than the four titles fall through with no effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_storage -> toggle(binding.tvStorage)
            R.id.title_phone -> toggle(binding.tvPhone)
            R.id.title_photo -> toggle(binding.tvPhoto)
            R.id.title_clipboard -> toggle(binding.tvClipboard)
        }
    }

    private fun toggle(text: TextView) {
        // Only VISIBLE counts as shown, so a text that is GONE or INVISIBLE becomes VISIBLE on the
        // next tap.
        text.visibility = if (text.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
