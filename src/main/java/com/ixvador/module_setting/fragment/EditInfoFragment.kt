/*
 * Loads the user's base profile through EditInfoViewModel and shows the avatar, nickname and
 * intro. Edits go through two dialogs created on first use, whose callbacks call saveInfo with the
 * key "nickname" or "usign". savedData then delivers a key and value pair, and the fragment
 * dismisses the matching dialog and updates its text view. Avatar changes happen in
 * SetHeadActivity and come back through the "save_person_head" bus event, which reloads the image
 * and updates avatarUrl.
 */
package com.ixvador.module_setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.AntiShake
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.base.LiveDataBus
import com.ixvador.base.interfaces.IEditInfoCallback
import com.ixvador.base.interfaces.IEditValueCallback
import com.ixvador.databinding.EditinfoFragmentBinding
import com.ixvador.module_setting.activity.SetHeadActivity
import com.ixvador.module_setting.dialog.EditIntroDialog
import com.ixvador.module_setting.dialog.EditNickNameDialog
import com.ixvador.module_setting.viewmodel.EditInfoViewModel
import com.ixvador.utils.alert.TToast

/**
 * 编辑个人资料：头像（进入头像设置页）、昵称、简介
 */
class EditInfoFragment : BaseFragment<EditinfoFragmentBinding, EditInfoViewModel>() {

    /**
     * The last known avatar, from either the profile load or the bus event; it is passed to
     * SetHeadActivity.
     */
    private var avatarUrl: String? = null
    private var nicknameDialog: EditNickNameDialog? = null
    private var introDialog: EditIntroDialog? = null

    /**
     * One RequestOptions shared by both image loads, with icon_default as placeholder and error
     * image. NONE skips locking, so first access must happen on the main thread, as it does from
     * these observers.
     */
    private val options by lazy(LazyThreadSafetyMode.NONE) {
        RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default)
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): EditinfoFragmentBinding =
        EditinfoFragmentBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        binding.includeTitle.tvTitle.text = "编辑个人资料"
        mViewModel.loadUserBase()
    }

    override fun createObserver() {
        mViewModel.userBaseData.observe(viewLifecycleOwner) {
            // A null profile is ignored, leaving the previous texts in place.
            it ?: return@observe
            avatarUrl = it.logo
            Glide.with(this).load(avatarUrl).apply(options).into(binding.ivAvatar)
            binding.tvNickname.text = it.nickname
            binding.tvIntro.text = it.usign
        }
        mViewModel.savedData.observe(viewLifecycleOwner) {
            // Any key other than "nickname" is handled as the intro: it dismisses introDialog and
            // writes into tvIntro.
            if (it.first == "nickname") {
                nicknameDialog?.dismiss()
                binding.tvNickname.text = it.second
            } else {
                introDialog?.dismiss()
                binding.tvIntro.text = it.second
            }
        }
        // Bound to viewLifecycleOwner like the other observers, so no update reaches a destroyed
        // view.
        LiveDataBus.getInstance().with("save_person_head", String::class.java, false).observe(viewLifecycleOwner) {
            avatarUrl = it
            Glide.with(this).load(it).apply(options).into(binding.ivAvatar)
        }
    }

    override fun addOnclickListener() {
        binding.ivAvatar.setOnClickListener(this)
        binding.llNickname.setOnClickListener(this)
        binding.llIntro.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) return
        when (v.id) {
            R.id.iv_avatar -> SetHeadActivity.start(mContext, avatarUrl)
            R.id.ll_nickname -> {
                // The dialog is built once and kept for later taps. Each tap refreshes its old
                // name from the current text, so the constructor value matters only on first
                // creation. An empty entry shows a toast and is not saved.
                val dialog = nicknameDialog ?: EditNickNameDialog(mContext, binding.tvNickname.text.toString(), object : IEditValueCallback {
                    override fun onValueListener(value: String) {
                        if (value.isEmpty()) TToast.show("请输入昵称") else mViewModel.saveInfo("nickname", value)
                    }
                }).builder().also { nicknameDialog = it }
                dialog.setOldName(binding.tvNickname.text.toString())
                dialog.show()
            }
            R.id.ll_intro -> {
                val dialog = introDialog ?: EditIntroDialog(mContext, binding.tvIntro.text.toString(), IEditInfoCallback { value ->
                    if (value.isNullOrEmpty()) TToast.show("请输入简介") else mViewModel.saveInfo("usign", value)
                }).init().also { introDialog = it }
                dialog.setText(binding.tvIntro.text.toString())
                dialog.show()
            }
        }
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}
}
