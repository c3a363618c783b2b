/*
 * Deletes and measures the app's internal cache directory, including the external cache directory
 * only while external storage reports mounted, and answers a permission check by negating
 * PermissionHelper.
 */
package app.storage

import android.content.Context
import android.os.Environment
import app.util.FileUtil as FileUtil2
import app.util.UnitUtil
import app.permission.PermissionHelper
import kotlin.jvm.JvmStatic

object CacheUtil {
    /**
     * 清理当前应用缓存
     */
    @JvmStatic
    fun clearAllCache(context: Context) {
        FileUtil2.deleteDir(context.cacheDir)
        // The state string must equal MEDIA_MOUNTED exactly; in any other state only the internal
        // cache is deleted.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)
        ) {
            FileUtil2.deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 获取当前应用的缓存大小
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context):String {
        var cacheSize = FileUtil2.getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)
        ) {
            cacheSize += FileUtil2.getFolderSize(context.externalCacheDir)
        }
        // The byte total of both directories is passed to UnitUtil.byteToMB, and its text is what
        // callers get.
        return UnitUtil.byteToMB(cacheSize)
    }

    /**
     * 判断是否缺少权限
     */
    @JvmStatic
    fun lacksPermissions(context: Context, permissions: Array<String>): Boolean =
        !PermissionHelper.hasPermissions(context, permissions)
}
