/*
 * Shows the screen where a user types the password for a shared video, collection or folder
 * described by a ClipInfoBean. init reads the bean from the intent into the view model and fills
 * the title, disclaimer, avatar, prefilled code and uploader name, or closes the screen if the
 * bean is missing. Tapping get stores the typed password in the view model and starts the request
 * that matches the share type. createObserver's three observers react to whichever result arrives
 * by opening the matching web page and finishing. The bean must be set in init first, because both
 * the requests and the observers read it from the view model.
 */
package com.ixvador.module_fmp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.ShareCodeActivityBinding
import com.ixvador.library_common.ext.loadBitmap
import com.ixvador.module_fmp.viewmodel.ShareCodeViewModel
import com.ixvador.module_fmp.bean.ClipInfoBean
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import app.ext.hide
import app.ext.inputText
import app.ext.isEmpty
import app.ext.setBackgroundColorRes
import app.ext.show
import app.click.isInvalidClick

/**
 * 分享页-输入密码-项目入口（文件、合集、文件夹）
 */
class ShareCodeActivity : BaseActivity<ShareCodeActivityBinding, ShareCodeViewModel>() {

    companion object {
        /**
         * Extra key under which start stores the bean and init reads it back, so both sides must
         * use this same key.
         */
        const val BUNDLE_CLIP_INFO_BEAN = "clipInfoBean"

        /**
         * 分享页-输入密码 调用入口
         */
        @JvmStatic
        fun start(context: Context, clipInfoData: ClipInfoBean) {
            val intent = Intent(context, ShareCodeActivity::class.java)
            intent.putExtra(BUNDLE_CLIP_INFO_BEAN, clipInfoData)
            context.startActivity(intent)
            // Runs the transition after startActivity, and the cast means the context passed to
            // start must be an Activity.
            JumpUtil.jumpAnim(context as Activity)
        }
    }

    /**
     * Glide options that show the default icon while the avatar loads and when loading fails,
     * built once on first use without locking.
     */
    private val options: RequestOptions by lazy(mode = LazyThreadSafetyMode.NONE) {
        RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default)
    }

    override fun setViewBinding(): ShareCodeActivityBinding {
        return ShareCodeActivityBinding.inflate(layoutInflater)
    }

    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        show(binding.includeTitle.tvBack)
        hide(binding.includeTitle.ivBack)
        intent?.let {
            // as? yields null for a missing or wrong-typed extra, which sends control to the run
            // branch below.
            mViewModel.mClipInfo = it.getSerializableExtra(BUNDLE_CLIP_INFO_BEAN) as? ClipInfoBean
        }
        mViewModel.mClipInfo?.let { item ->
            setBackgroundColorRes(binding.includeTitle.llTitle, R.color.white)
            // Null and empty names both become "", so the title falls back to the private-share
            // string.
            val fileName: String = if (item.file_name.isNullOrEmpty()) "" else item.file_name!!
            if (fileName.isNotEmpty()) {
                binding.includeTitle.tvTitle.text = fileName
            } else {
                binding.includeTitle.tvTitle.text = getString(R.string.share_code_private_share)
            }
            //分享免责内容，超长显示内容可滚动
            binding.tvInfo.setText(item.share_disclaimer ?: "")
            //头像
            binding.ivHead.loadBitmap(item.logo, options)
            // Prefills the field with the bean's pucode, which the user can still edit before
            // tapping get.
            binding.editText.setText(item.pucode)
            binding.tvHint.text = binding.editText.hint
            binding.tvName.text = item.uname
        } ?: run {
            TToast.show("缺少必要参数")
            finish()
        }
    }

    override fun createObserver() {
        with(mViewModel) {
            //视频、文件
            fileDetailData().observe(this@ShareCodeActivity) { item ->
                item?.run {
                    // Opens the file share page with the password just submitted plus the bean's
                    // short id and share code, then closes this screen.
                    WebPageLauncher.openShareWeb(
                        context = mContext,
                        "",
                        fileShort = mClipInfo?.fshort,
                        pwd = password,
                        shareCode = mClipInfo?.share_code
                    )
                    finish()
                }
            }
            //合集
            gatherShareData().observe(this@ShareCodeActivity) { item ->
                item?.run {
                    // Only the response's fetch code is passed here, not the typed password.
                    WebPageLauncher.openGatherWeb(
                        context = mContext,
                        fileShort = mClipInfo?.fshort,
                        fetchCode = gather?.fetch_code
                    )
                    finish()
                }
            }

            //文件夹
            folderShareData().observe(this@ShareCodeActivity) { item ->
                item?.run {
                    // The title prefers the root folder name, then the folder name, then the
                    // bean's file name, and uid is fixed to "0".
                    WebPageLauncher.openFolderWeb(
                        context = mContext,
                        fileShort = mClipInfo?.fshort,
                        pwd = password,
                        uid = "0",
                        shareCode = mClipInfo?.share_code,
                        title = root_folder_name ?: folder_name ?: mClipInfo?.file_name
                    )
                    finish()
                }
            }
        }
    }

    override fun addOnclickListener() {
        binding.tvGet.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
        binding.includeTitle.tvBack.setOnClickListener(this)
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.editText.setClearButtonView(binding.ivClear)
        binding.edtViewBg.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Rapid repeat clicks on the same view id are dropped before any branch runs.
        if (isInvalidClick(v.id)) return
        when (v.id) {
            R.id.iv_back, R.id.tv_back -> finish()
            //去获取
            R.id.tv_get -> {
                mViewModel.password = inputText(binding.editText)
                // Empty input stops here; any type other than "1", "2" or "3" sends no request.
                if (isEmpty(mViewModel.password)) {
                    TToast.show("密码不能为空")
                    return
                }
                //分享文件类型(1视频 2合集 3文件夹)
                when (mViewModel.mClipInfo?.type) {
                    "1" -> mViewModel.requestFileDetail()
                    "2" -> mViewModel.requestGatherShare()
                    "3" -> mViewModel.requestFolderShare()
                }
            }
            //点击编辑框周围区域也能弹出软键盘
            R.id.edt_view_bg -> {
                binding.editText.requestFocus()
                // Puts the caret at the end before asking for the keyboard, with 0 when the text
                // is null.
                binding.editText.setSelection(binding.editText.text?.length ?: 0)
                (mContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    binding.editText,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.tvInfo.stopAnim()
    }

    /**
     * Does nothing, so data is fetched only when get is tapped.
     */
    override fun onNetworkStateChanged() {
    }

    override fun lazyLoadData() {
    }
}
