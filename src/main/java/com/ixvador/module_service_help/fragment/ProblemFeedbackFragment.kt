/*
 * Lets the user file a feedback report: choose a problem type from the categories the view model
 * loads, enter a title and body, attach gallery files, then submit. Picked files go to
 * HelpServiceViewModel.uploadFiles, which appends each uploaded file to the shared problemFiles
 * list and sets fileListChanged. The observer here then re-renders the attachment list from that
 * same list. The type dialog needs categoryList to have loaded; if it has not, pendingTypeDialog
 * defers the dialog until the category observer fires. A true submitResult closes the page.
 */
package com.ixvador.module_service_help.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.AntiShake
import app.ext.gone
import app.ext.nav
import app.ext.visible
import app.permission.PermissionCallback
import app.permission.PermissionHelper
import app.storage.MMKVUtil
import com.ixvador.R
import com.ixvador.base.BaseFragment
import com.ixvador.databinding.FragmentProblemFeedbackBinding
import com.ixvador.module_service_help.adapter.ServiceProblemFileAdapter
import com.ixvador.module_service_help.bean.CspCategoryData
import com.ixvador.module_service_help.bean.ProblemFile
import com.ixvador.module_service_help.viewmodel.HelpServiceViewModel
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.module_webview.WebPhotoActivity
import com.ixvador.utils.GlideEngine
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.toIntNum
import java.io.File
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * 问题反馈：选择问题类型，填写标题与内容，可上传图片/视频附件，提交后返回。
 * 从问题分类进入时带 category_type（已选类型）
 */
class ProblemFeedbackFragment : BaseFragment<FragmentProblemFeedbackBinding, HelpServiceViewModel>() {

    /**
     * Null until a type is chosen, either from the dialog or from the category_type argument;
     * updateSubmitState treats null as not submittable.
     */
    private var selectedType: CspCategoryData.CspTypeChild? = null
    /**
     * Set when the user asks for the type dialog before categories have arrived; the categoryList
     * observer clears it and opens the dialog once.
     */
    private var pendingTypeDialog = false

    private val fileAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The delete callback removes the item from the view model's list, which is the same list
        // the adapter renders, so notifyItemRemoved is enough for the row; setting fileListChanged
        // then lets the observer hide the list once it is empty.
        ServiceProblemFileAdapter({ preview(it) }, { adapter, data, pos ->
            mViewModel.problemFiles.remove(data)
            adapter.notifyItemRemoved(pos)
            mViewModel.fileListChanged.value = true
        })
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProblemFeedbackBinding =
        FragmentProblemFeedbackBinding.inflate(inflater, container, false)

    override fun init() {
        setEndColor(R.color.white)
        binding.include.tvTitle.text = "问题反馈"
        // A type passed in by the caller is applied as if picked in the dialog, so the page can be
        // submitted without opening it.
        arguments?.getParcelable<CspCategoryData.CspTypeChild>("category_type")?.let { selectType(it) }
        binding.rcUploadFile.layoutManager = LinearLayoutManager(mContext)
        binding.rcUploadFile.adapter = fileAdapter
        // The adapter is handed the view model's own list instance, so additions and removals made
        // there are what it shows.
        fileAdapter.setNewData(mViewModel.problemFiles)
        // Starts hidden; the fileListChanged observer shows it once any attachment exists.
        binding.rcUploadFile.gone()
        updateSubmitState()
    }

    override fun lazyLoadData() {
        mViewModel.loadCategories()
    }

    override fun createObserver() {
        mViewModel.categoryList().observe(viewLifecycleOwner) {
            val config = it.upload_config
            if (config != null) {
                // Missing types or max_size_format render as empty text rather than "null"; with
                // no upload_config the tip keeps its layout text.
                binding.tvTips.text = "最多上传${config.upload_limit}个${config.types ?: ""}文件，且单个文件不超过${config.max_size_format ?: ""}"
            }
            if (pendingTypeDialog) {
                // Cleared before showing so that a later category refresh does not reopen the
                // dialog.
                pendingTypeDialog = false
                showTypeDialog()
            }
        }
        mViewModel.fileListChanged.observe(viewLifecycleOwner) {
            if (mViewModel.problemFiles.isEmpty()) binding.rcUploadFile.gone() else binding.rcUploadFile.visible()
            fileAdapter.setNewData(mViewModel.problemFiles)
        }
        mViewModel.submitResult.observe(viewLifecycleOwner) {
            // Only true closes the page; a failed submit leaves the entered content in place.
            if (it == true) nav().navigateUp()
        }
    }

