/*
 * Binds each FileBean as a row showing its name, styled in one of two ways by mode and position.
 * With isSearch set, the row at layout position 0 calls setDrawables() with no argument and gets
 * larger dark text and a 12dp left margin; every other row gets the icon_right_report drawable and
 * smaller muted text.
 */
package com.ixvador.module_fmp.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_fmp.bean.FileListBean.FileBean
import app.ext.applyTextSize
import app.ext.setDrawables
import app.ext.setMargins
import app.ext.setTextColorRes

class DirectoryAdapter(folderList: MutableList<FileBean>? = null, private val isSearch: Boolean = false) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.folder_path_item, folderList) {

    override fun convert(helper: BaseViewHolder, item: FileBean) {
        val tvName = helper.getView<TextView>(R.id.tv_folder_name)
        tvName.text = item.name
        // Both branches set drawable, colour, size and margin, because recycled holders otherwise
        // keep the previous row's styling.
        if (isSearch && helper.layoutPosition == 0){
            tvName.setDrawables()
            tvName.setTextColorRes(R.color.theme_black)
            tvName.applyTextSize(14f)
            tvName.setMargins(SizeUtils.dp2px(12f), 0, 0, 0)
        }else{
            tvName.setDrawables(ContextCompat.getDrawable(mContext, R.drawable.icon_right_report))
            tvName.setTextColorRes(R.color.theme_black_8a)
            tvName.applyTextSize(12f)
            tvName.setMargins(0, 0, 0, 0)
        }
    }
}
