/*
 * Runs a three-page onboarding pager that the user leaves for the login or main screen. Leaving is
 * gated on privacy consent, which is persisted in MMKV under "is_agree_agreement". init reads that
 * flag and, if it is not set, opens the agreement dialog. Choosing to disagree opens a second
 * dialog, which either exits the app or rebuilds the agreement dialog, so the two can loop.
 * jumpApp is the single exit point. The skip button, the last-page advance and an overscroll drag
 * on the last page all route through it, and it checks consent first.
 */
package com.ixvador.module_main.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.ext.ViewVisibility
import com.ixvador.library_common.utils.permission.PermissionsDialog
import app.storage.MMKVUtil
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.activity.main.MainActivity
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.GalleryActivityBinding
import com.ixvador.library_common.ext.bindFragment
import com.ixvador.module_login.activity.FastLoginActivity
import com.ixvador.module_main.fragment.GalleryFragment1
import com.ixvador.module_main.fragment.GalleryFragment2
import com.ixvador.module_main.fragment.GalleryFragment3
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.PushHelper

/**
 * 引导页
 */
class GalleryActivity : BaseActivity<GalleryActivityBinding, GeneralViewModel>() {
    /**
     * Guards jumpApp against starting the next screen twice, for example when onPageScrolled fires
     * repeatedly during one drag. It is never reset, because the activity finishes right after.
     */
    private var jumping = false
    /**
     * Mirrors the persisted consent flag. It is loaded in init and set to true only by the
     * agreement dialog's accept button.
     */
    private var isPrivacyChecked = false
    private var agreementDialog: PermissionsDialog? = null
    private var disAgreementDialog: PermissionsDialog? = null
    private var isDragState = false
    /**
     * Shared by both dialogs and replaced each time either dialog is built.
     */
    private var spannableString : SpannableString? = null

    override fun setViewBinding(): GalleryActivityBinding {
        return GalleryActivityBinding.inflate(layoutInflater)
    }

    override fun addOnclickListener() {
        binding.tvPass.setOnClickListener {
            jumpApp()
        }
    }

    private val privacyText = "欢迎使用 Nimbus APP，在你使用的时候，需要连接数据网络或者WLAN网络，产生的流量费用请咨询当地运营商。当使用 Nimbus APP的服务时，会向你申请本地文件的读写/储存权限、摄像头权限、麦克风权限，并在你同意授予后使用相关数据。Nimbus非常重视你的隐私和个人保护。在使用 Nimbus APP前，请充分阅读并理解《用户服务协议》和《隐私政策》全部条款，你同意并接受全部条款后再开始使用我们的服务。"
    private val agreePromptText = "请同意并接受《用户服务协议》及《隐私政策》后，再开始使用Nimbus的服务"

