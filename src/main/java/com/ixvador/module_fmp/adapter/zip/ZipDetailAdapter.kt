/*
 * Lists the entries inside a zip file. Folders show their item count; files show their size, plus
 * a red notice when is_unzip is not "1". One shared isChoose flag shows or hides the checkbox on
 * every row. The checkbox image has three states: checked, unchecked, and not selectable.
 */
package com.ixvador.module_fmp.adapter.zip

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.module_fmp.bean.ZipDetailBean.ZipFileBean
import com.ixvador.utils.OperateUtil

class ZipDetailAdapter : BaseQuickAdapter<ZipFileBean, BaseViewHolder>(R.layout.fmp_file_item) {

    /** 是否展示选择框 */
    var isChoose = false

    override fun convert(helper: BaseViewHolder, item: ZipFileBean) {

        helper.setText(R.id.tv_file_name, item.name)

        // The flags are compared as strings, so any value other than "1", null included, counts as
        // false.
        if ("1" == item.is_dir) {
            helper.setText(R.id.tv_file_info, "${item.count}项")
        } else {
            val size = item.size
            if ("1" == item.is_unzip) {
                helper.setText(R.id.tv_file_info, size)
            } else {
                val msg = "${size}    该文件暂不支持解压"
                val spannableString = SpannableString(msg)
                // The span start is found by searching the built message, so it falls after the
                // size and four spaces; e.g. size "2MB" gives start 7.
                val indexOf: Int = msg.indexOf("该文件暂不支持解压")
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_red)),
                    indexOf, indexOf + "该文件暂不支持解压".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                helper.setText(R.id.tv_file_info, spannableString)
            }

        }

        // The icon chosen by extension is both the placeholder and the error image while ext_icon
        // loads.
        val options = RequestOptions().error(OperateUtil.getFileHeaderImgById(item.ext)).placeholder(OperateUtil.getFileHeaderImgById(item.ext))
        helper.getView<ImageView>(R.id.iv_file_icon).loadBitmap(item.ext_icon, options)

        // The more button is always gone in this list.
        helper.setGone(R.id.iv_more, false).setVisible(R.id.checkbox, isChoose)

        if ("1" == item.is_unzip) {
            //可以解压
            if (item.isCheck) {
                helper.setImageDrawable(R.id.checkbox, ContextCompat.getDrawable(mContext, R.drawable.select_padding_icon))
            } else {
                helper.setImageDrawable(R.id.checkbox, ContextCompat.getDrawable(mContext, R.drawable.select_un_padding_icon))
            }
        } else {
            // Entries that cannot be extracted get this image whatever their isCheck value.
            helper.setImageDrawable(R.id.checkbox, ContextCompat.getDrawable(mContext, R.drawable.select_cant_padding_icon))
        }

    }

}
