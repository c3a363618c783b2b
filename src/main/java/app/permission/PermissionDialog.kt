/*
 * Wraps PermissionsDialog in a chainable builder. createDialog sets up the base dialog and its
 * "取消" button, the setters fill in the title, text and right button, and show displays it. Each
 * setter returns the same wrapper, so calls can be chained before show.
 */
package app.permission

import android.content.Context
import com.ixvador.library_common.utils.permission.PermissionsDialog

/**
 * 申请系统权限前的说明弹框：标题、说明文字、"取消"和一个确认按钮。
 */
class PermissionDialog(context: Context) {
    private val dialog = PermissionsDialog(context)

    fun createDialog(): PermissionDialog {
        dialog.builder().closeHide()
        // The "取消" button gets no action of its own.
        dialog.setLeftClick("取消", null)
        return this
    }

    fun setTitle(title: String): PermissionDialog {
        dialog.setTitle(title)
        return this
    }

    fun setContentText(content: String): PermissionDialog {
        dialog.setContent(content)
        return this
    }

    /** The action runs when the button is tapped, then the dialog closes. */
    fun setRightButton(text: String, action: () -> Unit): PermissionDialog {
        // The Kotlin lambda is wrapped in the click handler that setRightClick takes.
        dialog.setRightClick(text) { action() }
        return this
    }

    fun show() {
        dialog.show()
    }
}
