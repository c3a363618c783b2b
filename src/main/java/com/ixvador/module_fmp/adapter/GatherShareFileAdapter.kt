/*
 * Lists shared files with name plus extension, an info line of intime and size, and an image
 * loaded from ext_icon with centre-crop and 5dp rounded corners. The iv_more view is hidden on
 * every row.
 */
package com.ixvador.module_fmp.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImageWithOptions
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.ext.setAnimation

class GatherShareFileAdapter  : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.fmp_gather_share_file_item) {

    private var options = RequestOptions().transform(
        CenterCrop(),
        RoundedCorners(SizeUtils.dp2px(5f))
    )

    init {
        setAnimation()
    }

    override fun convert(helper: BaseViewHolder, item: FileBean) {
        helper.setText(R.id.tv_file_name, item.name+item.extension)
            .setText(R.id.tv_file_info, "${item.intime}    ${item.size}")
            .setVisible(R.id.iv_more,false)
        // The options field is updated on each bind so that the error and placeholder images
        // follow this item's extension. The setting from the previous row is replaced before
        // loading.
        options = options.error(OperateUtil.getFileHeaderImgById(item.extension))
            .placeholder(OperateUtil.getFileHeaderImgById(item.extension))
        val ivHead = helper.getView<ImageView>(R.id.iv_file_icon)
        ivHead.loadImageWithOptions(item.ext_icon, options)
    }
}