    override fun addOnclickListener() {
        binding.include.ivBack.setOnClickListener(this)
        binding.tvTypeName.setOnClickListener(this)
        binding.ivDetails.setOnClickListener(this)
        binding.ivAddFile.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows only the body length, for example 15 characters gives
                // "15/2000"; because the watcher is shared with the title field, title edits
                // recompute it too.
                binding.tvNumber.text = "${binding.edInputProblem.text?.length ?: 0}/2000"
                updateSubmitState()
            }
        }
        binding.edTitle.addTextChangedListener(watcher)
        binding.edInputProblem.addTextChangedListener(watcher)
    }

    /** 类型、标题、内容都填写后才可提交 */
    private fun updateSubmitState() {
        // isSelected doubles as the enabled flag: onClick ignores submit taps while it is false.
        binding.tvSubmit.isSelected = selectedType != null &&
                !binding.edTitle.text.isNullOrBlank() && !binding.edInputProblem.text.isNullOrBlank()
    }

    private fun selectType(type: CspCategoryData.CspTypeChild) {
        selectedType = type
        binding.tvTypeName.text = type.name
        updateSubmitState()
    }

    private fun showTypeDialog() {
        // With no loaded or an empty type list, categories are reloaded and the dialog is shown
        // later through pendingTypeDialog.
        val types = mViewModel.categoryList().value?.csp_type_child
        if (types.isNullOrEmpty()) {
            pendingTypeDialog = true
            mViewModel.loadCategories()
            return
        }
        // A null type name is listed as an empty string; which indexes the same list, so the
        // chosen row maps straight to its type.
        android.app.AlertDialog.Builder(mContext)
            .setTitle("问题类型")
            .setItems(types.map { it.name ?: "" }.toTypedArray()) { dialog, which ->
                selectType(types[which])
                dialog.dismiss()
            }
            .show()
    }

    override fun onClick(v: View) {
        // When AntiShake.check reports this view id, the click is dropped.
        if (AntiShake.check(v.id)) return
        when (v.id) {
            // The back icon goes through the discard confirmation instead of navigating directly.
            R.id.iv_back -> fileDelete()
            R.id.tv_type_name, R.id.iv_details -> showTypeDialog()
            R.id.iv_add_file -> pickFiles()
            R.id.tv_submit -> if (v.isSelected) {
                // The button is only selected when selectedType is non-null, so the empty-id
                // fallback is not reached through this path.
                mViewModel.submitFeedback(selectedType?.id ?: "", binding.edTitle.text.toString(), binding.edInputProblem.text.toString())
            }
        }
    }

    /**
     * 返回：已填写内容或上传了附件时先确认，确认后丢弃附件并返回上一页
     */
    fun fileDelete() {
        // Uses isNullOrEmpty, so whitespace-only text still counts as content and triggers the
        // confirmation, unlike updateSubmitState which uses isNullOrBlank.
        val empty = binding.edTitle.text.isNullOrEmpty() && binding.edInputProblem.text.isNullOrEmpty() &&
                mViewModel.problemFiles.isEmpty()
        if (empty) {
            nav().navigateUp()
            return
        }
        alertDialog.setGone().setTitle("提示")
            .setMsg("退出页面内容不会保存\n请确认是否退出页面")
            .setLeftButton("确认退出", R.color.theme_orange) {
                // The attachment list belongs to the view model, not this fragment, so it is
                // emptied explicitly before leaving.
                mViewModel.problemFiles.clear()
                nav().navigateUp()
            }
            .setRightButton("取消", null)
            .show()
    }

    /**
     * Falls back to 9 when categories are not loaded, the limit is missing, or it does not convert
     * to a positive number.
     */
    private fun uploadLimit(): Int =
        mViewModel.categoryList().value?.upload_config?.upload_limit?.toIntNum()?.takeIf { it > 0 } ?: 9

    private fun pickFiles() {
        // Example: a limit of 9 with 7 files attached leaves 2, so the picker caps both images and
        // videos at 2.
        val remain = uploadLimit() - mViewModel.problemFiles.size
        if (remain <= 0) {
            TToast.show("附件数量最大支持上传${uploadLimit()}个")
            return
        }
        // Reads the size cap from the MMKV copy written by loadCategories, so a config cached by
        // an earlier load applies even if categoryList is still empty.
        val config = MMKVUtil.getObject(HelpServiceViewModel.UPLOAD_CONFIG_KEY, CspCategoryData.UploadConfig::class.java)
        PermissionHelper.request(mContext, object : PermissionCallback {
            override fun permissionsSuccess() {
                val model = PictureSelector.create(this@ProblemFeedbackFragment)
                    .openGallery(PictureMimeType.ofAll())
                    .maxSelectNum(remain)
                    .maxVideoSelectNum(remain)
                model.isCamera(false)
                // No size cap is applied when the config is missing or maxUnitM is not positive.
                if (config != null && config.maxUnitM > 0) model.queryMaxFileSize(config.maxUnitM)
                model.selectionMode(PictureConfig.MULTIPLE)
                model.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                model.imageEngine(GlideEngine.createGlideEngine())
                // The selection comes back through onActivityResult under REQUEST_PICK.
                model.forResult(REQUEST_PICK)
            }

            override fun permissionsRefuse() {
                TToast.show("请手动授予权限，否则无法正常使用此功能")
            }
        }, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_PICK) return
        val paths = PictureSelector.obtainMultipleResult(data)?.mapNotNull { media ->
            val path = media.realPath ?: media.path
            if (path != null && path.startsWith("content://")) copyToCache(Uri.parse(path), media.fileName) else path?.takeIf { it.isNotEmpty() }
        } ?: emptyList()
        // The whole batch goes up in one call; the remaining capacity was already enforced by the
        // picker's max counts.
        if (paths.isNotEmpty()) mViewModel.uploadFiles(paths)
    }

    /** content:// 的文件复制到缓存目录后再上传 */
    private fun copyToCache(uri: Uri, name: String?): String? = runCatching {
        // Named after the media file name, else the URI's last segment, else a fixed name; a
        // second file with the same name overwrites the earlier copy.
        val file = File(mContext.cacheDir, name ?: uri.lastPathSegment ?: "feedback_file")
        mContext.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        // Any exception during the copy makes runCatching return null, which drops that file from
        // the upload.
        file.absolutePath
    }.getOrNull()

    private fun preview(item: ProblemFile) {
        val url = item.url ?: return
        // fileType 1 means image (uploadFiles assigns it by extension), shown in the photo viewer;
        // any other type opens as a web page.
        if (item.fileType == 1) {
            WebPhotoActivity.start(mContext, mutableListOf(url), 0, false)
        } else {
            LoadWebActivity.start(mContext, url, item.fileName)
        }
    }

    override fun onNetworkStateChanged() {}

    companion object {
        /**
         * Matched in onActivityResult to recognise the picker's result.
         */
        private const val REQUEST_PICK = 188
    }
}
