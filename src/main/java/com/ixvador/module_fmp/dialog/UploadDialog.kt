/*
 * A bottom sheet that lists the transfer targets returned by UserManager and shows the user's own
 * and cloud storage. builder() must run first: it attaches the list adapter and the close and
 * item-click handlers. setSpaceNum fills the storage texts from the cached cloud space value, and
 * the tag overload also stores the tag sent with a click. show() reloads the list each time and
 * then asks UserManager to refresh the cloud space. Tapping an item posts an UploadHomeBaen with
 * the item id and the stored tag on the "bus_cloud_zallario" LiveDataBus channel, then closes the
 * sheet.
 */
package com.ixvador.module_fmp.dialog

import android.animation.ValueAnimator
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.databinding.CloudUploadDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.adapter.UploadAdapter
import com.ixvador.module_fmp.bean.CloudSpaceBean
import com.ixvador.module_fmp.bean.UploadBean
import com.ixvador.module_fmp.bean.UploadHomeBaen
import com.ixvador.utils.ext.toFloatNum
import app.ext.setFontSize

/**
 * 云转存弹框
 */
@Suppress("DEPRECATION")
class UploadDialog(context: Context) : BaseSheetDialog<CloudUploadDialogBinding>(context) {

    /**
     * Holds the last self_size applied, so repeated setSpaceNum calls with the same size do not
     * restart the animation; it starts at 0f.
     */
    private var selfSize: Float = 0f
    private val uploadAdapter: UploadAdapter by lazy(LazyThreadSafetyMode.NONE) { UploadAdapter(R.layout.cloud_zallario_item) }
    /**
     * Stays empty unless setSpaceNum(tag) runs before the user taps an item.
     */
    private var tag: String = ""

    override fun isMatchHeight(): Boolean = true

    fun builder(): UploadDialog {
        // The back key and outside touches cannot close the sheet, so only ivClose or an item tap
        // dismisses it.
        mDialog?.get()?.setCancelable(false)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = uploadAdapter
        }

        binding.ivClose.setOnClickListener { dismiss() }

        uploadAdapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShake.check(view.id.toString() + position)) return@setOnItemClickListener
            val item: UploadBean? = uploadAdapter.getItem(position)
            if (item != null) {
                // The tag is read at click time, so the latest setSpaceNum(tag) call wins.
                val baen = UploadHomeBaen(item.id, tag)
                LiveDataBus.getInstance().with("bus_cloud_zallario").value = baen
            }
            // The sheet closes even when getItem returns null and nothing is posted.
            dismiss()
        }
        return this
    }

    override fun setViewBinding(): CloudUploadDialogBinding = CloudUploadDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun show() {
        super.show()
        // The refresh is only requested after the list loads, so a setSpaceNum call made before
        // show() reads the previously cached space value.
        uploadAdapter.setNewData(UserManager.getInstance().getUploadList())
        UserManager.getInstance().refreshCloudSpace()
    }

    private fun setAnimation(self: Float, cloud: Float) {
        // Nothing runs if either size is zero; otherwise the animator goes from 0 to self over
        // 1000 ms.
        if (self != 0f && cloud != 0f) {
            val anim = ValueAnimator.ofFloat(0f, self).setDuration(1000)
            anim.addUpdateListener { valueAnimator ->
                val curValue = valueAnimator.animatedValue as Float
            }
            anim.start()

        }
    }

    fun setSpaceNum(): UploadDialog {
        val resUserInfo: CloudSpaceBean? = UserManager.getInstance().getCloudSpace().value
        if (resUserInfo != null) {
            val selfSpaceFull = resUserInfo.self_size_full
            var cloudSpaceFull = resUserInfo.cloud_size_full
            // Both markers become "∞", so "999999G" is displayed as "∞" at 16sp.
            if (cloudSpaceFull == "999999G" || cloudSpaceFull == "∞") {
                cloudSpaceFull = "∞"
            }
            binding.tvSelfSpace.text = context.getString(R.string.dg_upload_Storage, selfSpaceFull)
            binding.tvCloudSpace.text = cloudSpaceFull

            if (cloudSpaceFull == "∞") {
                binding.tvCloudSpace.setFontSize(16f)
            } else {
                binding.tvCloudSpace.setFontSize(12f)
                // Only finite cloud sizes reach this point, and only a self_size different from
                // selfSize restarts the animation.
                if (!(selfSize == resUserInfo.self_size.toFloatNum())) {
                    selfSize = resUserInfo.self_size.toFloatNum()
                    setAnimation((resUserInfo.self_size.toFloatNum()), (resUserInfo.cloud_size.toFloatNum()))
                }
            }
        }
        return this
    }

    fun setSpaceNum(tag: String): UploadDialog {
        // The tag is stored before the null check, so taps carry it even when no cloud space value
        // is cached yet.
        this.tag = tag
        val resUserInfo: CloudSpaceBean? = UserManager.getInstance().getCloudSpace().value
        if (resUserInfo != null) {
            val selfSpaceFull = resUserInfo.self_size_full
            var cloudSpaceFull = resUserInfo.cloud_size_full
            if (cloudSpaceFull == "999999G" || cloudSpaceFull == "∞") {
                cloudSpaceFull = "∞"
            }
            binding.tvSelfSpace.text = context.getString(R.string.dg_upload_Storage, selfSpaceFull)
            binding.tvCloudSpace.text = cloudSpaceFull

            if (cloudSpaceFull == "∞") {
                binding.tvCloudSpace.setFontSize(16f)
            } else {
                binding.tvCloudSpace.setFontSize(12f)
                if (!(selfSize == resUserInfo.self_size.toFloatNum())) {
                    selfSize = resUserInfo.self_size.toFloatNum()
                    setAnimation((resUserInfo.self_size.toFloatNum()), (resUserInfo.cloud_size.toFloatNum()))
                }
            }
        }
        return this
    }
}
