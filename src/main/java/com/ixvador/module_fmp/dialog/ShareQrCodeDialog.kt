/*
 * Builds a dialog that shows a file's summary beside a QR code made from a given string, and saves
 * that QR image to the gallery on request. builder must run before show: it fills the file views,
 * creates the bitmap and wires the click handlers. qrBitmap and qrFileName carry what builder made
 * over to the download path, which reads them only after the permission check passes. dismiss
 * clears both fields, so a dialog must be rebuilt before it can save again.
 */
package com.ixvador.module_fmp.dialog

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.databinding.CloudShareQrcodeDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.loadVideoImage
import com.ixvador.utils.ext.setLocked
import app.ext.applyFileNameStyle
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import cloud.zallario.QrCodeUtil

/**
 * 二维码展示与下载弹窗
 */
class ShareQrCodeDialog(context: Context) :
    BaseDialog<CloudShareQrcodeDialogBinding>(context, R.style.IosDialogStyle) {

    // 当前二维码图片
    private var qrBitmap: Bitmap? = null

    // 当前二维码文件名
    private var qrFileName: String? = null

    // 设置宽度
    override fun setWidth() = 0.76533f

    // 设置ViewBinding
    override fun setViewBinding(): CloudShareQrcodeDialogBinding =
        CloudShareQrcodeDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    /**
     * 显示弹窗
     */
    override fun show() {
        // 设置居中显示
        mDialog?.get()?.window?.setGravity(Gravity.CENTER)
        // The window gravity is set before super.show so the dialog is already centered when it
        // first appears.
        super.show()
    }

    /**
     * 关闭弹窗
     */
    override fun dismiss() {
        // With these cleared, downloadQrCode returns at once until builder runs again.
        qrBitmap = null
        qrFileName = null
        super.dismiss()
    }

    /**
     * 绑定文件信息
     */
    private fun bindFileInfo(fileData: FileListBean.FileBean) {
        binding.ivFileIcon.loadVideoImage(
            fileData.ext_icon,
            fileData.extension,
            binding.ivVideoStart,
            fileData.is_locked
        )
        // A "1" in is_gather selects the grouped layout: the name has no extension and the info
        // line joins intime, fileCount and show_view_down_model with four spaces each.
        if ("1" == fileData.is_gather) {
            binding.tvFileName.text = fileData.name
            val show_view_down_model = fileData.intime + "    " +
                    fileData.fileCount + "    " + fileData.show_view_down_model
            binding.tvFileInfo.text = show_view_down_model
        } else {
            // For a single file, the name and extension are joined, and the info line is size
            // alone when intime is null or empty, otherwise intime plus four spaces plus size; the
            // lock style is set only here.
            binding.tvFileName.text = "${fileData.name}${fileData.extension}"
            if (fileData.intime.isNullOrEmpty()) {
                binding.tvFileInfo.text = fileData.size
            } else {
                binding.tvFileInfo.text = "${fileData.intime}    ${fileData.size}"
            }
            binding.tvFileInfo.setLocked("1" == fileData.is_locked)
        }
        binding.tvFileName.applyFileNameStyle()
    }

    /**
     * 生成二维码并绑定文件信息
     * @param fileData 文件数据，用于展示文件信息
     * @param qrcodeContent 二维码内容
     * @param qrcodeFilename 保存到本地的二维码文件名
     */
    fun builder(
        fileData: FileListBean.FileBean,
        qrcodeContent: String,
        qrcodeFilename: String? = null
    ): ShareQrCodeDialog {
        bindFileInfo(fileData)
        qrFileName = qrcodeFilename
        // The QR image is 90dp converted to pixels, and the field keeps the exact bitmap shown so
        // that the same image is saved.
        qrBitmap = QrCodeUtil.createQrCodeBitmap(qrcodeContent, SizeUtils.dp2px(90F))
        binding.ivQrcode.setImageBitmap(qrBitmap)
        binding.tvDownload.setOnClickListener { downloadQrCode() }
        binding.ivClose.setOnClickListener { dismiss() }
        // A tap outside the dialog does not close it.
        mDialog?.get()?.setCanceledOnTouchOutside(false)
        return this
    }

    /**
     * 下载二维码图片
     */
    private fun downloadQrCode() {
        // If no bitmap exists, because builder was never called or the dialog was dismissed,
        // nothing happens.
        val bitmap = qrBitmap ?: return
        // The save runs only in permissionsSuccess; on refusal a toast asks the user to grant the
        // permission by hand.
        PermissionsUtil.checkPermissions(context, object : PermissionCallback {
            override fun permissionsRefuse() {
                TToast.show("请手动授予权限，否则无法正常使用此功能")
            }

            override fun permissionsSuccess() {
                // The file name is resolved when the save happens, so the timestamp fallback
                // reflects the moment of download.
                val fileName = resolveQrFileName(qrFileName)
                if (QrCodeUtil.saveBitmapToGallery(context, bitmap, fileName)) {
                    TToast.show("下载二维码成功")
                } else {
                    TToast.show("下载二维码失败")
                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    /**
     * 生成二维码文件名
     */
    private fun resolveQrFileName(qrFileName: String?): String {
        // A null, empty or blank name falls back to a timestamp, e.g. null gives
        // Ixvador_QR_<current millis>.png, while "report" gives report.png.
        val safeName = qrFileName
            ?.takeIf { it.isNotBlank() }
            ?: "Ixvador_QR_${System.currentTimeMillis()}"
        return "$safeName.png"
    }

}
