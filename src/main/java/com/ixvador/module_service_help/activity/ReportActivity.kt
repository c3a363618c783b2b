/*
 * Collects a report made of a category picked from a dialog, a title, a description and attached
 * files, then passes the texts to the view model's submit call. Intent extras can preselect a
 * category, choose file or short-link mode and carry a short value into the view model. Three
 * LiveData flags for type, title and description are kept current by text watchers, and together
 * they set the submit button's selected state, which onClick treats as the gate for submitting.
 * Loaded category data sets the upload limit and can replay a deferred add-file tap. The system
 * back action and the title bar's back arrow both go through showExitDialog.
 */
package com.ixvador.module_service_help.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.ActivityReportBinding
import com.ixvador.module_fmp.activity.preview.SimpleImagePlayerActivity
import com.ixvador.module_fmp.activity.preview.SimpleVideoPlayerActivity
import com.ixvador.module_main.dialog.TypeSelectNotJudgeDialog
import com.ixvador.module_service_help.adapter.ServiceProblemFileAdapter
import com.ixvador.module_service_help.bean.CspCategoryData
import com.ixvador.module_service_help.bean.ProblemFile
import com.ixvador.module_setting.viewmodel.ReportActvityViewModel
import com.ixvador.utils.GlideEngine
import com.ixvador.utils.JumpUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.toIntNum
import com.ixvador.utils.video.upload.FileUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import app.ext.show
import app.ext.hide
import app.ext.gone
import app.ext.setBackgroundColorRes
import app.click.AntiShake
import app.storage.MMKVUtil
import app.permission.PermissionCallback
import app.permission.PermissionsUtil.checkPermissionsShowDialog
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * Implements OptionsCallback so the type dialog reports the tapped row back to onOptionItem.
 */
