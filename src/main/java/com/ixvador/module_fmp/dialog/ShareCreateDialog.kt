/*
 * A bottom sheet that gathers the share settings for one file and hands them to ICreateCallback
 * when the create button is tapped. The settings are visibility, expiry, rebate scheme, password
 * and the auto-fill flag. builder fills the views from the file and the server options, picks the
 * starting choices and wires every click listener. Choices made in the mode and expiry pickers
 * come back through onOptionItem, and the rebate picker answers through onRebateItem.
 * modePosition, selectPosition, expiryKey and rebateKey hold the current choices, and the create
 * tap reads them.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import app.click.AntiShake
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.R
import com.ixvador.databinding.CloudShareCreateDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ShareSetInfoBean
import com.ixvador.module_main.dialog.TypeSelectDialog
import com.ixvador.utils.ext.loadVideoImage
import app.ext.applyFileNameStyle
import app.ext.hide
import app.ext.setBackgroundRes
import app.ext.setDrawables
import app.ext.show
import app.log.LogUtil2
import popup.TipPopup
import app.util.MeasureSpecUtils

/**
 * Implements both picker callback interfaces. Their shared onOptionItem signature means one
 * override serves both the mode dialog and the expiry dialog.
 */
class ShareCreateDialog(context: Context, val callback: ICreateCallback) :
    BaseSheetDialog<CloudShareCreateDialogBinding>(context), TypeSelectDialog.OptionsCallback,
    ShareTypeSelectDialog.OptionsCallback, RebateModelDialog.RebateCallback {
    //分享到期配置
    private val indateDialog: TypeSelectDialog by lazy(LazyThreadSafetyMode.NONE) {
        TypeSelectDialog(context, this)
    }

    //分享形式选择
    private val shareTypeDialog: ShareTypeSelectDialog by lazy(LazyThreadSafetyMode.NONE) {
        ShareTypeSelectDialog(context, this)
    }
    private val rebateModelDialog: RebateModelDialog by lazy(LazyThreadSafetyMode.NONE) {
        RebateModelDialog(context, this)
    }

    /**
     * Set just before a picker opens, so that onOptionItem can tell whether the mode dialog or the
     * expiry dialog answered.
     */
    private var typeTitle = ""   //主要用于标志  当前dialog标题
    /**
     * 0 means public and 1 means private. It is sent to the callback as the string "0" or "1".
     */
    private var modePosition = 0 //当前选择的分享方式
    private var selectPosition = 0 //当前选择的分享时效
    private var expiryList: List<ShareSetInfoBean.ExpiryBean>? = null
    /**
     * Stays empty until an expiry option is applied, and is sent as-is.
     */
    private var expiryKey: String = "" // key
    private var rebateKey: String = "" // key
    private var shareSetInfo: ShareSetInfoBean? = null

    /**
     * 0：公开   1：私密
     */
    fun builder(
        fileData: FileListBean.FileBean,
        expiryData: MutableList<ShareSetInfoBean.ExpiryBean>?,
        autoSet: Boolean?,
        code: String,
        open_pucode: String?,
        shareSetInfo: ShareSetInfoBean?
    ): ShareCreateDialog {
        binding.includeInfo.run {
            ivFileIcon.loadVideoImage(fileData.ext_icon, fileData.extension, ivVideoStart,fileData.is_locked)
            tvFileName.text = "${fileData.name}${fileData.extension}"
            tvFileName.applyFileNameStyle()

            if (TextUtils.isEmpty(fileData.intime)) {
                tvFileInfo.text = fileData.size
            } else {
                tvFileInfo.text = "${fileData.intime}    ${fileData.size}"
            }
        }

        // Mode is only set up, and only tappable, when open_pucode is given. Otherwise
        // modePosition stays 0 and the mode label is never filled in.
        if (!open_pucode.isNullOrEmpty()) {
            //初始化分享类型
            setShareMode(open_pucode)
            binding.tvShareModelText.setOnClickListener {
                typeTitle = "分享形式"
                shareTypeDialog.builder(modePosition).show()
            }
        }
        //初始化返现方案
        shareSetInfo?.let {
            this.shareSetInfo = it
            if (!it.rebate_model.isNullOrEmpty()) {
                var rebateText: String? = ""
                // Takes the first option marked select "1" that has a value. If none matches, the
                // label is cleared and rebateKey stays empty. A null key on the match throws.
                for (bean in it.rebate_model!!) {
                    if (bean.select == "1" && !bean.value.isNullOrEmpty()) {
                        rebateKey = bean.key!!
                        rebateText = bean.value
                        break
                    }
                }
                binding.tvRebateModelText.text = rebateText
            } else {
                //隐藏分享返现
                binding.llRebateModel.hide()
            }
        }
        //初始化过期时间
        if (!expiryData.isNullOrEmpty()) {
            expiryList = expiryData
            // Starts from the first option, so a list with one entry is shown with no arrow and no
            // picker.
            selectPosition = 0
            binding.tvIndateText.text = expiryData[0].value
            expiryKey = expiryData[0].key ?: ""
            if (expiryData.size > 1) {
                val expiryStringList: MutableList<String> = ArrayList()
                // A blank value becomes "" instead of being skipped, which keeps picker positions
                // aligned with expiryList indices. There is no break, so the last option marked
                // "1" wins. For example, with three options where items 0 and 2 are marked,
                // selectPosition ends as 2.
                for (i in expiryData.indices) {
                    if (expiryData[i].value != null && !expiryData[i].value!!.isBlank()) {
                        expiryStringList.add(expiryData[i].value!!)
                    } else {
                        expiryStringList.add("")
                    }
                    if (expiryData[i].select == "1") {
                        selectPosition = i
                        binding.tvIndateText.text = expiryData[i].value
                        expiryKey = expiryData[i].key ?: ""
                    }
                }
                binding.tvIndateText.setDrawables(
                    right = ContextCompat.getDrawable(context, R.drawable.share_dialog_right)
                )
                binding.tvIndateText.setOnClickListener {
                    typeTitle = "分享时效"
                    indateDialog.builder(selectPosition, expiryStringList,typeTitle).show()
                }
            }
        }
        //初始化密码
        if (code.isBlank()) {
            binding.tvCode.text = "随机生成密码"
            binding.tvCodeText.text = ""
        } else {
            binding.tvCode.text = "自定义密码"
            binding.tvCodeText.text = code
        }
        //初始化自动填充
        autoSet?.let {
            binding.autoCode.isChecked = it
        }

        // Passes the current rebateKey so the picker can mark it. The option list comes from the
        // builder argument, not from the stored field.
        binding.llRebateModel.setOnClickListener {
            //打开返佣选择弹窗
            rebateModelDialog.builder(rebateKey, shareSetInfo?.rebate_model, false, fileData).show()
        }
        binding.tvAutocode.setOnClickListener {
            // A tap is ignored when AntiShake.check reports true for this view id.
            if (AntiShake.check(it.id)) {
                return@setOnClickListener
            }
            //提示窗口
            val tipPopup = TipPopup(context, 172, "开启后用户点击链接可自动填充密码", 46)
            // The popup is not on screen yet, so its content is measured by hand to learn its
            // height before it is positioned.
            val width = MeasureSpecUtils.toMeasureSpec(tipPopup.width)
            val height = MeasureSpecUtils.toMeasureSpec(tipPopup.height)
            tipPopup.contentView.measure(width, height)
            // showAsDropDown puts the popup below the anchor, and this offset lifts it above. With
            // a 60px popup and a 40px anchor, -100 lines the popup's bottom up with the anchor's
            // top.
            var yOffset: Int = -(tipPopup.contentView.measuredHeight + binding.tvAutocode.height)

            PopupWindowCompat.showAsDropDown(
                tipPopup, binding.tvAutocode,
                binding.tvAutocode.width - SizeUtils.dp2px(60f), yOffset,
                Gravity.START
            )
        }
        binding.llCodeType.setOnClickListener {
            // Choosing a password type is left to the caller, which gets the code this dialog was
            // built with.
            callback.onSelectCodeType(fileData, code)
        }
        binding.tvCreate.setOnClickListener {
            callback.onShareCreate(
                fileData,
                expiryKey,
                code,
                binding.autoCode.isChecked,
                modePosition.toString(),
                rebateKey
            )
        }
        return this
    }

    /**
     * 分享类型选择回调
     */
    override fun onOptionItem(position: Int) {
        if (typeTitle == "分享形式") {
            modePosition = position
            setShareMode(modePosition.toString())
            shareTypeDialog.dismiss()
        } else if (typeTitle == "分享时效") {
            selectPosition = position
            if (expiryList != null && !expiryList!!.isEmpty()) {
                // The position is used as an index into expiryList unchecked. It relies on the
                // picker having been given a list of the same length.
                binding.tvIndateText.text = expiryList!![position].value
                expiryKey = expiryList!![position].key ?: ""
            }
            indateDialog.dismiss()
        }
    }

    /**
     * Replaces both the key and the label, so a later create tap sends the key picked here.
     */
    override fun onRebateItem(rebateKey: String, rebateValue: String) {
        LogUtil2.e(TAG, "rebateKey:$rebateKey------------rebateValue:${rebateValue}")
        this.rebateKey = rebateKey
        binding.tvRebateModelText.text = rebateValue
    }

    /**
     * Public mode hides the password rows and the divider lines. Private mode shows them and
     * switches the background. Any value other than "0" or "1" changes nothing.
     */
    private fun setShareMode(select: String) {
        if ("0" == select) {
            modePosition = 0
            binding.tvShareModelText.text = "公开链接"
            binding.llShareType.setBackgroundRes(R.drawable.selector_10_appcolor_bottom)
            binding.line1.hide()
            binding.line2.hide()
            binding.llAutoCode.hide()
            binding.llCodeType.hide()
        } else if ("1" == select) {
            modePosition = 1
            binding.tvShareModelText.text = "私密链接"
            binding.llShareType.setBackgroundRes(R.drawable.selector_0_appcolor)
            binding.line1.show()
            binding.line2.show()
            binding.llAutoCode.show()
            binding.llCodeType.show()
        }
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    override fun setViewBinding(): CloudShareCreateDialogBinding {
        // Inflates with the inflater of the dialog that mDialog holds. Either !! throws if that
        // dialog is absent.
        return CloudShareCreateDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    interface ICreateCallback {
        /**
         * 创建分享
         */
        fun onShareCreate(
            fileData: FileListBean.FileBean,
            expiryKey: String,
            code: String,
            auto_set: Boolean,
            open_pucode: String,
            rebate_model: String
        )

        /**
         * 选择密码类型
         */
        fun onSelectCodeType(fileData: FileListBean.FileBean, code: String)
    }
}
