/*
 * Formats dates and times as strings and converts between strings, milliseconds and clock
 * readings. Each function reads the system clock or its argument on its own, and they share no
 * state.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context

import com.blankj.utilcode.util.TimeUtils

import kotlin.jvm.JvmStatic

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtil {

    @JvmStatic
    fun formatTimestamp(timestamp: Long): String {
        val date = Date(timestamp)
        val now = Calendar.getInstance()
        val targetDate = Calendar.getInstance()
        targetDate.time = date

        // The year is compared in the default time zone. Dates in the current year leave out the
        // year.
        return if (now.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)) {
            // 如果是今年的数据
            SimpleDateFormat("M月d日", Locale.CHINA).format(date)
        } else {
            // 如果不是今年的数据
            SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date)
        }
    }

    /** Today's date, e.g. "2024-03-05". */
    @JvmStatic
    fun getNowTime(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    @JvmStatic
    fun getCurrentTime(): String = getNowTime()

    @JvmStatic
    fun getBJTimestamp(): Long {
        val bjTime = System.currentTimeMillis()
        val mDateformat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
        mDateformat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        return bjTime
    }

    @JvmStatic
    fun getCurData(time: Long? = 0): String? {
        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
        // A null or 0 argument means the current time. The pattern has two spaces between the date
        // and the time.
        val t = time?.takeIf { it != 0L } ?: System.currentTimeMillis()
        return sdf.format(Date(t))
    }

    @JvmStatic
    fun getDateToString(context: Context, date: Date): String {
        // Follows the device's 12/24-hour setting. The 12-hour form adds the AM/PM marker.
        val sdf = if (android.text.format.DateFormat.is24HourFormat(context)) {
            SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault())
        } else {
            SimpleDateFormat("yyyy-MM-dd  hh:mm:ss a", Locale.getDefault())
        }
        return sdf.format(date)
    }

    @JvmStatic
    fun getStringToMillis(time: String): Long {
        // The pattern has one space between the date and the time. Any exception is printed and
        // gives 0.
        return try {
            //注意month是MM
            TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm:ss")
        } catch (e: Exception) {
            e.printStackTrace();
            0
        }
    }

    @JvmStatic
    fun getTime(time: Long): String {
        val times = time / 1000
        if (0L == times) {
            return "00:00"
        }
        val minute = times / 60
        val second = times % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second)
    }

    @JvmStatic
    fun getTimestamp(): String {
        // The current epoch milliseconds as a decimal string.
        return Date(System.currentTimeMillis()).time.toString()
    }

    @JvmStatic
    fun getTodayFlag(): String {
        val day = Calendar.getInstance()
        val i = day[Calendar.HOUR_OF_DAY]
        // Hours 0–5 and 19–23 return the same greeting, 6–11 return another and 12–18 a third.
        return day[Calendar.HOUR_OF_DAY].let {
            when {
                it < 6 -> "晚上好!"
                it < 12 -> "上午好!"
                it < 19 -> "下午好!"
                it < 24 -> "晚上好!"
                else -> ""
            }
        }
    }
}