class ReportActivity : BaseActivity<ActivityReportBinding, ReportActvityViewModel>(),
    TypeSelectNotJudgeDialog.OptionsCallback {
    companion object {
        const val CATEGORY_TYPE = "category_type"
        const val REPORT_TYPE = "report_type"
        /**
         * Used as the fallback mode when the report type extra is missing or empty.
         */
        const val REPORT_TYPE_FILE = "1"
        const val REPORT_TYPE_SHORT = "2"
        const val BUNDLE_FSHORT = "fshort"

        @JvmStatic
        fun start(
            context: Context,
            category_type: CspCategoryData.ReasonBean? = null,
            report_type: String? = "",
            fshort:String?=""
        ) {
            val intent = Intent(context, ReportActivity::class.java)
            // The category is cast to Parcelable so the nullable Parcelable putExtra overload is
            // chosen; init reads it back with getParcelableExtra.
            intent.putExtra(CATEGORY_TYPE, category_type as Parcelable?)
            intent.putExtra(REPORT_TYPE, report_type)
            intent.putExtra(BUNDLE_FSHORT, fshort)
            context.startActivity(intent)
            // The context is cast to Activity for the transition animation, so callers must pass
            // an Activity context.
            JumpUtil.jumpAnim(context as Activity)
        }
    }

    /**
     * When true, the next category load opens the type dialog once and then clears the flag.
     */
    private var isFirstLoadType = false
    /**
     * Built on first use without locking, so it is only touched from the main thread callbacks
     * below.
     */
    private val typeSelectDialog by lazy(LazyThreadSafetyMode.NONE) {
        TypeSelectNotJudgeDialog(mContext, this)
    }
    /**
     * Set when a category arrives through the intent; showTypeDialog uses it once to find that
     * category's row index.
     */
    private var isOpenSelect = false
    /**
     * Set when add-file is tapped before the upload config is cached; the next category load
     * replays that tap and clears the flag.
     */
    private var isOpenDialog=false
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }
    private val serviceProblemFileAdapter: ServiceProblemFileAdapter by lazy {
        // The first callback previews a tapped file; the second deletes the file at the given
        // adapter position.
        ServiceProblemFileAdapter({ file ->
            startPreView(file)
        }, { adapter, data, pos ->
            if (mViewModel.getProblemFiles().contains(data)) {
                mViewModel.getProblemFiles().remove(data)
                mViewModel.refreshFileCount()
                adapter.notifyItemRemoved(pos)
                // Setting the flag makes the observer toggle list visibility and hand the current
                // list to the adapter again.
                mViewModel.getFileListChanged().value = true
            }
        })
    }

    /**
     * 准备view 和 监听器
     */
    override fun init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white)
        binding.include.tvTitle.text = "文件举报"
        binding.include.llTitle.setBackgroundColorRes(R.color.white)
        intent?.apply {
            val dataBean = getParcelableExtra<CspCategoryData.ReasonBean?>(CATEGORY_TYPE)
            // A preselected category fills the type field and marks the type flag, and sets
            // isOpenSelect so the dialog later opens on that row.
            dataBean?.let {
                isOpenSelect = true
                setSelectCategory(dataBean)
            }
            // A missing or empty extra falls back to file mode; for example start(ctx) passes ""
            // and the mode becomes "1".
            mViewModel.setReportType(getStringExtra(REPORT_TYPE)?.takeIf { it.isNotEmpty() } ?: REPORT_TYPE_FILE)
            if (mViewModel.getReportType() == REPORT_TYPE_SHORT) {
                binding.include.tvTitle.text = "短链举报"
            }

            // Only a null extra is skipped; the default "" from start is still passed to
            // setFshort.
            getStringExtra(BUNDLE_FSHORT)?.let {
                mViewModel.setFshort(it)
            }

        }
        binding.rcUploadFile.layoutManager = LinearLayoutManager(mContext)
        binding.rcUploadFile.adapter = serviceProblemFileAdapter
        serviceProblemFileAdapter.setNewData(mViewModel.getProblemFiles())

        // This callback stays enabled, so system back always goes through showExitDialog instead
        // of finishing directly.
        onBackPressedDispatcher.addCallback(this,object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        })
    }

    /**
     * 初始化view的各种监听事件
     */
    override fun addOnclickListener() {
        binding.include.ivBack.setOnClickListener {
            showExitDialog()
        }
        binding.tvTypeName.setOnClickListener(this)
        binding.ivDetails.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.ivAddFile.setOnClickListener(this)

        // Each flag is seeded from the current text so the !! reads in checkEdInputState and
        // showExitDialog never see null.
        mViewModel.getTypeFilled().value=!binding.tvTypeName.text.isNullOrEmpty()
        binding.tvTypeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank text counts as not filled, so a type of "   " sets the flag to false even
                // though the seed check above would count it.
                mViewModel.getTypeFilled().value = s?.let {
                    !it.isBlank()
                } ?: false
            }
        })
        mViewModel.getProblemFilled().value = !binding.edInputProblem.text.isNullOrEmpty()
        binding.edInputProblem.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mViewModel.getProblemFilled().value = s?.let {
                    !it.isBlank()
                } ?: false
                // The counter shows the raw length including spaces, for example 12 characters
                // gives "12/2000"; the 2000 only appears in this display.
                binding.tvNumber.text = "${s?.length ?: 0}/2000"
            }
        })
        mViewModel.getTitleFilled().value = !binding.edTitle.text.isNullOrEmpty()
        binding.edTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mViewModel.getTitleFilled().value = s?.let {
                    !it.isBlank()
                } ?: false
            }
        })
    }

    /**
     * 初始化数据 liveData createObserver
     */
    override fun createObserver() {
        mViewModel.getCategoryData().observe(this) {
            // The upload limit comes from the category's upload config and is used by the add-file
            // check and the button alpha.
            mViewModel.setUploadLimit(it.upload_config.upload_limit.toIntNum())
            if (isFirstLoadType) {
                showTypeDialog()
                isFirstLoadType = false
            }
            if (isOpenDialog) {
                // performClick runs through onClick again, so the AntiShake check, the limit check
                // and the cache read are all repeated.
                binding.ivAddFile.performClick()
                isOpenDialog=false
            }
            binding.tvTips.text =
                "最多上传${it.upload_config.upload_limit}个${it.upload_config.types}文件，且单个文件不超过${it.upload_config.max_size_format}"
        }
        mViewModel.getFileListChanged().observe(this) {
            // The list and its divider are shown only while at least one problem file exists.
            if (mViewModel.getProblemFiles().isNotEmpty()) {
                binding.rcUploadFile.show()
                binding.lineSize3.show()
            } else {
                binding.lineSize3.hide()
                binding.rcUploadFile.gone()
            }
            serviceProblemFileAdapter.setNewData(mViewModel.getProblemFiles())
        }
        mViewModel.getSubmitResult().observe(this) {
            // A submit result is shown as a toast and the page closes.
            TToast.show(it, 52f)
            finish()
        }
        mViewModel.getTypeFilled().observe(this) {
            binding.ivDetails.setImageResource(if (it) R.drawable.ic_service_problem_type_details_have_select else R.drawable.ic_service_problem_type_details)
            checkEdInputState()
        }
        mViewModel.getTitleFilled().observe(this) {
            checkEdInputState()
        }
        mViewModel.getProblemFilled().observe(this) {
            checkEdInputState()
        }

        mViewModel.getFileCount().observe(this) { value ->
            binding.ivAddFile.alpha = if (value >= mViewModel.getUploadLimit()) .3f else 1f
        }
    }

    /**
     * 类型、标题和内容都已填写时才可提交
     */
    private fun checkEdInputState() {
        // Submit is selected only when all three flags are true; any blank field deselects it.
        binding.tvSubmit.isSelected =
            mViewModel.getTypeFilled().value!! && mViewModel.getTitleFilled().value!! && mViewModel.getProblemFilled().value!!
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {
        mViewModel.loadCategoryData()
    }

    /**
     * ui点击事件实现
     */
    override fun onClick(v: View?) {
        // A rapid repeat click on the same view id is dropped before any branch runs.
        if (AntiShake.check(v?.id)) return
        when (v?.id) {
            R.id.tv_type_name, R.id.iv_details -> {
                showTypeDialog()
            }
            R.id.tv_submit -> {
                // isSelected, not isEnabled, gates submission, so taps on an unselected button do
                // nothing.
                if (v?.isSelected == true) {
                    mViewModel.submit(
                        binding.edTitle.text.toString(),
                        binding.edInputProblem.text.toString()
                    )
                }
            }

            R.id.iv_add_file -> {
                //当能上传的文件数量小于等于0
                val maxSelector =
                    mViewModel.getUploadLimit() - mViewModel.getProblemFiles().size - mViewModel.getUploadingFiles().size
                if (maxSelector <= 0) {
                    TToast.show("附件数量最大支持上传${mViewModel.getUploadLimit()}个", 52f)
                    return
                }
                // The per-file size cap is read from the MMKV cache; if it is absent, category
                // data is reloaded and the tap is replayed by the observer through isOpenDialog.
                val uploadConfigReportMMKV = MMKVUtil.getObject(
                    "cache_service_upload_config_report",
                    CspCategoryData.UploadConfig::class.java
                )
                if (uploadConfigReportMMKV == null) {
                    isOpenDialog=true
                    mViewModel.loadCategoryData()
                    return
                }
                // maxUnitM from the cached config becomes the picker's per-file size limit.
                selectPictureOfFeedback(
                    requestCode = PictureConfig.CHOOSE_REQUEST,
                    maxSelector = maxSelector,
                    maxFileSize = uploadConfigReportMMKV.maxUnitM
                )
            }
        }
    }

    override fun onNetworkStateChanged() {

    }

    /**
     * 将标题和举报类型置灰，并禁用点击
     */
    private fun setReplyView() {
        // Greys the title and type fields and turns off their click and focus, so only the
        // description and the files stay editable.
        val colorInt = Color.parseColor("#D9D9D9")
        binding.edTitle.setTextColor(colorInt)
        binding.tvTypeName.setTextColor(colorInt)
        binding.tvTypeName.apply {
            isClickable = false
            isFocusable = false
        }
        binding.ivDetails.apply {
            setImageResource(R.drawable.ic_service_problem_type_details_not_select)
            isClickable = false
            isFocusable = false
        }
        binding.edTitle.apply {
            // Focus is cleared before focusability is turned off so the title does not keep an
            // active cursor.
            clearFocus()
            isClickable = false
            isFocusable = false
        }
    }


    /**
     * 选择图片回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful picker results are handled; a cancelled pick leaves the file list
        // unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // CHOOSE_REQUEST is the request code passed to selectPictureOfFeedback for the picker.
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectionList = PictureSelector.obtainMultipleResult(data)
                    if (selectionList != null && selectionList.isNotEmpty()) {
                        val filePath = arrayListOf<String>()
                        selectionList.forEach { localMedia ->
                            var path = localMedia.realPath
                            // realPath 可能是 content:// 格式的 uri，需转换为文件路径
                            if (path.contains("content://")) {
                                // Content uri paths are turned into file paths; entries that come
                                // out empty are skipped below.
                                path =
                                    FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext)
                            }
                            if (!TextUtils.isEmpty(path)) {
                                filePath.add(path)
                            }
                        }
                        // The upload is started only when at least one usable path remains.
                        if (filePath.isNotEmpty()) mViewModel.uploadFiles(filePath)
                    }

                }
            }
        }
    }


    /**
     * 用户反馈选择文件
     * @param isCamera Boolean  是否支持相机，默认false
     * @param selectionMode Int 选择模式，默认多选
     * @param requestCode Int
     * @param maxSelector Int 最多可选数量
     * @param maxFileSize Float 单个文件大小上限
     */
    private fun selectPictureOfFeedback(
        isCamera: Boolean = false,
        selectionMode: Int = PictureConfig.MULTIPLE,
        requestCode: Int = PictureConfig.CHOOSE_REQUEST,
        maxSelector: Int = 9,
        maxFileSize: Float = 10f,
    ) {
        // The picker opens only after the storage permissions are granted; a refusal only shows a
        // toast.
        checkPermissionsShowDialog(
            mContext,
            object : PermissionCallback {
                override fun permissionsSuccess() {
                    // Image and video selections share the same cap, so the total stays within the
                    // remaining slots.
                    val model = PictureSelector.create(this@ReportActivity)
                        .openGallery(PictureMimeType.ofAll())
                        .maxSelectNum(maxSelector)
                        .maxVideoSelectNum(maxSelector)
                        .isGif(true)
                    model.isCamera(isCamera)
                    model.queryMaxFileSize(maxFileSize)
                    model.selectionMode(selectionMode)
                    model.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    model.imageEngine(GlideEngine.createGlideEngine())
                    model.isWithVideoImage(true)
                    // The result returns to onActivityResult under this request code.
                    model.forResult(requestCode)
                }

                override fun permissionsRefuse() {
                    TToast.show("请手动授予权限，否则无法正常使用此功能")
                }
            },
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 设置当前分类
     * @param dataBeanReportType CspCategoryData.ReasonBean
     */
    private fun setSelectCategory(dataBeanReportType: CspCategoryData.ReasonBean) {
        // Sets the shown text, the dark text colour, the stored reason and the type flag in one
        // place for both the intent and the dialog paths.
        binding.tvTypeName.text = dataBeanReportType.text
        binding.tvTypeName.setTextColor(ContextCompat.getColor(mContext, R.color.theme_black))
        mViewModel.setSelectReason(dataBeanReportType)
        mViewModel.getTypeFilled().value = true
    }

    override fun setViewBinding(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    /**
     * 退出页面提示dialog
     */
    fun showExitDialog() {
        // The page closes at once only when type, title and description are all unfilled and no
        // file is attached; any content leads to the confirmation dialog.
        if (!mViewModel.getTypeFilled().value!! && !mViewModel.getTitleFilled().value!!
            && !mViewModel.getProblemFilled().value!! && mViewModel.getProblemFiles().size <= 0
        ) {
            finish()
            return
        }
        showExitDialogTips()

    }

    /**
     * dialog 提示
     */
    private fun showExitDialogTips() {
        alertDialog.setGone().setTitle("提示")
            .setMsg("退出页面内容不会保存\n请确认是否退出页面")
            .setLeftButton("确认退出", R.color.theme_orange) {
                finish()
            }
            .setRightButton("取消", null)
            .show()
    }

    /**
     * 选择举报类型
     */
    private fun showTypeDialog() {
        // Without category data it only starts a load; the dialog then opens later only if
        // isFirstLoadType is true.
        mViewModel.getCategoryData().value?.let {
            if (isOpenSelect) {
                val select = mViewModel.getSelectReason()
                // The preselected reason is matched on both value and text; if no row matches
                // (-1), the previous position is kept. For example, a match at row 2 opens the
                // dialog on row 2.
                mViewModel.setSelectPosition(it.reason.indexOfFirst { s ->
                    (s.value == select?.value && s.text == select?.text)
                }.takeIf { index -> index != -1 } ?: mViewModel.getSelectPosition())
                // Cleared so later openings keep the position the user last chose.
                isOpenSelect = false
            }
            typeSelectDialog.setData(
                mViewModel.getSelectPosition(),
                it.reason.map { reasonBean -> reasonBean.text }.toMutableList(),
                "举报类型"
            ).show()
        } ?: mViewModel.loadCategoryData()
    }

    /**
     * 预览文件
     */
    private fun startPreView(item: ProblemFile) {
        // fileType 1 opens the image viewer with single-item lists; every other type opens the
        // video player.
        if (item.fileType == 1) {
            SimpleImagePlayerActivity.start(mContext, mutableListOf(item.fileName), mutableListOf(item.url))
        } else {
            SimpleVideoPlayerActivity.start(mContext, item.url, item.fileName)
        }
    }

    override fun onOptionItem(position: Int) {
        mViewModel.getCategoryData().value?.let {
            mViewModel.setSelectPosition(position)
            // The position indexes the same reason list that showTypeDialog gave the dialog, so
            // both must come from the current category data.
            setSelectCategory(it.reason[position])
        }
        // The dialog is dismissed even when category data is missing and no selection was stored.
        typeSelectDialog.dismiss()
    }

}
