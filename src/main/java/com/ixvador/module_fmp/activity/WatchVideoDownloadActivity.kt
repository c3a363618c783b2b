/*
 * Shows the details of a shared file reached by scanning a code and lets the user confirm the
 * download. start puts the values into the intent; init copies fshort and pucode to the view model
 * and calls getFileDetail. The loaded name, size, publisher and icon then fill the page.
 * Confirming sends the share id, os and scan platform id to confirmScanDownload, and a true result
 * shows a toast and closes. A blank fshort closes the page at once.
 */
package com.ixvador.module_fmp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.click.AntiShake
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.ActivityWatchVideoDownloadBinding
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast

/**
 * 扫码下载（二维码类型 23）：显示另一台设备上分享文件的信息，确认后由该设备下载。
 */
class WatchVideoDownloadActivity : BaseActivity<ActivityWatchVideoDownloadBinding, FileDownloadViewModel>() {

    companion object {
        private const val BUNDLE_SHARE_ID = "bundle_share_id"
        private const val BUNDLE_OS = "bundle_os"
        private const val BUNDLE_FSHORT = "bundle_fshort"
        private const val BUNDLE_PUCODE = "bundle_pucode"
        private const val BUNDLE_SCAN_PLAT_ID = "bundle_scan_plat_id"

        @JvmStatic
        fun start(context: Context, shareId: String?, os: String?, fshort: String?, pucode: String?, scanPlatId: String?) {
            val intent = Intent(context, WatchVideoDownloadActivity::class.java)
            intent.putExtra(BUNDLE_SHARE_ID, shareId)
            intent.putExtra(BUNDLE_OS, os)
            intent.putExtra(BUNDLE_FSHORT, fshort)
            intent.putExtra(BUNDLE_PUCODE, pucode)
            intent.putExtra(BUNDLE_SCAN_PLAT_ID, scanPlatId)
            context.startActivity(intent)
            if (context is Activity) JumpUtil.jumpAnim(context)
        }
    }

    override fun setViewBinding(): ActivityWatchVideoDownloadBinding = ActivityWatchVideoDownloadBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        // getFileDetail takes no arguments, so these values are set on the view model before it is
        // called.
        mViewModel.fshort = intent.getStringExtra(BUNDLE_FSHORT) ?: ""
        mViewModel.pucode = intent.getStringExtra(BUNDLE_PUCODE) ?: ""
        if (mViewModel.fshort.isBlank()) {
            TToast.show("文件信息获取失败")
            finish()
            return
        }
        binding.includeTitle.tvTitle.text = "扫码下载"
        binding.tvDownOrWatchVideo.text = "确认下载"
        mViewModel.getFileDetail()
    }

    override fun createObserver() {
        mViewModel.detailFileBean.observe(this) { bean ->
            bean ?: return@observe
            binding.tvFileName.text = "${bean.name ?: ""}${bean.extension ?: ""}"
            binding.tvSize.text = bean.size ?: ""
            // The publisher falls back from nickname to username, then to an empty string.
            binding.tvPubNickname.text = bean.nickname ?: bean.username ?: ""
            // The same icon for the extension serves as both placeholder and error image, so a
            // type icon shows until ext_icon loads, or stays if loading fails.
            val options = RequestOptions()
                .placeholder(OperateUtil.getFileHeaderImgById(bean.extension))
                .error(OperateUtil.getFileHeaderImgById(bean.extension))
            binding.ivFileIcon.loadBitmap(bean.ext_icon, options)
        }
        mViewModel.scanConfirmResult.observe(this) {
            // Only true closes the page; any other value leaves it open so the user can try again.
            if (it == true) {
                TToast.show("已确认，请在扫码的设备上查看下载")
                finish()
            }
        }
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.tvDownOrWatchVideo.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> finish()
            // A missing share id becomes an empty string; os and scan platform id are passed as
            // they are and may be null.
            R.id.tv_down_or_watch_video -> mViewModel.confirmScanDownload(
                intent.getStringExtra(BUNDLE_SHARE_ID) ?: "",
                intent.getStringExtra(BUNDLE_OS),
                intent.getStringExtra(BUNDLE_SCAN_PLAT_ID)
            )
            // Report only opens once the details have loaded and include a report_url.
            R.id.tv_report -> mViewModel.detailFileBean.value?.report_url?.let { LoadWebActivity.start(mContext, it, "举报") }
        }
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
