/*
 * Shows the user's referral program and acts on its buttons. lazyLoadData requests the program,
 * and so does a network change while nothing is loaded yet. Each non-null result redraws the
 * title, code, reward label, rules and invite records and is kept in program. Clicks use that kept
 * bean and do nothing before the first result arrives. Switching the reward opens a confirm dialog
 * when can_change_grant is "1" and a warning dialog otherwise; a successful switch reloads the
 * program.
 */
package com.ixvador.module_main.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.ActivityReferralProgramBinding
import com.ixvador.databinding.ReferralItemRuleDetailsDescBinding
import com.ixvador.module_main.adapter.ReferralRecordAdapter
import com.ixvador.module_main.bean.ReferralProgramBean
import com.ixvador.module_main.dialog.ReferralRewardConfirmDialog
import com.ixvador.module_main.dialog.ReferralWarnTipDialog
import com.ixvador.module_main.viewmodel.ReferralProgramViewModel
import com.ixvador.utils.alert.TToast

/**
 * 邀请好友: the user's invite link and code (copy or share), the reward an invitation brings
 * (which may be switched), the rules and the friends invited so far.
 */
class ReferralProgramActivity : BaseActivity<ActivityReferralProgramBinding, ReferralProgramViewModel>() {

    private val recordAdapter by lazy(LazyThreadSafetyMode.NONE) { ReferralRecordAdapter() }
    /**
     * Last shown program. It stays null until the first result, which holds back clicks and lets a
     * network change reload.
     */
    private var program: ReferralProgramBean? = null

    override fun setViewBinding(): ActivityReferralProgramBinding =
        ActivityReferralProgramBinding.inflate(layoutInflater)

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        binding.includeTitle.tvTitle.text = "邀请好友"
        binding.rvRecord.layoutManager = LinearLayoutManager(this)
        binding.rvRecord.adapter = recordAdapter
    }

    override fun addOnclickListener() {
        binding.tvCopyLink.setOnClickListener(this)
        binding.tvShareInvite.setOnClickListener(this)
        binding.tvChangeGrant.setOnClickListener(this)
    }

    override fun createObserver() {
        // Null results are ignored, keeping what is on screen.
        mViewModel.referralResult.observe(this) { bean -> bean?.let { showProgram(it) } }
        mViewModel.confirmChangeGrantType.observe(this) {
            // "0" means failure. Any other value counts as success and reloads the program so the
            // new reward label shows.
            if (it == "0") {
                TToast.show("切换失败，请稍后重试")
            } else {
                TToast.show("切换成功")
                mViewModel.referralProgramData()
            }
        }
    }

    private fun showProgram(bean: ReferralProgramBean) {
        program = bean
        binding.tvInviteTitle.text = bean.title
        // A null invite code shows "-".
        binding.tvInviteCode.text = "我的邀请码：${bean.invite_code ?: "-"}"
        binding.tvGrantType.text = bean.grant_label
        // Cleared first so a reload after a switch does not repeat the rules.
        binding.llRules.removeAllViews()
        bean.rules.orEmpty().forEach { rule ->
            val row = ReferralItemRuleDetailsDescBinding.inflate(layoutInflater, binding.llRules, true)
            row.tvRuleDetailsTitle.text = rule.title
            row.tvRuleDetailsDesc.text = rule.desc
        }
        // A missing record or list gives an empty list, which shows the empty hint.
        val records = bean.invite_record?.list.orEmpty()
        recordAdapter.setNewData(records.toMutableList())
        binding.tvRecordEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun lazyLoadData() {
        mViewModel.referralProgramData()
    }

    override fun onNetworkStateChanged() {
        // Reloads only when nothing has been shown yet, so a reconnect leaves a loaded screen as
        // it is.
        if (program == null) mViewModel.referralProgramData()
    }

    override fun onClick(v: View?) {
        val bean = program ?: return
        when (v?.id) {
            R.id.tv_copy_link -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("invite", bean.invite_url))
                TToast.show("邀请链接已复制")
            }
            R.id.tv_share_invite -> {
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, listOfNotNull(bean.share_text, bean.invite_url).joinToString("\n"))
                startActivity(Intent.createChooser(send, "分享给好友"))
            }
            R.id.tv_change_grant -> {
                // Only "1" allows the switch; any other value, including null, shows the warning
                // dialog instead.
                if (bean.can_change_grant == "1") {
                    ReferralRewardConfirmDialog(this, bean.change_title, bean.change_content, bean.change_tip,
                        object : ReferralRewardConfirmDialog.DialogClick {
                            override fun confirm() {
                                // A null change_grant_type is sent as an empty string.
                                mViewModel.confirmChangeGrantType(bean.change_grant_type ?: "")
                            }

                            override fun cancel() {
                            }
                        }).show()
                } else {
                    ReferralWarnTipDialog(this, bean.warn_title, bean.warn_content).show()
                }
            }
        }
    }
}
