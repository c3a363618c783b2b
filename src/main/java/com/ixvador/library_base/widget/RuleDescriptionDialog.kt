/*
 * Shows a rule-description dialog placed near the top-right corner with no dimming behind it, and
 * sets its text through setContent. Window setup runs once, in init, on the dialog held by
 * mDialog. If that dialog or its window is missing, setup is skipped.
 */
package com.ixvador.library_base.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.SizeUtils
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.library_base.databinding.DialogRuleDescriptionBinding

class RuleDescriptionDialog(context: Context) : BaseDialog<DialogRuleDescriptionBinding>(context){

    init {
        initWindowConfig()
    }

    /**
     * 设置窗口特定配置（位置）
     */
    private fun initWindowConfig() {
        // 安全地获取 Dialog 实例
        val dialog = mDialog?.get() as? Dialog ?: return
        val window = dialog.window?: return

        val layoutParams = window.attributes
        // 1. 位置设为右上角
        window.setGravity(Gravity.TOP or Gravity.END)
        // With END gravity, x is measured inward from the right edge, and y downward from the top.
        layoutParams.x = SizeUtils.dp2px(15f)  // 距右边 15dp
        layoutParams.y = SizeUtils.dp2px(42f) // 距顶部 42dp

        // 2. 取消背景变暗
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // 3. 应用属性
        window.attributes = layoutParams

        // 4. 设置触摸外部区域可取消
        dialog.setCanceledOnTouchOutside(true)
    }

    override fun setViewBinding(): DialogRuleDescriptionBinding {
        return DialogRuleDescriptionBinding.inflate(mDialog?.get()?.layoutInflater!!)
    }

    override fun setWidth(): Float {
        return 0.592f // 设置宽度为屏幕的 59.2%
    }

    fun setContent(text : String) {
        binding.tvContent.text = text
    }
}
