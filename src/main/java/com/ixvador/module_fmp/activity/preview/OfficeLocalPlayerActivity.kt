/*
 * Shows a local office document inside an embedded TbsReaderView, opened through start() with a
 * FileBean and an int type. init reads both extras and closes early if there is no bean. Otherwise
 * it sets up the title bar, adds a full-size reader view to tbsView and passes the file's local
 * path to displayFile. The title's right icon opens FileLocalOpenDialog for the same file, with
 * this activity as its callback. Of those callbacks only the delete one acts.
 */
package com.ixvador.module_fmp.activity.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.click.AntiShake
import app.ext.visible
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.OfficePreviewActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_transfer.dialog.FileLocalOpenDialog
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.file.FileManager
import com.tencent.smtt.sdk.TbsReaderView
import android.os.Parcelable
import java.io.File

class OfficeLocalPlayerActivity : BaseActivity<OfficePreviewActivityBinding, GeneralViewModel>(), TbsReaderView.ReaderCallback, FileLocalOpenDialog.IOperateCallback{
    companion object {
        private const val BUNDLE_FILE = "bundle_file"

        /**
         * The context is cast to Activity for the transition animation after startActivity, so a
         * non-Activity context throws ClassCastException there.
         */
        @JvmStatic
        fun start(context:Context, fileData: FileListBean.FileBean, type:Int=0){
            val intent = Intent(context, OfficeLocalPlayerActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra, matching the
                // getParcelableExtra read in init under the same key.
                putExtra(BUNDLE_FILE, fileData as Parcelable)
                putExtra("type", type)
            }
            context.startActivity(intent)

            JumpUtil.jumpAnim(context as Activity)
        }
    }

    var fileData: FileListBean.FileBean?=null
    private var mTbsReaderView: TbsReaderView?=null
    /**
     * start() defaults to 0, and onDeleteOperate acts only when type is 0.
     */
    private var type=0//0文件管理
    /**
     * Handed to the reader as "tempPath" on every displayFile call.
     */
    private val tbsReaderTemp = Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp"
    /**
     * Built on first access without locking, which the main-thread click listener satisfies.
     */
    private val fileDialog: FileLocalOpenDialog by lazy(LazyThreadSafetyMode.NONE) {
        FileLocalOpenDialog(mContext, this)
    }

    override fun setViewBinding(): OfficePreviewActivityBinding {
        return OfficePreviewActivityBinding.inflate(layoutInflater)
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivRight.setOnClickListener { view ->
            if (AntiShake.check(view.id)) return@setOnClickListener
            val file = File(fileData?.localUrl ?: "")
            // The dialog opens only for a file that exists on disk at localUrl.
            if (!file.exists()) {
                TToast.show("未找到本地文件")
                return@setOnClickListener
            }
            fileDialog.setup(file, fileData?.local_downloadKey?:"", type).show()
        }
    }

    override fun createObserver() {

    }

    override fun init() {
        intent?.apply {
            fileData = this.getParcelableExtra(BUNDLE_FILE)
            this@OfficeLocalPlayerActivity.type = this.getIntExtra("type", 0)
        }
        // With no bean there is nothing to show, so the activity closes before any view setup.
        if (fileData == null) {
            TToast.show("获取文件信息失败")
            finish()
            return
        }
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        // Name and extension are joined with nothing between them, so "report" and ".docx" give
        // "report.docx".
        binding.includeTitle.tvTitle.text = "${fileData?.name}${fileData?.extension}"
        binding.includeTitle.ivRight.visible()
        binding.includeTitle.ivRight.setDrawableResource(R.drawable.icon_jmy_more)

        mTbsReaderView = TbsReaderView(mContext, this)
        binding.tbsView.addView(mTbsReaderView,RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT))
        mTbsReaderView!!.performLongClick()

        displayFile(fileData?.localUrl!!)
    }

    override fun lazyLoadData() {
    }

    override fun onNetworkStateChanged() {
    }

    override fun onClick(v: View) {
    }

    private fun displayFile(filePath:String) {
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        bundle.putString("tempPath", tbsReaderTemp)
        try {
            // If openFile throws, the same local path goes to FileManager.getWordxFileIntent. If
            // that also throws, a toast is shown and the stack trace is printed.
            mTbsReaderView?.openFile(bundle)
        } catch (e: Exception) {
            try {
                FileManager.getWordxFileIntent(mContext, fileData?.localUrl)
            } catch (exception: Exception) {
                TToast.show("文件解析失败!")
                exception.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the reader view after the base class teardown.
        mTbsReaderView?.onStop()
    }

    override fun onCallBackAction(action: Int?, data: Any?, extra: Any?) {
    }

    override fun onOpenLocalOperate() {
    }

    override fun onOpenOperate() {
    }

    override fun onOpenSendOperate() {
    }

    override fun onDeleteOperate() {
        if (type == 0) {
            // Posts true on the "file_manager_update_list" bus key so observers of that key can
            // refresh, then closes this screen.
            LiveDataBus.getInstance().with("file_manager_update_list").value = true
            finish()
        }
    }

}
