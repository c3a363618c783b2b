/*
 * Shows upload choices in a bottom sheet, with the first item whose id matches the scan id in its
 * own card and the remaining items in a four-column grid. builder() sets up the grid and click
 * handling; without it the grid has no adapter and clicks do nothing. show() binds the list from
 * setUploadList, or from UserManager when none was set, and then asks UserManager to refresh. A
 * click sends the item id and the current tag to the listener, or to the "bus_cloud_zallario" bus
 * when no listener is set, and then closes the sheet.
 */
package com.ixvador.module_fmp.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.click.AntiShake
import app.ext.adjustTextSize
import app.ext.hide
import app.ext.show
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.databinding.CloudUploadSheetDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.adapter.UploadGridAdapter
import com.ixvador.module_fmp.bean.UploadBean
import com.ixvador.module_fmp.bean.UploadHomeBaen
import com.ixvador.utils.ext.toFloatNum

class UploadSheetDialog(context: Context) : BaseSheetDialog<CloudUploadSheetDialogBinding>(context) {

    companion object {
        private const val SCAN_ITEM_ID = "1"
    }

    /**
     * When this is null, clicks are posted on the bus instead.
     */
    private var itemClickListener: ((itemId: String, tag: String) -> Unit)? = null

    /**
     * When this is null, UserManager's list is read again on each show().
     */
    private var uploadList: MutableList<UploadBean>? = null

    private val uploadAdapter by lazy(LazyThreadSafetyMode.NONE) { UploadGridAdapter(R.layout.cloud_zallario_grid_item) }

    /**
     * The used size that was last animated. It starts at 0, so the first non-zero used size
     * animates.
     */
    private var lastSelfSize = 0f

    /**
     * Sent with every click. It stays empty unless setTag or setSpaceNum(tag) is called.
     */
    private var tag = ""

    override fun isMatchHeight(): Boolean = false

    private fun bindUploadList() {
        val items = uploadList ?: UserManager.getInstance().uploadBeans
        // The scan item is shown as a separate card, the rest go into the grid
        val scanItem = items.firstOrNull { it.id == SCAN_ITEM_ID }
        // With no scan item, both the card and the section title are hidden.
        if (scanItem == null) {
            binding.clScanCard.hide()
            binding.tvSectionTitle.hide()
        } else {
            binding.clScanCard.show()
            binding.tvSectionTitle.show()
            binding.tvScanTitle.text = scanItem.title
            binding.tvScanDescribe.text = scanItem.describe
            binding.ivScanIcon.setImageResource(scanItem.icon)
        }
        // Every item with the scan id is left out of the grid, even duplicates that the card does
        // not show.
        uploadAdapter.setNewData(items.filter { it.id != SCAN_ITEM_ID }.toMutableList())
    }

    fun builder(): UploadSheetDialog {
        mDialog?.get()?.setCancelable(true)
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 4)
            adapter = uploadAdapter
        }
        binding.clScanCard.setOnClickListener { onUploadItemClick(SCAN_ITEM_ID) }
        uploadAdapter.setOnItemClickListener { _, view, position ->
            val code = "${view.id}$position"
            // When AntiShake.check returns true for this view-and-position key, the click is
            // dropped.
            if (AntiShake.check(code)) return@setOnItemClickListener
            val curInfo = uploadAdapter.getItem(position)
            // A null item from getItem leaves the click unhandled.
            curInfo?.let { info -> onUploadItemClick(info.id) }
        }
        return this
    }

    override fun setViewBinding(): CloudUploadSheetDialogBinding =
        CloudUploadSheetDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    private fun onUploadItemClick(itemId: String) {
        val listener = itemClickListener
        if (listener != null) {
            listener.invoke(itemId, tag)
        } else {
            LiveDataBus.getInstance().with("bus_cloud_zallario").value = UploadHomeBaen(itemId, tag)
        }
        // The sheet is dismissed on both paths.
        dismiss()
    }

    override fun show() {
        super.show()
        // Items are bound before the refresh, and nothing here binds them again afterwards.
        bindUploadList()
        UserManager.getInstance().refreshUploadHome()
    }

    fun setSpaceNum(tag: String): UploadSheetDialog {
        this.tag = tag
        updateCloudSpace()
        return this
    }

    /** The tag passed back with the chosen item. */
    fun setTag(tag: String): UploadSheetDialog {
        this.tag = tag
        return this
    }

    fun setOnItemClickListener(listener: ((itemId: String, tag: String) -> Unit)?): UploadSheetDialog {
        itemClickListener = listener
        return this
    }

    fun setUploadList(list: MutableList<UploadBean>): UploadSheetDialog {
        uploadList = list
        return this
    }

    fun setSpaceNum(): UploadSheetDialog {
        updateCloudSpace()
        return this
    }

    private fun updateCloudSpace() {
        // Does nothing while the LiveData holds no value yet.
        val cloudSpaceBean = UserManager.getInstance().cloudSpaceLiveData.value ?: return
        val freeSpace = cloudSpaceBean.self_size_full
        var totalSpace = cloudSpaceBean.cloud_size_full
        // Both values are shown as "∞" and take the 14f branch, with the bar at 0.
        if (totalSpace == "999999G" || totalSpace == "∞") totalSpace = "∞"
        binding.tvSelfSpace.text = freeSpace
        binding.tvCloudSpace.text = totalSpace
        binding.progressBar.max = 100
        if (totalSpace == "∞") {
            binding.tvSelfSpace.adjustTextSize(14f)
            binding.tvCloudSpace.adjustTextSize(14f)
            binding.tvSpaceDivider.adjustTextSize(14f)
            binding.progressBar.visibility = View.VISIBLE
            binding.progressBar.progress = 0
        } else {
            binding.tvSelfSpace.adjustTextSize(12f)
            binding.tvCloudSpace.adjustTextSize(12f)
            binding.tvSpaceDivider.adjustTextSize(12f)
            binding.progressBar.visibility = View.VISIBLE
            val total = cloudSpaceBean.cloud_size.toFloatNum()
            // For example, used 30 of a total of 120 gives 25. A total of 0 gives 0, and used 150
            // of 120 is capped at 100.
            binding.progressBar.progress = when {
                total <= 0f -> 0
                cloudSpaceBean.self_size.toFloatNum() >= total -> 100
                else -> (cloudSpaceBean.self_size.toFloatNum() / total * 100).toInt()
            }
            // Animate only when the used size has changed
            if (lastSelfSize != cloudSpaceBean.self_size.toFloatNum()) {
                lastSelfSize = cloudSpaceBean.self_size.toFloatNum()
                setAnimation(cloudSpaceBean.self_size.toFloatNum(), total)
            }
        }
    }

    private fun setAnimation(used: Float, total: Float) {
        // With a used or total size of 0, the static progress set by the caller stays as it is.
        if (used == 0f || total == 0f) return
        // Uses the same capped percentage as updateCloudSpace, so the animation ends where the
        // static value was.
        val targetProgress = if (used >= total) 100 else (used / total * 100).toInt()
        ValueAnimator.ofInt(0, targetProgress).apply {
            duration = 1000L
            addUpdateListener { animator ->
                binding.progressBar.progress = animator.animatedValue as Int
            }
            start()
        }
    }
}
