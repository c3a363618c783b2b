/*
 * A dialog that lists sign-in rule strings, one per row, under a fixed title with a close button.
 * build() sets the title, attaches the adapter and wires the close button, and setRules() replaces
 * the rows; both return the dialog so callers can chain them before showing it.
 */
package com.ixvador.module_benefits.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.databinding.SignRuleDialogBinding
import com.ixvador.library_base.base.BaseDialog

/**
 * 签到规则: the sign-in rules, one line each.
 */
class SignRuleDialog(context: Context) : BaseDialog<SignRuleDialogBinding>(context) {

    /**
     * Each row puts one rule string into tv_rule of sign_rule_item.
     */
    private val ruleAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.sign_rule_item) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_rule, item)
        }
    }

    fun build(): SignRuleDialog {
        binding.tvDialogTitle.text = "签到规则"
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = ruleAdapter
        binding.ivDialogClose.setOnClickListener { dismiss() }
        return this
    }

    fun setRules(rules: List<String>?): SignRuleDialog {
        // A null list is passed on as null; otherwise the adapter gets its own copy, so later
        // changes to the caller's list do not reach the rows.
        ruleAdapter.setNewData(rules?.toMutableList())
        return this
    }

    /**
     * Inflates with the dialog's own layout inflater; mDialog and the object it holds must already
     * be set when this runs, or the !! throws.
     */
    override fun setViewBinding(): SignRuleDialogBinding =
        SignRuleDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float = 0.82f
}
