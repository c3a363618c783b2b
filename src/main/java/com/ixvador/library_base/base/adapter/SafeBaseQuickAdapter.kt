package com.ixvador.library_base.base.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * A BaseQuickAdapter whose new item views are first taken out of any parent they still have, so
 * a reused view never makes RecyclerView throw "The specified child already has a parent".
 */
abstract class SafeBaseQuickAdapter<T, K : BaseViewHolder>(layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, K>(layoutResId, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        val holder = super.onCreateViewHolder(parent, viewType)
        detachFromParent(holder.itemView)
        return holder
    }

    companion object {
        @JvmStatic
        fun detachFromParent(view: View?) {
            (view?.parent as? ViewGroup)?.removeView(view)
        }
    }
}
