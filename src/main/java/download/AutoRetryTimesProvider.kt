/*
 * Reads the current user's auto-retry count, raising values below one to one, and uses 10 when the
 * user or value is null.
 */
package download

import com.ixvador.UserManager
import com.ixvador.module_main.bean.UserInfoBean
import com.ixvador.utils.ext.toIntNum

private class AutoRetryTimesProvider : () -> Int {
    override fun invoke(): Int {
        val user: UserInfoBean? = UserManager.instance().getUserInfo().value
        return user?.auto_retry_params?.times?.toIntNum()?.coerceAtLeast(1) ?: 10
    }
}
