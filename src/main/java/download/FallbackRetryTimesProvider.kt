/*
 * Returns the user's auto-retry count from the same setting, at least one, or 10 when the user or
 * value is missing.
 */
package download

import com.ixvador.UserManager
import com.ixvador.module_main.bean.UserInfoBean
import com.ixvador.utils.ext.toIntNum

private class FallbackRetryTimesProvider : () -> Int {
    override fun invoke(): Int {
        val user: UserInfoBean? = UserManager.instance().getUserInfo().value
        return user?.auto_retry_params?.times?.toIntNum()?.coerceAtLeast(1) ?: 10
    }
}
