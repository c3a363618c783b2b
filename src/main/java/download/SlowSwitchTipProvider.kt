/*
 * Reports whether the current user enables the slow-part line-switch tip; a missing user or a null
 * flag yields false.
 */
package download

import com.ixvador.UserManager
import com.ixvador.module_main.bean.UserInfoBean

private class SlowSwitchTipProvider : () -> Boolean {
    override fun invoke(): Boolean {
        val user: UserInfoBean? = UserManager.instance().getUserInfo().value
        return user?.isPartDownSlowSwitchLineTipEnabled == true
    }
}
