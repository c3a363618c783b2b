/*
 * Opens a cloud Office document in a WebView. init reads the bean and closes without an id. It
 * then sets up JavaScript, DOM storage, the progress bar and the error layer, and calls
 * loadPreview. loadPreview requests a preview url for the file id and loads it, posting true on
 * the UPDATE_HOME bus. A blank url or a failed request shows the error layer, and tapping that
 * layer calls loadPreview again. Back walks the WebView history before leaving the screen.
 */
package com.ixvador.module_fmp.activity.preview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.click.AntiShake
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.WpsPlayerActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * 云盘 Office 文档在线预览：取文档的预览地址并在网页中打开，加载失败时显示错误页。
 */
class WpsPlayerActivity : BaseActivity<WpsPlayerActivityBinding, GeneralViewModel>() {

    companion object {
        private const val BUNDLE_FILE = "bundle_file"

        @JvmStatic
        fun start(context: Context, fileData: FileListBean.FileBean) {
            val intent = Intent(context, WpsPlayerActivity::class.java)
            intent.putExtra(BUNDLE_FILE, fileData as java.io.Serializable)
            context.startActivity(intent)
            if (context is Activity) JumpUtil.jumpAnim(context)
        }
    }

    /**
     * Kept so that a tap on the error layer can retry with the same id.
     */
    private var fileData: FileListBean.FileBean? = null

    override fun setViewBinding(): WpsPlayerActivityBinding = WpsPlayerActivityBinding.inflate(layoutInflater)

    @SuppressLint("SetJavaScriptEnabled")
    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        val file = intent.getSerializableExtra(BUNDLE_FILE) as? FileListBean.FileBean
        // Both a missing bean and a blank id close the screen, so the id!! below cannot throw.
        if (file == null || file.id.isNullOrBlank()) {
            finish()
            return
        }
        fileData = file
        binding.includeTitle.tvTitle.text = "${file.name ?: ""}${file.extension ?: ""}"
        binding.webError.llweberror.visibility = View.GONE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar1.progress = newProgress
                // The bar hides at 100 and shows for any smaller value, so each new load brings it
                // back.
                binding.progressBar1.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Every new page load hides the error layer, so a retry that starts loading clears
                // a previous error.
                binding.webError.llweberror.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only main-frame failures show the error layer; failed sub-resources such as
                // images or scripts leave the page visible.
                if (request?.isForMainFrame == true) binding.webError.llweberror.visibility = View.VISIBLE
            }
        }
        loadPreview(file.id!!)
    }

    private fun loadPreview(fileId: String) {
        val map = HashMap<String, String>()
        map["file_id"] = fileId
        // The success callback clears this flag; the failure callback hands code and message to
        // showFailure.
        mViewModel.showLoading.value = true
        remoteApiService.previewOffice(map).remoteResult({
            mViewModel.showLoading.value = false
            val url = it.url
            if (url.isNullOrBlank()) {
                binding.webError.llweberror.visibility = View.VISIBLE
            } else {
                binding.webView.loadUrl(url)
                // UPDATE_HOME is posted only after a url is loaded, never on failure.
                LiveDataBus.getInstance().with("UPDATE_HOME").value = true
            }
        }, { code, msg ->
            mViewModel.showFailure(code, msg)
            binding.webError.llweberror.visibility = View.VISIBLE
        })
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.webError.llweberror.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> finish()
            // The retry reuses the stored bean id; without a stored id the tap does nothing.
            R.id.llweberror -> fileData?.id?.let { loadPreview(it) }
        }
    }

    override fun onBackPressed() {
        // Back steps through pages opened inside the WebView before it falls through to closing
        // the activity.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun createObserver() {}

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
