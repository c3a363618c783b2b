/*
 * Shows three language options, marks the one in use and switches the app language when another is
 * tapped. A tap saves a language tag, records the chosen locale as pending, moves the check icon
 * and starts a menu request. While that request is open, taps on other options are ignored. When
 * the view model emits either menu data or a request state, the pending locale is applied and
 * MainActivity is restarted in a fresh task.
 */
package com.ixvador.module_setting.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LanguageUtils
import com.ixvador.MyApplication
import com.ixvador.R
import com.ixvador.activity.main.MainActivity
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentLanguageBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_setting.viewmodel.LanguageViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import java.util.Locale
import app.language.LanguageStore
import app.ext.setDrawable

/**
 * 语言设置页面
 */
class LanguageFragment : BaseFragment<FragmentLanguageBinding, LanguageViewModel>() {

    /**
     * Last tapped view, cast to TextView when it becomes the new selection.
     */
    private var clickView: View? = null
    /**
     * The option currently showing the check icon; onClick compares against it by reference.
     */
    private var selectView: TextView? = null
    /**
     * True from a language tap until either observer fires; while true, taps on other options
     * return early.
     */
    private var isHandler = false
    /**
     * Locale waiting to be applied; null means emissions without a prior tap change nothing.
     */
    private var pendingLocale: Locale? = null
    // 选中态图标，延迟创建
    private val selectDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(mContext, R.drawable.ic_language_select)
    }

    override fun addOnclickListener() {
        binding.tvCh.setOnClickListener(this)
        binding.tvTw.setOnClickListener(this)
        binding.tvEn.setOnClickListener(this)
    }

    /**
     * Both observers do the same thing, so whichever emits first clears the busy flag and applies
     * the pending locale.
     */
    override fun createObserver() {
        mViewModel.getMenuListData().observe(this, {
            isHandler = false
            applyPendingLanguage()
        })
        mViewModel.getRequestState().observe(this, {
            isHandler = false
            applyPendingLanguage()
        })
    }

    override fun init() {
        binding.include.tvTitle.text = getString(R.string.fm_Languages)
        // Falls back to the system language; e.g. zh_TW selects tvTw, en_GB selects tvEn because
        // only the language is checked, and fr falls to tvCh.
        val appliedLanguage = LanguageUtils.getAppliedLanguage() ?: LanguageUtils.getSystemLanguage()
        selectView = when {
            appliedLanguage.language == "zh" && appliedLanguage.country == "CN" -> binding.tvCh
            appliedLanguage.language == "zh" && appliedLanguage.country == "TW" -> binding.tvTw
            appliedLanguage.language == "en" -> binding.tvEn
            else -> binding.tvCh
        }
        selectView?.setDrawable(right = selectDrawable)
    }

    override fun lazyLoadData() {
    }

    /**
     * Tapping the option that is already selected does nothing.
     */
    override fun onClick(v: View?) {
        if (v != selectView) {
            if (isHandler) return
            clickView = v
            when (v?.id) {
                R.id.tv_ch -> {
                    // Each branch saves a tag, records the locale and moves the check icon right
                    // away, before the request returns.
                    LanguageStore.instance.saveLanguage("zh-CN")
                    pendingLocale = Locale.SIMPLIFIED_CHINESE
                    selectView?.setDrawable(right = null)
                    selectView = (clickView as TextView?)?.apply {
                        setDrawable(right = selectDrawable)
                    }
                }
                R.id.tv_tw -> {
                    LanguageStore.instance.saveLanguage("zh-HK")
                    pendingLocale = Locale.TRADITIONAL_CHINESE
                    selectView?.setDrawable(right = null)
                    selectView = (clickView as TextView?)?.apply {
                        setDrawable(right = selectDrawable)
                    }
                }
                R.id.tv_en -> {
                    LanguageStore.instance.saveLanguage("en-US")
                    pendingLocale = Locale.ENGLISH
                    selectView?.setDrawable(right = null)
                    selectView = (clickView as TextView?)?.apply {
                        setDrawable(right = selectDrawable)
                    }
                }
            }
            // Set after the when, so even an id matching no branch blocks taps and starts a
            // request.
            isHandler = true
            mViewModel.requestMenuList()
        }
    }

    override fun onNetworkStateChanged() {
    }

    private fun applyPendingLanguage() {
        // Clearing before acting makes a second emission return here, so one tap restarts the
        // activity at most once.
        val locale = pendingLocale ?: return
        pendingLocale = null
        LiveDataBus.getInstance()
            .with("bus_language_change", Boolean::class.java, true)
            .setValue(true)
        LanguageUtils.applyLanguage(locale,false)
        // Read after the locale is applied, so the footer text is looked up under the new
        // language.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = MyApplication.getInstance().getString(R.string.fm_home_no_more)
        val intent = Intent(MyApplication.getInstance(), MainActivity::class.java)
        // NEW_TASK is needed to start from the application context; CLEAR_TASK drops the existing
        // stack, so only the new MainActivity remains.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Posted to the main looper, so the restart runs after the current observer callback
        // returns.
        Handler(Looper.getMainLooper()).post {
            MyApplication.getInstance().startActivity(intent)
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLanguageBinding {
        return FragmentLanguageBinding.inflate(inflater, container, false)
    }
}
