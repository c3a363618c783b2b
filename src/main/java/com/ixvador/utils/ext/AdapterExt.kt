/*
 * Adapter helpers that inflate a footer view with adjustable top spacing and give a
 * BaseQuickAdapter a fade-in item animation.
 */
package com.ixvador.utils.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.ixvador.R
import app.ext.setMargins

/**
 * 底部分割view
 */
fun createFooterView(context: Context, spaceDp: Float? = null): View {
    val footer = LayoutInflater.from(context).inflate(R.layout.staggered_footer, null, false)
    // When spaceDp is null the layout's own spacing is kept; otherwise the Space's top margin
    // becomes spaceDp converted to pixels.
    if (spaceDp != null) {
        val viewSpace = footer.findViewById<Space>(R.id.space)
        viewSpace.setMargins(0, SizeUtils.dp2px(spaceDp), 0, 0)
    }
    return footer
}

/** createFooterView(context) called on the context. */
fun Context.createFooterView(): View = createFooterView(this)

/**
 * The fade starts from alpha 0.2; when isFirstOnly is false, items animate again each time they
 * are shown.
 */
fun BaseQuickAdapter<*, *>.setAnimation(isFirstOnly: Boolean = false) {
    // 只执行Alpha动画
    openLoadAnimation(AlphaInAnimation(0.2F))
    // 动画执行时间
    setDuration(300)
    // 是否只在第一次执行动画
    this.isFirstOnly(isFirstOnly)
}
