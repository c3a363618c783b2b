/*
 * Compares a stored yyyyMMdd string with today's date. The first call on a new day stores today's
 * date and returns false, and later calls that day return true.
 */
package com.ixvador.utils.app

import app.storage.MMKVUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LaunchTracker {
    fun hasLaunchedToday(): Boolean {
        val lastLaunchDate = MMKVUtil.get("lastLaunchDate", "")
        val currentDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        return if (lastLaunchDate == currentDate) {
            true
        } else {
            MMKVUtil.put("lastLaunchDate", currentDate)
            false
        }
    }
}
