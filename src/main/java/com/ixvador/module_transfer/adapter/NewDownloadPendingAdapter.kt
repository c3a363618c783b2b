/*
 * Shows a RecyclerView list of downloads with two row types: type 2 for rows still in progress and
 * type 1 for finished rows. Each in-progress row uses a DownloadViewHolder that registers itself
 * with the download DAO as a listener under the item's key. The DAO's progress and state callbacks
 * then update that row's views directly. Listeners are added on bind and on attach, and removed on
 * detach and on recycle. State changes ask the host to refresh through
 * DownloadPendingCallback.update(); requests that are not forced are spaced at least 400 ms apart
 * by a main-looper Handler. The selectMode flag switches both row types between a status icon and
 * a checkbox, and progressUiEnabled turns live progress updates on or off.
 */
package com.ixvador.module_transfer.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.library_common.ext.loadImageWithOptionsNoAnimate
import com.ixvador.library_common.ext.loadResourceNoAnimate
import download.AppDatabase
import download.DownloadInfo
import com.ixvador.module_transfer.download.DownloadListener
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.file.FileManager
import app.ext.gone
import app.ext.setTextColorRes
import app.ext.visible
import app.util.formatFileSize
import app.util.formatFileSize2
import app.util.getFormatSize

/**
 * Receives the host callback at construction; the throttled refresh runnable calls its update().
 */
