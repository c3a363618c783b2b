/*
 * Bottom sheet that bindFileData fills from one FileBean with an icon, name, owner nickname and a
 * detail line, plus three actions. Viewing and cancelling pass the same FileBean to the callback
 * given at construction. Copying puts the share link on the clipboard inside this class. Each
 * action then dismisses the sheet. Content and listeners are set only in bindFileData, so it has
 * to be called before the sheet is of use.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.databinding.CloudOperateCollectDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import app.ext.applyTextStyle
import app.ext.setDrawables
import app.ext.setTextColorRes

class OperateCollectDialog(context: Context, val callback: OperateCollectCallback) : BaseSheetDialog<CloudOperateCollectDialogBinding>(context) {
    override fun isMatchHeight(): Boolean {
        return false
    }

    fun bindFileData(fileData: FileListBean.FileBean): OperateCollectDialog {

        // The type icon chosen by extension is both the placeholder and the fallback if ext_icon
        // fails to load.
        val options = RequestOptions()
            .placeholder(OperateUtil.getFileHeaderImgById(fileData.extension))
            .error(OperateUtil.getFileHeaderImgById(fileData.extension))

        binding.includeInfo.ivFileIcon.loadBitmap(fileData.ext_icon,options)
        // Name and extension are joined with no separator added.
        binding.includeInfo.tvFileName.text = fileData.name + fileData.extension
        binding.includeInfo.tvFileName.applyTextStyle()

        binding.includeInfo.tvFileInfo.setTextColorRes(R.color.theme_black_8a)
        binding.includeInfo.tvFileInfo.setDrawables()
        binding.includeInfo.tvFileInfoNickName.visibility = View.VISIBLE
        binding.includeInfo.tvFileInfoNickName.text = "所属用户：" + fileData.nickname

        // Only is_file equal to "1" shows size. Any other value, including null, shows fileCount
        // instead.
        if(fileData.is_file == "1"){
            // A null or empty intime drops the leading part; otherwise four spaces separate it.
            if(fileData.intime.isNullOrEmpty()){
                binding.includeInfo.tvFileInfo.text = fileData.size
            }else{
                binding.includeInfo.tvFileInfo.text = fileData.intime + "    " + fileData.size
            }
        }else{
            if(fileData.intime.isNullOrEmpty()){
                binding.includeInfo.tvFileInfo.text = "${fileData.fileCount}"
            }else{
                binding.includeInfo.tvFileInfo.text = fileData.intime + "    " + fileData.fileCount
            }
        }

        binding.tvLook.setOnClickListener {
            callback.onCollectLook(fileData)
            dismiss()
        }

        binding.tvCancelCollect.setOnClickListener {
            callback.onCancelCollect(fileData)
            dismiss()
        }

        // A null share_link copies an empty string, yet a success toast still appears.
        val url = fileData.share_link ?: ""
        binding.tvCopyLink.setOnClickListener {
            ClipboardUtils.copyText(null,url)
            // good_count "1" picks the message that mentions a password, but only the link itself
            // is copied.
            if(fileData.good_count == "1"){
                TToast.show("复制链接及密码成功")
            }else{
                TToast.show("复制链接成功")
            }
            dismiss()
        }
        return this
    }

    override fun setViewBinding(): CloudOperateCollectDialogBinding {
        return CloudOperateCollectDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    interface OperateCollectCallback {
        fun onCollectLook(fileData: FileListBean.FileBean)
        fun onCancelCollect(fileData: FileListBean.FileBean)
    }
}
