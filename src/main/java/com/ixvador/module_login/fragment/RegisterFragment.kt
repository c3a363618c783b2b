/*
 * Shows a one-field registration form that switches between a phone number and a mailbox address,
 * and passes the entered value to the parent when that parent is a LoginFragment. showMail stores
 * the mode and the mailbox suffix data. After 100 ms it either reconfigures the views at once or
 * sets hasPendingTask so that init() does it once the binding exists. In mailbox mode, typing runs
 * afterTextChanged, which fills a popup with matching suffixes, and picking one completes the
 * address. Tapping the area-code label opens PhoneCodeActivity, and its result replaces tel,
 * areaName and areaId.
 */
package com.ixvador.module_login.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.LoginRegisterFragmentBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_login.activity.PhoneCodeActivity
import com.ixvador.module_login.adapter.MailSuffixAdapter
import com.ixvador.module_login.dialog.SupportMailDialog
import com.ixvador.module_login.viewmodel.RegisterViewModel
import com.ixvador.module_setting.bean.EmailRegisterSuffix
import app.click.AntiShake
import app.ext.hide
import app.ext.inputText
import app.ext.show
import app.util.TextViewUtil

class RegisterFragment : BaseFragment<LoginRegisterFragmentBinding, RegisterViewModel>(),
    TextWatcher {

    /**
     * Mode flag read by init, the observers, onClick and the text watcher: true means the field
     * takes a mailbox address.
     */
    var isMail: Boolean = false

    private var emailSuffix: EmailRegisterSuffix? = null

    /**
     * Built without locking on the first tap of tvLookMail, so it must only be touched from the
     * main thread.
     */
    private val indateDialog: SupportMailDialog by lazy(LazyThreadSafetyMode.NONE) {
        SupportMailDialog(requireActivity())
    }

    /**
     * Defaults stay in place until PhoneCodeActivity returns a choice; tel is both shown on
     * mTvName01 and passed to submitPhone.
     */
    private var tel = "+86"
    private var areaName = "中国"
    private var areaId = "1"
    /**
     * Request code that onActivityResult matches to accept PhoneCodeActivity results.
     */
    private val mailRequestCode = 1001

    // Set when showMail runs before the binding exists; init() then applies it
    private var hasPendingTask = false

    override fun init() {
        //背景白色
        setEndColor(R.color.white)

        // Starts disabled; after that, TextViewUtil.bindEnabledState ties its state to edPhone.
        binding.tvNext.isEnabled = false

        TextViewUtil.bindEnabledState(binding.tvNext, binding.edPhone)

        // The area-code list arrives later through areaCodeData, observed in createObserver.
        mViewModel.getPhonePcode()

        binding.edPhone.addTextChangedListener(this)
        binding.mTvName01.text = tel

        // isMail is checked too because a new view starts from layout defaults, so a mode that
        // showMail set earlier must be applied again here.
        if (hasPendingTask || isMail) {
            showMailTask()
            hasPendingTask = false
        }
    }

    override fun addOnclickListener() {
        binding.tvOneRegister.setOnClickListener(this)
        binding.mTvName01.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvLookMail.setOnClickListener(this)
    }

    override fun createObserver() {
        mViewModel.areaCodeData.observe(viewLifecycleOwner) {
            // The area-code label appears only for a phone number, when the list is non-empty. The 62dp
            // left padding keeps the typed number clear of that label.
            if (it != null && !it.list.isNullOrEmpty() && !isMail) {
                binding.mTvName01.show()
                binding.edPhone.setPadding(SizeUtils.dp2px(62f), 0, SizeUtils.dp2px(4f), 0)
            } else {
                binding.mTvName01.hide()
                binding.edPhone.setPadding(SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f), 0)
            }
        }
        // When the bus posts true, the suffix popup closes, and the mailbox lookup button comes
        // back only in mailbox mode.
        LiveDataBus.getInstance().with("CLOSE_MAIL_SUFFIX", Boolean::class.java, false).observe(this) {
            if (it!!) {
                if (isMail) {
                    binding.tvLookMail.show()
                } else {
                    binding.tvLookMail.hide()
                }
                binding.shadowLayout.hide()
            }
        }
    }

    override fun onNetworkStateChanged() {

    }

    override fun lazyLoadData() {

    }

    override fun onClick(v: View) {
        // A tap is dropped when AntiShake.check returns true for this view id.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.mTvName01 -> {
                // The picker opens only once a non-empty area-code list has loaded; it gets the
                // current selection, and its answer returns through onActivityResult.
                if (mViewModel.areaCodeData.value != null) {
                    if (!mViewModel.areaCodeData.value!!.list.isNullOrEmpty()) {
                        PhoneCodeActivity.startForFragment(
                            this,
                            tel,
                            areaName,
                            areaId,
                            mViewModel.codeType,
                            mailRequestCode
                        )
                    }
                }
            }
            R.id.tv_one_register -> {
                val parentFragment = parentFragment
                if (parentFragment != null && parentFragment is LoginFragment) {
                    parentFragment.oneClickRegister()
                }
            }
            // Tapping does nothing until showMail has supplied suffix data.
            R.id.tv_look_mail -> {
                if (emailSuffix != null) {
                    indateDialog.setInfos(emailSuffix!!.infos)
                        .show()
                }
            }
            R.id.tv_next -> {
                val parentFragment = parentFragment
                if (parentFragment != null && parentFragment is LoginFragment) {
                    // Mailbox input goes with the type string "4"; phone input goes with the
                    // chosen tel prefix and "1".
                    if (isMail) {
                        parentFragment.submitMail(binding.edPhone.inputText(), "4")
                    } else {
                        parentFragment.submitPhone(binding.edPhone.inputText(), tel, "1")
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val extras = data?.extras
        // A result is used only when it is OK, carries this fragment's request code and has
        // extras. A missing key becomes an empty string, so the label can end up blank.
        if (resultCode == Activity.RESULT_OK && requestCode == mailRequestCode && extras != null) {
            tel = extras.getString("bundle_tel") ?: ""
            areaName = extras.getString("bundle_areaName") ?: ""
            areaId = extras.getString("bundle_id") ?: ""
            binding.mTvName01.text = tel
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): LoginRegisterFragmentBinding {
        return LoginRegisterFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Called by the parent, possibly before this view exists. If the runnable fires before the
     * binding is made, only the flag is set and init() applies the mode later; if it fires after,
     * the views change at once.
     */
    fun showMail(emailSuffix: EmailRegisterSuffix?, isMail: Boolean) {
        this.emailSuffix = emailSuffix
        this.isMail = isMail

        mHandler.postDelayed({
            if (isBindingInitialized()) {
                showMailTask()
            } else {
                hasPendingTask = true
            }
        }, 100)

    }

    private fun showMailTask() {
        // The area code belongs to a phone number: hidden for a mailbox, back (as the code list allows) for a phone.
        binding.mTvName01.visibility = if (!isMail && !mViewModel.areaCodeData.value?.list.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The padding follows the label: 62dp when it shows, 4dp when hidden, as in the
        // areaCodeData observer.
        binding.edPhone.setPadding(SizeUtils.dp2px(if (binding.mTvName01.visibility == View.VISIBLE) 62f else 4f), 0, SizeUtils.dp2px(4f), 0)
        if (isMail) {
            binding.tvLookMail.show()
            binding.edPhone.hint = getString(R.string.fm_Enter_mailbox_number)
            binding.edPhone.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            binding.tvOneRegister.hide()
        } else {
            // Switching to phone clears the text so that a typed address does not stay in a
            // phone-type field; mailbox mode keeps whatever was typed.
            binding.edPhone.setText("")
            binding.edPhone.hint = getString(R.string.please_input_phone)
            binding.tvLookMail.hide()
            binding.tvOneRegister.show()
            binding.edPhone.inputType = InputType.TYPE_CLASS_PHONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Non-empty text in mailbox mode opens suggestions; empty text, or phone mode, closes the
        // popup.
        if (!TextUtils.isEmpty(s.toString()) && isMail) {
            showSuffixPop(binding.edPhone.text.toString())
        } else {
            if (isMail) {
                binding.tvLookMail.show()
            }
            binding.shadowLayout.hide()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun showSuffixPop(text: String) {
        // With no suffix data the method does nothing, whether or not text is empty, since the let
        // block below is also skipped.
        if (emailSuffix == null && !TextUtils.isEmpty(text)) {
            return
        }
        emailSuffix?.let {
            //根据所有的后缀，匹配出输入要显示出来的后缀
            val showSuffix = ArrayList<String>()
            val mStart: String
            if (text.contains("@")) { //已经输入@，进行筛选
                showSuffix.clear()
                // Only the parts before the first and second '@' are used. For example, "tom@gm"
                // gives mStart "tom" and afterAt "gm", so only suffixes containing "@gm" are kept.
                val options = text.split('@')
                mStart = options[0] //@前面一样的字符

                val afterAt = options[1] //输入@后面的字符串

                if (TextUtils.isEmpty(afterAt)) { //@后面什么都没有，展示全部
                    showSuffix.addAll(it.suffixs)
                } else { //输入特定的字符串，只筛选出相关的
                    val suffixs = it.suffixs
                    for (suffix in suffixs) {
                        if (suffix.contains("@$afterAt")) {
                            showSuffix.add(suffix)
                        }
                    }
                }
            } else {
                mStart = text
                showSuffix.addAll(it.suffixs)
            }
            // The popup shows only when something matches; otherwise the lookup button takes its
            // place.
            if (showSuffix.size > 0) {
                binding.tvLookMail.hide()
                binding.shadowLayout.show()
            } else {
                binding.tvLookMail.show()
                binding.shadowLayout.hide()
            }
            // A new adapter is built on every text change; it holds mStart so each row can show
            // the full address.
            val mAdapter = MailSuffixAdapter(mStart)
            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, i ->
                val item = mAdapter.getItem(i)
                item?.let {
                    // setText fires afterTextChanged again, which reopens the popup for the
                    // completed address, so hiding it must come after this call.
                    val strMail = mStart + item
                    binding.edPhone.setText(strMail)
                    binding.edPhone.setSelection(strMail.length)
                    binding.tvLookMail.show()
                    binding.shadowLayout.hide()
                }
            }
            // The list is handed over only after the click listener is set, so every row shown is
            // already clickable.
            mAdapter.setNewData(showSuffix)
        }

    }

}
