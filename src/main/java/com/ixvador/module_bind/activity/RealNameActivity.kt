/*
 * Collects a name and an identity number, sends them to the view model for verification, and
 * reports the outcome to a registered callback when the screen closes. The two text watchers gate
 * the confirm button, the verifySuccess observer records success in verifySucceeded, and finish()
 * hands that flag to the callback. setCallback has to be called before finish() for the result to
 * be delivered.
 */
package com.ixvador.module_bind.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.click.AntiShake
import app.ext.textString
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.RealNameActivityBinding
import com.ixvador.module_bind.viewmodel.RealNameViewModel

class RealNameActivity : BaseActivity<RealNameActivityBinding, RealNameViewModel>(){
    /**
     * Receives the verification outcome once, from finish().
     */
    interface ResultCallback{
        fun onResult(result: Boolean)
    }

    /**
     * Only the observer sets this, and only to true, so a later false or null emission never
     * undoes an earlier success.
     */
    private var verifySucceeded: Boolean = false
    private var callback: ResultCallback? = null
    fun setCallback(callback: ResultCallback){
        this.callback = callback
    }

    /**
     * Reports before super.finish(). Any way of leaving, such as back, reports false unless a
     * success was observed. With no callback set, the result is dropped.
     */
    override fun finish() {
        this.callback?.onResult(verifySucceeded)
        super.finish()
    }
    override fun setViewBinding(): RealNameActivityBinding {
        return RealNameActivityBinding.inflate(layoutInflater)
    }

    override fun init() {
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white)
        binding.includeTitle.tvTitle.text = "实名认证"
        // Both fields start empty, so confirm starts disabled.
        binding.tvConfirm.isEnabled = false
        // Confirm is enabled only with a name and an 18-character number
        binding.etName.addTextChangedListener( object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each watcher checks both fields, because an edit to either one can change the
                // outcome. For example, a filled name with a 17-character number leaves confirm
                // disabled at alpha 0.3.
                if(binding.etName.textString().isNotEmpty() && binding.etNumber.text!!.length == 18){
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.alpha = 1f
                }else{
                    binding.tvConfirm.isEnabled = false
                    binding.tvConfirm.alpha = 0.3f
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        } )
        binding.etNumber.addTextChangedListener( object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(binding.etName.text!!.isNotEmpty() && binding.etNumber.text!!.length == 18){
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.alpha = 1f
                }else{
                    binding.tvConfirm.isEnabled = false
                    binding.tvConfirm.alpha = 0.3f
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        } )
    }

    override fun createObserver() {
        mViewModel.verifySuccess.observe(this){
            if(it == true){
                verifySucceeded = true
            }
        }
    }

    override fun addOnclickListener() {
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // A true result from AntiShake.check causes the tap to be ignored.
        if (AntiShake.check(v.id)) return
        when(v.id){
            R.id.tv_confirm ->{
               // No result is returned here; it arrives through verifySuccess, which
               // createObserver watches.
               mViewModel.idCardVerify(binding.etName.textString(),binding.etNumber.textString())
            }
        }
    }

    override fun lazyLoadData() {
    }

    override fun onNetworkStateChanged() {
    }
}
