/*
 * Reads the same auto-retry byte setting as the auto-retry provider, floors it at zero, and
 * defaults to 300 KiB.
 */
package download

import com.ixvador.UserManager
import com.ixvador.module_main.bean.UserInfoBean
import com.ixvador.utils.ext.toIntNum

private class FallbackRetryBytesProvider : () -> Long {
    override fun invoke(): Long {
        val user: UserInfoBean? = UserManager.instance().getUserInfo().value
        return user?.auto_retry_params?.bytes?.toIntNum()?.toLong()?.coerceAtLeast(0L) ?: 300L * 1024L
    }
}
