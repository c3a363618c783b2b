/*
 * Reads memory figures for the device and for the current process from ActivityManager, Debug and
 * the JVM Runtime. getAppMemorySize only writes the values to the log, while
 * getCurrentProcessMemory returns them as a multi-line text summary. No state is shared: each call
 * builds fresh info objects and queries them once.
 */
package com.ixvador.utils.app

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import app.log.LogUtil2

/**
 * @Description : 统计APP内存实用程序
 */
object AppProcessMemoryUtils {
    fun getAppMemorySize(context: Context){
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills the passed object in place with device-wide figures, where availMem
        // and totalMem are in bytes.
        activityManager.getMemoryInfo(memoryInfo)

        LogUtil2.e("TAG", "getAppMemorySize: ${memoryInfo.lowMemory}")
        LogUtil2.e("TAG", "getAppMemorySize: ${memoryInfo.availMem}")
        LogUtil2.e("TAG", "getAppMemorySize: ${memoryInfo.totalMem}")
        LogUtil2.e("TAG", "getAppMemorySize: ${memoryInfo.threshold}")

        // memoryClass is the approximate per-app heap limit of this device, in megabytes.
        val memoryClass = activityManager.memoryClass
        LogUtil2.e("TAG", "getAppMemorySize: memoryClass ${memoryClass}")

        val runtime = Runtime.getRuntime()
        val maxMemory = runtime.maxMemory() // 获取分配的最大内存（单位：字节）
        val totalMemory = runtime.totalMemory() // 获取当前分配的内存（单位：字节）
        val freeMemory = runtime.freeMemory() // 获取空闲内存（单位：字节）

        // Integer division truncates, so 268435456 bytes gives 256 MB and 1572863 bytes gives 1
        // MB.
        val maxMemoryInMB = maxMemory / 1024 / 1024
        val totalMemoryInMB = totalMemory / 1024 / 1024
        val freeMemoryInMB = freeMemory / 1024 / 1024

        LogUtil2.e("TAG", "getAppMemorySize: maxMemoryInMB ${maxMemoryInMB}")
        LogUtil2.e("TAG", "getAppMemorySize: totalMemoryInMB ${totalMemoryInMB}")
        LogUtil2.e("TAG", "getAppMemorySize: freeMemoryInMB ${freeMemoryInMB}")
    }

    fun getCurrentProcessMemory(context: Context): String {
        var totalPrivateDirty = 0L
        var totalPss = 0L

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        val pid = android.os.Process.myPid()
        val memoryInfos = Debug.MemoryInfo()

        // Fills memoryInfos for the calling process; totalPrivateDirty and totalPss are reported
        // in kilobytes.
        Debug.getMemoryInfo(memoryInfos)
        totalPrivateDirty += memoryInfos.totalPrivateDirty.toLong()
        totalPss += memoryInfos.totalPss.toLong()

        val availableMemory = memoryInfo.availMem
        val totalMemory = memoryInfo.totalMem

        // availMem and totalMem are bytes, so dividing by 1024 puts them in the same KB unit as
        // the PSS figures; for example, 4294967296 becomes 4194304 KB.
        return "Total Private Dirty: $totalPrivateDirty KB\n" +
               "Total PSS: $totalPss KB\n" +
               "Available Memory: ${availableMemory / 1024} KB\n" +
               "Total Memory: ${totalMemory / 1024} KB"
    }
}
