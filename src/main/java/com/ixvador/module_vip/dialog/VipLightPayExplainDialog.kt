/*
 * Shows a bottom sheet explaining a light-pay rule: a title, with a string-resource fallback, over
 * a list of the rule's content rows in a RecyclerView. Callers construct it and call builder,
 * which locks the sheet open, binds the rule and returns the same dialog for chaining.
 */
package com.ixvador.module_vip.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvador.R
import com.ixvador.databinding.VipUpdateExplainDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_vip.adapter.VipUpInfoAdapter
import com.ixvador.module_vip.bean.VipBean
import app.ext.hide

/**
 * VIP 轻支付规则说明弹窗
 */
class VipLightPayExplainDialog(context: Context) :
    BaseSheetDialog<VipUpdateExplainDialogBinding>(context) {

    private val vipUpInfoAdapter by lazy(LazyThreadSafetyMode.NONE) { VipUpInfoAdapter() }

    override fun isMatchHeight(): Boolean = false

    /**
     * Throws if mDialog or the dialog it references is null.
     */
    override fun setViewBinding(): VipUpdateExplainDialogBinding =
        VipUpdateExplainDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    fun builder(rule: VipBean.LightPayRuleBean): VipLightPayExplainDialog {
        mDialog?.get()?.apply {
            // Back presses, outside taps, hiding and dragging are all disabled, so only the close
            // and confirm buttons dismiss the sheet.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        mDialog?.get()?.behavior?.isHideable = false
        mDialog?.get()?.behavior?.setDraggable(false)

        // Both a null and an empty title fall back to the default label.
        binding.tvTitle.text = rule.title
            ?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.fm_vip_b_light_pay_label)
        // The single explanation text is hidden; the rule's content appears only as list rows.
        binding.tvExplain.hide()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext?.get())
            adapter = vipUpInfoAdapter
        }
        vipUpInfoAdapter.setNewData(rule.content)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
        return this
    }
}
