/*
 * Lets the user create or edit one invoice title, chosen by whether a parcelable title record
 * arrives in the fragment arguments. With no record, init shows the person/company selector and
 * hides delete; with a record, it hides the selector, shows delete and fills the form from the
 * record. The radio-group listener keeps titleType and the field hints in step with the selected
 * button. Save passes the trimmed form values, titleType and titleId to the view model, and delete
 * asks for confirmation before passing titleId on.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import app.click.AntiShake
import app.ext.gone
import app.ext.visible
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.EditTitleFragmentBinding
import com.ixvador.module_setting.bean.InvoiceTitleBean
import com.ixvador.module_setting.viewmodel.EditTitleViewModel

/**
 * 编辑发票抬头
 */
class EditTitleFragment : BaseFragment<EditTitleFragmentBinding, EditTitleViewModel>() {
    /**
     * Read from the arguments in init; null puts the screen in add mode, non-null in edit mode.
     */
    private var titleData: InvoiceTitleBean.ListBean? = null
    /**
     * Stays empty in add mode and takes the record's id in edit mode; this one value gates delete
     * and is passed to saveTitle.
     */
    private var titleId: String? = ""
    /**
     * "1" marks a personal title and "2" a company one; it starts as "1" and only the radio-group
     * listener changes it.
     */
    private var titleType = "1"

    companion object {
        const val BUNDLE_TITLE_DATA = "bundle_title_data"
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        EditTitleFragmentBinding.inflate(inflater, container, false)

    override fun addOnclickListener() {
        binding.apply {
            tvDelete.setOnClickListener(this@EditTitleFragment)
            tvSave.setOnClickListener(this@EditTitleFragment)
        }
    }

    override fun onNetworkStateChanged() {

    }

    override fun init() {
        arguments?.let {
            titleData = it.getParcelable(BUNDLE_TITLE_DATA)
        }
        binding.apply {
            // Registered before the prefill below so that checking the second button for a type
            // "2" record fires it, setting titleType to "2" and switching the hints to the company
            // wording.
            rgType.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_person -> {
                        titleType = "1"
                        etTitle.hint = "请输入个人名称"
                        tvNumberType.text = "身份证号"
                        etCard.hint = "请输入身份证号"
                    }
                    R.id.rb_company -> {
                        titleType = "2"
                        etTitle.hint = "请输入单位名称"
                        tvNumberType.text = "纳税人识别号"
                        etCard.hint = "请输入纳税人识别号"
                    }
                }
            }
        }
        titleData.let {
            binding.apply {
                if (it == null) {
                    includeTitle.tvTitle.text = "添加发票抬头"
                    llTitleType.visible()
                    line.visible()
                    tvDelete.gone()
                } else {
                    includeTitle.tvTitle.text = "编辑发票抬头"
                    llTitleType.gone()
                    line.gone()
                    tvDelete.visible()
                    titleId = titleData!!.id
                    // Only type "2" changes the selection, by checking the group's second child;
                    // any other type leaves the group as the layout sets it.
                    if ("2" == titleData!!.type) rgType.getChildAt(1).let {
                        (it as RadioButton).isChecked = true
                    }
                    etTitle.setText(titleData!!.invoice)
                    etCard.setText(titleData!!.card_no)
                    etEmail.setText(titleData!!.mail)
                    // Only the string "1" checks the default box; any other value, including null,
                    // leaves it unchanged.
                    if ("1" == titleData!!.`is_default`) isDefault.isChecked = true
                }
            }
        }
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {
    }

    override fun onClick(v: View) {
        // When AntiShake.check returns true for this view id, the click is dropped, so quick
        // repeated taps do not save or delete twice.
        if (AntiShake.check(v.id)) return
        binding.apply {
            when (v.id) {
                R.id.tv_delete -> {
                    // titleId is non-empty only in edit mode, so the dialog opens only for an
                    // existing record, and deleteTitle runs only from the confirm button.
                    if (!titleId.isNullOrEmpty()) {
                        getAlertDialog().setGone().setTitle("提示")
                            .setMsg("删除后信息将无法恢复，是否确定删除")
                            .setLeftButton("关闭", null)
                            .setRightButton("确定", R.color.theme_orange) {
                                mViewModel.deleteTitle(titleId!!)
                            }
                            .show()
                    }
                }
                R.id.tv_save -> {
                    val titleName = etTitle.text.toString().trim()
                    val cardNumber = etCard.text.toString().trim()
                    val email = etEmail.text.toString().trim()
                    // All three fields are trimmed before sending; in add mode titleId is still
                    // the empty string it started as.
                    mViewModel.saveTitle(
                        titleType,
                        titleName,
                        cardNumber,
                        email,
                        isDefault.isChecked,
                        titleId!!
                    )
                }
            }
        }
    }
}
