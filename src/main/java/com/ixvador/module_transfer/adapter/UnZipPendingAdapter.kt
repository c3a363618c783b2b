/*
 * Shows one queued or running unzip task as a list row, with its name, type icon, a status line
 * and a progress bar. Each time a row is bound, the adapter sets the visibility of the bar, the
 * bottom area and the status icon, then picks the status text from the item's type. The progress
 * value is shared by the status text and the bar, and it also picks which bar drawable is used.
 */
package com.ixvador.module_transfer.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImageSized
import com.ixvador.module_transfer.bean.UnZipInfoBean
import com.ixvador.utils.ext.toIntNum

class UnZipPendingAdapter: BaseQuickAdapter<UnZipInfoBean.UnZipBean, BaseViewHolder>(R.layout.unzip_item){
    override fun convert(helper: BaseViewHolder, item: UnZipInfoBean.UnZipBean) {
        helper.apply {
            val mProgressBar=getView<ProgressBar>(R.id.mProgressBar)
            val tv_path=getView<TextView>(R.id.tv_path)
            setGone(R.id.mProgressBar,true).setGone(R.id.ll_bottom,false)
                .setGone(R.id.iv_download_status,true)
                .setText(R.id.tv_download_name,item.name)
            val iv_download_icon=getView<ImageView>(R.id.iv_download_icon)
            iv_download_icon.loadImageSized(item.ext_icon)
            // Taps on the status icon go to the adapter's child click listener, not to the row's
            // click listener.
            addOnClickListener(R.id.iv_download_status)
            //进度
            var progress=item.progress.toIntNum()
            // Any negative result becomes 0, so a value such as -5 shows as 0% in both the text
            // and the bar.
            if((item.progress.toIntNum()) < 0) progress=0
            // The checks are written as literal-first equals, so a null type goes to the else
            // branch and only the save location is shown.
            when {
                "-1" == item.type -> { //-1：排队
                    tv_path.text="排队中"
                }
                "1" == item.type -> { //1：解压中
                    tv_path.text="正在解压（${progress}%）至 ${item.saveAs}"
                }
                else -> {
                    tv_path.text="保存至：${item.saveAs}"
                }
            }
            mProgressBar.progress =progress
            mProgressBar.max=100
            // A progress of 0 includes queued items and clamped negative values, and these get the
            // gray drawable; anything above 0 gets the normal one.
            if (progress==0)
                mProgressBar.progressDrawable =
                    ContextCompat.getDrawable(mContext, R.drawable.my_gray_progressbar)
            else
                mProgressBar.progressDrawable =
                    ContextCompat.getDrawable(mContext, R.drawable.new_my_progressbar)
        }
    }
}
