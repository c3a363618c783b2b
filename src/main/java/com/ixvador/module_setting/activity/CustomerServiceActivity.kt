/*
 * Runs a contact page: init sets the title and asks the view model to fetch customer data, and
 * taps on the QQ and email rows go to onClick. The QQ row asks for confirmation in a dialog, then
 * opens a QQ link only if the QQ app is installed. The email row copies a fixed address to the
 * clipboard. createObserver registers nothing, so customerData is read directly at tap time.
 */
package com.ixvador.module_setting.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.click.AntiShake
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.CustomerServiceActivityBinding
import com.ixvador.module_setting.viewmodel.CustomerServiceViewModel
import com.ixvador.utils.alert.TToast

class CustomerServiceActivity :
    BaseActivity<CustomerServiceActivityBinding, CustomerServiceViewModel>() {

    companion object {
        /** Opens the page with the "flagKey" extra the older pages pass ("0" customer service). */
        @JvmStatic
        fun start(context: Context, flagKey: String) {
            context.startActivity(Intent(context, CustomerServiceActivity::class.java).putExtra("flagKey", flagKey))
        }

        /**
         * Alias that forwards to start with the same extra.
         */
        @JvmStatic
        fun open(context: Context, flagKey: String) = start(context, flagKey)
    }

    override fun setViewBinding(): CustomerServiceActivityBinding {
        return CustomerServiceActivityBinding.inflate(layoutInflater)
    }

    override fun addOnclickListener() {
        // Both rows send taps to this activity's onClick, which dispatches on the view id.
        binding.llQq.setOnClickListener(this)
        binding.llEmail.setOnClickListener(this)
    }

    override fun init() {
        binding.includeTitle.tvTitle.text = "联系客服"
        // Nothing observes the result, so a QUI tap before the data arrives sees a null value in
        // customerData and uses the fallback link.
        mViewModel.getCustomerData()
    }

    override fun createObserver() {
    }

    override fun onClick(v: View) {
        // Ignore repeated taps in quick succession
        if (AntiShake.isFastClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.ll_qq -> {
                getAlertDialog().setGone().setTitle("提示")
                    .setMsg("“云存储”想要打开“QQ”")
                    .setLeftButton("取消", null)
                    .setRightButton("打开", R.color.theme_orange, View.OnClickListener {
                        // The install check runs when the dialog's open button is pressed, not
                        // when the dialog is shown.
                        if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        if (mViewModel.customerData.value?.open_qq_link.isNullOrEmpty())
                                            "http://q.url.cn/CDKEvl?_type=wpa&qidian=true"
                                        else mViewModel.customerData.value?.open_qq_link!!
                                    )
                                )
                            )
                        } else {
                            TToast.show("请安装QQ客户端")
                        }
                    })
                    .show()
            }
            R.id.ll_email -> {
                ClipboardUtils.copyText(null, "service@mail.example")
                TToast.show("邮箱地址已复制至剪切板，请前往粘贴使用")
            }
        }
    }

    override fun lazyLoadData() {

    }

    override fun onNetworkStateChanged() {

    }
}
