/*
 * Shows the invoice management menu and sends each entry to its own screen. init fills the shared
 * header with the page title and makes its right-hand text visible. onClick drops rapid repeat
 * taps, then maps each of the four registered views to a navigation action through jump(nav(),
 * ...). The generic view model is not used here: the observer and data-loading hooks are empty.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.AntiShake
import app.ext.jump
import app.ext.nav
import app.ext.visible
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.InvoiceManagerFragmentBinding

/**
 * 我的发票
 */
class InvoiceManagerFragment : BaseFragment<InvoiceManagerFragmentBinding, GeneralViewModel>() {

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        InvoiceManagerFragmentBinding.inflate(inflater, container, false)

    override fun addOnclickListener() {
        binding.apply {
            includeTitle.tvRight.setOnClickListener(this@InvoiceManagerFragment)
            tvInvoiceOrder.setOnClickListener(this@InvoiceManagerFragment)
            tvInvoiceRecord.setOnClickListener(this@InvoiceManagerFragment)
            tvInvoiceTitle.setOnClickListener(this@InvoiceManagerFragment)
        }
    }

    override fun onNetworkStateChanged() {
    }

    override fun init() {
        binding.apply {
            // Header texts come from string resources, and the right-hand text is made visible
            // because it serves as a fourth entry point.
            includeTitle.tvTitle.text = getString(R.string.fm_Invoice_management)
            includeTitle.tvRight.text = getString(R.string.fm_Invoice_description)
            includeTitle.tvRight.visible()
        }
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }

    override fun onClick(v: View) {
        // Debounced per view id, so a double tap does not push the same destination twice.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.tv_invoice_order -> jump(
                nav(),
                R.id.action_invoiceManagerFragment_to_invoiceOrderFragment
            )
            R.id.tv_invoice_record -> jump(
                nav(),
                R.id.action_invoiceManagerFragment_to_invoiceRecordsFragment
            )
            R.id.tv_invoice_title -> jump(
                nav(),
                R.id.action_invoiceManagerFragment_to_invoiceTitlesFragment
            )
            // The header's right-hand text, shown in init, opens the explanation screen.
            R.id.tv_right -> jump(
                nav(),
                R.id.action_invoiceManagerFragment_to_invoiceExplainFragment
            )
        }
    }
}
