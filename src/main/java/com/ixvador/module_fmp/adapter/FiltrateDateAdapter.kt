/*
 * Lists string options in a supplied layout. It hides the divider under the last row and shows the
 * check icon only on the row matching the date filter currently held by LiveDataBus under the
 * "filtrate_date" key.
 */
package com.ixvador.module_fmp.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_main.bean.FiltrateDateBean
import com.ixvador.utils.ext.setAnimation
import app.ext.hide
import app.ext.show

class FiltrateDateAdapter(@LayoutRes layoutId: Int): BaseQuickAdapter<String, BaseViewHolder>(layoutId){

    var selectPosition = 0

    init {
        setAnimation()
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_title,item)
        val viewLine = helper.getView<View>(R.id.view_divider)
        val iconFinish = helper.getView<ImageView>(R.id.iv_icon)
        // The divider is compared against data.size - 1, so only the final row loses its divider.
        if (helper.layoutPosition == data.size - 1) {
            viewLine.hide()
        } else {
            viewLine.show()
        }
        var isSelect = false
        val bean = LiveDataBus.getInstance().with("filtrate_date", FiltrateDateBean::class.java).value
        if (bean != null){
            // dateType counts from 1 while positions count from 0, so a dateType of 3 marks layout
            // position 2; with no value posted, no row is marked.
            isSelect = helper.layoutPosition == bean.dateType - 1
        }
        if (isSelect) {
            iconFinish.show()
        } else {
            iconFinish.hide()
        }
    }
}
