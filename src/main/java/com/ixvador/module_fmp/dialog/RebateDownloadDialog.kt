/*
 * Shows a dialog with a title, a horizontal list filled from a rebate popup bean, a central image
 * and up to two bottom buttons. Each setter returns the same instance so calls can be chained.
 * builder() hides the right button and its divider, which setRightBottom shows again, so builder()
 * should come first in a chain or it undoes that setter. Clicks on the image or on either button
 * run the optional listener and then dismiss the dialog.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.gone
import app.ext.visible
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.databinding.FileDownloadDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.widget.HorizontalItemDecoration
import com.ixvador.module_fmp.adapter.RebateDownloadAdapter
import com.ixvador.module_fmp.bean.FileDetailBean

class RebateDownloadDialog(context: Context) : BaseDialog<FileDownloadDialogBinding>(context) {

    /**
     * Both the holder and the dialog it refers to must be non-null here, or the double !! throws
     * during inflation.
     */
    override fun setViewBinding() =
        FileDownloadDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth() = 0.82f

    // Declared before init so the delegate exists when the list is set up
    private val rebateDownloadAdapter: RebateDownloadAdapter by lazy(mode = LazyThreadSafetyMode.NONE, RebateDownloadAdapterCreator)

    init {
        binding.rvList.run {
            addItemDecoration(HorizontalItemDecoration(0, SizeUtils.dp2px(8f), 0))
            // The list is horizontal and not reversed, so items run left to right in data order.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = rebateDownloadAdapter
        }
    }

    fun builder(): RebateDownloadDialog {
        binding.btnRightWrap.gone()
        binding.viewBtnDivider.gone()
        // Touching outside does not cancel the dialog, so it closes through the close icon, the
        // image or a button.
        mDialog!!.get()!!.setCanceledOnTouchOutside(false)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        return this@RebateDownloadDialog
    }

    fun setData(bean: FileDetailBean.RebateModelPopupInfoBean?): RebateDownloadDialog {
        // When bean is null, null is passed on to setNewData.
        rebateDownloadAdapter.setNewData(bean?.list)
        return this@RebateDownloadDialog
    }

    fun setImage(path: String?, listener: View.OnClickListener?): RebateDownloadDialog {
        binding.ivCenter.loadImagePath(path)
        // The wrapper dismisses the dialog even when no listener is given.
        binding.ivCenter.setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        return this@RebateDownloadDialog
    }

    fun setImageTouch(listener: View.OnTouchListener): RebateDownloadDialog {
        // The touch listener's return value is passed through. If it returns true, the touch is
        // consumed and the click handler set in setImage does not fire.
        binding.ivCenter.setOnTouchListener { v, event -> listener.onTouch(v, event) }
        return this@RebateDownloadDialog
    }

    fun setLeftBottom(str: String?, listener: View.OnClickListener?): RebateDownloadDialog {
        // The left button has no divider of its own to reveal.
        binding.btnLeftWrap.visible()
        binding.tvLeft.text = str
        binding.btnLeftWrap.setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        return this@RebateDownloadDialog
    }

    fun setRightBottom(str: String?, listener: View.OnClickListener?): RebateDownloadDialog {
        // Shows the divider again along with the button, undoing what builder() hid.
        binding.viewBtnDivider.visible()
        binding.btnRightWrap.visible()
        binding.tvRight.text = str
        binding.btnRightWrap.setOnClickListener {
            listener?.onClick(it)
            dismiss()
        }
        return this@RebateDownloadDialog
    }


    fun setTitle(title: String?): RebateDownloadDialog {
        binding.tvTitle.text = title
        return this@RebateDownloadDialog
    }
}