    /**
     * 检查用户协议
     */
    private fun checkAgreement() {
        // Builds a new dialog on every call and overwrites agreementDialog, so jumpApp always
        // reshows the most recent one.
        spannableString = SpannableString(privacyText)
        // Each link span covers its title marker, located with indexOf. The end is start plus the
        // marker length, so the user agreement title spans 8 characters and the privacy policy
        // title spans 6.
        spannableString?.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoadWebActivity.start(mContext, "https://h5.nimbus.example/agreement/?code=91", "用户服务协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(mContext, R.color.theme_orange)
                ds.isUnderlineText = false //去掉下划线
            }
        }, privacyText.indexOf("《用户服务协议》"), privacyText.indexOf("《用户服务协议》") + "《用户服务协议》".length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)//设置文字的前景色，(变色)
        spannableString?.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoadWebActivity.start(mContext, "https://h5.nimbus.example/agreement/?code=86", "隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(mContext, R.color.theme_orange)
                ds.isUnderlineText = false //去掉下划线
            }
        }, privacyText.indexOf("《隐私政策》"), privacyText.indexOf("《隐私政策》") + "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)//设置文字的前景色，(变色)

        // hideClose leaves only the two buttons as ways to dismiss the dialog.
        agreementDialog = PermissionsDialog(mContext).createDialog()
            .hideClose()
            .setTitle("服务协议与隐私政策")
            .setContent(spannableString!!)
            .setStatusBarColor(R.color.white)
            .setLeftButton("不同意") {
                showDisAgree()
            }
            .setRightButton("同意并继续") {
                // Accepting records consent in memory and on disk, then initialises push. It does
                // not navigate, so the user stays on the pager.
                isPrivacyChecked = true
                MMKVUtil.put("is_agree_agreement", true)
                PushHelper.sdkInit(mContext)
            }
        agreementDialog?.show()
    }

    private fun jumpApp() {
        // Without consent, navigation is refused and the existing agreement dialog is shown again.
        if (!isPrivacyChecked) {
            agreementDialog?.show()
            return
        }
        if (jumping) return
        // Set before any navigation so that a second call arriving during the transition returns
        // at the previous check.
        jumping = true
        // Persisted only once the user actually leaves the guide with consent.
        MMKVUtil.put("is_first_launch_app_v2", false)
        // An empty token routes to the login screen. Any other token goes straight to the main
        // screen.
        if (DeviceUtil.getToken().isEmpty()) {
            startActivity(FastLoginActivity::class.java)
        } else {
            startActivity(MainActivity::class.java)
        }
        // The activity finishes first, and the transition animation is then applied to the switch
        // to the new screen.
        finish()
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out)
    }

    override fun lazyLoadData() {
    }

    override fun onNetworkStateChanged() {

    }

    override fun onClick(v: View) {
    }

    override fun createObserver() {

    }

    /**
     * Advances one page, or leaves on the last page. With 3 fragments, currentItem 1 moves to 2,
     * and currentItem 2 calls jumpApp.
     */
    fun jumpToNextFragment() {
        if (binding.viewpager.currentItem < binding.viewpager.adapter!!.count - 1) {
            binding.viewpager.currentItem = binding.viewpager.currentItem + 1
        } else {
            jumpApp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // creation logic runs.
        showClipBoardDialog = false
        super.onCreate(savedInstanceState)
    }

    private fun showDisAgree() {
        spannableString = SpannableString(agreePromptText)
        disAgreementDialog = PermissionsDialog(mContext).createDialog()
                            .setContent(spannableString!!)
                            .setTitle("温馨提示")
                            .hideClose()
                            .setStatusBarColor(R.color.white)
                            .setLeftButton("退出应用") {
                                // Exiting stores consent as false, so the agreement dialog appears
                                // again on the next launch.
                                MMKVUtil.put("is_agree_agreement", false)
                                this@GalleryActivity.finish()
                            }
                            .setRightButton("我知道了") {
                                // Rebuilds and reshows the agreement dialog rather than reusing
                                // the old instance.
                                checkAgreement()
                            }
        disAgreementDialog?.show()
    }

    override fun init() {
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT, R.color.white)

        ViewVisibility.setMargins(binding.tvPass, 0, SizeUtils.dp2px(16f), SizeUtils.dp2px(10f), 0)
        ViewVisibility.setMargins(binding.viewpager, 0, SizeUtils.dp2px(66f), 0, 0)

        ViewVisibility.setBackgroundColorRes(binding.flParent, R.color.white)
        binding.viewpager.bindFragment(
            supportFragmentManager,
            fragments = listOf(GalleryFragment1(), GalleryFragment2(), GalleryFragment3())
        )

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Only a finger drag sets this flag. Settling and programmatic page changes leave
                // it false.
                isDragState = state == ViewPager.SCROLL_STATE_DRAGGING
            }

            // While dragging on the last page there is no next page to scroll toward, so an offset
            // of 0 means the user is pulling past the end. With 3 pages, position 2 and 0 pixels
            // triggers jumpApp. Because this can repeat within one drag, the jumping flag matters.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (isDragState) {
                    if (position == binding.viewpager.adapter!!.count - 1 && positionOffsetPixels == 0) {
                        jumpApp()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // The first page keeps a plain white background, and every later page uses the
                // gallery drawable. This matches the initial colour set above.
                if (position == 0) {
                    ViewVisibility.setBackgroundColorRes(binding.flParent, R.color.white)
                } else {
                    ViewVisibility.setBackgroundRes(binding.flParent, R.drawable.gallery_bg)
                }
            }

        })
        // Consent is checked only after the pager is set up, so the dialog opens over a fully
        // built screen.
        isPrivacyChecked = MMKVUtil.get("is_agree_agreement", false)
        if (!isPrivacyChecked) {
            checkAgreement()
        }
    }
}
