/*
 * Binds each privilege row of the open-membership dialog, putting its text in tv_content and
 * loading its icon address into iv_icon through loadImagePath.
 */
package com.ixvador.module_fmp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.module_fmp.bean.FileDetailBean

/**
 * 开通会员弹窗中的权益列表：图标与说明。
 */
class FileOpenVipDialogAdapter : BaseQuickAdapter<FileDetailBean.PrivilegeBean, BaseViewHolder>(R.layout.item_file_open_vip_dialog) {

    override fun convert(helper: BaseViewHolder, item: FileDetailBean.PrivilegeBean) {
        helper.setText(R.id.tv_content, item.content)
        helper.getView<ImageView>(R.id.iv_icon).loadImagePath(item.icon)
    }
}
