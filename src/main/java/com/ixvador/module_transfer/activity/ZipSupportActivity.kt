/*
 * Previews the entries of a local archive and lets the user step into folders or open single
 * entries. start() puts the file bean and password into the intent, init() reads them back and
 * attaches the list adapter, and addOnclickListener() wires the toolbar button and the list rows.
 * A folder click raises splitIndex, stores the folder path and calls layeredShowByPath. That
 * method filters zipOrRarFileModelList down to the folder's direct children and posts them to
 * mHandler as MSG_100. A file click extracts that one entry into the app temp folder, then either
 * opens it as a nested archive or hands it to another app.
 */
package com.ixvador.module_transfer.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake
import app.ext.getFileExtension
import app.ext.visible
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.TransferZipSupportActivityBinding
import com.ixvador.library_common.ext.setDrawableResource
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import com.ixvador.library_fileselect.utils.FileShareUtil
import com.ixvador.module_fmp.activity.local.ZipRarFileActivity
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.dialog.ZipPasswordDialog
import com.ixvador.module_transfer.adapter.ZipPreviewListAdapter
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.video.upload.FileUtils
import com.ixvador.utils.file.zip.UnZipManager
import com.ixvador.utils.file.zip.ZipFileBean
import java.io.File
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * 压缩包文件预览
 */
