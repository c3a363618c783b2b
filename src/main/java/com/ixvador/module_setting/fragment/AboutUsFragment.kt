/*
 * Shows the app version and opens agreement pages, a version check, or, after repeated taps on the
 * version label, a password prompt leading to the environment screen. The version result comes
 * back through createObserver as an update dialog or a toast. clickCount is shared by the
 * version-label listener and both prompt buttons.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.AntiShake
import com.blankj.utilcode.util.AppUtils
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.AboutUsFragmentBinding
import com.ixvador.module_main.dialog.UpdateAppDialog
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.toIntNum
import com.wanyue.network.environment.EnvironmentActivity
import app.ext.textString
import com.ixvador.utils.ActivityUtils
class AboutUsFragment : BaseFragment<AboutUsFragmentBinding, com.ixvador.module_setting.viewmodel.AboutUsViewModel>() {

    /**
     * Counts version-label taps. Either prompt button resets it to 0; otherwise it keeps growing
     * past the trigger value.
     */
    private var clickCount = 0

    override fun init() {
        binding.includeTitle.tvTitle.text = getString(R.string.fm_About_us)
        // A version name of 2.3.1 shows as v2.3.1.
        binding.tvVersionCode.text = "v" + AppUtils.getAppVersionName()
    }


    override fun lazyLoadData() {
    }

    override fun onNetworkStateChanged() {

    }


    override fun addOnclickListener() {
        binding.tvVersionCode.setOnClickListener(this)
        binding.tvCheckUpdate.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.tvIxvadorPolicy.setOnClickListener(this)
        binding.tvVipAgreement.setOnClickListener(this)
        binding.tvCrossBorderDisclosureStatement.setOnClickListener(this)
        //多次点击版本号后输入密码，进入环境切换页
        binding.tvVersionCode.setOnClickListener {
            // The post-increment compares the old value, so the prompt opens on the eighth tap.
            // After that the count is 8, and further taps do nothing until a button resets it.
            if (clickCount++ == 7) {
                val dialog = alertDialog.setGone().setTitle("请输入密码").setShowEdit()
                dialog.setLeftButton(getString(R.string.Cancel)) {
                    clickCount = 0
                }
                alertDialog.setRightButton("确认", R.color.theme_orange) {
                    // The typed text must equal a fixed string. In both outcomes the count is
                    // reset below, so another eight taps are needed to retry.
                    if (alertDialog.editText?.textString() == "PASSWORD_PLACEHOLDER") {
                        startActivity(EnvironmentActivity::class.java)
                    } else {
                        TToast.show("密码输入有误")
                    }
                    clickCount = 0
                }
                alertDialog.show()
            }
        }
    }

    override fun createObserver() {
        mViewModel.appVersionData.observe(viewLifecycleOwner) {
            // A server version of "0" means no newer release. Otherwise the numbers are compared:
            // with local 12, a server value of "13" opens the update dialog, while "12" shows the
            // up-to-date toast.
            if (it.server_version != "0") {
                if (ActivityUtils.getVersionCode(mContext) < it.server_version.toIntNum()) {
                    UpdateAppDialog(mContext, it).setupDialog().show()
                } else {
                    TToast.show("已是最新版本")
                }
            } else {
                TToast.show("已是最新版本")
            }
        }
    }

    override fun onClick(v: View) {
        // The tap is dropped whenever AntiShake.check returns true for this view id.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.tv_check_update -> {
                mViewModel.checkVersion()
            }

            R.id.tv_user_agreement -> {
                // Each agreement row opens the same page with a different code query value and its
                // own title.
                LoadWebActivity.start(
                    mContext, "https://h5.cloudbox.example/agreement/?code=91",
                    "Cloudbox用戶服務協議"
                )
            }

            R.id.tv_ixvador_policy -> {
                LoadWebActivity.start(
                    mContext, "https://h5.cloudbox.example/agreement/?code=86",
                    "Cloudbox隱私政策"
                )
            }

            R.id.tv_vip_agreement -> {
                LoadWebActivity.start(
                    mContext, "https://h5.cloudbox.example/agreement/?code=89",
                    "Cloudbox會員服務協定"
                )
            }

            R.id.tv_cross_border_disclosure_statement -> {
                LoadWebActivity.start(
                    mContext, "https://h5.cloudbox.example/agreement/?code=149",
                    "Cloudbox跨境披露聲明"
                )
            }
        }
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AboutUsFragmentBinding {
        return AboutUsFragmentBinding.inflate(inflater, container, false)
    }

}
