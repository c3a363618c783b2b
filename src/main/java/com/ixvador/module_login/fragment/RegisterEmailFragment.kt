/*
 * Runs the email registration screen: the user types an address, a suffix list from the view model
 * fills a pick list under the input, and Next asks for privacy consent before requesting a code.
 * init wires the text watcher and requests suffixes, and createObserver stores them when they
 * arrive. Once smsCode carries a non-empty msgid, it navigates to the code screen.
 * isCheckSelectPhone is the shared consent state that the checkbox, the consent dialog and
 * submitMailAddress all read or change.
 */
package com.ixvador.module_login.fragment

import android.os.Bundle
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake
import app.ext.editTextString
import app.ext.gone
import app.ext.hide
import app.ext.isEmpty
import app.ext.jump
import app.ext.nav
import app.ext.show
import app.permission.LoginPermissionsDialog
import app.util.TextViewUtil
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.LoginRegisterEmailFragmentBinding
import com.ixvador.module_login.adapter.MailSuffixAdapter
import com.ixvador.module_login.dialog.SupportMailDialog
import com.ixvador.module_login.viewmodel.RegisterViewModel
import com.ixvador.module_setting.bean.EmailRegisterSuffix
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.dp2Px
import com.ixvador.utils.ext.protocolSpannable
import com.ixvador.utils.ext.protocolSpannable2
import java.lang.ref.WeakReference
import java.util.ArrayList

class RegisterEmailFragment : BaseFragment<LoginRegisterEmailFragmentBinding, RegisterViewModel>(), TextWatcher {

    /**
     * Set in submitMailAddress before consent is asked, and read at navigation time so the code
     * screen gets the address that was submitted.
     */
    private var mailAddress: String? = null
    /**
     * Stays null until the view model delivers suffixes; the suffix popup and the look-mail entry
     * both do nothing useful until then.
     */
    private var registerSuffix: EmailRegisterSuffix? = null

