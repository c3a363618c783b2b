/*
 * Shows the name, size and icon of an archive and lets the user open or download it. start packs
 * the file bean and options into extras, and init reads them back. A non-blank local path marks a
 * local archive: download is hidden and the archive opens in ZipRarFileActivity. A cloud archive
 * is listed on the server through previewZipList and shown in ZipDetailActivity, or downloaded
 * once fileDownload returns a url.
 */
package com.ixvador.module_transfer.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.click.AntiShake
import app.ext.gone
import app.ext.visible
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.TransferZipInfoActivityBinding
import com.ixvador.library_common.ext.loadImageSized
import com.ixvador.module_fmp.activity.local.ZipRarFileActivity
import com.ixvador.module_fmp.activity.preview.ZipDetailActivity
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import download.FileDownloadUtil
import java.io.File

/**
 * 压缩包信息页：云盘里的压缩包可在线查看内容或下载；本机的压缩包（type 1 压缩包内嵌套、2 文件管理）直接打开。
 */
class ZipInfoActivity : BaseActivity<TransferZipInfoActivityBinding, GeneralViewModel>() {

    /**
     * Extra keys written by start and read back in init, open and download.
     */
    companion object {
        private const val BUNDLE_FILE = "bundle_file"
        private const val BUNDLE_PASSWORD = "bundle_password"
        private const val BUNDLE_TYPE = "bundle_type"
        private const val BUNDLE_LOCAL_PATH = "bundle_local_path"
        private const val BUNDLE_NAME = "bundle_name"
        private const val BUNDLE_DOWNLOAD_KEY = "bundle_download_key"
        private const val BUNDLE_EXT = "bundle_ext"

        /**
         * JvmStatic lets Java callers use ZipInfoActivity.start directly. With the defaults, the
         * plain call describes a cloud archive with no password.
         */
        @JvmStatic
        fun start(
            context: Context,
            fileData: FileListBean.FileBean,
            password: String = "",
            type: String = "0",
            localPath: String = "",
            fileName: String = "",
            downloadKey: String = "",
            ext: String = "",
        ) {
            // fileData is cast to Parcelable so that the Parcelable putExtra overload is chosen; a
            // bean that is not Parcelable makes the cast throw.
            val intent = Intent(context, ZipInfoActivity::class.java)
                .putExtra(BUNDLE_FILE, fileData as Parcelable)
                .putExtra(BUNDLE_PASSWORD, password)
                .putExtra(BUNDLE_TYPE, type)
                .putExtra(BUNDLE_LOCAL_PATH, localPath)
                .putExtra(BUNDLE_NAME, fileName)
                .putExtra(BUNDLE_DOWNLOAD_KEY, downloadKey)
                .putExtra(BUNDLE_EXT, ext)
            context.startActivity(intent)
        }
    }

    /**
     * Null only before init; init finishes the activity when the extra is missing.
     */
    private var fileData: FileListBean.FileBean? = null
    private var localPath = ""
    /**
     * Shown in the header and passed on to the preview, the local viewer and the download task.
     */
    private var fileName = ""

    override fun setViewBinding(): TransferZipInfoActivityBinding = TransferZipInfoActivityBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(0, R.color.white)
        fileData = intent.getParcelableExtra(BUNDLE_FILE)
        val data = fileData
        // Without the file bean nothing can be shown, so the page closes after a toast.
        if (data == null) {
            TToast.show("文件获取失败")
            finish()
            return
        }
        localPath = intent.getStringExtra(BUNDLE_LOCAL_PATH) ?: ""
        // A blank name extra falls back to name plus extension; for example "photos" and ".zip"
        // give "photos.zip". A missing part counts as empty.
        fileName = intent.getStringExtra(BUNDLE_NAME)?.takeIf { it.isNotBlank() }
            ?: "${data.name ?: ""}${data.extension ?: ""}"
        binding.includeTitle.tvTitle.text = fileName
        binding.tvName.text = fileName
        binding.tvSize.text = data.size
        binding.ivFileIcon.loadImageSized(data.ext_icon)
        // A local archive has nothing to download.
        if (localPath.isNotBlank()) binding.tvDown.gone() else binding.tvDown.visible()
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.tvOpen.setOnClickListener(this)
        binding.tvDown.setOnClickListener(this)
    }

    override fun createObserver() {}

    override fun onClick(v: View) {
        // When AntiShake.check reports a repeat click for this view id, the click is ignored.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_open -> open()
            R.id.tv_down -> download()
        }
    }

    private fun open() {
        val data = fileData ?: return
        // Cloud archive: the server lists it using the stored password and an empty selection
        // array. The viewer opens only when the result carries a folder id.
        if (localPath.isBlank()) {
            val password = intent.getStringExtra(BUNDLE_PASSWORD) ?: ""
            // A missing id is sent as an empty string, and failures are dropped without a message.
            remoteApiService.previewZipList(data.id ?: "", password, arrayOf()).remoteResult({
                it.cloud_unzip_folder_id?.let { folderId -> ZipDetailActivity.start(mContext, folderId, fileName, password, data) }
            }, { _, _ -> })
            return
        }
        // A local path that no longer exists gets a toast instead of opening.
        if (!File(localPath).exists()) {
            TToast.show(getString(R.string.Please_check_if_the_file_exists))
            return
        }
        // For the extension, a non-blank ext extra wins, then the bean's ext, then "zip".
        startActivity(
            Intent(this, ZipRarFileActivity::class.java)
                .putExtra("zipRarFilePath", localPath)
                .putExtra("zipRarFileName", fileName)
                .putExtra("zipRarFilePass", intent.getStringExtra(BUNDLE_PASSWORD) ?: "")
                .putExtra("ext", intent.getStringExtra(BUNDLE_EXT)?.takeIf { it.isNotBlank() } ?: data.ext ?: "zip")
        )
    }

    /** 取下载链接后加入下载列表。 */
    private fun download() {
        val data = fileData ?: return
        // A file without an id cannot be downloaded and is skipped without a message.
        val id = data.id ?: return
        // Returns early when FileDownloadUtil reports that this id is already downloading.
        if (FileDownloadUtil.isDownloading(mContext, binding.root, id, "download_file_fmp")) return
        val params = HashMap<String, String>()
        // Asks for download type 1 by the file's short code, with confirm set to 0.
        params["type"] = "1"
        params["code"] = data.fshort ?: ""
        params["confirm"] = "0"
        remoteApiService.fileDownload(params).remoteResult({ bean ->
            val url = bean.url
            // A blank url shows the server's content text, or a default message, and adds no task.
            if (url.isNullOrBlank()) {
                TToast.show(bean.content ?: "下载链接获取失败，请稍后重试")
                return@remoteResult
            }
            // File details come from this page's bean and link details from the response,
            // including part size, thread count and retry count for split downloads.
            FileDownloadUtil.addDownloadTask(
                mContext, binding.root, id, data.fshort ?: "", url, data.ext_icon, fileName, data.extension,
                "download_fmp", "download_file_fmp", bean.down_id, bean.down_label, bean.is_vip_down, bean.dc,
                bean.down_token, bean.type, data.rebate_model, "", logId = bean.log_id,
                downloadLinkType = bean.download_link_type, partPageSize = bean.download_link_part_pagesize,
                partThread = bean.download_link_part_thread, partRetryNum = bean.part_down_retry_num
            )
        }, { _, _ -> })
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
