/*
 * Shows one archive file passed in through the launching Intent and lets the user unzip it or open
 * a file-operation menu for it. init copies the FileBean into the view model and fills the title,
 * name, size and icon. createObserver wires the view model's LiveData so that error codes open a
 * password or membership dialog, renames update both titles, and a recycle result posts to the
 * event bus and closes the screen. The open button and the password dialog both end in
 * mViewModel.unzip, with the password stored on the view model first so the retry carries it. The
 * view model's fileBean is the shared state that most handlers read and some observers replace.
 */
package com.ixvador.module_fmp.activity.preview

import android.os.Parcelable
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.ZipPlayerActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertIconDialog
import com.ixvador.library_common.ext.loadImageWithOptions
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.OperateFileDialog
import com.ixvador.module_fmp.dialog.OperateShareDialog
import com.ixvador.module_fmp.dialog.ZipPasswordDialog
import com.ixvador.module_fmp.viewmodel.ZipViewModel
import com.ixvador.module_webview.WebPageLauncher
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.AlertUtil
import com.ixvador.utils.alert.TToast
import app.click.AntiShake
import app.ext.visible
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * 压缩包解压
 */
class ZipPlayerActivity : BaseActivity<ZipPlayerActivityBinding, ZipViewModel>(), ZipPasswordDialog.IUnzipCallback,
    OperateFileDialog.IOperateCallback, OperateShareDialog.UpDateCallback {

    companion object {
        const val BUNDLE_FILE = "bundle_file"

        @JvmStatic
        fun start(context: Context, fileData: FileListBean.FileBean) {
            val intent = Intent(context, ZipPlayerActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, which matches the
            // getParcelableExtra read in init.
            intent.putExtra(BUNDLE_FILE, fileData as Parcelable)
            context.startActivity(intent)
            // The context is cast to Activity, so callers must pass an Activity and not an
            // application context.
            JumpUtil.jumpAnim(context as Activity)
        }
    }

    override fun onNetworkStateChanged() {
    }

    override fun onMultiple() {

    }

    /**
     * Built on first use. LazyThreadSafetyMode.NONE skips locking, so it must only be touched from
     * the main thread.
     */
    private val operateDialog by lazy(LazyThreadSafetyMode.NONE) {
        OperateFileDialog(mContext,this, mViewModel, this)
    }

    private val zipPwdDialog by lazy(LazyThreadSafetyMode.NONE) {
        ZipPasswordDialog(mContext, this)
    }

    /**
     * Holds the last ACTION_UP position on the dialog's left button as "y*x", for example
     * "120.0*48.5". It is sent with the C17 event and stays empty if no touch was recorded.
     */
    private var touchYX: String = ""

    override fun onUnzip(fileData: FileListBean.FileBean, password: String) {
        // The password is set before unzip so the view model's next unzip call uses it.
        mViewModel.password = password
        mViewModel.unzip()
    }

    override fun onFileOpen(fileData: FileListBean.FileBean) {}

    override fun addOnclickListener() {
        binding.includeTitle.ivRight.setOnClickListener(this)
        binding.tvOpen.setOnClickListener(this)
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
        mViewModel.zipDetail.observe(this) {
            if (it != null) {
                // A non-null detail means the unzip succeeded, so the password prompt is no longer
                // needed.
                zipPwdDialog.dismiss()
            }
        }
        mViewModel.errorCode.observe(this) {
            if (it == null) return@observe
            when (it) {
                82000 -> {
                    AlertIconDialog(mContext)
                        .setGone()
                        .setIcon(R.drawable.vip_up_icon)
                        .setMsg(mViewModel.errorMsg.value, R.color.theme_black)
                        .setLeftButtonTouch { _, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                touchYX = "${event.y}*${event.x}"
                            }
                            // Returning false leaves the touch unconsumed, so the button's click
                            // handler still runs after the coordinates are saved.
                            false
                        }
                        .setLeftButton("开通会员", R.color.theme_orange) {
                            UserManager.instance().recordEvent("C17", touchYX)
                            WebPageLauncher.open(mContext)
                        }
                        .setRightButton(getString(R.string.Not_available_at_the_moment), null)
                        .show()
                }
                30001, 30002 -> {
                    //需要输入密码，显示密码输入框
                    if (zipPwdDialog.isShowing) {
                        TToast.show(mViewModel.errorMsg.value)
                    }else {
                        zipPwdDialog.bindFileData(mViewModel.fileBean!!)
                            .show()
                    }
                }
                else -> {
                    // Other codes are reported only while the password dialog is open, and are
                    // otherwise ignored here.
                    if (zipPwdDialog.isShowing) {
                        TToast.show(mViewModel.errorMsg.value)
                    }
                }
            }
        }
        mViewModel.fileShare.observe(this) { fileShareBean ->
            if (fileShareBean != null) {
                mViewModel.fileBean = fileShareBean.file
            }
        }
        mViewModel.shareState.observe(this) {
            if (it == true) {
                // A true share state clears the local share flag to "0".
                mViewModel.fileBean?.isshare = "0"
            }
        }
        mViewModel.fileName.observe(this) {
            if (it != null) {
                // The new name arrives without its extension, so the current extension is appended
                // for display, and the bare name is saved back to fileBean.
                binding.includeTitle.tvTitle.text = "$it${mViewModel.fileBean!!.extension}"
                binding.tvName.text = "$it${mViewModel.fileBean!!.extension}"
                mViewModel.fileBean?.name = it
            }
        }
        mViewModel.recycle.observe(this) { bean ->
            if (bean != null) {
                // The recycled bean is handed to other screens through the bus before this screen
                // closes.
                LiveDataBus.getInstance().with("bus_show_revocation")
                    .value = bean
                finish()
            }
        }
        LiveDataBus.getInstance()
            .with("bus_unzip_loading", Boolean::class.java, false)
            .observe(this) { aBoolean ->
                if (aBoolean!!) {
                    AlertUtil.showToTransferZipToast(mContext, binding.root)
                }
            }
    }

    override fun onFileShare(fileData: FileListBean.FileBean) {
        mViewModel.fileBean = fileData
        //修改首页
        LiveDataBus.getInstance().with("UPDATE_HOME").value = true
    }

    override fun init() {
        val intent = intent
        if (null != intent) {
            val fileData = intent.getParcelableExtra<FileListBean.FileBean>(BUNDLE_FILE)
            mViewModel.fileBean = fileData
        }
        // If the extra is missing, the screen closes at once, and the return keeps the binding
        // code below from running.
        if (mViewModel.fileBean == null) {
            TToast.show("获取文件信息失败")
            finish()
            return
        }
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        binding.includeTitle.tvTitle.text = "${mViewModel.fileBean!!.name}${mViewModel.fileBean!!.extension}"
        binding.includeTitle.ivRight.visible()
        binding.includeTitle.ivRight.setDrawableResource(R.drawable.icon_jmy_more)
        binding.tvName.text = "${mViewModel.fileBean!!.name}${mViewModel.fileBean!!.extension}"
        binding.tvFileSize.text = mViewModel.fileBean!!.size
        // The icon is drawn with 10-pixel rounded corners, and the same extension-based image
        // serves as both placeholder and error image.
        val options = RequestOptions.bitmapTransform(RoundedCorners(10))
            .placeholder(OperateUtil.getFileHeaderImgById(mViewModel.fileBean?.extension))
            .error(OperateUtil.getFileHeaderImgById(mViewModel.fileBean?.extension))
        binding.ivFileIcon.loadImageWithOptions(mViewModel.fileBean!!.ext_icon, options)
    }

    override fun setViewBinding(): ZipPlayerActivityBinding {
        return ZipPlayerActivityBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View) {
        // ignore repeated quick clicks
        if (AntiShake.isFastClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.iv_right -> {
                operateDialog.bindFileData(mViewModel.fileBean!!, false, false).show()
            }
            R.id.tv_open -> {
                mViewModel.unzip()
            }
        }
    }
}