    /**
     * Consent flag: seeded from the is_check_privacy argument in init, flipped by the checkbox,
     * and set to true by the dialog's agree button; when true, showProtocolDialog skips the
     * dialog.
     */
    var isCheckSelectPhone = false
    private val protocolText = "请您认真阅读《用户服务协议》 和《隐私政策》的全部条款，接受后可开始使用我们的服务。"
    /**
     * Built on first use without synchronization, which relies on it only being touched from the
     * main thread.
     */
    private val protocolDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoginPermissionsDialog(mContext).builder()
    }

    private val indateDialog by lazy(LazyThreadSafetyMode.NONE) {
        SupportMailDialog(requireActivity())
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): LoginRegisterEmailFragmentBinding {
        return LoginRegisterEmailFragmentBinding.inflate(inflater, container, false)
    }

    private fun setProtocolText(protocol: String) {
        binding.tvAgreement.text = protocol.protocolSpannable(WeakReference(mContext), R.color.theme_black)
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Runs agreeCallback at once if consent is already given; otherwise it runs only from the
     * agree button, after the flag and checkbox image are updated. Disagree passes no action, and
     * an exception while building or showing the dialog is printed and swallowed, so the code
     * request is not sent in either case.
     */
    private fun showProtocolDialog(agreeCallback: () -> Unit) {
        if (!isCheckSelectPhone) {
            try {
                protocolDialog
                    .setContent(
                        protocolText.protocolSpannable2(
                            WeakReference(mContext),
                            R.color.theme_orange
                        ), R.color.theme_black
                    )
                    .setLeftClick("同意") {
                        isCheckSelectPhone = true
                        updateCheckboxImage()
                        agreeCallback()
                    }
                    .setRightClick("不同意", null)
                    .setBtnBg(R.drawable.bg_theme_orange_45, R.drawable.bg_e5_stroke_25)
                    .setTextColor(R.color.white, R.color.theme_black)
                    .setTextFont(
                        Typeface.create("sans-serif-medium", Typeface.NORMAL),
                        Typeface.create("sans-serif", Typeface.NORMAL)
                    )
                    .setTextHeight(mContext.dp2Px(39f))
                    .setMargin(
                        0,
                        mContext.dp2Px(16f),
                        mContext.dp2Px(20f),
                        mContext.dp2Px(16f),
                        0
                    )
                    .setMargin(1, mContext.dp2Px(14.5f), 0, 0, 0)
                    .setMargin(
                        2,
                        mContext.dp2Px(10f),
                        0,
                        mContext.dp2Px(14.5f),
                        0
                    )
                    .setDialogBg(R.drawable.bg_f9_radius_24)
                protocolDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            agreeCallback()
        }
    }

    private fun updateCheckboxImage() {
        if (isCheckSelectPhone) {
            binding.checkbox01.setImageResource(R.drawable.one_login_check)
        } else {
            binding.checkbox01.setImageResource(R.drawable.one_login_uncheck)
        }
    }

    private fun showSuffixPop(text: String) {
        // Bails out while suffixes are not loaded; with empty text and null suffixes the let block
        // below is skipped anyway.
        if (registerSuffix == null && !TextUtils.isEmpty(text)) return

        registerSuffix?.let {
            val showData = ArrayList<String>()
            var mailName = ""
            // Example: with "abc@ex", mail is "abc" and suffix is "ex", so only entries containing
            // "@ex" are kept; only the text between the first and second '@' is matched.
            if (text.contains("@")) {
                showData.clear()
                val split = text.split('@')
                val mail = split[0]
                val suffix = split[1]
                if (TextUtils.isEmpty(suffix)) {
                    showData.addAll(it.suffixs)
                } else {
                    it.suffixs.forEach { sf ->
                        if (sf.contains("@$suffix")) showData.add(sf)
                    }
                }
                // The chosen adapter item is later appended directly to mailName, so for "abc@ex"
                // the result is "abc" plus the entry.
                mailName = mail
            } else {
                mailName = text
                showData.addAll(it.suffixs)
            }

            // An empty match list hides the popup and restores the look-mail entry per config;
            // otherwise the entry is hidden while the popup is visible.
            if (showData.size <= 0) {
                updateLookMailVisibility()
                binding.shadowLayout.hide()
            } else {
                binding.tvLookMail.gone()
                binding.shadowLayout.show()
            }
            // A fresh adapter and layout manager are installed on every text change, bound to the
            // current mailName.
            val adapter = MailSuffixAdapter(mailName)
            binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
            binding.recyclerView.adapter = adapter

            adapter.setOnItemClickListener { _, _, position ->
                val suffix = adapter.getItem(position)
                if (suffix != null) {
                    val completeStr = mailName + suffix
                    // setText fires afterTextChanged again, which can reopen the popup, so the
                    // hide below must come after it to leave the popup closed.
                    binding.edPhone.setText(completeStr)
                    binding.edPhone.setSelection(completeStr.length)
                    // 更新查看邮箱UI可见性
                    updateLookMailVisibility()
                    // 隐藏后缀选择器布局
                    binding.shadowLayout.hide()
                }
            }
            adapter.setNewData(showData)
        }
    }

    /**
     * 根据配置显示或隐藏查看邮箱入口
     */
    private fun updateLookMailVisibility() {
        // Only the exact string "1" shows the entry; null suffixes or any other value hide it.
        if (registerSuffix?.show_email_white_list_text == "1") {
            binding.tvLookMail.show()
        } else {
            binding.tvLookMail.gone()
        }
    }

    override fun addOnclickListener() {
        binding.tvNext.setOnClickListener(this)
        binding.tvLookMail.setOnClickListener(this)
        // The checkbox toggles through its own lambda rather than onClick, so it bypasses the
        // AntiShake check.
        binding.checkbox01.setOnClickListener {
            isCheckSelectPhone = !isCheckSelectPhone
            updateCheckboxImage()
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // An empty field hides the popup and restores the look-mail entry; any other text reruns
        // the suffix filter on the field's current content.
        if (editable.toString().isNotEmpty()) {
            showSuffixPop(binding.edPhone.text.toString())
        } else {
            updateLookMailVisibility()
            binding.shadowLayout.hide()
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun createObserver() {
        // Observed with the fragment itself as owner, while smsCode below uses the view lifecycle
        // owner.
        mViewModel.registerSuffix.observe(this) {
            registerSuffix = it
            updateLookMailVisibility()
        }

        mViewModel.smsCode.observe(viewLifecycleOwner) {
            it?.let {
                // Navigates only when msgid is non-empty, passing the stored address, a fixed type
                // string, and the smsCode object as a parcelable.
                if (!it.msgid.isEmpty()) {
                    // 跳转短信验证码页面
                    nav().jump(
                        R.id.action_registerEmailFragment_to_smsCodeFragment, Bundle().apply {
                            putString("bundle_mail", mailAddress)
                            putString("bundle_type", "check_register_Main")
                            putParcelable("bundle_smsdata", it)
                        }
                    )
                }
            }
        }
    }

    override fun init() {
        binding.includeTitle.tvTitle.text = getString(R.string.login_register_with_email)
        TextViewUtil.bindEnabledState(
            binding.tvNext,
            binding.edPhone
        )
        // A missing argument leaves consent unchecked.
        isCheckSelectPhone = arguments?.getBoolean("is_check_privacy") ?: false
        updateCheckboxImage()
        // 输入邮箱监听
        binding.edPhone.addTextChangedListener(this)
        // 设置用户协议文本
        setProtocolText(getString(R.string.fm_login_Read_and_agree_User_service_agreement_Privacy_Policy))
        // 获取邮箱后缀列表
        mViewModel.getEmailRegisterSuffix()
    }

    override fun lazyLoadData() {
    }

    override fun onClick(v: View?) {
        if (AntiShake.check(v?.id)) return
        when (v?.id) {
            R.id.tv_next -> submitMailAddress(binding.edPhone.editTextString())
            // Does nothing until suffixes have loaded; otherwise shows the dialog with their
            // infos.
            R.id.tv_look_mail -> registerSuffix?.let { indateDialog.setInfos(it.infos).show() }
        }
    }

    override fun onNetworkStateChanged() {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    private fun submitMailAddress(mailbox: String) {
        // An empty address only shows a toast and neither stores the address nor asks for consent.
        if (mailbox.isEmpty()) {
            TToast.show("请输入邮箱号")
            return
        }
        // Stored before the consent dialog, so it keeps the last submitted value even if the user
        // declines.
        mailAddress = mailbox
        showProtocolDialog { mViewModel.sendEmailRegisterCode(mailbox) }
    }
}
