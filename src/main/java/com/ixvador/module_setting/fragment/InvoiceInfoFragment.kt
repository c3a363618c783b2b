/*
 * Collects invoice details for the orders whose ids and amount arrive in the arguments, then
 * submits them in two steps through the view model. Submit copies the trimmed text fields into
 * fields and asks the view model to check them. A true checkInfoStatus opens a confirmation dialog
 * whose confirm button issues the invoice with those stored values and titleType. Picking a saved
 * title fills the form and radio group. Opening the title editor sets isJumpToTitle so the titles
 * dialog reopens when this fragment is shown again.
 */
package com.ixvador.module_setting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import app.click.AntiShake
import app.ext.hide
import app.ext.isEmpty
import app.ext.jump
import app.ext.jumpHasOptions
import app.ext.nav
import app.ext.show
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.InvoiceInfoFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_setting.bean.InvoiceTitleBean
import com.ixvador.module_setting.dialog.InvoiceTitlesDialog
import com.ixvador.module_setting.viewmodel.InvoiceInfoViewModel
import com.ixvador.utils.alert.TToast

/**
 * 填写发票信息界面
 */

class InvoiceInfoFragment : BaseFragment<InvoiceInfoFragmentBinding, InvoiceInfoViewModel>(),
    InvoiceTitlesDialog.OnSelectTitleCallBack {
    /**
     * Set before navigating to the title editor; onHiddenChanged consumes it once to reopen the
     * titles dialog.
     */
    private var isJumpToTitle = false

    companion object {
        const val BUNDLE_IDS = "ids"
        const val BUNDLE_AMOUNT = "amount"
    }

    private var ids = ""
    private var amount = ""//订单id和金额
    /**
     * Only the rgType listener writes this; onTitleSelectListener changes it indirectly by
     * checking a radio button, which fires that listener.
     */
    private var titleType = "1"//1个人，2企业

    /**
     * Built on first use, so mContext is read after setup; NONE skips synchronization of the lazy
     * initializer.
     */
    private val titlesDialog: InvoiceTitlesDialog by lazy(LazyThreadSafetyMode.NONE) {
        InvoiceTitlesDialog(mContext, this)
            .builder()
    }
    /**
     * These three are captured on submit, and the confirm button sends these stored values rather
     * than the live text.
     */
    private var title = ""//抬头
    private var email = ""//邮箱
    private var number = ""//身份证或税号

    override fun init() {
        binding.includeTitle.tvTitle.text = "开票信息"
        arguments?.run {
            ids = getString(BUNDLE_IDS) ?: ""
            amount = getString(BUNDLE_AMOUNT) ?: ""
        }
        // With no ids the screen navigates up, but init does not return, so the remaining setup
        // below still runs.
        if (isEmpty(ids)) {
            TToast.show("请先选择订单")
            nav().navigateUp()
        }
        binding.tvMoney.text = "¥$amount"
        // For example, checking rb_company sets titleType to "2" and relabels the number field for
        // a tax number; rb_person restores "1" and the ID-card labels.
        binding.rgType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_company -> {
                    titleType = "2"
                    binding.etTitle.hint = "请输入单位名称"
                    binding.tvNumberType.text = "纳税人识别号"
                    binding.etNumber.hint = "请输入纳税人识别号"
                }
                R.id.rb_person -> {
                    titleType = "1"
                    binding.etTitle.hint = "请输入个人名称"
                    binding.tvNumberType.text = "身份证号"
                    binding.etNumber.hint = "请输入身份证号"
                }
            }
        }
        // The result arrives through the invoiceTitlesData observer, which hands the list to
        // titlesDialog.
        mViewModel.getInvoiceTitles()
    }

    override fun addOnclickListener() {
        binding.flTitle.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
    }

    override fun createObserver() {
        mViewModel.run {
            // Each new list replaces the dialog's data, including reloads started by the
            // title_update event.
            invoiceTitlesData.observe(viewLifecycleOwner) { it ->
                titlesDialog.setData(it.list)
            }
            // Only true shows the confirmation; false does nothing here.
            checkInfoStatus.observe(viewLifecycleOwner) {
                if (it) {
                    //展示弹窗二次确认
                    alertDialog.setGone()
                        .setTitle("提示")
                        .setMsg("请确认信息是否填写无误")
                        .setLeftButton("取消", null)
                        .setRightButton("确认提交", R.color.theme_orange) {
                            mViewModel.issueInvoice(
                                titleType,
                                title,
                                number,
                                email,
                                "1",
                                amount,
                                ids
                            )
                        }
                        .show()
                }
            }
            // Both buttons pop back to invoiceManagerFragment and keep it on the stack; the second
            // button then opens the records screen from there.
            issueStatus.observe(viewLifecycleOwner) { status ->
                if (status) {
                    alertDialog.setGone()
                        .setTitle("提示").setMsg("发票申请提交成功").setLeftButton("关闭") {
                            nav().popBackStack(
                                R.id.invoiceManagerFragment,
                                false
                            )
                        }
                        .setRightButton("查看发票记录", R.color.theme_orange) {
                            nav().popBackStack(
                                R.id.invoiceManagerFragment,
                                false
                            )
                            jumpHasOptions(nav(), R.id.invoiceRecordsFragment)
                        }.show()
                }
            }
        }
        // When the editor reports a change, the titles are reloaded and the dialog is shown at
        // once; its list is refreshed later, when the reload's observer fires.
        LiveDataBus.getInstance().with("title_update", Boolean::class.java, false).observe(this) {
            if (it) {
                //修改或新增了抬头，刷新抬头列表并继续显示，刷新后会在observe中回调列表
                mViewModel.getInvoiceTitles()
                titlesDialog.show()
            }
        }
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}

    override fun onClick(v: View) {
        // Returns early when AntiShake.check reports true for this view id.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.fl_title -> {
                titlesDialog.show()
            }
            R.id.tv_submit -> {
                // Trimming keeps surrounding spaces out of both the check and the submitted
                // request.
                title = binding.etTitle.text.toString().trim()
                email = binding.etEmail.text.toString().trim()
                number = binding.etNumber.text.toString().trim()
                mViewModel.checkInformation(titleType, title, number, email)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment becomes visible after a jump to the editor; resetting the
        // flag stops later shows from reopening the dialog.
        if (!hidden && isJumpToTitle) {
            titlesDialog.show()
            isJumpToTitle = false
        }
    }

    /**
     * 编辑抬头
     */
    override fun onTitleEditListener(bean: InvoiceTitleBean.ListBean?) {
        // The chosen bean goes to the editor under "bundle_title_data" for editing.
        isJumpToTitle = true
        jump(nav(), R.id.action_invoiceInfoFragment_to_editTitleFragment, Bundle().apply {
            putParcelable("bundle_title_data", bean)
        })
    }

    /**
     * 点击某张抬头
     */
    override fun onTitleSelectListener(bean: InvoiceTitleBean.ListBean?) {
        if (bean != null) {
            binding.etTitle.setText(bean.invoice)
            binding.etEmail.setText(bean.mail)
            binding.etNumber.setText(bean.card_no)
            // Type "2" checks child 1 and any other value, including null, checks child 0; the
            // check fires the rgType listener, which sets titleType and the hints.
            if ("2" == (bean.type)) {
                (binding.rgType.getChildAt(1) as RadioButton).isChecked = true
            } else {
                (binding.rgType.getChildAt(0) as RadioButton).isChecked = true
            }
            // Swaps the placeholder for the chosen title's name and changes the row's background.
            binding.tvTitleChoose.hide()
            binding.tvTitleTop.text = bean.invoice
            binding.tvTitleTop.show()
            binding.flTitle.setBackgroundResource(R.drawable.selector_12)
            // Focus is cleared from all three fields after filling them.
            binding.etTitle.clearFocus()
            binding.etNumber.clearFocus()
            binding.etEmail.clearFocus()
        }
    }

    /**
     * 添加抬头
     */
    override fun onTitleAddListener() {
        isJumpToTitle = true
        // No bundle is passed, so the editor opens without title data for a new title.
        jump(nav(), R.id.action_invoiceInfoFragment_to_editTitleFragment)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): InvoiceInfoFragmentBinding {
        // attachToParent is false, leaving attachment to the fragment framework.
        return InvoiceInfoFragmentBinding.inflate(inflater, container, false)
    }
}
