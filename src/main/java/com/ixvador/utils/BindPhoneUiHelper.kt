package com.ixvador.utils

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ixvador.R
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.widget.AlertDialog
import java.util.WeakHashMap

/**
 * The "bind a phone number first" flow of the base pages: the prompt, and the action that waits
 * for the bind page to come back with a bound number.
 */
object BindPhoneUiHelper {
    private val callbacks = WeakHashMap<LifecycleOwner, () -> Unit>()

    /** Asks the user to bind a phone; onBind opens the bind page, cancel runs on "取消". */
    fun showBindPhoneDialog(alertDialog: AlertDialog, message: String?, cancel: () -> Unit, onBind: () -> Unit) {
        alertDialog.setGone().setTitle("提示")
            .setMsg(if (message.isNullOrEmpty()) "请绑定手机号后再继续操作" else message)
            .setLeftButton("取消") { cancel() }
            .setRightButton("去绑定", R.color.theme_orange) { onBind() }
            .show()
    }

    /** Clears the last bind result, so only a bind made from now on counts. */
    fun prepareOpenBindPhonePage() {
        LiveDataBus.getInstance().with("bind_phone", Boolean::class.java, false).value = false
    }

    /** Keeps the action to run after a successful bind, for as long as owner lives. */
    fun registerBindCallback(owner: LifecycleOwner, onBindSuccess: (() -> Unit)?) {
        if (onBindSuccess == null) {
            callbacks.remove(owner)
            return
        }
        callbacks[owner] = onBindSuccess
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) callbacks.remove(source)
        })
    }

    /** The bind page came back: a bound number runs the waiting action once. */
    fun handleBindPhoneActivityResult(owner: LifecycleOwner, resultCode: Int) {
        val action = callbacks.remove(owner) ?: return
        if (resultCode == Activity.RESULT_OK) action()
    }
}
