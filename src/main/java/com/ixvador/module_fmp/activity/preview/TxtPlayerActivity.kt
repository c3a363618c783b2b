/*
 * Reads a cloud text file page by page. init stores the bean in the view model, turns off
 * pull-to-refresh, registers the activity for load-more and requests the first page; each
 * load-more requests the next one. The txtFileDetailData observer replaces or appends the text and
 * turns load-more off at the last page. refreshError only ends the footer's loading state.
 */
package com.ixvador.module_fmp.activity.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.click.AntiShake
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.TxtPlayerActivityBinding
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.viewmodel.TxtViewModel
import com.ixvador.utils.JumpUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * 云盘文本文件在线预览：分页取文字，上拉加载下一页。
 */
class TxtPlayerActivity : BaseActivity<TxtPlayerActivityBinding, TxtViewModel>(), OnLoadMoreListener {

    companion object {
        private const val BUNDLE_FILE = "bundle_file"

        @JvmStatic
        fun start(context: Context, fileData: FileListBean.FileBean) {
            val intent = Intent(context, TxtPlayerActivity::class.java)
            // The cast picks the Serializable overload of putExtra, matching getSerializableExtra
            // in init.
            intent.putExtra(BUNDLE_FILE, fileData as java.io.Serializable)
            context.startActivity(intent)
            if (context is Activity) JumpUtil.jumpAnim(context)
        }
    }

    override fun setViewBinding(): TxtPlayerActivityBinding = TxtPlayerActivityBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        val file = intent.getSerializableExtra(BUNDLE_FILE) as? FileListBean.FileBean
        if (file == null) {
            finish()
            return
        }
        mViewModel.fileData = file
        binding.includeTitle.tvTitle.text = "${file.name ?: ""}${file.extension ?: ""}"
        binding.refreshView.setEnableRefresh(false)
        binding.refreshView.setOnLoadMoreListener(this)
        mViewModel.getTxtRead(true)
    }

    override fun createObserver() {
        mViewModel.txtFileDetailData.observe(this) {
            it ?: return@observe
            binding.refreshView.finishLoadMore()
            // 刚取到的页：第一页替换内容，之后追加
            val loaded = mViewModel.page - 1
            val text = it.content ?: ""
            if (loaded <= 1) binding.tvContent.text = text else binding.tvContent.append(text)
            // A missing or non-numeric total_page is treated as the page just loaded, which ends
            // paging. For example, total "3" with loaded 3 sets isNoMoreData, and 2 of 3 keeps
            // load-more on.
            val total = it.total_page?.toIntOrNull() ?: loaded
            mViewModel.isNoMoreData = loaded >= total
            binding.refreshView.setEnableLoadMore(!mViewModel.isNoMoreData)
        }
        // On error only the footer spinner stops; load-more stays enabled, so the user can pull
        // again.
        mViewModel.refreshError.observe(this) { binding.refreshView.finishLoadMore() }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.getTxtRead(false)
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        if (v.id == R.id.iv_back) finish()
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
