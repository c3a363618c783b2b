package com.ixvador.module_fmp.activity.local

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.file.zip.ZipFileBean

/**
 * Rows of a local archive's listing: name, size and date (folders only the date); the check box
 * shows in multi mode.
 */
class ZipFileListAdapter(data: MutableList<ZipFileBean>) :
    BaseQuickAdapter<ZipFileBean, BaseViewHolder>(R.layout.fmp_file_item, data) {

    /** Whether the rows show their check boxes. */
    var isMultiMode = false

    override fun convert(helper: BaseViewHolder, item: ZipFileBean) {
        helper.setText(R.id.tv_file_name, item.fileName)
        helper.setText(
            R.id.tv_file_info,
            if (item.isDir) item.fileDateShow.orEmpty() else "${item.fileSizeShow.orEmpty()}    ${item.fileDateShow.orEmpty()}"
        )
        helper.setImageResource(
            R.id.iv_file_icon,
            if (item.isDir) R.drawable.folder_fmp_icon else OperateUtil.getFileHeaderImgById(item.fileNameExt)
        )
        helper.setGone(R.id.iv_more, false).setVisible(R.id.checkbox, isMultiMode)
        helper.setImageDrawable(
            R.id.checkbox,
            ContextCompat.getDrawable(mContext, if (item.fileSelected) R.drawable.select_padding_icon else R.drawable.select_un_padding_icon)
        )
    }
}