open class NewDownloadPendingAdapter(
    private val downloadPendingCallback: DownloadPendingCallback
) : BaseMultiItemQuickAdapter<DownloadInfo, BaseViewHolder>(emptyList()){
    companion object {
        /**
         * Minimum gap in milliseconds between two non-forced update() calls. It is measured with
         * uptimeMillis, so changes to the wall clock do not affect it.
         */
        private const val CHROME_REFRESH_INTERVAL_MS = 400L
    }

    /**
     * While true, both row types show a checkbox instead of the status icon, and in-progress rows
     * hide their speed text.
     */
    private var selectMode = false

    /**
     * Bound to the main looper, so a delayed refresh always runs update() on the UI thread,
     * whatever thread made the request.
     */
    private val chromeHandler = Handler(Looper.getMainLooper())
    private val chromeRefreshRunnable = Runnable {
        // The time is recorded before update() runs, so the next throttle window starts from this
        // refresh.
        lastChromeRefreshUptimeMs = SystemClock.uptimeMillis()
        downloadPendingCallback.update()
    }

    /**
     * Set only while onBindViewHolder replays state into a holder, so that binding many rows does
     * not queue a header refresh for each one. Forced refreshes ignore it.
     */
    private var suppressChromeRefresh = false
    /**
     * Starts at 0, so elapsed time equals uptime and the first non-forced request runs at once.
     */
    private var lastChromeRefreshUptimeMs = 0L

    /** 为 false 时不更新进度，也不触发顶栏刷新 */
    @Volatile
    var progressUiEnabled = true

    /**
     * update() is the call that the throttled refresh ends in.
     */
    interface DownloadPendingCallback {
        fun backSpeed(speed: String)
        fun update()
    }

    /**
     * Replacing the whole list forces an immediate refresh and cancels any delayed one that is
     * pending.
     */
    override fun setNewData(mutableList: MutableList<DownloadInfo>?) {
        super.setNewData(mutableList)
        refreshFragmentTextView(true)
    }

    /**
     * Removes the holder's DAO registration under its old key before the view is reused for
     * another item.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        if (holder is DownloadViewHolder) {
            unbindHolderListener(holder)
        }
        super.onViewRecycled(holder)
    }

    private fun unbindHolderListener(holder: DownloadViewHolder) {
        val key = holder.key
        // A blank key means the holder was never bound, so there is nothing to unregister.
        if (key.isBlank()) return
        AppDatabase.getInstance().downloadDao()?.removeDownloadListener(key, holder)
    }

    /** 节流通知外部刷新；force 为 true 时立即执行 */
    fun refreshFragmentTextView(force: Boolean = false) {
        // Non-forced requests made while a row is being bound are dropped, not deferred.
        if (suppressChromeRefresh && !force) return
        // A forced refresh cancels any pending post and runs now, so update() is not called a
        // second time shortly after.
        if (force) {
            chromeHandler.removeCallbacks(chromeRefreshRunnable)
            chromeRefreshRunnable.run()
            return
        }
        val now = SystemClock.uptimeMillis()
        val elapsed = now - lastChromeRefreshUptimeMs
        // Enough time has passed since the last refresh, so run now and cancel any pending post.
        if (elapsed >= CHROME_REFRESH_INTERVAL_MS) {
            chromeHandler.removeCallbacks(chromeRefreshRunnable)
            chromeRefreshRunnable.run()
            return
        }
        // Example: last refresh at 1000, now 1150, so elapsed is 150 and the runnable is posted to
        // run 250 ms later, at 1400. Any later request before then replaces the post with a
        // freshly computed delay, so a burst of requests ends in a single update().
        chromeHandler.removeCallbacks(chromeRefreshRunnable)
        chromeHandler.postDelayed(chromeRefreshRunnable, CHROME_REFRESH_INTERVAL_MS - elapsed)
    }

    /**
     * Prefers the DAO's current record for the key, since the list item can be stale. Falls back
     * to the list item when the DAO is unavailable or has no entry for the key.
     */
    private fun resolveDisplayDownloadInfo(dataInfo: DownloadInfo): DownloadInfo {
        val mKey = dataInfo.key
        val latest = AppDatabase.getInstance().downloadDao()?.getDownloadInfoByKey(mKey)
        if (latest != null) return latest
        return dataInfo
    }

    init {
        // Runs during construction; with the last refresh time still 0, the callback fires at
        // once.
        refreshFragmentTextView()
        // The delegate returns each item's itemType field, so that field must be 1 or 2 to match
        // the layouts registered below.
        multiTypeDelegate = ItemTypeDelegate()
        // 2：下载中，1：已完成
        addItemType(2, R.layout.download_ongoing_item)
        addItemType(1, R.layout.download_complete_item)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeSelectMode(fileSelectMode: Boolean) {
        selectMode = fileSelectMode
        // A full refresh is used because the visibility of every row's checkbox and status icon
        // depends on selectMode.
        notifyDataSetChanged()
    }

    /** 重新开启进度更新，并刷新可见的未完成条目；取不到可见范围时刷新前 30 条 */
    fun resyncVisibleProgressFromEngine(rv: RecyclerView? = null) {
        progressUiEnabled = true
        // The visible range is read only from a LinearLayoutManager; a null rv or any other
        // manager goes to the fallback below.
        val lm = rv?.layoutManager as? LinearLayoutManager
        if (lm != null) {
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            // With nothing laid out, findFirstVisibleItemPosition returns -1, which also sends
            // control to the fallback.
            if (first >= 0 && last >= first) {
                for (i in first..last) {
                    // Skips positions outside data and finished rows. Each notifyItemChanged
                    // rebinds the row through onBindViewHolder, which reads the DAO's latest
                    // record.
                    if (i in data.indices && !data[i].isCompleted) {
                        notifyItemChanged(i)
                    }
                }
                return
            }
        }
        // Example: with 12 items all 12 are checked; with 100 items only the first 30 are checked.
        val limit = minOf(data.size, 30)
        for (i in 0 until limit) {
            if (!data[i].isCompleted) {
                notifyItemChanged(i)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Removes and then adds, so a holder that was already registered during binding ends up
        // registered once under its key.
        if (holder is DownloadViewHolder && holder.key.isNotBlank()) {
            unbindHolderListener(holder)
            AppDatabase.getInstance().downloadDao()?.addDownloadListener(holder.key, holder)
        }
    }

    /** Item 移出窗口时移除下载监听器 */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        if (holder is DownloadViewHolder) {
            unbindHolderListener(holder)
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Draws only type 1 (finished) rows. Type 2 rows are bound in onBindViewHolder, which never
     * calls super for a DownloadViewHolder, so they never reach this method.
     */
    override fun convert(holder: BaseViewHolder, item: DownloadInfo) {
        if (holder.itemViewType == 1){
            holder.setText(R.id.tv_download_name,item.fileName).setText(R.id.tv_time, item.contentLength.formatFileSize())
            val extension = FileManager.getExtension(item.fileName)
            val downloadIcon = holder.getView<ImageView>(R.id.iv_download_icon)
            // With no thumbnail, the row shows the icon for the file extension.
            if (item.thumbnail.isNullOrBlank()){
                downloadIcon.loadResourceNoAnimate(OperateUtil.getFileHeaderImgById(extension))
            }else{
                // The thumbnail is cropped to a 36dp square with 5dp rounded corners. The
                // extension icon is used as both the placeholder and the error image.
                val size = SizeUtils.dp2px(36f)
                val requestOptions = RequestOptions().apply {
                    transform(
                        CenterCrop(),
                        RoundedCorners(SizeUtils.dp2px(5f))
                    )
                    override(size, size)
                    error(OperateUtil.getFileHeaderImgById(extension))
                    placeholder(OperateUtil.getFileHeaderImgById(extension))
                }
                downloadIcon.loadImageWithOptionsNoAnimate(item.thumbnail, requestOptions)
            }
            if (selectMode){// 处于选择模式
                holder.setGone(R.id.iv_status,false).setGone(R.id.checkbox,true)
                if(item.isSelected){
                    holder.setImageResource(R.id.checkbox, R.drawable.select_padding_icon)
                }else{
                    holder.setImageResource(R.id.checkbox, R.drawable.select_un_padding_icon)
                }
            }else{
                holder.setGone(R.id.iv_status,true).setGone(R.id.checkbox,false)
            }
        }

    }

    /**
     * DownloadViewHolder rows are bound entirely here and skip the base adapter's binding. All
     * other holders fall through to super at the end.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is DownloadViewHolder) {
            val dataInfo = data[position]
            holder.setGone(R.id.tvSpeed, !selectMode)
            // Key must be set before the replayed callbacks below, because each callback ignores
            // any key that differs from holder.key.
            holder.key = dataInfo.key
            holder.myPosition = position
            // Negative lengths are clamped to 0, which treats them as unknown.
            val total = dataInfo.contentLength.coerceAtLeast(0L)
            val current = dataInfo.finishedLength.coerceAtLeast(0L)
            if (total > 0L) {
                // 避免 int 溢出，缩放进度数值而非字节数
                val scale = 1000L
                // Example: a total of 5,000,000,000 bytes gives max 5,000,000, and 2,500,000,000
                // finished gives progress 2,500,000, a half-full bar. The current value is capped
                // at total, so progress never passes max.
                holder.progressBar.max = (total / scale).toInt()
                holder.progressBar.progress = (current.coerceAtMost(total) / scale).toInt()
            } else {
                // With an unknown total the bar is empty; max keeps whatever value it had before.
                holder.progressBar.progress = 0
            }

            // 先注册监听，再读取最新的下载信息
            AppDatabase.getInstance().downloadDao()?.addDownloadListener(dataInfo.key, holder)
            // Read after the listener is registered, so the display values are at least as new as
            // the record at registration.
            val displayInfo = resolveDisplayDownloadInfo(dataInfo)
            // The try/finally clears the flag even if a replayed callback throws, so later
            // refreshes are not blocked.
            suppressChromeRefresh = true
            try {
                // Does nothing while progressUiEnabled is false; the size line below is written
                // anyway.
                holder.onProgressChanged(
                    displayInfo.key,
                    displayInfo.finishedLength,
                    displayInfo.contentLength,
                    displayInfo.speed
                )
                holder.onStateChanged(
                    displayInfo.key,
                    displayInfo.state,
                    displayInfo.downLabel,
                    displayInfo.isVip == "1"
                )
            } finally {
                suppressChromeRefresh = false
            }

            // The file name and thumbnail come from the list item, while the sizes come from
            // displayInfo.
            holder.nameText.text = dataInfo.fileName
            val sizeDisplay = "${displayInfo.finishedLength.formatFileSize()} / ${displayInfo.contentLength.formatFileSize()}"
            holder.sizeText.text = sizeDisplay

            // 加载缩略图
            val extension = FileManager.getExtension(dataInfo.fileName)
            // Same thumbnail rules as for finished rows in convert.
            if (dataInfo.thumbnail.isNullOrBlank()) {
                holder.iconImage.loadResourceNoAnimate(OperateUtil.getFileHeaderImgById(extension))
            } else {
                val size = SizeUtils.dp2px(36f)
                val requestOptions = RequestOptions().apply {
                    transform(
                        CenterCrop(),
                        RoundedCorners(SizeUtils.dp2px(5f))
                    )
                    override(size, size)
                    error(OperateUtil.getFileHeaderImgById(extension))
                    placeholder(OperateUtil.getFileHeaderImgById(extension))
                }
                holder.iconImage.loadImageWithOptionsNoAnimate(dataInfo.thumbnail, requestOptions)
            }

            // Applies the same checkbox and status switch as convert, using direct view
            // references.
            if (selectMode) {
                // 处于选择模式
                holder.ivStatus.gone()
                holder.checkbox.visible()
                if (dataInfo.isSelected) {
                    holder.checkbox.setImageResource(R.drawable.select_padding_icon)
                } else {
                    holder.checkbox.setImageResource(R.drawable.select_un_padding_icon)
                }
            } else {
                holder.checkbox.gone()
                holder.ivStatus.visible()
            }
        } else {
            // Finished rows reach convert through the base adapter.
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * A view holder that also acts as the DAO listener for one download key. It keeps the last
     * state, label and VIP flag so that progress callbacks can reapply the label styling.
     */
    inner class DownloadViewHolder(itemView: View) : BaseViewHolder(itemView),
        DownloadListener {
        val nameText: TextView = itemView.findViewById(R.id.tv_download_name)
        val sizeText: TextView = itemView.findViewById(R.id.tv_download_size)
        val iconImage: ImageView = itemView.findViewById(R.id.iv_download_icon)
        private val speedText: TextView = itemView.findViewById(R.id.tvSpeed)
        private val retryText: TextView = itemView.findViewById(R.id.tvRetryNum)
        val progressBar: ProgressBar = itemView.findViewById(R.id.mProgressBar)
        val ivStatus: ImageView = itemView.findViewById(R.id.iv_status)
        val checkbox: ImageView = itemView.findViewById(R.id.checkbox)
        val ivIsVip: ImageView = itemView.findViewById(R.id.ivIsVip)

        /**
         * Starts at 5 (queue waiting) until the first state callback arrives.
         */
        private var displayState: Int = 5
        private var downLabel: String? = null
        private var displayIsVip: Boolean = false

        /**
         * Matched against each callback's key; callbacks meant for an item this reused holder no
         * longer shows are ignored.
         */
        var key: String = ""
        var myPosition: Int = -1

        /** 根据状态更新速度文案、颜色与进度条，不改动文件名与缩略图 */
        override fun onStateChanged(key: String, state: Int,downLabel: String?,isVip: Boolean) {
            if (this.key != key) return
            displayState = state
            // States other than 1, 3, 4 and 5 update displayState but leave the views as they are.
            when (state) {
                // 下载中
                1 -> {
                    speedText.text = ""
                    speedText.setTextColorRes(R.color.theme_orange)
                    // Called after displayState is set to 1, so the guard inside
                    // applyDownloadMetaStyle lets the label and VIP icon show.
                    applyDownloadMetaStyle(downLabel,isVip)
                    progressBar.visible()
                    progressBar.progressDrawable =
                        ContextCompat.getDrawable(mContext, R.drawable.new_my_progressbar)
                }
                // 已暂停
                4 -> {
                    speedText.text = "已暂停"
                    speedText.setTextColorRes(R.color.theme_black_8a)
                    retryText.gone()
                    ivIsVip.gone()
                    progressBar.visible()
                    progressBar.progressDrawable =
                        ContextCompat.getDrawable(mContext, R.drawable.my_gray_progressbar)
                }
                // 下载失败
                3 -> {
                    speedText.text = "下载失败"
                    retryText.gone()
                    ivIsVip.gone()
                    speedText.setTextColorRes(R.color.theme_black_8a)
                    progressBar.gone()
                }
                // 队列等待
                5 -> {
                    speedText.text = "队列等待中..."
                    retryText.gone()
                    ivIsVip.gone()
                    speedText.setTextColorRes(R.color.theme_black_8a)
                    progressBar.gone()
                }
            }
            // A refresh request from here is throttled, and it is dropped while the row is being
            // bound.
            if (progressUiEnabled) {
                refreshFragmentTextView()
            }
        }

        /** 更新已下载/总大小、速度与进度条 */
        override fun onProgressChanged(key: String, finished: Long, length: Long, speed: Long) {
            // Both guards return before any view changes, so a disabled UI or a foreign key leaves
            // the row untouched.
            if (!progressUiEnabled) return
            if (this.key != key) return
            val f = finished.coerceAtLeast(0L)
            val t = length.coerceAtLeast(0L)
            sizeText.text = "${f.formatFileSize2()} / ${t.formatFileSize()}"
            // With an unknown total, only the size text changes; speed and the bar keep their
            // previous values.
            if (t > 0L) {
                speedText.text = "${getFormatSize(speed)}/s"
                // Only the downloading state recolors the speed text and reapplies the stored
                // label and VIP flag.
                if (displayState == 1) {
                    speedText.setTextColorRes(R.color.theme_orange)
                    applyDownloadMetaStyle(downLabel,isVip = displayIsVip)
                }
                // 直接在此处更新进度条
                val scale = 1000L
                progressBar.max = (t / scale).toInt()
                progressBar.progress = (finished / scale).toInt()
            }
        }

        /**
         * Stores the label and VIP flag before the state check, so a later change to downloading
         * can reuse them.
         */
        private fun applyDownloadMetaStyle(downLabel: String?, isVip: Boolean) {
            this.downLabel = downLabel
            this.displayIsVip = isVip
            // In any other state the label and VIP icon stay as the state branch left them.
            if (displayState != 1) {
                return
            }
            retryText.visible()
            ivIsVip.visible()
            if (isVip) {
                ivIsVip.setImageResource(R.drawable.icon_down_vip_select)
                retryText.setTextColorRes(R.color.theme_orange)
                retryText.text = downLabel
            } else {
                ivIsVip.setImageResource(R.drawable.icon_down_vip_unselect)
                retryText.setTextColorRes(R.color.theme_black_8a)
                retryText.text = downLabel
            }
            // When the user's auto_down_retry_switch_v2 switch is "1", the retry text stays
            // visible and is written again only when the label is not blank.
            val switchs = UserManager.getInstance().getUserInfo().value?.switchs
            if (switchs?.auto_down_retry_switch_v2 == "1"){
                retryText.visible()
                if (!downLabel.isNullOrBlank()){
                    retryText.text = downLabel
                }
            }
        }
    }

    /**
     * A holder for finished rows with no extra fields; its content is set in convert.
     */
    inner class CompleteDownloadViewHolder(view: View) : BaseViewHolder(view) {
    }

    /**
     * Builds the holders here so that type 2 rows get a DownloadViewHolder. mContext and
     * mLayoutInflater are set because the holders and the base adapter use them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        mContext = context
        mLayoutInflater = LayoutInflater.from(context)
        val baseViewHolder: BaseViewHolder
        when (viewType) {
            2 -> {
                val view = getItemView(R.layout.download_ongoing_item, parent)
                baseViewHolder = DownloadViewHolder(view).also { holder ->
                    if (onItemClickListener != null) {
                        view.setOnClickListener { v: View? ->
                            onItemClickListener.onItemClick(
                                this,
                                v,
                                holder.layoutPosition - headerLayoutCount
                            )
                        }
                    }
                    if (onItemLongClickListener != null) {
                        view.setOnLongClickListener { v: View? ->
                            onItemLongClickListener.onItemLongClick(
                                this,
                                v,
                                holder.layoutPosition - headerLayoutCount
                            )
                        }
                    }
                    // The child click handler is always attached and checks for a listener only
                    // when it is clicked.
                    view.findViewById<View>(R.id.iv_status)?.let { childView ->
                        childView.setOnClickListener { v: View? ->
                            if (onItemChildClickListener != null) {
                                onItemChildClickListener!!.onItemChildClick(
                                    this,
                                    v,
                                    holder.layoutPosition - headerLayoutCount
                                )
                            }
                        }
                    }
                }
            }
            // Type 1 rows get the same click wiring as type 2 rows.
            1 -> {
                val view = getItemView(R.layout.download_complete_item, parent)
                baseViewHolder = CompleteDownloadViewHolder(view).also { holder ->
                    if (onItemClickListener != null) {
                        view.setOnClickListener { v: View? ->
                            onItemClickListener.onItemClick(
                                this,
                                v,
                                holder.layoutPosition - headerLayoutCount
                            )
                        }
                    }
                    if (onItemLongClickListener != null) {
                        view.setOnLongClickListener { v: View? ->
                            onItemLongClickListener.onItemLongClick(
                                this,
                                v,
                                holder.layoutPosition - headerLayoutCount
                            )
                        }
                    }
                    view.findViewById<View>(R.id.iv_status)?.let { childView ->
                        childView.setOnClickListener { v: View? ->
                            if (onItemChildClickListener != null) {
                                onItemChildClickListener!!.onItemChildClick(
                                    this,
                                    v,
                                    holder.layoutPosition - headerLayoutCount
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Types other than 1 and 2 use the base adapter's holder creation.
                baseViewHolder = super.onCreateViewHolder(parent, viewType)
            }
        }
        // RecyclerView refuses an item view that already has a parent, so any existing parent is
        // removed first.
        val itemViewParent = baseViewHolder.itemView.parent
        if (itemViewParent is ViewGroup) {
            itemViewParent.removeView(baseViewHolder.itemView)
        }
        return baseViewHolder
    }

    /**
     * Maps each item to its stored itemType, which selects the layout and holder above.
     */
    private class ItemTypeDelegate : MultiTypeDelegate<DownloadInfo>() {
        override fun getItemType(downloadInfo: DownloadInfo): Int {
            return downloadInfo.itemType
        }
    }
}
