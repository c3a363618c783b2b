/*
 * Binds speed labels such as "1.0" as "1.0X", in orange when the label parses to the selected
 * speed.
 */
package com.ixvador.module_fmp.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R

/**
 * 视频倍速列表（"1.0" 等），当前倍速高亮。
 */
class VideoSpeedAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_speed_item) {

    private var selectedSpeed = 1.0f

    override fun convert(helper: BaseViewHolder, item: String) {
        // Text that does not parse gives null and is never selected; "1.0" matches the default
        // 1.0f.
        val selected = item.toFloatOrNull() == selectedSpeed
        helper.setText(R.id.tvTitle, "${item}X")
            .setTextColor(
                R.id.tvTitle,
                ContextCompat.getColor(mContext, if (selected) R.color.theme_orange else R.color.white)
            )
    }

    fun setSelectedSpeed(speed: Float) {
        // Does not redraw; the caller notifies the adapter afterwards.
        selectedSpeed = speed
    }
}
