/*
 * Shows a cloud file that has no in-app preview and lets the user download it. start passes the
 * bean as a Parcelable extra. init stores it in the view model's fileData, fills in the name, size
 * and icon, and logs the file as recently opened. Tapping download checks the lock flag, any
 * running download of the same id and the storage permission, then asks the view model for a link
 * by fshort. The downloadInfoData observer hands that link, together with fields of the bean and
 * the response, to FileDownloadUtil.addDownloadTask.
 */
package com.ixvador.module_fmp.activity.preview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.click.AntiShake
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.NonsupportPlayerActivityBinding
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.viewmodel.NonSupportViewModel
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import download.FileDownloadUtil

/**
 * 暂不支持在线预览的云盘文件：显示文件信息，可下载到本地后用其他应用打开。
 */
class NonSupportPlayerActivity : BaseActivity<NonsupportPlayerActivityBinding, NonSupportViewModel>() {

    companion object {
        private const val BUNDLE_FILE = "bundle_file"

        @JvmStatic
        fun start(context: Context, fileData: FileListBean.FileBean) {
            val intent = Intent(context, NonSupportPlayerActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, matching getParcelableExtra in
            // init.
            intent.putExtra(BUNDLE_FILE, fileData as Parcelable)
            context.startActivity(intent)
            if (context is Activity) JumpUtil.jumpAnim(context)
        }
    }

    override fun setViewBinding(): NonsupportPlayerActivityBinding = NonsupportPlayerActivityBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        // A missing extra shows a toast and closes the screen. Later steps read the bean from
        // mViewModel.fileData, not from this local.
        val file = intent.getParcelableExtra<FileListBean.FileBean>(BUNDLE_FILE)
        if (file == null) {
            TToast.show("文件获取失败")
            finish()
            return
        }
        mViewModel.fileData = file
        val name = "${file.name ?: ""}${file.extension ?: ""}"
        binding.includeTitle.tvTitle.text = name
        binding.tvName.text = name
        binding.tvSize.text = file.size ?: ""
        binding.tvSubTitle.text = "该文件暂不支持在线预览，请下载后查看"
        // The extension's type icon serves as both placeholder and error image, so the row still
        // shows an icon when ext_icon fails to load.
        val options = RequestOptions()
            .placeholder(OperateUtil.getFileHeaderImgById(file.extension))
            .error(OperateUtil.getFileHeaderImgById(file.extension))
        binding.ivFileIcon.loadBitmap(file.ext_icon, options)
        file.id?.let { mViewModel.addRecentlyFileLog(it) }
    }

    override fun createObserver() {
        // 取到下载链接后加入下载列表
        mViewModel.downloadInfoData().observe(this) { info ->
            val file = mViewModel.fileData ?: return@observe
            val url = info?.url
            // A null or blank url adds no task.
            if (url.isNullOrBlank()) return@observe
            // The icon comes from info.file when the response carries one, else from the bean. The
            // task id is the bean id, and download_file_fmp is the same key that isDownloading
            // checks below.
            FileDownloadUtil.addDownloadTask(
                mContext, binding.root, file.id ?: "", file.fshort ?: "", url,
                info.file?.ext_icon ?: file.ext_icon, "${file.name ?: ""}${file.extension ?: ""}", file.extension,
                "download_fmp", "download_file_fmp", info.down_id, info.down_label, info.is_vip_down, info.dc,
                info.down_token, info.type, file.rebate_model, "", logId = info.log_id,
                downloadLinkType = info.download_link_type, partPageSize = info.download_link_part_pagesize,
                partThread = info.download_link_part_thread, partRetryNum = info.part_down_retry_num
            )
        }
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.llDownload.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.ll_download -> download()
        }
    }

    private fun download() {
        val file = mViewModel.fileData ?: return
        val id = file.id ?: return
        // Only the string "1" counts as locked; any other value, including null, proceeds.
        if ("1" == file.is_locked) {
            TToast.show("无法完成操作，该文件已被锁定")
            return
        }
        // Returns when FileDownloadUtil reports this id as downloading under the same key that
        // addDownloadTask uses, so the same file is not queued twice.
        if (FileDownloadUtil.isDownloading(mContext, binding.root, id, "download_file_fmp")) return
        // The link is requested only from the permission success callback; refusal only shows a
        // toast.
        PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
            override fun permissionsSuccess() {
                mViewModel.fetchDownloadLink(file.fshort)
            }

            override fun permissionsRefuse() {
                TToast.show("请手动授予权限，否则无法正常使用此功能")
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
