/*
 * Shows a full-height sheet where the user edits the name of a file, folder or collection and
 * hands it back through IEditValueCallback. builder loads a cover image, picks the hint from the
 * fileType constant, wires cancel, confirm and the keyboard search key, then fills in the current
 * name. show opens the soft keyboard. Both confirm paths go through onInputCallback, which rejects
 * a bad name with a toast and leaves the dialog open.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.ixvador.base.interfaces.IEditValueCallback
import com.ixvador.databinding.CloudRenameDialogBinding
import com.ixvador.library_base.base.BaseSheetDialog
import com.ixvador.library_common.ext.loadImageWithOptions
import com.ixvador.utils.OperateUtil
import com.ixvador.utils.alert.TToast
import app.ext.showKeyboard
import app.ext.textString

/**
 * 重命名
 */
class RenameDialog(context: Context) : BaseSheetDialog<CloudRenameDialogBinding>(context) {
	
	override fun setViewBinding(): CloudRenameDialogBinding {
		return CloudRenameDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
	}
	
	override fun isMatchHeight(): Boolean {
		return true
	}
	
	override fun show() {
		// The keyboard is requested after super.show so the edit text is already on screen.
		super.show()
		//弹出软键盘
		binding.editText.showKeyboard(context)
	}
	
	/**
	 * fileImgUrl: 封面地址
	 * fileExt：文件后辍
	 */
	fun builder(fileType: String, fileName: String?, fileImgUrl: String?, fileExt: String?, mEditInfoCallback: IEditValueCallback): RenameDialog {
		//文件封面
		val headerOptions = RequestOptions()
			.placeholder(OperateUtil.getFileHeaderImgById(fileExt))
			.error(OperateUtil.getFileHeaderImgById(fileExt))
		// Placeholder and error use the same extension-based icon, so the type icon stays in place
		// if the cover never loads.
		binding.ivFilePic.loadImageWithOptions(fileImgUrl, headerOptions)
		
		val editText = binding.editText
		editText.setClearButtonView(binding.ivClear)
		// 设置提示文本
		when(fileType){
			TYPE_GATHER -> editText.hint = "请输入分享合集名称" ;
			TYPE_FOLDER -> editText.hint = "请输入文件夹名称";
			TYPE_FILE -> editText.hint = "请输入文件名称";
        }
        binding.tvHint.text = editText.hint

		binding.tvCancel.setOnClickListener { dismiss() }
		binding.tvConfirm.setOnClickListener { onInputCallback(fileType, mEditInfoCallback) }
		binding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
			// Only the search action confirms; any other action returns false so the default
			// editor handling still runs.
			override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?) = if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				// 按下搜索键完成输入
				onInputCallback(fileType, mEditInfoCallback)
				true
			} else {
				false
			}
		})
		// The current name is filled in last, after the hint and listeners are set.
		binding.editText.setText(fileName)
		return this
	}
	
	private fun onInputCallback(fileType: String, callback: IEditValueCallback){
		val name = binding.editText.textString()
		// Length counts characters of the string, so 50 passes and 51 is rejected; a name made
		// only of spaces is not empty and passes.
		if (TextUtils.isEmpty(name) || name.length > 50){
			when(fileType){
				TYPE_GATHER -> TToast.show("分享合集名称不能为空，长度50字以内") ;
				TYPE_FOLDER -> TToast.show("文件夹名称不能为空，长度50字以内");
				else -> TToast.show("文件名称不能为空，长度50字以内");
			}
			return
		}
		// The dialog is not dismissed on success, so the caller decides when to close it.
		callback.onValueListener(name)

	}

	/**
	 * These are the only fileType values builder and onInputCallback react to.
	 */
	companion object {
        const val TYPE_FOLDER = "type_folder"
        const val TYPE_FILE = "type_file"
        const val TYPE_GATHER = "type_gather"
	}

}
