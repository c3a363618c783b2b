/*
 * Shows a bottom sheet where the user picks one of up to three rebate options and reports the
 * choice through RebateCallback. builder must run before the dialog is shown. It fills the rows
 * from the rebate list, records each row's disabled flag, marks the starting key and installs
 * every click listener. setSelectUiState keeps the check marks and mRebateValue in step with
 * mRebateKey: the row clicks change that key and the confirm button reads it. On confirm, edit
 * mode also saves the key through the event model, and then the callback receives the key and the
 * value.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils
import com.ixvador.R
import com.ixvador.UserManager
import com.ixvador.databinding.RebateModelDialogBinding
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ShareSetInfoBean
import com.ixvador.utils.alert.TToast
import app.ext.gone
import app.ext.invisible
import app.ext.setBackgroundRes
import app.ext.setTextColorRes
import app.ext.show

/** 底部列表弹窗*/
class RebateModelDialog(context: Context, var callback: RebateCallback)
    : com.ixvador.library_base.base.BaseSheetDialog<RebateModelDialogBinding>(context) {

    override fun isMatchHeight(): Boolean = false
    /**
     * Selected option key, "1", "2" or "3". It starts at "1" until builder replaces it with the
     * caller's key.
     */
    private var mRebateKey = "1"
    /**
     * Value of the selected option. It stays empty when no list was given, and then confirm closes
     * the dialog without calling back.
     */
    private var mRebateValue = ""
    private var rebateList:MutableList<ShareSetInfoBean.RebateBean>?=null
    /**
     * Disabled flags copied from the entries with key "2" and "3". They stay empty when there is
     * no such entry, and then that row's tap is not blocked.
     */
    private var downloadDisabled: String? = ""
    private var vipDisabled: String? = ""
    fun builder(
        rebateKey: String,
        rebateList: MutableList<ShareSetInfoBean.RebateBean>?,
        isEdit:Boolean,
        fileData: FileListBean.FileBean
    ):RebateModelDialog{
        this.mRebateKey = rebateKey
        if (!rebateList.isNullOrEmpty()) {
            this.rebateList = rebateList
            // Exactly three entries show the VIP row and give the download row the middle
            // background. Any other count hides the VIP row and rounds the download row as the
            // last one.
            if (rebateList.size == 3) {
                binding.llVipMoney.show()
                binding.line2.show()
                binding.llDownloadMoney.setBackgroundRes(R.drawable.selector_0_appcolor)
            } else {
                binding.llVipMoney.gone()
                binding.line2.gone()
                binding.llDownloadMoney.setBackgroundRes(R.drawable.selector_10_appcolor_bottom)
            }
            rebateList.forEach {
                when (it.key) {
                    "1" -> {
                        binding.tvNoMoneyValue.text = it.value
                    }
                    "2" -> {
                        binding.tvDownloadMoneyValue.text = it.value
                        binding.tvDownloadInfo.text = it.info
                        binding.tvOpenTalent1.text = it.info
                        this.downloadDisabled = it.disabled
                        // Flag "1" greys the amount and swaps the info for the prompt text. "0"
                        // shows the row normally, and "2" greys it but keeps the info. Any other
                        // value leaves the row's styling as it was.
                        when(it.disabled){
                            "1" -> {
                                binding.tvDownloadMoneyValue.setTextColorRes(R.color.theme_black_bd)
                                binding.tvOpenTalent1.show()
                                binding.tvDownloadInfo.invisible()
                            }
                            "0" -> {
                                binding.tvDownloadMoneyValue.setTextColorRes(R.color.theme_black)
                                binding.tvOpenTalent1.invisible()
                                binding.tvDownloadInfo.show()
                            }
                            "2" -> {
                                binding.tvDownloadMoneyValue.setTextColorRes(R.color.theme_black_bd)
                                binding.tvOpenTalent1.invisible()
                                binding.tvDownloadInfo.show()
                            }
                        }

                    }
                    "3" -> {
                        binding.tvVipMoneyValue.text = it.value
                        binding.tvVipInfo.text = it.info
                        binding.tvOpenTalent2.text = it.info
                        this.vipDisabled = it.disabled
                        when(it.disabled){
                            "1" -> {
                                binding.tvVipMoneyValue.setTextColorRes(R.color.theme_black_bd)
                                binding.tvOpenTalent2.show()
                                binding.tvVipInfo.invisible()
                            }
                            "0" -> {
                                binding.tvVipMoneyValue.setTextColorRes(R.color.theme_black)
                                binding.tvOpenTalent2.invisible()
                                binding.tvVipInfo.show()
                            }
                            "2" -> {
                                binding.tvVipMoneyValue.setTextColorRes(R.color.theme_black_bd)
                                binding.tvOpenTalent2.invisible()
                                binding.tvVipInfo.show()
                            }
                        }
                    }
                }

            }
        }
        // Runs even with an empty or null list, so the check mark still shows, but mRebateValue
        // then stays empty.
        setSelectUiState(this.mRebateKey)
        binding.llNoMoney.setOnClickListener {
            this.mRebateKey = "1"
            setSelectUiState("1")
        }
        binding.llDownloadMoney.setOnClickListener {
            // Flag "1" explains with a toast and flag "2" ignores the tap. In both cases the
            // selection does not change.
            if(downloadDisabled == "1"){
                TToast.show("请前往web端开通示例达人")
                return@setOnClickListener
            }
            if(downloadDisabled == "2"){

                return@setOnClickListener
            }
            this.mRebateKey = "2"
            setSelectUiState("2")
        }
        binding.llVipMoney.setOnClickListener {
            // Reads the list passed to builder, so the VIP row can only be chosen when at least
            // three entries were given.
            if (!rebateList.isNullOrEmpty() && rebateList.size >= 3) {
                if(vipDisabled == "1"){
                    TToast.show("请前往web端开通示例达人")
                    return@setOnClickListener
                }
                if(vipDisabled == "2"){

                    return@setOnClickListener
                }
                this.mRebateKey = "3"
                setSelectUiState("3")
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // When offline, the dialog stays open after the toast so the user can try again.
            if (!NetworkUtils.isConnected()) {
                com.ixvador.utils.alert.TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
            } else {
                if (mRebateValue.isBlank()){
                    this.dismiss()
                    return@setOnClickListener
                }
                // In edit mode the choice is sent for this file before the callback runs.
                // fileData.id must be non-null, or the !! throws.
                if (isEdit) {
                    UserManager.getEventModel()
                        .setRebate(fileData.id!!, mRebateKey)
                }
                callback.onRebateItem(this.mRebateKey, this.mRebateValue)
                this.dismiss()
            }
        }
        return this

    }
    private fun setSelectUiState(rebateKey: String){
        // Keys other than "1", "2" and "3" change neither the marks nor the value.
        when(rebateKey){
            "1" ->{
                binding.ivNoMoney.show()
                binding.ivDownloadMoney.gone()
                binding.ivVipMoney.gone()
                // The value is taken by position, not by key: index 0 for "1", 1 for "2" and 2 for
                // "3", so the list must be in that order. For example, with entries [key "1" value
                // "0", key "2" value "5"], choosing the download row sets mRebateValue to "5".
                if (!this.rebateList.isNullOrEmpty())
                this.mRebateValue = rebateList!![0].value?:""
            }
            "2" ->{
                binding.ivNoMoney.gone()
                binding.ivDownloadMoney.show()
                binding.ivVipMoney.gone()
                if (!this.rebateList.isNullOrEmpty())
                    this.mRebateValue = rebateList!![1].value?:""
            }
            "3" ->{
                binding.ivNoMoney.gone()
                binding.ivDownloadMoney.gone()
                binding.ivVipMoney.show()
                if (!this.rebateList.isNullOrEmpty())
                    this.mRebateValue = rebateList!![2].value?:""
            }
        }
    }

    /**
     * Inflated with the layout inflater of the dialog held by mDialog. The !! throws if it is
     * absent.
     */
    override fun setViewBinding(): RebateModelDialogBinding = RebateModelDialogBinding.inflate(mDialog?.get()!!.layoutInflater)

    interface RebateCallback {
        fun onRebateItem(rebateKey: String, rebateValue:String)
    }

}
