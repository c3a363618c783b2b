/*
 * Fills a popup from one PayToastBean in build(), which sets the texts and images, puts the
 * privilege list into a four-column grid and makes the finish button dismiss. build, or its
 * aliases builder and prepare, has to run before the dialog is shown, because until then the grid
 * has no adapter and the views are empty.
 */
package com.ixvador.module_vip.dialog

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.databinding.VipOpenSuccessDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_common.ext.loadImageSized
import com.ixvador.module_vip.bean.OpenVipBean

/**
 * "VIP opened" popup after a paid order: title, text, the avatar in its VIP frame, a banner and
 * the privileges now unlocked.
 */
class VipOpenSuccessDialog(context: Context, private val payToast: OpenVipBean.PayToastBean?) :
    BaseDialog<VipOpenSuccessDialogBinding>(context) {

    /**
     * Binds each privilege row, loading its icon into the item image and showing its desc as text.
     */
    private val privilegeAdapter =
        object : BaseQuickAdapter<OpenVipBean.PrivilegeBean, BaseViewHolder>(R.layout.vip_open_success_item) {
            override fun convert(helper: BaseViewHolder, item: OpenVipBean.PrivilegeBean) {
                helper.getView<ImageView>(R.id.iv_privilege_item_icon).loadImageSized(item.icon)
                helper.setText(R.id.tv_privilege_item_desc, item.desc)
            }
        }

    /**
     * Every field is read with ?., so a null payToast clears both texts and hands null to each
     * image load and to the adapter instead of throwing.
     */
    fun build(): VipOpenSuccessDialog {
        binding.tvTitle.text = payToast?.title
        binding.tvDesc.text = payToast?.desc
        binding.ivAvatar.loadImageSized(payToast?.avatar)
        binding.ivHeadBg.loadImageSized(payToast?.frame_url)
        binding.ivTq.loadImageSized(payToast?.banner)
        binding.rvTq.layoutManager = GridLayoutManager(context, 4)
        binding.rvTq.adapter = privilegeAdapter
        privilegeAdapter.setNewData(payToast?.privilege)
        binding.tvFinish.setOnClickListener { dismiss() }
        return this
    }

    fun builder(): VipOpenSuccessDialog = build()

    fun prepare(): VipOpenSuccessDialog = build()

    override fun setViewBinding(): VipOpenSuccessDialogBinding =
        VipOpenSuccessDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float = 0.82f
}
