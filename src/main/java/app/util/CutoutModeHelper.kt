package app.util

import android.os.Build
import android.view.WindowManager

/**
 * 刘海屏：设置窗口参数里内容是否延伸到刘海区域（0 默认，1 短边延伸，2 从不）。
 */
object CutoutModeHelper {
    @JvmStatic
    fun apply(params: WindowManager.LayoutParams, mode: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        params.layoutInDisplayCutoutMode = when (mode) {
            1 -> WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            2 -> WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            else -> WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }
    }
}
