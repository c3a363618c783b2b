/*
 * Shows one zoomable image from a url. start turns null names and urls into empty strings and
 * sends both lists as string-list extras. init shows the first name as the title and loads the
 * first url, and closes when no url was passed.
 */
package com.ixvador.module_fmp.activity.preview

import android.content.Context
import android.content.Intent
import android.view.View
import app.click.AntiShake
import com.bumptech.glide.Glide
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.CloudSimpleImagePlayerBinding

/**
 * 按地址查看一张图片（如反馈、举报中上传的图片），可缩放。
 */
class SimpleImagePlayerActivity : BaseActivity<CloudSimpleImagePlayerBinding, GeneralViewModel>() {

    companion object {
        private const val BUNDLE_NAMES = "bundle_names"
        private const val BUNDLE_URLS = "bundle_urls"

        @JvmStatic
        fun start(context: Context, names: MutableList<String?>, urls: MutableList<String?>) {
            val intent = Intent(context, SimpleImagePlayerActivity::class.java)
            // Nulls become empty strings so the lists fit ArrayList<String> extras. Only the first
            // element of each list is ever read.
            intent.putStringArrayListExtra(BUNDLE_NAMES, ArrayList(names.map { it ?: "" }))
            intent.putStringArrayListExtra(BUNDLE_URLS, ArrayList(urls.map { it ?: "" }))
            context.startActivity(intent)
        }
    }

    override fun setViewBinding(): CloudSimpleImagePlayerBinding = CloudSimpleImagePlayerBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        val urls = intent.getStringArrayListExtra(BUNDLE_URLS) ?: arrayListOf()
        val names = intent.getStringArrayListExtra(BUNDLE_NAMES) ?: arrayListOf()
        // Closing on an empty url list guarantees that urls[0] below is in range.
        if (urls.isEmpty()) {
            finish()
            return
        }
        // A names list that is empty gives an empty title rather than an error.
        binding.include.tvTitle.text = names.firstOrNull() ?: ""
        Glide.with(this).load(urls[0]).into(binding.photoView)
    }

    override fun addOnclickListener() {
        binding.include.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        if (v.id == R.id.iv_back) finish()
    }

    override fun createObserver() {}

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
