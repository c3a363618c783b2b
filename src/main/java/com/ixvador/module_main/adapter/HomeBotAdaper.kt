/*
 * Binds recent-file log entries into list rows. Video extensions load their thumbnail through
 * loadVideoImage, which also gets the play overlay view and the lock flag. Other files get a
 * rounded, center-cropped image. The row also shows the file name, the source folder and a
 * locked-state style. The folder line is registered as a child click target, so taps on it go to
 * the adapter's item-child click listener rather than the row click.
 */
package com.ixvador.module_main.adapter

import android.widget.ImageView
import android.widget.TextView
import app.ext.gone
import app.ext.setTextColorRes
import app.ext.show
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.module_main.bean.HomeInfo
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.ext.loadVideoImage
import com.ixvador.utils.ext.setLocked

/**
 * 最近文件 底部列表 Adapter
 */
class HomeBotAdaper : BaseQuickAdapter<HomeInfo.RecentlyFileLog, BaseViewHolder>(R.layout.item_home_bot) {

    override fun convert(helper: BaseViewHolder, item: HomeInfo.RecentlyFileLog) {
        // The image is center-cropped, then its corners are rounded by 5dp. The extension's header
        // icon from OperateUtil is used both while loading and when the load fails.
        val options: RequestOptions =
            RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(SizeUtils.dp2px(5F))
            )
                .error(OperateUtil.getFileHeaderImgById(item.extension))
                .placeholder(OperateUtil.getFileHeaderImgById(item.extension))
        val iv_file_icon = helper.getView<ImageView>(R.id.iv_file_icon)
        // The play overlay is hidden first so a recycled row doesn't keep it from an earlier video
        // entry.
        helper.setVisible(R.id.iv_video_start, false)
        if (OperateUtil.isVideo(item.extension)) {
            iv_file_icon.loadVideoImage(item.ext_icon, item.extension, helper.getView<ImageView>(R.id.iv_video_start), item.is_locked)
        } else {
            iv_file_icon.loadBitmap(item.ext_icon, options)
        }
        val tv_file_name = helper.getView<TextView>(R.id.tv_file_name)
        val tv_file_info = helper.getView<TextView>(R.id.tv_file_info)
        val tv_look_file = helper.getView<TextView>(R.id.tv_look_file)

        tv_file_info.text = "来自：${item.folder_name}"
        // The name and extension are joined with nothing added between them.
        helper.setText(R.id.tv_file_name, item.name.plus(item.extension))
        helper.addOnClickListener(R.id.tv_file_info)

        // Only the exact string "1" counts as locked. Both branches set the lock button's
        // visibility, its locked flag and the name colour, so recycled rows can't mix states.
        if ("1" == item.is_locked) {
            tv_look_file.show()
            tv_look_file.setLocked(true)
            tv_file_name.setTextColorRes(R.color.theme_black_bd)
        } else {
            tv_look_file.gone()
            tv_look_file.setLocked(false)
            tv_file_name.setTextColorRes(R.color.theme_black)
        }

    }
}
