/*
 * Lets the user type a pick-up code, sends it to the view model, and opens a web page for the
 * returned result. Clicks on the back icon, the submit button and the input background all go
 * through one onClick that is guarded by AntiShake. The submit path checks the trimmed code before
 * calling pickUpCodeInfo. Non-null values from the view model's pickUpInfo LiveData go to
 * handlePickUpResult, which passes them to WebPageLauncher. start opens the screen and applies a
 * transition animation on the caller.
 */
package com.ixvador.module_fmp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.click.AntiShake
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.PickUpActivityBinding
import com.ixvador.module_fmp.viewmodel.PickUpViewModel
import com.ixvador.module_fmp.bean.ClipInfoBean
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import app.ext.isEmptyText
import app.ext.textString
import app.ext.viewVisible

/**
 * @ClassName    : PickUpActivity
 * @Description  : 取件
 */
class PickUpActivity : BaseActivity<PickUpActivityBinding, PickUpViewModel>() {

    override fun setViewBinding(): PickUpActivityBinding =
        PickUpActivityBinding.inflate(layoutInflater)

    override fun onClick(v: View) {
        // If AntiShake.check returns true for this view id, the click is ignored.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.btn_pick_up_wrap -> submitPickUpCode()
            R.id.edt_view_bg -> {
                binding.editPickUpCode.requestFocus()
                // Puts the caret after the last character; a null text counts as length 0.
                binding.editPickUpCode.setSelection(binding.editPickUpCode.text?.length ?: 0)
                val inputMethodManager =
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.editPickUpCode, 1)
            }
        }
    }

    override fun onNetworkStateChanged() {
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.btnPickUpWrap.setOnClickListener(this)
        binding.editPickUpCode.setClearButtonView(binding.ivClear)
        binding.edtViewBg.setOnClickListener(this)
    }

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        binding.includeTitle.llTitle.viewVisible(R.color.white)
        binding.includeTitle.tvTitle.text = getString(R.string.pick_up_title)
        // Copies the input's hint into the separate hint label.
        binding.tvHint.text = binding.editPickUpCode.hint
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
        mViewModel.pickUpInfo.observe(this) { data ->
            if (data != null) {
                handlePickUpResult(data)
            }
        }
    }

    private fun submitPickUpCode() {
        // Trimming happens before the empty check, so surrounding spaces never reach
        // pickUpCodeInfo.
        val text = binding.editPickUpCode.textString().trim()
        if (text.isEmptyText()) {
            TToast.show("请输入取件码")
            return
        }
        mViewModel.pickUpCodeInfo(text)
    }

    private fun handlePickUpResult(data: ClipInfoBean) {
        WebPageLauncher.openClipInfo(mContext, data)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PickUpActivity::class.java)
            context.startActivity(intent)
            // The cast requires context to be an Activity. Otherwise a ClassCastException is
            // thrown after startActivity has already run.
            JumpUtil.jumpAnim(context as Activity)
        }
    }
}
