/*
 * Reads the current user's auto-retry byte setting, clamps negatives to zero, and falls back to
 * 300 KiB when anything in the chain is null.
 */
package download

import com.ixvador.UserManager
import com.ixvador.module_main.bean.UserInfoBean
import com.ixvador.utils.ext.toIntNum

private class AutoRetryBytesProvider : () -> Long {
    override fun invoke(): Long {
        val user: UserInfoBean? = UserManager.instance().getUserInfo().value
        return user?.auto_retry_params?.bytes?.toIntNum()?.toLong()?.coerceAtLeast(0L) ?: 300L * 1024L
    }
}
