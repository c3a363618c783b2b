/*
 * Stateless helpers that turn byte counts into size strings with unit suffixes, round numeric
 * strings to a fixed number of decimals, compute percentages and rewrite a Resources
 * configuration. byteToMB hands counts up to 1024 bytes to numberFormat. The other size formatters
 * work alone, each with its own thresholds and rounding. Methods marked @JvmStatic are static
 * methods for Java callers.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import com.blankj.utilcode.util.LanguageUtils
import me.jessyan.autosize.AutoSizeCompat
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat

object UnitUtil {
    const val FONT_SCALE = 0.9f
    /**
     * 格式化文件大小
     * @return 带B,K,KB,MB,GB单位的大小 如:1.98MB
     */
    @JvmStatic
    fun byteToMB(size :Long):String{
        if(size == 0L) {
            return "0.00B"
        }
        // Units are binary, so the MB and GB thresholds are 1,048,576 and 1,073,741,824 bytes.
        val kb = 1024L
        val mb =kb*kb
        val g = mb*kb
        var result = ""

        // Negative sizes also yield "0.00B", because this format string has no placeholder and
        // size is ignored.
        if(size <=0L) {
           return String.format("0.00B",size)

        }else if(size>=g){//大于等于GB
            // String.format follows the default locale, so the decimal separator may be a comma.
            result = String.format("%.2fGB", size.toFloat()/g)

        }else if(size >= mb){
            // For example, 2,076,180 bytes gives 1.98MB.
            result = String.format("%.2fMB", size.toFloat()/mb)

        }else if(size > kb){

            // The test is strictly above 1024, so exactly 1024 bytes goes to the byte branch as
            // 1024.00B. Up to 100 the suffix is K and above it KB: 51,200 bytes gives 50.00K and
            // 204,800 gives 200.00KB.
            var value = size.toFloat()/kb

            result = if(value >100){
                String.format("%.2fKB", size.toFloat()/kb)
            }else{
                String.format("%.2fK", size.toFloat()/kb)
            }

        }else{
            // For example, 512 gives 512.00B.
            result = numberFormat(size.toString(),"2")+"B"

        }


        return result
    }


    @JvmStatic
    fun disabledDisplayDpiChange(res: Resources, scale: Float) {

        // This runs first, so the metrics read below hold whatever density this global conversion
        // left in them.
        AutoSizeCompat.autoConvertDensityOfGlobal(res) //如果没有自定义需求用这个方法

        val displayMetrics = res.displayMetrics
        val configuration = res.configuration
        // The dpi is copied from those metrics. The locale prefers the applied app language and
        // falls back to the system language.
        configuration.densityDpi = displayMetrics.densityDpi
        configuration.locale = LanguageUtils.getAppliedLanguage()?: LanguageUtils.getSystemLanguage()
        // The caller's scale replaces the font scale in this configuration.
        configuration.fontScale = scale

        res.updateConfiguration(configuration, res.displayMetrics)
    }

    @JvmStatic
    fun formatFileSize2(fileSize: Long): String {
        // DecimalFormat rounds half-even and uses the default locale's symbols.
        val df = DecimalFormat("0.00")
        var fileSizeString = ""
        if (fileSize <= 0) {
            fileSizeString = "0.00B"
        }
        else if (fileSize < 1024 * 1024) {
            fileSizeString = df.format(fileSize.toDouble() / 1024) + "KB"
        }
        else if (fileSize < 1024 * 1024 * 1024) {
            fileSizeString = df.format(fileSize.toDouble() / (1024 * 1024)) + "MB"
        }
        else if (fileSize < 1024L * 1024L * 1024L * 1024L) {
            fileSizeString = df.format(fileSize.toDouble() / (1024L * 1024L * 1024L)) + "GB"
        }
        else {
            fileSizeString = df.format(fileSize.toDouble() / (1024L * 1024L * 1024L * 1024L)) + "TB"
        }
        return fileSizeString
    }

    //获取文件大小
    @JvmStatic
    fun formatFileSize(fileSize: Long): String {
        // It uses the same thresholds and output as formatFileSize2.
        var fileSizeString = ""
        val df: DecimalFormat = DecimalFormat("0.00")
        if (fileSize <= 0) {
            fileSizeString = "0.00B"
        }
        else if (fileSize < 1024 * 1024) {
            fileSizeString = df.format(fileSize.toDouble() / 1024) + "KB"
        }
        else if (fileSize < 1024 * 1024 * 1024) {
            fileSizeString = df.format(fileSize.toDouble() / (1024 * 1024)) + "MB"
        }
        else if (fileSize < 1024L * 1024L * 1024L * 1024L) {
            fileSizeString = df.format(fileSize.toDouble() / (1024L * 1024L * 1024L)) + "GB"
        }
        else {
            fileSizeString = df.format(fileSize.toDouble() / (1024L * 1024L * 1024L * 1024L)) + "TB"
        }
        return fileSizeString

    }

    /**
     * getFormatSize rounds half-up to two decimals through BigDecimal, so 1536.0 gives 1.50KB.
     */
    @JvmStatic
    fun getFormatSize(size: Double): String {
        val kb = size / 1024
        // Anything under 1024 returns "0" with no unit.
        if (kb < 1) {
            return "0"
        }
        val mb = kb / 1024
        if (mb < 1.0) {
            val resultKB = BigDecimal(kb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString()
            return resultKB + "KB"
        }
        val gb = mb / 1024
        if (gb < 1.0) {
            val resultMB = BigDecimal(mb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString()
            return resultMB + "MB"
        }
        val tb = gb / 1024
        if (tb < 1.0) {
            val resultGB = BigDecimal(gb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString()
            return resultGB + "GB"
        }
        val resultTB = BigDecimal(tb.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString()
        return resultTB + "TB"
    }


    //    获得屏幕宽
    @JvmStatic
    fun getScreenWidthDp(context: Context): Int {
        // The value is the current available width in dp, so it changes with orientation.
        val conf = context.resources.configuration
        return conf.screenWidthDp
    }

    //保留几位小数点
    @JvmStatic
    fun numberFormat(number:String,num:String):String{
        var numberFormat:NumberFormat? = null

        // An empty string is returned unchanged. num must be "0" to "8", because any other value
        // leaves the formatter null and the !! throws.
        if(!TextUtils.isEmpty(number)) {
            when (num) {
                "0" -> {
                    numberFormat = DecimalFormat("0") //格式化到整数位。
                }
                "1" -> {
                    numberFormat = DecimalFormat("0.0")//格式化到小数点后一位。
                }
                "2" -> {
                    numberFormat = DecimalFormat("0.00")//格式化到小数点后二位。
                }
                "3" -> {
                    numberFormat = DecimalFormat("0.000") //格式化到小数点后三位。
                }
                "4" -> {
                    numberFormat = DecimalFormat("0.0000")//格式化到小数点后四位。
                }
                "5" -> {
                    numberFormat = DecimalFormat("0.00000") //格式化到小数点后五位。
                }
                "6" -> {
                    numberFormat = DecimalFormat("0.000000") //格式化到小数点后六位。
                }
                "7" -> {
                    numberFormat = DecimalFormat("0.0000000")
                }
                "8" -> {
                    numberFormat = DecimalFormat("0.00000000")
                }
            }
            // number must parse as a double; for example, "3.14159" with "2" gives "3.14".
            return numberFormat!!.format(number!!.toDouble()).toString()
        }else{
            return number!!
        }

    }

    /**
     * 计算百分比
     */
    fun getPercent(percent: Float, total: Float): String {
        // The formatter depends on the locale, so 1 of 3 gives 33.33. A zero total gives float
        // infinity or NaN instead of an exception. Java callers reach this method through
        // UnitUtil.INSTANCE.
        val number: NumberFormat = NumberFormat.getInstance()
        //设置最大小数位数
        number.maximumFractionDigits = 2
        return number.format((percent / total * 100).toDouble())
    }
}