@Deprecated("没空做，后面再弄")
class ZipSupportActivity : BaseActivity<TransferZipSupportActivityBinding, GeneralViewModel>() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, which holds while the adapter is only touched from
     * the main thread, as in init() and the click listeners.
     */
    private val fileListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ZipPreviewListAdapter().apply {
            adapterAnimation = ScaleInAnimation()
        }
    }

    private var fileData: FileListBean.FileBean? = null
    /**
     * Archive password read from the intent and passed to UnZipManager when a single entry is
     * extracted.
     */
    private var pass: String? = null

    //文件目录层级
    private var splitIndex = 1

    /**
     * Segments of the current folder path, filled by showRecyclerViewPath; "a\b" becomes ["a",
     * "b"].
     */
    private val filePathList: MutableList<String> = mutableListOf()

    private var strCurrectPath: String? = null
    private val zipOrRarFileModelList: MutableList<ZipFileBean> = mutableListOf()
    /**
     * Path of the most recently extracted entry; the permission callback reads it later, so it
     * holds whatever the latest click extracted.
     */
    private var rarOutFilePath: String = ""

    companion object {
        /**
         * Value of msg.what that layeredShowByPath sends along with the filtered list.
         */
        private const val MSG_100 = 100
        private const val MSG_200 = 200
        //bundle
        const val BUNDLE_FILE_DATA = "bundle_file_data"
        const val BUNDLE_FILE_PWD = "bundle_file_pwd"

        /**
         * @param context          Context
         * @param fileData         文件本地数据
         * @param password         压缩包密码
         */
        @JvmStatic
        fun start(context: Context, fileData: FileListBean.FileBean?, password: String) {
            // Rejects null beans and beans without a local path before any intent is built.
            if (fileData == null || fileData.localUrl.isNullOrEmpty()) {
                TToast.show("文件不存在")
            } else {
                val intent = Intent(context, ZipSupportActivity::class.java)
                // The cast requires FileBean to be Parcelable; init() reads it back with
                // getParcelableExtra.
                intent.putExtra(BUNDLE_FILE_DATA, fileData as android.os.Parcelable)
                intent.putExtra(BUNDLE_FILE_PWD, password)
                context.startActivity(intent)
                // The cast throws ClassCastException if context is not an Activity, for example an
                // application context.
                JumpUtil.jumpAnim(context as Activity)
            }
        }
    }

    /**
     * Entry paths use backslashes as separators. With an empty mPath only top-level entries (no
     * backslash) are kept; otherwise only entries under "mPath\" whose segment count does not
     * exceed splitIndex are kept. The result goes to mHandler rather than straight to the adapter.
     */
    private fun layeredShowByPath(list: List<ZipFileBean>?, mPath: String?) {
        // Skips the title update once the activity is finishing or destroyed; the filtering and
        // the message below still run.
        if (!isFinishing && !isDestroyed) {
            this.runOnUiThread { showRecyclerViewPath(mPath) }
        }
        val actualDatas: MutableList<ZipFileBean> = ArrayList()
        if (!list.isNullOrEmpty()) {
            list.forEach {
                if (mPath.isNullOrEmpty() && it.filePath.isNullOrEmpty().not()) {
                    // Root level: "readme.txt" is kept, "docs\a.txt" is not.
                    if (it.filePath!!.contains("\\").not()) {
                        //第一次展示核心目录
                        actualDatas.add(it)
                    }
                }

                if (mPath.isNullOrEmpty().not() && it.filePath.isNullOrEmpty().not()) {
                    // The trailing backslash in the prefix keeps a sibling such as "ab\x" from
                    // counting as a child of "a".
                    if (it.filePath!!.startsWith("$mPath\\")) {
                        // Only entries with at most splitIndex backslash-separated segments are
                        // kept. With splitIndex 2, "a\b" (2 segments) is listed and "a\b\c" (3
                        // segments) is not.
                        if (it.filePath!!.split(Regex("\\\\")).toTypedArray().size <= splitIndex) {
                            // The display name is cut to its last backslash segment, so "a\b"
                            // shows as "b"; this changes the shared ZipFileBean in place.
                            it.fileName =
                                it.fileName!!.split(Regex("\\\\")).toTypedArray().last()
                            actualDatas.add(it)
                        }
                    }
                }
            }
        }
        val msg = mHandler.obtainMessage()
        msg.what = MSG_100
        msg.obj = actualDatas
        mHandler.sendMessage(msg)
    }

    override fun setViewBinding(): TransferZipSupportActivityBinding {
        return TransferZipSupportActivityBinding.inflate(layoutInflater)
    }

    //自定义标题栏展示
    private fun showRecyclerViewPath(mPath: String?) {
        // Both branches show the title; only a non-empty path also rebuilds filePathList.
        if (mPath.isNullOrEmpty()) {
            if (binding.includeTitle.tvTitle != null) {
                binding.includeTitle.tvTitle.visible()
            }
        } else {
            if (binding.includeTitle.tvTitle != null) {
                binding.includeTitle.tvTitle.visible()
            }
            this.filePathList.clear()
            //按反斜杠拆分路径
            if (mPath.contains("\\")) {
                this.filePathList.addAll(mPath.split(Regex("\\\\")).toTypedArray())
            } else {
                this.filePathList.add(mPath)
            }
        }
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivRight.setOnClickListener {
            if (AntiShake.check(it.id)) { return@setOnClickListener }
            // The toolbar button opens the whole archive (localUrl) with an outside app once
            // MANAGE_EXTERNAL_STORAGE is granted; exceptions from openFile are printed and
            // dropped.
            PermissionsUtil.checkPermissions(mContext,
                object : PermissionCallback {
                    override fun permissionsRefuse() {
                        TToast.show("请手动授予权限，否则无法正常使用此功能")
                    }

                    override fun permissionsSuccess() {
                        try {
                            FileShareUtil.openFile(mContext, fileData?.localUrl)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                },
                Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }

        fileListAdapter.setOnItemClickListener { _, _, position ->
            val listData: MutableList<ZipFileBean> = fileListAdapter.data
            listData?.get(position)?.let {
                // splitIndex has to match the depth of the folder being shown. From the root (1),
                // clicking folder "a" makes it 2, so layeredShowByPath lists two-segment entries
                // such as "a\b". It is only ever increased here.
                if (it.isDir) {
                    //文件夹目录层级加1
                    ++splitIndex
                    strCurrectPath = it.filePath
                    layeredShowByPath(zipOrRarFileModelList,strCurrectPath)
                } else {
                    try {
                        val path = FileUtils.getAppTempPath()
                        // Without a temp folder or an entry path nothing can be extracted, so the
                        // click is ignored.
                        if (path.isNullOrEmpty() || it.filePath.isNullOrEmpty()) {
                            return@setOnItemClickListener
                        }
                        //解压文件 - 导入到App临时目录下面
                        rarOutFilePath = UnZipManager.unZipFileSingle(fileData!!.localUrl, path!!, it.filePath!!, pass)
                        //中文描述
                        val bb = it.filePath ?: ""
                        // Encodes the entry path as GBK bytes and decodes those bytes as UTF-8 to
                        // get a display name; if the result comes out longer than the original,
                        // the original path is kept.
                        var ss = String(bb.toByteArray(Charset.forName("GBK")), StandardCharsets.UTF_8)
                        if (ss.length>bb.length){
                            ss = bb
                        }

                        if (rarOutFilePath.isNotEmpty()) {
                            val file = File(rarOutFilePath)
                            // A missing output file means extraction did not produce the entry, so
                            // the click ends here.
                            if (!file.exists()) {
                                return@setOnItemClickListener
                            }
                            // The extension of the extracted file picks the branch: archive types
                            // open inside the app, and anything else goes to an outside app.
                            val fileExtension = file.name.getFileExtension()

                            //根据后缀判断是否为压缩包文件
                            when (fileExtension) {
                                "7z", "rar", "zip", "gz" -> {
                                    //判断是否是加密压缩包
                                    if (UnZipManager.isArchiveEncrypted(rarOutFilePath)) {
                                        //弹出输密码对话框
                                        ZipPasswordDialog(mContext, ZipPasswordCallback(this@ZipSupportActivity))
                                            .bindFileData(fileData!!)
                                            .show()
                                    } else {
                                        // Opens the extracted archive with an empty password.
                                        val intent = Intent(mContext, ZipRarFileActivity::class.java)
                                        intent.putExtra("zipRarFilePath", rarOutFilePath)
                                        intent.putExtra("zipRarFileName", ss)
                                        intent.putExtra("zipRarFilePass", "")
                                        intent.putExtra("ext", fileExtension)
                                        mContext.startActivity(intent)
                                    }
                                }
                                else -> {
                                    //第三方打开文件功能
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // The permission request and the opening run only on API
                                        // 26 and above; on older versions this branch does
                                        // nothing.
                                        PermissionsUtil.checkPermissions(mContext,
                                            object : PermissionCallback {
                                                override fun permissionsRefuse() {
                                                    TToast.show("请手动授予权限，否则无法正常使用此功能")
                                                }

                                                override fun permissionsSuccess() {
                                                    try {
                                                        FileShareUtil.openFile(mContext, rarOutFilePath)
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            },
                                            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure from extraction or opening is printed, and the click has no
                        // further effect.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun createObserver() {}

    override fun init() {
        setStatusAndNavigateBarColor(0, R.color.white)
        intent?.let {
            // Both extras are the ones written by start(); pass stays null if the password extra
            // is absent.
            fileData = it.getParcelableExtra<FileListBean.FileBean>(BUNDLE_FILE_DATA)
            pass = it.getStringExtra(BUNDLE_FILE_PWD)
        }

        // Handles a launch without the bean extra by closing the activity before any view is set
        // up.
        if (fileData == null) {
            TToast.show("文件不存在")
            finish()
            return
        }
        // The right toolbar icon is the button handled in addOnclickListener.
        binding.includeTitle.ivRight.visible()
        binding.includeTitle.ivRight.setDrawableResource(R.drawable.icon_jmy_more)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = fileListAdapter
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}

    /**
     * Clicks are wired through listeners in addOnclickListener, so this hook is left empty.
     */
    override fun onClick(v: View) {}
}
