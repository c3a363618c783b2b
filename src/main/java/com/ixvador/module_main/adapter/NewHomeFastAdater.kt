/*
 * Binds each home quick-function entry to its icon, its title and an optional count badge on
 * ivNum.
 */
package com.ixvador.module_main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.library_common.ext.loadImage
import com.ixvador.module_main.bean.NewHomeInfo

class NewHomeFastAdater : BaseQuickAdapter<NewHomeInfo.HomeFun, BaseViewHolder>(R.layout.item_home_fast) {
    override fun convert(helper: BaseViewHolder, item: NewHomeInfo.HomeFun) {
        val iv_meun = helper.getView<ImageView>(R.id.iv_meun)
        iv_meun.loadImage(item.icon)

        val tv_name = helper.getView<TextView>(R.id.tv_name)
        tv_name.text = item.title

        // The badge hides for a null, empty or "0" count. "99+" or any number above 99 shows
        // "99+", and "5" shows "5". The "99+" test runs first, so toInt never sees that text;
        // other non-numeric text throws.
        if (!item.nums.isNullOrEmpty() && item.nums.toString() != "0") {
            helper.getView<TextView>(R.id.ivNum).visibility = View.VISIBLE
            if (item.nums.toString() == "99+" || item.nums.toInt() > 99) {
                helper.setText(R.id.ivNum, "99+")
            } else {
                helper.setText(R.id.ivNum, item.nums)
            }
        } else {
            helper.getView<TextView>(R.id.ivNum).visibility = View.GONE
        }
    }
}
