/*
 * Builds the home screen from a fixed list of segments whose itemType picks one of three holders:
 * the top block, the recent-file block, or the footer. Click wiring happens once per holder in
 * onCreateViewHolder. Data binding happens on every bind and reads the HomeInfo given to
 * updateInfo, which refreshes the whole list. Every click reads the listener at tap time, so taps
 * before setOnItemClickListener are dropped. The top block nests TagAdapter in a four-column grid,
 * and the content block nests HomeBotAdaper, whose taps are mapped back to RecentlyFileLog items.
 */
package com.ixvador.module_main.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.storage.MMKVUtil
import com.ixvador.R
import com.ixvador.databinding.ItemHomeContentBinding
import com.ixvador.databinding.ItemHomeFooterBinding
import com.ixvador.databinding.ItemHomeMeunBinding
import com.ixvador.databinding.ItemHomeTopBinding
import com.ixvador.library_common.ext.loadImage
import com.ixvador.module_main.bean.HomeInfo
import com.ixvador.module_main.bean.HomeMultiBean

/**
 * 首页列表：0 顶部（头像、空间、分类、常用入口、福利）、1 最近文件（可展开）、2 页脚。
 * 点击都交给 [ItemClickListener]。
 */
class HomeAdapter(
    private val activity: FragmentActivity,
    private val lifecycle: Lifecycle,
    private val items: List<HomeMultiBean>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener {
        fun onViewClick(view: View)
        fun onTagClick(name: String, tag: String)
        fun onWebClick(touchYX: String)
        fun onRecentClick(recently: HomeInfo.RecentlyFileLog)
        fun onMenuClick(position: Int)
        fun onFileClick(data: HomeInfo.RecentlyFileLog)
        fun onTipsClick(view: View, tips: String)
    }

    /** 收起时最近文件只显示这么多条。 */
    private val foldCount = 3

    /**
     * Null until updateInfo is called. While it is null, bindTop shows an empty name and space
     * text, 0 progress, and hides the optional views.
     */
    private var info: HomeInfo? = null
    private var listener: ItemClickListener? = null
    /**
     * Written by the touch listener on release and read by the click listener that follows. It
     * stays empty until the first release on ivVip or ivTopBg.
     */
    private var touchYX = ""

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * Every segment reads info, so the whole list is redrawn. Setting the field without notifying
     * would leave stale views until the next bind.
     */
    fun updateInfo(info: HomeInfo?) {
        this.info = info
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The segment's itemType is used directly as the view type: 0 is the top block, 1 is recent
     * files, and any other value becomes the footer.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType

    private class TopHolder(val binding: ItemHomeTopBinding) : RecyclerView.ViewHolder(binding.root)
    private class ContentHolder(val binding: ItemHomeContentBinding) : RecyclerView.ViewHolder(binding.root)
    private class FooterHolder(val binding: ItemHomeFooterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Listeners are attached here once per holder, not on each bind, because they look up listener
     * and info only when tapped.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> TopHolder(ItemHomeTopBinding.inflate(inflater, parent, false)).also { bindTopClicks(it.binding) }
            1 -> ContentHolder(ItemHomeContentBinding.inflate(inflater, parent, false)).also { bindContentClicks(it.binding) }
            else -> FooterHolder(ItemHomeFooterBinding.inflate(inflater, parent, false)).also { holder ->
                holder.binding.tvDynamicSettings.setOnClickListener { listener?.onViewClick(it) }
            }
        }
    }

    /**
     * Footer holders have no data to bind, so they fall through the when.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopHolder -> bindTop(holder.binding)
            is ContentHolder -> bindContent(holder.binding)
        }
    }

    private fun bindTopClicks(b: ItemHomeTopBinding) {
        // One listener is shared by all these views, so the receiver tells them apart by the view
        // it is given.
        val click = View.OnClickListener { listener?.onViewClick(it) }
        listOf(b.tvDocument, b.tvImage, b.tvZip, b.tvVideo, b.tvMusic, b.rlSearch, b.rlHomeBenefits)
            .forEach { it.setOnClickListener(click) }
        // The touch point of the last release goes with the web tap, as "y*x".
        val recordTouch = View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) touchYX = event.y.toString() + "*" + event.x
            // Returning false leaves the event unconsumed, so the click still fires. The release
            // is seen first, so the click sends the current point, e.g. y 120.5 and x 40.0 give
            // "120.5*40.0".
            false
        }
        b.ivVip.setOnTouchListener(recordTouch)
        b.ivTopBg.setOnTouchListener(recordTouch)
        b.ivVip.setOnClickListener { listener?.onWebClick(touchYX) }
        b.ivTopBg.setOnClickListener { listener?.onWebClick(touchYX) }
        // Nothing is sent when expert_tips is null or blank, which matches bindTop hiding this
        // view in that case.
        b.ivExpertDetails.setOnClickListener { view ->
            info?.expert_tips?.takeIf { it.isNotBlank() }?.let { listener?.onTipsClick(view, it) }
        }
        // The layout manager is set once per holder, and bindTop swaps only the adapter.
        b.meunRecy.layoutManager = GridLayoutManager(activity, 4)
        // These two views are hidden at creation, and bindTop never shows them again.
        b.bannerView.visibility = View.GONE
        b.fastRec.visibility = View.GONE
    }

    private fun bindTop(b: ItemHomeTopBinding) {
        val data = info
        b.tvName.text = data?.nickname ?: ""
        b.ivAvatar.loadImage(data?.logo)
        // The badge needs is_vip to be exactly "1" and a non-blank icon; any other value, null
        // included, hides it. After the "1" check, data is known to be non-null.
        if ("1" == data?.is_vip && !data.vip_icon.isNullOrBlank()) {
            b.ivVip.visibility = View.VISIBLE
            b.ivVip.loadImage(data.vip_icon)
        } else {
            b.ivVip.visibility = View.GONE
        }
        b.ivExpertDetails.visibility = if (data?.expert_tips.isNullOrBlank()) View.GONE else View.VISIBLE
        // Each missing size becomes "0", e.g. use_size "1.2G" with a null total_size gives
        // "1.2G/0". With no info at all, the text is empty.
        b.tvSpace.text = if (data == null) "" else "${data.use_size ?: "0"}/${data.total_size ?: "0"}"
        b.progressBar.max = 100
        // The value must parse as a whole number: "150" is clamped to 100, "-5" to 0, and "37.5",
        // blank or null give 0.
        b.progressBar.progress = data?.use_percent?.toIntOrNull()?.coerceIn(0, 100) ?: 0
        if (data?.banner_img.isNullOrBlank()) {
            b.ivTopBg.visibility = View.GONE
        } else {
            b.ivTopBg.visibility = View.VISIBLE
            b.ivTopBg.loadImage(data?.banner_img)
        }
        // The fixed menu row: its children are the benefits and referral entries, by position.
        for (i in 0 until b.rlMenu.childCount) {
            // Each listener keeps its own i, and all of them are replaced on every bind.
            b.rlMenu.getChildAt(i).setOnClickListener { listener?.onMenuClick(i) }
        }
        // A fresh grid adapter is made on each bind. A null tag_list gives an empty grid.
        b.meunRecy.adapter = TagAdapter(data?.tag_list.orEmpty())
    }

    /**
     * An inner class, so its rows reach the outer listener.
     */
    private inner class TagAdapter(private val tags: List<HomeInfo.Tag>) :
        RecyclerView.Adapter<TagAdapter.Holder>() {
        inner class Holder(val binding: ItemHomeMeunBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemHomeMeunBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = tags.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val tag = tags[position]
            holder.binding.tvName.text = tag.name
            holder.binding.ivMeun.loadImage(tag.icon)
            // A null name or tag is sent as an empty string, so the receiver always gets non-null
            // values.
            holder.binding.root.setOnClickListener { listener?.onTagClick(tag.name ?: "", tag.tag ?: "") }
        }
    }

    private fun bindContentClicks(b: ItemHomeContentBinding) {
        b.rlOpen.setOnClickListener { listener?.onViewClick(it) }
        b.recBot.layoutManager = LinearLayoutManager(activity)
        // Nested scrolling is turned off so this list moves with the outer RecyclerView instead of
        // scrolling on its own.
        b.recBot.isNestedScrollingEnabled = false
        val recentAdapter = HomeBotAdaper()
        // The position is the nested list's own position. If no item is found there, the tap is
        // dropped.
        recentAdapter.setOnItemClickListener { _, _, position ->
            recentAdapter.getItem(position)?.let { listener?.onFileClick(it) }
        }
        // Only taps on tv_file_info are forwarded; taps on other child views are ignored.
        recentAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_file_info) recentAdapter.getItem(position)?.let { listener?.onRecentClick(it) }
        }
        b.recBot.adapter = recentAdapter
    }

    private fun bindContent(b: ItemHomeContentBinding) {
        val all = info?.recently_file_log.orEmpty()
        // The expanded state comes from the stored flag home_show_file, which defaults to folded.
        val open = MMKVUtil.get("home_show_file", false)
        // With five recent files and the list folded, the first three are shown; when expanded,
        // all five are.
        val shown = if (open) all else all.take(foldCount)
        (b.recBot.adapter as? HomeBotAdaper)?.setNewData(shown.toMutableList())
        // Emptiness is judged on the full list, not the folded one, so the empty view appears only
        // when there are no files at all.
        val empty = all.isEmpty()
        b.includeEmpty.root.visibility = if (empty) View.VISIBLE else View.GONE
        b.recBot.visibility = if (empty) View.GONE else View.VISIBLE
        // The expand toggle is offered only when there is more than the folded list shows.
        b.rlOpen.visibility = if (all.size > foldCount) View.VISIBLE else View.GONE
        // The arrow is turned 180 degrees while the list is expanded.
        b.ivOpen.rotation = if (open) 180f else 0f
    }
}
