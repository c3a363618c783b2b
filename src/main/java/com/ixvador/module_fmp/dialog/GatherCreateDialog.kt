/*
 * A bottom sheet for creating a file-gathering share: builder fills the header from the file bean,
 * sets up the share form, expiry and password rows, and attaches every click listener, so it must
 * run before the sheet is used. Both option pickers report back through onOptionItem, which reads
 * typeTitle, set just before each picker opens, to tell which choice arrived. The chosen mode,
 * expiry index and expiry key live in fields and are passed to ICreateCallback when create is
 * tapped.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.ixvador.R
import com.ixvador.databinding.CloudGatherCreateDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_common.ext.setDrawableResource
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ShareSetInfoBean
import com.ixvador.module_main.dialog.TypeSelectDialog
import app.ext.applyTextStyle
import app.ext.gone
import app.ext.setBackgroundDrawableRes
import app.ext.setDrawables0
import app.ext.visible
import app.util.MeasureSpecUtils
import app.util.TimeUtil
import app.click.AntiShake
import popup.TipPopup
/**
 *================================================
 *
 * 创建文件收集
 *
 */
class GatherCreateDialog(context: Context, val callback: ICreateCallback) :
    BaseSheetDialog<CloudGatherCreateDialogBinding>(context),TypeSelectDialog.OptionsCallback,ShareTypeSelectDialog.OptionsCallback {

    /**
     * Both pickers are built on first tap, and NONE means the lazy value is not guarded for use
     * from several threads.
     */
    private val indateDialog by lazy(LazyThreadSafetyMode.NONE) { TypeSelectDialog(context, this) }//分享时效
    private val shareTypeDialog by lazy(LazyThreadSafetyMode.NONE) { ShareTypeSelectDialog(context, this) }//分享形式

    /**
     * Holds the title of the picker opened last; onOptionItem compares it with the same literals
     * to route the chosen position.
     */
    private var typeTitle:String=""
    private var expiryKey=""
    private var selectPosition=0
    private var modePosition=0
    private var expiryList:MutableList<ShareSetInfoBean.ExpiryBean>?=null

    override fun setViewBinding(): CloudGatherCreateDialogBinding {
        return CloudGatherCreateDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun isMatchHeight(): Boolean {
        return false
    }

    fun builder(
        fileData: FileListBean.FileBean,
        expiryData: MutableList<ShareSetInfoBean.ExpiryBean>?,
        autoSet: Boolean?,
        code:String,
        open_pucode:String?
    ): GatherCreateDialog {
        binding.includeInfo.ivFileIcon.setDrawableResource(R.drawable.gather_icon)
        binding.includeInfo.tvFileName.text=fileData.name
        binding.includeInfo.tvFileName.applyTextStyle()
        // Shows the current time from TimeUtil.getBJTimestamp as yyyy-MM-dd HH:mm, four spaces,
        // then the file count, e.g. a count of 3 ends in "3项".
        binding.includeInfo.tvFileInfo.text="${TimeUtils.millis2String(
            TimeUtil.getBJTimestamp(),
            TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")
        )}    ${fileData.fileCount}项"

        //分享形式
        if(!open_pucode.isNullOrEmpty()){
            // When open_pucode is null or empty, modePosition stays 0, the label gets no listener
            // and the rows keep their layout visibility.
            setShareMode(open_pucode)

            binding.tvShareModelText.setOnClickListener {
                typeTitle="分享形式"
                shareTypeDialog.builder(modePosition).show()
            }
        }

        //时效
        this.expiryList=expiryData?.filter { !it.value.isNullOrBlank() }?.toMutableList()
        // The first entry becomes the default; the arrow and the picker are only added when there
        // is more than one entry.
        if(!expiryData.isNullOrEmpty()){
            selectPosition=0
            binding.tvIndateText.text=expiryData[0].value
            expiryKey=expiryData[0].key?:""
            if(expiryData.size>1){
                val expiryListString = mutableListOf<String>()
                expiryData.forEach {
                    if(!it.value.isNullOrBlank())expiryListString.add(it.value!!)
                }
                binding.tvIndateText.setDrawables0(null,null,ContextCompat.getDrawable(context, R.drawable.share_dialog_right),null)
                binding.tvIndateText.setOnClickListener {
                    typeTitle="分享时效"
                    indateDialog.builder(selectPosition,expiryListString,"分享时效").show()
                }
            }
        }

        //密码
        if(code.isBlank()){
            binding.tvCode.text="随机生成密码"
            binding.tvCodeText.text=""
        }else{
            binding.tvCode.text="自定义密码"
            binding.tvCodeText.text=code
        }
        // A null autoSet leaves the switch in whatever state the layout gives it.
        if(autoSet!=null){
            binding.autoCode.isChecked=autoSet
        }


        binding.tvAutocode.setOnClickListener { view ->
            // 防止重复点击
            if (AntiShake.isFastClick(view.id)) return@setOnClickListener
            val popupWindow = TipPopup(context, 172, "开启后用户点击链接可自动填充密码", 46)
            popupWindow.contentView.measure(
                MeasureSpecUtils.measureSpec(popupWindow.width),
                MeasureSpecUtils.measureSpec(popupWindow.height)
            )
            // showAsDropDown places the popup below the anchor, so subtracting popup height plus
            // anchor height lifts it above; e.g. 120 px popup and 40 px anchor give -160.
            val yOffset = -(popupWindow.contentView.measuredHeight + binding.tvAutocode.height)
            PopupWindowCompat.showAsDropDown(
                popupWindow,
                binding.tvAutocode,
                (binding.tvAutocode.width - SizeUtils.dp2px(60.0f)),
                yOffset,
                Gravity.START
            )
        }

        //事件监听
        binding.tvEditGather.setOnClickListener {
            dismiss()
        }
        // The current code is passed so the callback can offer changing the password type.
        binding.llCodeType.setOnClickListener {
            callback.onSelectCodeType(fileData,code)
        }
        binding.tvCreate.setOnClickListener {
            // modePosition goes out as "0" or "1", the same strings setShareMode accepts.
            callback.onGatherCreate(fileData,expiryKey,code,binding.autoCode.isChecked,modePosition.toString())
        }
        return this
    }

    /**
     * 设置分享模式
     */
    private fun setShareMode(shrMode:String){
        if("0" == shrMode) {
            modePosition=0
            binding.tvShareModelText.text="公开链接"
            binding.llShareType.setBackgroundDrawableRes(R.drawable.selector_10_appcolor_bottom)
            binding.line1.gone()
            binding.line2.gone()
            binding.llAutoCode.gone()
            binding.llCodeType.gone()
        } else if("1" == shrMode) {
            modePosition=1
            binding.tvShareModelText.text="私密链接"
            binding.llShareType.setBackgroundDrawableRes(R.drawable.selector_0_appcolor)
            binding.line1.visible()
            binding.line2.visible()
            binding.llAutoCode.visible()
            binding.llCodeType.visible()
        }
    }

    /**
     * 标签选择回调
     *
     */
    override fun onOptionItem(position: Int){
        if("分享形式"==typeTitle){
            modePosition=position
            setShareMode(position.toString())
            shareTypeDialog.dismiss()
        }
        if("分享时效"==typeTitle){
            selectPosition=position
            // The expiry picker is only reachable when expiryData had more than one entry, so
            // expiryList is non-null here.
            binding.tvIndateText.text=expiryList!![position].value
            expiryKey=expiryList!![position].key?:""
            indateDialog.dismiss()
        }
    }

    /**
     * Implemented by the host to perform creation and the password-type selection.
     */
    interface ICreateCallback{
        fun onGatherCreate(fileData: FileListBean.FileBean, expiryKey: String, code: String, auto_set: Boolean,
                           open_pucode: String
        )

        fun onSelectCodeType(fileData: FileListBean.FileBean, code: String)
    }
}
