/*
 * Shows a promotion dialog that back presses and outside taps cannot cancel. bindPopWindow fills
 * it from a PopWindowBean with a background image, a horizontal privilege list and two buttons.
 * The agree button's touch listener saves where the finger lifted, and its click listener then
 * hands that string to the callback, so the touch has to run first. Both buttons notify the
 * callback and then dismiss the dialog.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.databinding.FileOpenVipDialogBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_common.ext.loadImagePath
import com.ixvador.widget.HorizontalItemDecoration
import com.ixvador.module_fmp.adapter.FileOpenVipDialogAdapter
import com.ixvador.module_vip.bean.PopWindowBean

/**
 * @Description 开通会员弹窗
 */
class OpenVipDialog(context: Context) : BaseDialog<FileOpenVipDialogBinding>(context) {

    private val fileOpenVipDialogAdapter by lazy(LazyThreadSafetyMode.NONE) { FileOpenVipDialogAdapter() }
    /**
     * Stays empty if a click arrives without a preceding touch lift, for example from an
     * accessibility action.
     */
    private var touchPosition: String = ""

    init {
        mDialog?.get()?.setCancelable(false)
        mDialog?.get()?.setCanceledOnTouchOutside(false)
    }

    fun bindPopWindow(model: PopWindowBean, callback: OpenVipDialogCallback): OpenVipDialog {
        // 背景图
        binding.ivBg.loadImagePath(model.bg_url)
        // 关闭
        binding.ivClose.setOnClickListener {
            callback.onCloseClick()
            dismiss()
        }

        // 记录抬起时的触摸坐标（y*x）
        binding.tvDialogAgree.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Order is y then x, e.g. a lift at x=120.5, y=40.0 gives "40.0*120.5".
                touchPosition = event.y.toString() + "*" + event.x.toString()
            }
            // Not consuming the event lets the click listener still fire.
            false
        }

        binding.tvDialogAgree.setOnClickListener {
            callback.onOpenVipClick(touchPosition)
            dismiss()
        }

        binding.rvOpenVipPrivilegeList.apply {
            addItemDecoration(
                    HorizontalItemDecoration(
                            0,
                            0,
                            SizeUtils.dp2px(5f)
                    )
            )
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = fileOpenVipDialogAdapter
        }
        // Replaces the list content with vip_info after the adapter is attached.
        fileOpenVipDialogAdapter.setNewData(model.vip_info)

        return this
    }

    override fun setViewBinding(): FileOpenVipDialogBinding {
        return FileOpenVipDialogBinding.inflate(mDialog!!.get()!!.layoutInflater)
    }

    override fun setWidth(): Float {
        return 0.82f
    }

    interface OpenVipDialogCallback {
        fun onOpenVipClick(touchPosition: String)
        fun onCloseClick()
    }
}
