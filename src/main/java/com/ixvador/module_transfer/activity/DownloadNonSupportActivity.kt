/*
 * Shows a downloaded file that the app cannot preview in place, with its name, size and icon, a
 * more-options button and an open button. start packs the file bean and a type flag into the
 * launching Intent, and init reads them back; if the bean is missing, init shows a toast and
 * closes the screen. The title-bar button opens FileLocalOpenDialog only when the bean's localUrl
 * exists on disk, and the dialog reports deletion back through onDeleteOperate. The open button
 * asks for the all-files storage permission before handing localUrl to FileShareUtil.openFile.
 */
package com.ixvador.module_transfer.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.annotation.RequiresApi
import app.click.AntiShake
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.TransferNonSupportActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.loadImageSized
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.library_fileselect.utils.FileShareUtil
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_transfer.dialog.FileLocalOpenDialog
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import app.ext.visible
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import java.io.File
import kotlin.LazyThreadSafetyMode

class DownloadNonSupportActivity : BaseActivity<TransferNonSupportActivityBinding,GeneralViewModel>(),
    FileLocalOpenDialog.IOperateCallback {
    companion object {

        const val BUNDLE_FILE_DATA = "bundle_file_data"

        /**
         * 启动页面
         *
         * @param context
         */
        @JvmStatic
        fun start(context: Context, fileData: FileListBean.FileBean, type: Int = 0) {
            val intent = Intent(context, DownloadNonSupportActivity::class.java)
            // The cast to Parcelable makes putExtra pick the Parcelable overload, which init reads
            // back with getParcelableExtra under the same key.
            intent.putExtra(BUNDLE_FILE_DATA, fileData as Parcelable)
            intent.putExtra("type", type)
            context.startActivity(intent)
            // context must be an Activity, or this cast throws ClassCastException after
            // startActivity has already run.
            JumpUtil.jumpAnim(context as Activity)
        }
    }

    /**
     * Built only on first access and without synchronization, so it relies on being touched from
     * the main thread.
     */
    private val fileDialog: FileLocalOpenDialog by lazy(LazyThreadSafetyMode.NONE) {
        FileLocalOpenDialog(mContext, this)
    }

    private var fileData: FileListBean.FileBean? = null//原生数据

    private var type: Int = 0//为0时删除文件后通知列表刷新并关闭页面

    override fun setViewBinding(): TransferNonSupportActivityBinding = TransferNonSupportActivityBinding.inflate(layoutInflater)

    override fun addOnclickListener() {
        binding.includeTitle.ivRight.setOnClickListener(this)
        binding.tvOpen.setOnClickListener(this)
    }

    override fun createObserver() {}

    override fun init() {
        setStatusAndNavigateBarColor(0, R.color.white)
        intent?.let { intent ->
            fileData = intent.getParcelableExtra(BUNDLE_FILE_DATA)
            type = intent.getIntExtra("type", 0)
        }
        if (fileData == null) {
            TToast.show("文件获取失败")
            finish()
            return
        }
        // For name "report" and extension ".pdf" this gives "report.pdf", so extension is expected
        // to carry its own dot; a null part would show as "null".
        val filename = "${fileData?.name}${fileData?.extension}"
        binding.includeTitle.tvTitle.text = filename
        binding.tvName.text = filename
        binding.tvFileSize.text = fileData?.size

        with(binding.includeTitle.ivRight) {
            visible()
            setDrawableResource(R.drawable.icon_jmy_more)
        }
        with(binding.ivFileIcon) {
            loadImageSized(fileData?.ext_icon)
        }
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}

    override fun onDeleteOperate() {
        // For any other type the screen stays open and no list refresh is posted.
        if (type == 0) {
            // Posts true under the key "file_manager_update_list" for whichever observer refreshes
            // the file list, before this screen finishes.
            LiveDataBus.getInstance().with("file_manager_update_list").value = true
            finish()
        }
    }

    override fun onOpenOperate() {}

    override fun onOpenSendOperate() {}

    override fun onOpenLocalOperate() {}

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onClick(v: View) {
        // Repeated taps on the same view within AntiShake's window are dropped, so the dialog or
        // the file opener is not launched twice.
        if (AntiShake.isFastClick(v.id)) return
        when (v.id) {
            R.id.iv_right -> {
                //检测文件是否存在
                val file = File(fileData?.localUrl ?: "")
                if (!file.exists()) {
                    TToast.show("未找到本地文件")
                    return
                }
                // A missing download key is passed as an empty string, and type is forwarded so
                // the dialog can act on it.
                fileDialog.setFileData(file, fileData?.local_downloadKey ?: "", type).show()
            }

            R.id.tv_open -> {
                try {
                    // On success the file is opened; on refusal only a toast asks the user to
                    // grant the permission by hand.
                    PermissionsUtil.checkPermissions(mContext, object : PermissionCallback {
                        override fun permissionsSuccess() {
                            // Failures inside openFile are caught and printed here, so they do not
                            // propagate out of the permission callback.
                            try {
                                FileShareUtil.openFile(mContext, fileData?.localUrl)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun permissionsRefuse() {
                            TToast.show("请手动授予权限，否则无法正常使用此功能")
                        }
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
