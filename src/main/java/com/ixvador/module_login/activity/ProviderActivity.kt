/*
 * Shows an account authorization screen that only proceeds when it was opened with a fixed source
 * value, and displays the current user's avatar and nickname from the observed user info. Agreeing
 * hands the device token to a login activity in another package. Back or disagree hands over an
 * empty token instead. When no token exists, the user is sent to FastLoginActivity. init must
 * store the source before any click, because onClick checks it.
 */
package com.ixvador.module_login.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.ProviderActivityBinding
import com.ixvador.library_common.ext.loadImage
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import activity.AppManager
import app.click.AntiShake

class ProviderActivity : BaseActivity<ProviderActivityBinding, GeneralViewModel>() {

    /**
     * Set in init from the launch extra; onClick acts only when it equals the fixed source value,
     * so on any other value every click does nothing.
     */
    private var source: String? = null

    companion object {
        private const val firstAppKey = "FIRST_APP_KEY"

        @JvmStatic
        fun start(context: Context, key: String?) {
            val intent = Intent(context, ProviderActivity::class.java)
            // The key may be null; init then treats the source as a mismatch and closes the
            // screen.
            intent.putExtra(firstAppKey, key)
            context.startActivity(intent)
            JumpUtil.jumpAnim(context as Activity)
        }
    }

    override fun setViewBinding(): ProviderActivityBinding {
        return ProviderActivityBinding.inflate(layoutInflater)
    }

    override fun lazyLoadData() {

    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)


        binding.tvAgree.setOnClickListener(this)
        binding.tvDisagree.setOnClickListener(this)
    }

    override fun createObserver() {

        // Avatar and name refresh on each emission of user info; null emissions are skipped, so
        // the views keep their last values.
        UserManager.instance().userInfo.observe(this

        ) {

                it?.let {
                    binding.ivAvatar.loadImage(it.logo)
                    binding.tvName.text = it.nickname
                }

        }
    }

    override fun init() {
        binding.includeTitle.ivBack.setDrawableResource(R.drawable.title_close)
        binding.includeTitle.tvTitle.text = "Examplebox账户授权"

        source = intent.getStringExtra(firstAppKey)

        // Either failed check shows a toast and finishes, but only a source mismatch returns
        // early; a matching source with no user info still goes on to the token check below.
        if (source != "tuiguangyi_login" || UserManager.instance().userInfo.value == null) {
            TToast.show("参数获取失败")
            finish()
            if (source != "tuiguangyi_login") return
        }

        val token: String = DeviceUtil.getToken()
        // With an empty token, every activity is closed and fast login opens; otherwise user info
        // is requested, and the observer from createObserver shows it when it arrives.
        if (token.isEmpty()) {
            AppManager.instance.finishAllActivity()
            startActivity(FastLoginActivity::class.java)
        } else {
            UserManager.instance().getUserinfo()
        }
    }

    override fun onNetworkStateChanged() {
    }

    override fun onClick(v: View) {
        // ignore repeated clicks
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_back, R.id.tv_disagree -> {
                if (source ==  "tuiguangyi_login") {
                    // Back and disagree still launch the other app, passing an empty string as the
                    // token.
                    launchSecondApp("")

                }
            }

            R.id.tv_agree -> {
                if (source ==  "tuiguangyi_login") {
                    val token = DeviceUtil.getToken()
                    if (token.isEmpty()) {
                        // Without a token, the user is sent to log in, and this screen stays open
                        // rather than launching the other app.
                        startActivity(FastLoginActivity::class.java)
                    } else {
                        launchSecondApp(token)
                    }
                }
            }
        }
    }

    private fun launchSecondApp(token: String) {
        // Finishing first closes this screen even if the launch throws, because the exception is
        // only printed.
        finish()
        try {
            val cmp = ComponentName(
                "com.wanyue.tuiguangyi",
                "com.wanyue.tuiguangyi.ui.activity.login.LoginActivity"
            )
            val launchIntent = Intent()
            val bundle = Bundle()
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            bundle.putString("SECOND_APP_KEY", token)
            launchIntent.putExtras(bundle)
            launchIntent.component = cmp
            startActivity(launchIntent)
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
