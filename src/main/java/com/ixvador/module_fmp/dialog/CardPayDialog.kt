/*
 * Shows a bottom-sheet card payment form, checks the card, expiry and CVC fields, and turns the
 * input into Stripe payment method parameters passed to the caller's ICreateCallback. builder()
 * sets up the window, then initView fills prices, shows or hides the billing fields and wires the
 * listeners. initListLogic opens the country picker. Every text watcher and each country selection
 * goes through updateButtonState, which recomputes whether the confirm button is enabled from the
 * current fields. The chosen country code lives in selectedCountryCode and is read by the zip
 * rules, the billing address and the callback.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.ext.hide
import app.ext.isEmpty
import app.ext.show
import com.ixvador.R
import com.ixvador.databinding.PayCardDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_main.bean.CountryListBean
import com.ixvador.utils.alert.TToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import java.util.ArrayList

/**
 * isCycle picks between two modes: when true, the renew price, country, email and zip inputs are
 * used and required; when false, only card number, expiry and CVC matter. paymentType and
 * payChannel are not read here and are only forwarded unchanged to the callback.
 */
class CardPayDialog(
    context: Context,
    val countryList: CountryListBean?,
    val callback: ICreateCallback,
    val isCycle: Boolean,
    val price: String,
    val renewPrice: String,
    val paymentType: String,
    val payChannel: String
) : BaseSheetDialog<PayCardDialogBinding>(context) {

    /**
     * Starts as "CN", so until a country is picked the zip is treated as optional and "CN" goes
     * into the billing address.
     */
    private var selectedCountryCode = "CN"

    override fun setViewBinding(): PayCardDialogBinding {
        return PayCardDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }
    
    /**
     * Must be called before show(): it is the only path that runs initView and initListLogic, so
     * skipping it leaves the prices unset and no listeners attached.
     */
    fun builder(): CardPayDialog {
        if (mDialog != null) {
            mDialog!!.get()?.let {
                val window = it.window
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

                // The sheet is made non-draggable so that swipes inside the form do not move it,
                // while it can still be hidden and closed by touching outside.
                val bottomSheet = mDialog?.get()?.findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.isDraggable = false
                    behavior.isHideable = true
                }

                it.setCancelable(true)
                it.setCanceledOnTouchOutside(true)
            }
        }
        initView()
        initListLogic()
        binding.etCvc.hint = "请输入"

        // The focus request and keyboard call are delayed 200 ms, which lets the sheet attach its
        // views before the keyboard is requested for the card number field.
        binding.etCardNumber.postDelayed({
                binding.etCardNumber.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etCardNumber, 0)
        }, 200)
        return this
    }

    /**
     * Only acts in cycle mode; "CN" hides the zip field and label with INVISIBLE, which keeps
     * their space in the layout. Any other code shows them. It runs only after a country is
     * picked, not during builder().
     */
    private fun showZipView() {


        if (isCycle){
            if (selectedCountryCode == "CN") {
                binding.etZip.visibility = View.INVISIBLE
                binding.tvZipLabel.visibility = View.INVISIBLE
            } else {
                binding.etZip.visibility = View.VISIBLE
                binding.tvZipLabel.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Writes the same enabled and alpha fields as updateButtonState, so whichever of the two runs
     * last decides the button's state. A text change during loading re-runs updateButtonState.
     */
    fun setLoading(isLoading: Boolean) {
            binding.ivConfirmBg.isEnabled = !isLoading
            binding.ivConfirmBg.alpha = if (isLoading) 0.3f else 1.0f

        binding.ivPayLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The picker gets the current selection and the bottom layout's height; a null country list
     * gives it an empty list instead of failing.
     */
    private fun initListLogic() {
        binding.etAddress.setOnClickListener {
            val dialog = CardCountriesRecycleDialog(
                context,
                countryList?.country_list ?: ArrayList(),
                binding.layoutBottom.height, // 传入布局高度
                selectedCountryCode, // 传入选中的国家
                CountrySelectCallback(this)
            ).builder()
            dialog.show()
        }
    }

    /**
     * Being nested inside CardPayDialog lets this callback write the dialog's private
     * selectedCountryCode and call its private methods.
     */
    private class CountrySelectCallback(
        private val dialog: CardPayDialog
    ) : CardCountriesRecycleDialog.CountriesCallback {
        override fun onSelect(bean: CountryListBean.CodeBean) {
            dialog.binding.tvCountry.text = bean.name
            // A country entry with a null value falls back to "CN", which makes the zip optional
            // again.
            dialog.selectedCountryCode = bean.value ?: "CN"

            // 国家一改变，更新邮编显示
            dialog.showZipView()
            
            // 更新按钮状态
            dialog.updateButtonState()
        }
    }


    /**
     * All five watchers call updateButtonState after each edit, so the button follows any field.
     * For example, cycle mode with country "US" and an empty zip keeps it disabled.
     */
    private fun initView(
    ) {
        binding.tvPrice1.text = price

        if (isCycle) {
            binding.tvPrice2.text = renewPrice
            binding.tvPrice2.show()
            binding.tvCountryLabel.show()
            binding.etAddress.show()
            binding.tvEmailLabel.show()
            binding.etEmail.show()
        } else {
            // 非周期支付，隐藏续费价格、地址、邮编和邮箱
            binding.tvPrice2.hide()
            binding.tvCountryLabel.hide()
            binding.etAddress.hide()
            binding.tvZipLabel.hide()
            binding.etZip.hide()
            binding.tvEmailLabel.hide()
            binding.etEmail.hide()
        }
        
        // 邮编输入框变化监听
        binding.etZip.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateButtonState()
            }
        })
        
        // Email输入框变化监听
        binding.etEmail.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateButtonState()
            }
        })
        
        // 卡号输入框变化监听
        binding.etCardNumber.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateButtonState()
            }
        })
        
        // 有效期输入框变化监听
        binding.etExpiry.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateButtonState()
            }
        })
        
        // CVC输入框变化监听
        binding.etCvc.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateButtonState()
            }
        })
        
        // 初始状态设置
        updateButtonState()

        // The checks run again on click, in this order, and the first failure shows a toast and
        // stops. This repeats the button rules in case the click arrives while the fields are not
        // valid.
        binding.ivConfirmBg.setOnClickListener {
            val zip = binding.etZip.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            val cardNumber = binding.etCardNumber.text.toString()
            val expiry = binding.etExpiry.validatedDate
            val cvc = binding.etCvc.text.toString()

            // 参数校验
            if (!binding.etCardNumber.isCardNumberValid) {
                TToast.show("卡号无效")
                return@setOnClickListener
            }
            // expiry is also checked for null here, which lets expiry.month and expiry.year below
            // be read without null checks.
            if (expiry == null || !binding.etExpiry.isDateValid) {
                TToast.show("有效期无效")
                return@setOnClickListener
            }
            // Unlike updateButtonState, this only checks shouldShowError and does not check the
            // length of at least 3.
            if (binding.etCvc.shouldShowError) {
                TToast.show("安全码校验未通过")
                return@setOnClickListener
            }
            if (isCycle) {
                if (email.isEmpty()) {
                    TToast.show("请填写邮箱")
                    return@setOnClickListener
                }
                // The zip is required only when the country is not "CN". This matches the
                // isZipValid rule in updateButtonState.
                if (selectedCountryCode != "CN" && zip.isEmpty()) {
                    TToast.show("请填写邮政编码")
                    return@setOnClickListener
                }
            }

            // Built in both modes. In non-cycle mode the email and zip come from hidden fields and
            // the country is still the default or last picked code.
            val billing = PaymentMethod.BillingDetails.Builder()
                .setEmail(email)
                .setAddress(
                    com.stripe.android.model.Address.Builder()
                        .setPostalCode(zip)
                        .setCountry(selectedCountryCode)
                        .build()
                )
                .build()

            val card = PaymentMethodCreateParams.Card.Builder()
                .setNumber(cardNumber)
                .setExpiryMonth(expiry.month)
                .setExpiryYear(expiry.year)
                .setCvc(cvc)
                .build()

            val params = PaymentMethodCreateParams.create(card, billing)
            // The country code goes into the callback's address parameter. The raw card number,
            // email and zip are passed along with the built params.
            callback.onPayConfirm(params, selectedCountryCode, cardNumber, email, zip,paymentType,payChannel)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }
    
    /**
     * Worked case for non-cycle mode: with a valid card number, a valid date and CVC "123" with no
     * error shown, the button is enabled whatever the email and zip contain. In cycle mode an
     * empty email alone disables it.
     */
    private fun updateButtonState() {
        val email = binding.etEmail.text.toString().trim()
        val zip = binding.etZip.text.toString().trim()
        val cvc = binding.etCvc.text.toString()
        
        // 检查邮箱是否为空
        val isEmailValid = email.isNotEmpty()
        
        // 检查卡号是否有效
        val isCardNumberValid = binding.etCardNumber.isCardNumberValid
        
        // 检查有效期是否有效
        val isExpiryValid = binding.etExpiry.isDateValid
        
        // 检查CVC是否有效
        val isCvcValid = cvc.length >= 3 && !binding.etCvc.shouldShowError
        
        // 检查邮政编码（国内用户可以为空）
        val isZipValid = selectedCountryCode == "CN" || zip.isNotEmpty()
        
        // 综合判断按钮状态
        val isButtonEnabled = if(isCycle) {
            isEmailValid && isCardNumberValid && isExpiryValid && isCvcValid && isZipValid
        }else{
            isCardNumberValid && isExpiryValid && isCvcValid
        }
        
        // 更新按钮状态
        binding.ivConfirmBg.isEnabled = isButtonEnabled
        // A disabled button is dimmed to 0.3 alpha, the same value setLoading uses.
        binding.ivConfirmBg.alpha = if (isButtonEnabled) 1.0f else 0.3f
    }

    override fun isMatchHeight(): Boolean {
        return true
    }

    /**
     * As a fun interface it can be passed as a lambda. Its address parameter receives the selected
     * country code, not a street address.
     */
    fun interface ICreateCallback {
        fun onPayConfirm(params: PaymentMethodCreateParams,address:String,cardNumber:String,email: String, zip: String,paymentType: String, payChannel: String)
    }
}
