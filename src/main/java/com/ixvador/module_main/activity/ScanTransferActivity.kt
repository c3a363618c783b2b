/*
 * Shows a confirmation screen for a scanned code and reports the user's choice through
 * ScanTransferViewModel. The companion start method packs the scan fields into the Intent. init
 * reads them back, hands the code to the view model, and picks the icon, text and buttons from the
 * ty value. Confirm submits status "2" for ty "1" or "22" and "" otherwise, while back or cancel
 * submits "3" for those two values before closing. The scanResult observer then opens the returned
 * web page, closes the screen, or switches it to a failure state.
 */
package com.ixvador.module_main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import app.click.AntiShake
import app.ext.gone
import app.ext.isEmptyString
import app.ext.visible
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.ScanTransferActivityBinding
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_main.viewmodel.ScanTransferViewModel
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.utils.alert.TToast
import com.gyf.immersionbar.ImmersionBar

@Suppress("DEPRECATION")
class ScanTransferActivity : BaseActivity<ScanTransferActivityBinding, ScanTransferViewModel>() {

    companion object {

        private const val BUNDLE_CD = "cd"
        private const val BUNDLE_TY = "ty"
        private const val BUNDLE_TYPE = "type"
        private const val BUNDLE_SHARE_CODE = "share_code"
        private const val BUNDLE_MSG = "msg"

        @JvmStatic
        fun start(context: Context, cd: String, ty: String, type: String, msg: String, share_code: String? = "") {
            val intent = Intent(context, ScanTransferActivity::class.java)
            intent.putExtra(BUNDLE_CD, cd)
            intent.putExtra(BUNDLE_TY, ty)
            intent.putExtra(BUNDLE_TYPE, type)
            intent.putExtra(BUNDLE_SHARE_CODE, share_code)
            intent.putExtra(BUNDLE_MSG, msg)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
        }

    }

    /**
     * Every branch turns on this value: "1" and "22" are treated as login flows, and any other
     * non-empty value as a message flow.
     */
    private var scanTy: String? = null
    private var scanShareCode: String? = null
    private var scanMsg: String? = null
    private var scanType: String? = null

    override fun setViewBinding(): ScanTransferActivityBinding =
        ScanTransferActivityBinding.inflate(layoutInflater)

    private fun toBack() {
        // Only the two login values report status "3" before closing; for any other ty, leaving
        // just finishes.
        if (scanTy == "1" || scanTy == "22") {
            mViewModel.submitScanStatus("3")
        }
        finish()
    }

    override fun addOnclickListener() {
        binding?.let {
            it.tvConfirm.setOnClickListener(this)
            it.tvCancel.setOnClickListener(this)
            it.includeTitle.ivBack.setOnClickListener(this)
        }

    }

    override fun createObserver() {
        mViewModel.scanResult().observe(this) {
            // A null value means no result has arrived yet, so the screen stays as it is.
            if (it == null) return@observe
            if (it) {
                // On success the web page opens only when h5_url is non-empty, and the screen
                // finishes either way.
                if (!mViewModel.scanLoginBean().value?.h5_url.isNullOrEmpty()) {
                    LoadWebActivity.start(mContext, mViewModel.scanLoginBean().value?.h5_url, mViewModel.scanLoginBean().value?.h5_title, mViewModel.scanLoginBean().value?.channel)
                }
                finish()
            } else {
                // A failure in a login flow keeps the screen open, showing errorMsg with confirm
                // as the only button; the next confirm tap then just closes, through the early
                // return in onClick.
                if (scanTy == "1" || scanTy == "22") {
                    binding?.ivAvatar?.setDrawableResource(R.drawable.icon_scan_failure)
                    binding?.tvContent?.text = mViewModel.errorMsg.value
                    binding?.tvConfirm?.text = "确定"
                    binding?.tvCancel?.gone()
                } else {
                    finish()
                }
            }
        }
    }

    override fun init() {
        ImmersionBar//解决虚拟键遮挡底部内容
            .with(this)
            .transparentNavigationBar()
            .init()
        intent?.let {
            // A missing cd extra is passed on as an empty string rather than null.
            mViewModel.setScanCode(it.getStringExtra(BUNDLE_CD) ?: "")
            scanTy = it.getStringExtra(BUNDLE_TY)
            scanShareCode = it.getStringExtra(BUNDLE_SHARE_CODE) ?: ""
            scanMsg = it.getStringExtra(BUNDLE_MSG)
            scanType = it.getStringExtra(BUNDLE_TYPE)
        } ?: run {
            TToast.show("缺少必要参数")
            finish()
            return
        }

        // When ty counts as empty, none of the views below are changed and the layout keeps its
        // defaults.
        if (!scanTy.isEmptyString()) {
            binding?.tvConfirm?.text = "确定"
            if (scanTy == "1") {
                binding?.ivAvatar?.setDrawableResource(R.drawable.icon_scan_login)
                binding?.tvContent?.text = "即将登录Acmebox网页端"
                binding?.tvCancel?.visible()
            } else if (scanTy == "22") {
                binding?.ivAvatar?.setDrawableResource(R.drawable.icon_scan_login)
                binding?.tvContent?.text = "即将登录Acmebox桌面端"
                binding?.tvCancel?.visible()
            } else {
                binding?.ivAvatar?.setDrawableResource(R.drawable.icon_scan_failure)
                binding?.tvContent?.text = scanMsg
                binding?.tvCancel?.gone()
            }
        }
    }

    override fun lazyLoadData() {
    }

    override fun onNetworkStateChanged() {
    }

    override fun onClick(v: View) {
        // ignore repeated clicks
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back, R.id.tv_cancel -> {
                toBack()
            }

            R.id.tv_confirm -> {
                // After a failed result, confirm only closes, so the status is not submitted a
                // second time.
                if (mViewModel.scanResult().value != null && mViewModel.scanResult().value == false) {
                    finish()
                    return
                }
                // With an empty ty, confirm does nothing.
                if (!TextUtils.isEmpty(scanTy)) {
                    if (scanTy != "1" && scanTy != "22")
                        mViewModel.submitScanStatus("")
                    else
                        mViewModel.submitScanStatus("2")
                }
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Routing the hardware back key through toBack makes it report cancellation like the back
        // icon, and returning true stops the default handling from finishing the screen a second
        // time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
